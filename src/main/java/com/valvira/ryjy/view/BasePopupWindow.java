/*
 * Base for full-screen popups: the constructor inflates the layout id returned by popLayout() and
 * then calls initView(), so subclasses wire their widgets while still inside super(). show()
 * applies the window settings and displays the popup only when it is not already showing. It also
 * dims the host activity window to 0.2 alpha. Subclasses that undo the dim call
 * backgroundAlpha(context, 1f) from a dismiss listener.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 功能:基类
 */
public abstract class BasePopupWindow extends PopupWindow {

    /**
     * pop加载的View
     */
    public View view;
    public Activity context;

    /**
     * PopupWindow构造器
     *
     * @param context 上下文
     */
    public BasePopupWindow(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's own layout_* attributes are not applied; the
        // window size is set in initPopWindow instead.
        view = inflater.inflate(popLayout(), null);
        this.context = context;
        // Runs before any subclass field initializer or constructor body, so a subclass field
        // given an initializer would overwrite what initView stored.
        initView(context);
    }

    /**
     * 目标PopupWindow的xml布局文件代号
     *
     * @return xml布局文件代号
     */
    public abstract int popLayout();

    /**
     * 本类会主动调用此方法初始化相关控件及事件
     *
     * @param context 上下文
     */
    public abstract void initView(final Activity context);

    /**
     * 显示
     */
    public void show() {
        // A second show() while the popup is visible does nothing, so the window is never added
        // twice.
        if (!isShowing()) {
            initPopWindow();
        }
    }

    /**
     * 初始化pop
     */
    private void initPopWindow() {
        // 设置PopupWindow的View
        this.setContentView(view);
        // 设置弹窗的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗的高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可获取焦点
        this.setFocusable(true);
        // 点击窗体外部不消失
        this.setOutsideTouchable(false);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0xFFFFFF);
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //灰色背景
        backgroundAlpha(context,0.2f);
        // 设置好参数之后再show
        this.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 控制窗口背景透明度
     *
     * @param bgAlpha 要设置的背景透明度
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // The alpha applies to the whole activity window (1f is opaque) and only takes effect once
        // the attributes are written back below.
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 关闭
     */
    public void closePop() {
        // Dismissing fires any OnDismissListener a subclass registered, which is where the dim
        // gets reset.
        dismiss();
    }

}
