/*
 * Shows today's liveness value passed in through the intent.
 */
package com.valvira.ryjy.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.base.BaseActivity;

/**
 * 今日活跃: 显示活动页传来的"liveness_values"
 */
public class LivenessActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_liveness;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.screens_liveness_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra shows 0. Appending "" below turns the int into a String, because
        // setText(int) would instead look up a string resource with that id.
        int livenessValues = getIntent().getIntExtra("liveness_values", 0);
        ((TextView) findViewById(R.id.liveness_today_value)).setText(livenessValues + "");
    }
}
