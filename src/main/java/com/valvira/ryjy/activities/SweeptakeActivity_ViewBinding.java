/*
 * Connects SweeptakeActivity's view fields to views found by id under a root view. A missing view
 * or one of the wrong type raises an exception naming the field. The back and share views get
 * debouncing click listeners that forward to the activity's onClick, and those two views are kept
 * so unbind can remove the listeners. unbind nulls every bound field and may only run once.
 */
package com.valvira.ryjy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;
import com.valvira.ryjy.view.NineLuckPan;

public class SweeptakeActivity_ViewBinding implements Unbinder {
  private SweeptakeActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131231463;

  /**
   * Keeps the share view so unbind can remove its click listener.
   */
  private View view2131231474;

  /**
   * Searches from the window's decor view, so the activity must already have called
   * setContentView, which onCreate does before binding.
   */
  public SweeptakeActivity_ViewBinding(SweeptakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SweeptakeActivity_ViewBinding(final SweeptakeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the error message identifies
    // the requirement if the view is absent.
    view = Utils.findRequiredView(source, R.id.sweepstake_back, "field 'sweepstakeBack' and method 'onClick'");
    target.sweepstakeBack = Utils.castView(view, R.id.sweepstake_back, "field 'sweepstakeBack'", ImageView.class);
    view2131231463 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.luckpan = Utils.findRequiredViewAsType(source, R.id.luckpan, "field 'luckpan'", NineLuckPan.class);
    target.sweepstakeValueImg = Utils.findRequiredViewAsType(source, R.id.sweepstake_value_img, "field 'sweepstakeValueImg'", ImageView.class);
    target.sweepstakeValue = Utils.findRequiredViewAsType(source, R.id.sweepstake_value, "field 'sweepstakeValue'", TextView.class);
    target.sweepstakeShareImg = Utils.findRequiredViewAsType(source, R.id.sweepstake_share_img, "field 'sweepstakeShareImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sweepstake_share, "field 'sweepstakeShare' and method 'onClick'");
    target.sweepstakeShare = Utils.castView(view, R.id.sweepstake_share, "field 'sweepstakeShare'", TextView.class);
    view2131231474 = view;
    // onResume later replaces this listener with its own share handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sweepstake_new_count_value = Utils.findRequiredViewAsType(source, R.id.sweepstake_new_count_value, "field 'sweepstake_new_count_value'", TextView.class);
  }

  @Override
  public void unbind() {
    SweeptakeActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sweepstakeBack = null;
    target.luckpan = null;
    target.sweepstakeValueImg = null;
    target.sweepstakeValue = null;
    target.sweepstakeShareImg = null;
    target.sweepstakeShare = null;
    target.sweepstake_new_count_value = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener objects.
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131231474.setOnClickListener(null);
    view2131231474 = null;
  }
}
