/*
 * Binds ImgViewAcitvity's back button, title, header layout and image from a root view. The back
 * view and the image both send taps to onViewClicked(View), which switches on the view id. Each
 * clickable view is stored here so unbind can remove its listener after nulling the four fields.
 * unbind works once, and later calls throw.
 */
package com.valvira.ryjy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

public class ImgViewAcitvity_ViewBinding implements Unbinder {
  private ImgViewAcitvity target;

  private View livenessSweepBackView;

  private View imgView;

  /**
   * With no root given, views are searched in the window's decor view, which is populated only
   * after setContentView.
   */
  public ImgViewAcitvity_ViewBinding(ImgViewAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImgViewAcitvity_ViewBinding(final ImgViewAcitvity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.liveness_sweep_back, "field 'livenessSweepBack' and method 'onViewClicked'");
    target.livenessSweepBack = Utils.castView(view, R.id.liveness_sweep_back, "field 'livenessSweepBack'", ImageView.class);
    livenessSweepBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // name and livenessR1 are looked up only and get no listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.livenessR1 = Utils.findRequiredViewAsType(source, R.id.liveness_r1, "field 'livenessR1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // The image view's listener shares onViewClicked with the back view; the handler tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImgViewAcitvity target = this.target;
    // Dropping the target first means a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livenessSweepBack = null;
    target.name = null;
    target.livenessR1 = null;
    target.img = null;

    // The kept view references make it possible to detach the listeners even though the target has
    // been released.
    livenessSweepBackView.setOnClickListener(null);
    livenessSweepBackView = null;
    imgView.setOnClickListener(null);
    imgView = null;
  }
}
