/*
 * Splits view creation into two hooks: onCreateView returns the view built by initView, and
 * initData runs from onViewCreated, once that view exists. It also keeps its own copy of the
 * context from onAttach and a one-second click throttle shared by all clicks on the fragment.
 */
package com.valvira.ryjy.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 带initView/initData流程的Fragment基类: 视图创建后加载数据
 */
public abstract class BaseFragment extends Base2Fragment {
    protected Context context;
    private long lastClick = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * 距上次放行超过1秒才放行本次点击
     */
    public boolean isFastClick() {
        // Refused clicks leave lastClick unchanged, so every tap within 1000 ms of the last
        // accepted one is refused.
        if ((System.currentTimeMillis() - lastClick) <= 1000) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }
}
