/*
 * Binds fifteen of InvitationActivity's view fields from a root view: the back and record buttons,
 * the header, three progress bars with their labels, three tier buttons, the rule text and the ad
 * container. Five of these views send taps to the activity's onClick(View), which switches on the
 * view id. Those five are also kept here so unbind can detach their listeners after the target is
 * dropped. unbind nulls every field and throws if called a second time.
 */
package com.valvira.ryjy.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * There is one stored reference per clickable view, used only by unbind to remove its listener.
   */
  private View btnBackView;

  private View invitationBtnView;

  private View invitationBtnCuView;

  private View invitationBtnAgView;

  private View invitationBtnAuView;

  /**
   * Lookup runs over the window's decor view, so the activity must call setContentView before
   * binding.
   */
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // btnBack is bound to liveness_sweep_back, the id that the activity's onClick handles as its
    // back case.
    view = Utils.findRequiredView(source, R.id.liveness_sweep_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.liveness_sweep_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invitation_btn, "field 'invitationBtn' and method 'onClick'");
    target.invitationBtn = Utils.castView(view, R.id.invitation_btn, "field 'invitationBtn'", ImageView.class);
    invitationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.livenessR1 = Utils.findRequiredViewAsType(source, R.id.liveness_r1, "field 'livenessR1'", RelativeLayout.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
    target.progressbar1Text = Utils.findRequiredViewAsType(source, R.id.progressbar1_text, "field 'progressbar1Text'", TextView.class);
    // The three tier buttons are TextViews. The activity maps their ids Cu, Ag and Au to levels 1,
    // 2 and 3.
    view = Utils.findRequiredView(source, R.id.invitation_btn_Cu, "field 'invitationBtnCu' and method 'onClick'");
    target.invitationBtnCu = Utils.castView(view, R.id.invitation_btn_Cu, "field 'invitationBtnCu'", TextView.class);
    invitationBtnCuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressbar2 = Utils.findRequiredViewAsType(source, R.id.progressbar2, "field 'progressbar2'", ProgressBar.class);
    target.progressbar2Text = Utils.findRequiredViewAsType(source, R.id.progressbar2_text, "field 'progressbar2Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invitation_btn_Ag, "field 'invitationBtnAg' and method 'onClick'");
    target.invitationBtnAg = Utils.castView(view, R.id.invitation_btn_Ag, "field 'invitationBtnAg'", TextView.class);
    invitationBtnAgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressbar3 = Utils.findRequiredViewAsType(source, R.id.progressbar3, "field 'progressbar3'", ProgressBar.class);
    target.progressbar3Text = Utils.findRequiredViewAsType(source, R.id.progressbar3_text, "field 'progressbar3Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invitation_btn_Au, "field 'invitationBtnAu' and method 'onClick'");
    target.invitationBtnAu = Utils.castView(view, R.id.invitation_btn_Au, "field 'invitationBtnAu'", TextView.class);
    invitationBtnAuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rule text lives under invitation_rule_2. onCreate applies a colored span to it right
    // after binding.
    target.invitationRule2 = Utils.findRequiredViewAsType(source, R.id.invitation_rule_2, "field 'invitationRule2'", TextView.class);
    // bannerContainer must be assigned here before onCreate builds the banner from it.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.name = null;
    target.invitationBtn = null;
    target.livenessR1 = null;
    target.progressbar1 = null;
    target.progressbar1Text = null;
    target.invitationBtnCu = null;
    target.progressbar2 = null;
    target.progressbar2Text = null;
    target.invitationBtnAg = null;
    target.progressbar3 = null;
    target.progressbar3Text = null;
    target.invitationBtnAu = null;
    target.invitationRule2 = null;
    target.bannerContainer = null;

    // The listeners are removed through the stored views so the five views no longer call into the
    // released activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    invitationBtnView.setOnClickListener(null);
    invitationBtnView = null;
    invitationBtnCuView.setOnClickListener(null);
    invitationBtnCuView = null;
    invitationBtnAgView.setOnClickListener(null);
    invitationBtnAgView = null;
    invitationBtnAuView.setOnClickListener(null);
    invitationBtnAuView = null;
  }
}
