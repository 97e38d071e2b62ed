/*
 * Applies optional status bar settings, then, if a subclass returns a layout id, sets it, binds
 * views with ButterKnife and sets up the title bar. Subclasses override getLayout, getTitleText,
 * setStatusBarColor and translucentStatusBar, which onCreate reads in that flow; the defaults 0,
 * null, 0 and false skip each step. It also holds a reusable loading dialog, a one-second click
 * throttle and access to the "myTime" preferences.
 */
package com.valvira.ryjy.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.valvira.ryjy.R;

import butterknife.ButterKnife;

/**
 * Activity基类: 布局和标题钩子、状态栏、加载框、Toast、防连点、"myTime"计数文件
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first showLoading call and reused afterwards, so each activity has at most
     * one loading dialog.
     */
    private ProgressDialog loadingDialog;
    /**
     * Time of the last click isFastClick let through; starting at 0 makes the first click always
     * pass.
     */
    private long lastClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (translucentStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (setStatusBarColor() != 0) {
            // The hook returns a color resource id, not a color; ContextCompat turns it into the
            // actual color value.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, setStatusBarColor()));
        }
        if (getLayout() != 0) {
            // Title bar setup needs the bound layout, so it only runs here; subclasses that return
            // 0 set their content themselves.
            setContentView(getLayout());
            ButterKnife.bind(this);
            initTitleBar();
        }
    }

    //布局里有标题栏时显示标题,返回键关闭页面
    private void initTitleBar() {
        TextView titleName = findViewById(R.id.title_name);
        if (titleName != null && getTitleText() != null) {
            titleName.setText(getTitleText());
        }
        View titleBack = findViewById(R.id.title_back);
        if (titleBack != null) {
            titleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    //子类返回布局id时由基类设置并绑定
    protected int getLayout() {
        return 0;
    }

    protected String getTitleText() {
        return null;
    }

    //状态栏颜色资源,0为不设置
    protected int setStatusBarColor() {
        return 0;
    }

    protected boolean translucentStatusBar() {
        return false;
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(msg);
        // If the dialog is already visible or the activity is finishing, only the message is
        // updated.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 距上次放行超过1秒才放行本次点击
     */
    public boolean isFastClick() {
        // Example: a click at time t passes and sets lastClick to t; clicks at t+800 and t+1000
        // are refused because the gap is at most 1000; a click at t+1001 passes. Refused clicks do
        // not move lastClick.
        if ((System.currentTimeMillis() - lastClick) <= 1000) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    public SharedPreferences getSp() {
        return getSharedPreferences("myTime", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        return getSp().edit();
    }
}
