/*
 * Shows the CDK exchange rules as one page of text under a titled bar.
 */
package com.valvira.ryjy.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.base.BaseActivity;

/**
 * CDK兑换规则页: 标题栏加一页文字
 */
public class CDKeyRuleActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        // Same layout as the introduction page; only the string resources differ.
        return R.layout.activity_cdk_text;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.screens_cdk_rule_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The rule text goes into the shared cdk_text view after base setup.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.cdk_text)).setText(R.string.screens_cdk_rule_text);
    }
}
