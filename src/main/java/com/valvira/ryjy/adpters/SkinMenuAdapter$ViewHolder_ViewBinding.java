/*
 * Assigns the tab_text and tab_img views of a row to SkinMenuAdapter.ViewHolder's tabText and
 * tabImg fields, and ButterKnife's findRequiredViewAsType throws if either view is missing or has
 * another type. unbind clears both fields. Calling it a second time throws IllegalStateException,
 * because the target is set to null first.
 */
package com.valvira.ryjy.adpters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

public class SkinMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkinMenuAdapter.ViewHolder target;

  @UiThread
  public SkinMenuAdapter$ViewHolder_ViewBinding(SkinMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tabText = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", TextView.class);
    target.tabImg = Utils.findRequiredViewAsType(source, R.id.tab_img, "field 'tabImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabText = null;
    target.tabImg = null;
  }
}
