/*
 * Adds a light or dark status bar switch on top of BaseActivity by handing this activity and the
 * flag to Utils.
 */
package com.valvira.ryjy.base;

import com.valvira.ryjy.utils.Utils;

/**
 * 不设置布局的Activity基类: 子类自己setContentView并绑定
 */
public class Base2Activity extends BaseActivity {

    public void setAndroidNativeLightStatusBar(boolean dark) {
        Utils.setAndroidNativeLightStatusBar(this, dark);
    }
}
