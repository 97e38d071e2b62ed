/*
 * Shows a full-screen image ad described by the launching Intent: an image path, a link, a
 * category, an ad location and a title. The image is loaded with Glide from a fixed host prefix.
 * Tapping it records a click and hands the link to OtherUtil.loadApp. The back view closes the
 * screen.
 */
package com.valvira.ryjy.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvira.ryjy.R;
import com.valvira.ryjy.base.Base2Activity;
import com.valvira.ryjy.utils.OtherUtil;
import com.valvira.ryjy.utils.Utils;
import com.bumptech.glide.Glide;

public class ImgViewAcitvity extends Base2Activity {

    String TAG = "ImgViewAcitvity";

    String imgs;
    String url;
    ImageView livenessSweepBack;
    TextView name;
    RelativeLayout livenessR1;
    int cate;
    int ad_location;
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android throws once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Utils.setStatusBackground(this, R.color.transparent);
        Utils.setAndroidNativeLightStatusBar(this, true);
        setContentView(R.layout.activity_img);
        // Binding has to follow setContentView so the generated ImgViewAcitvity_ViewBinding can
        // find the views in the decor view.
        ButterKnife.bind(this);

        imgs = getIntent().getStringExtra("imgs");
        url = getIntent().getStringExtra("links");
        // Missing int extras default to 0, and both values are passed on unchanged to the click
        // count and loadApp.
        cate = getIntent().getIntExtra("cate", 0);
        ad_location = getIntent().getIntExtra("ad_location", 0);
        String title = getIntent().getStringExtra("title");

        name.setText(title);

        Log.e(TAG, "imgs:" + imgs);

        // The image path is appended to the host as is, so a missing "imgs" extra makes the URL
        // end in "null".
        Glide.with(this)
                .load("http://down.appvendor.example/" + imgs)
                .into(img);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.liveness_sweep_back:
                finish();
                break;
            case R.id.img:
                // The click is counted before the link is opened, using the same category and
                // location values that were read in onCreate.
                OtherUtil.adClickCount(cate, 2, ad_location);
                OtherUtil.loadApp(ImgViewAcitvity.this, url, cate, ad_location);
                break;
        }
    }
}
