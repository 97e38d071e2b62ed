/*
 * Gives fragments a stored Context plus helpers to inflate a layout, show a short Toast and read
 * or edit the private "myTime" preferences file. mContext is set only in onAttach, so the Toast
 * and preference helpers work only once the fragment is attached.
 */
package com.valvira.ryjy.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Fragment基类: 上下文、布局填充、Toast、"myTime"计数文件
 */
public class Base2Fragment extends Fragment {
    protected Context mContext;
    /**
     * Evaluated per instance from the runtime class, so each subclass gets its own simple name.
     */
    protected String fragmentTitle = getClass().getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public View getViews(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attach) {
        return inflater.inflate(layoutId, container, attach);
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public SharedPreferences getSp() {
        return mContext.getSharedPreferences("myTime", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        return getSp().edit();
    }
}
