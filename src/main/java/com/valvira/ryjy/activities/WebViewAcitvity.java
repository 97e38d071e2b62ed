/*
 * Shows a web page under a title, both taken from the launching Intent: "title" fills the title
 * text and "links" is loaded into the WebView when it is non-empty. getLayout stays 0 in
 * BaseActivity, so the base skips layout setup and this activity sets its own layout and binds
 * itself.
 */
package com.valvira.ryjy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvira.ryjy.R;
import com.valvira.ryjy.base.Base2Activity;

/**
 * 网页广告: 标题取"title", 网页打开"links"
 */
public class WebViewAcitvity extends Base2Activity {
    ImageView titleBack;
    TextView titleName;
    TextView titleRight;
    RelativeLayout rl1;
    WebView webView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Binding has to follow setContentView so the views exist to be found.
        ButterKnife.bind(this);
        titleName.setText(getIntent().getStringExtra("title"));
        String links = getIntent().getStringExtra("links");
        // 没带links时(如dlApp)不加载
        if (!TextUtils.isEmpty(links)) {
            webView1.loadUrl(links);
        }
    }

    public void onViewClicked() {
        // Steps back one page in the WebView's history while one exists; the activity closes only
        // when there is none.
        if (webView1.canGoBack()) {
            webView1.goBack();
        } else {
            finish();
        }
    }
}
