/*
 * Wires a WelfareFragment to its inflated layout using ButterKnife helpers. The constructor looks
 * up each view by id under `source`, stores eighteen of them into fields of the fragment, and
 * attaches a click listener to eleven of them. Every listener forwards to the same
 * `target.onClick`, which has to tell the views apart by the view it is given. `unbind` reverses
 * this: it nulls the fragment's view fields and removes each listener. It may be called only once
 * per binding.
 */
package com.valvira.ryjy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

public class WelfareFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`; a null here is how a second `unbind` call is detected.
   */
  private WelfareFragment target;

  /**
   * Each View field from here on holds a view that received a click listener, so `unbind` can
   * detach it later without searching the layout again.
   */
  private View view7f0900a7;

  private View view7f0900b1;

  private View view7f0900b9;

  private View view7f0900bc;

  private View view7f0900c4;

  private View view7f090176;

  private View view7f090177;

  private View view7f090178;

  private View view7f090096;

  private View view7f090097;

  private View view7f090099;

  /**
   * Every lookup is required: if an id is absent from `source`, ButterKnife's Utils throws, and
   * the quoted description string names the field or method in that error. The views must
   * therefore already be inflated before this runs.
   */
  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is fetched untyped first because it is needed both as
    // the typed field and as the listener holder.
    View view;
    // These lookups only assign a field; no listener is attached.
    target.livenessBack = Utils.findRequiredViewAsType(source, R.id.liveness_back, "field 'livenessBack'", ImageView.class);
    target.livenessName = Utils.findRequiredViewAsType(source, R.id.liveness_name, "field 'livenessName'", TextView.class);
    target.livenessRules = Utils.findRequiredViewAsType(source, R.id.liveness_rules, "field 'livenessRules'", TextView.class);
    target.livenessR1 = Utils.findRequiredViewAsType(source, R.id.liveness_r1, "field 'livenessR1'", RelativeLayout.class);
    target.livenessValue = Utils.findRequiredViewAsType(source, R.id.liveness_value, "field 'livenessValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liveness_share, "field 'livenessShare' and method 'onClick'");
    // Casts to the declared field type, failing with the same field description if the view at
    // that id has a different type.
    target.livenessShare = Utils.castView(view, R.id.liveness_share, "field 'livenessShare'", ImageView.class);
    view7f0900c4 = view;
    // DebouncingOnClickListener filters rapidly repeated clicks and then calls doClick. The
    // anonymous class captures `target`, so the view keeps a reference to the fragment until
    // `unbind` removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.livenessFromDebris = Utils.findRequiredViewAsType(source, R.id.liveness_from_debris, "field 'livenessFromDebris'", TextView.class);
    target.livenessFromShare = Utils.findRequiredViewAsType(source, R.id.liveness_from_share, "field 'livenessFromShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liveness_go, "field 'livenessGo' and method 'onClick'");
    target.livenessGo = Utils.castView(view, R.id.liveness_go, "field 'livenessGo'", ImageView.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sweepstake_go, "field 'sweepstakeGo' and method 'onClick'");
    target.sweepstakeGo = Utils.castView(view, R.id.sweepstake_go, "field 'sweepstakeGo'", ImageView.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_go, "field 'invitationGo' and method 'onClick'");
    target.invitationGo = Utils.castView(view, R.id.invitation_go, "field 'invitationGo'", ImageView.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_go, "field 'task_go' and method 'onClick'");
    target.task_go = Utils.castView(view, R.id.task_go, "field 'task_go'", ImageView.class);
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // A progress bar, text and banner container looked up for display only; none of them gets a
    // listener.
    target.cdkProLine = Utils.findRequiredViewAsType(source, R.id.cdk_pro_line, "field 'cdkProLine'", ProgressBar.class);
    target.cdkPro = Utils.findRequiredViewAsType(source, R.id.cdk_pro, "field 'cdkPro'", TextView.class);
    target.cdkBanner = Utils.findRequiredViewAsType(source, R.id.cdk_banner, "field 'cdkBanner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ad_11, "field 'ad11' and method 'onClick'");
    target.ad11 = Utils.castView(view, R.id.ad_11, "field 'ad11'", ImageView.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_12, "field 'ad12' and method 'onClick'");
    target.ad12 = Utils.castView(view, R.id.ad_12, "field 'ad12'", ImageView.class);
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_13, "field 'ad13' and method 'onClick'");
    target.ad13 = Utils.castView(view, R.id.ad_13, "field 'ad13'", ImageView.class);
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last three views get a click listener but no fragment field; they are reachable only
    // through the View fields kept here.
    view = Utils.findRequiredView(source, R.id.cdk_get, "method 'onClick'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdk_way, "method 'onClick'");
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdk_intro, "method 'onClick'");
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Fails with IllegalStateException if called again after bindings were cleared. `target` is
   * copied to a local and the field is nulled first, so even a partially finished call counts as
   * unbound.
   */
  @Override
  public void unbind() {
    WelfareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field set in the constructor, so the fragment stops referencing views
    // of a layout that is being released.
    target.livenessBack = null;
    target.livenessName = null;
    target.livenessRules = null;
    target.livenessR1 = null;
    target.livenessValue = null;
    target.livenessShare = null;
    target.livenessFromDebris = null;
    target.livenessFromShare = null;
    target.livenessGo = null;
    target.sweepstakeGo = null;
    target.invitationGo = null;
    target.task_go = null;
    target.cdkProLine = null;
    target.cdkPro = null;
    target.cdkBanner = null;
    target.ad11 = null;
    target.ad12 = null;
    target.ad13 = null;

    // Removing each listener drops the anonymous listener and, with it, the view's reference to
    // the fragment; the view field is then nulled as well.
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
  }
}
