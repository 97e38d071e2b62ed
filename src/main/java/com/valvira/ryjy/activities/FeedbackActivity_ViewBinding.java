/*
 * Fills FeedbackActivity's package-private view fields from a root view. Taps on the picture and
 * submit views go to the activity's onClick(View), which receives the clicked view so it can
 * switch on its id. Both clickable views are kept here so unbind can detach their listeners after
 * it nulls the fields and drops the target. A second unbind throws.
 */
package com.valvira.ryjy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View feedbackUpView;

  private View feedbackSureView;

  /**
   * Without a given root, lookup runs over the window's decor view, so the layout must be inflated
   * first.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // feedback_et is looked up under R.id.feedback, not under an id that matches the field name.
    target.feedback_et = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback_et'", EditText.class);
    target.feedback_contact_you = Utils.findRequiredViewAsType(source, R.id.feedback_contact_you, "field 'feedback_contact_you'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_up, "field 'feedbackUp' and method 'onClick'");
    target.feedbackUp = Utils.castView(view, R.id.feedback_up, "field 'feedbackUp'", ImageView.class);
    feedbackUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the shared onClick can tell this view from the
        // submit view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_sure, "field 'feedbackSure' and method 'onClick'");
    target.feedbackSure = Utils.castView(view, R.id.feedback_sure, "field 'feedbackSure'", Button.class);
    feedbackSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedback_et = null;
    target.feedback_contact_you = null;
    target.feedbackUp = null;
    target.feedbackSure = null;

    // The stored view references are used here because the target was already cleared above.
    feedbackUpView.setOnClickListener(null);
    feedbackUpView = null;
    feedbackSureView.setOnClickListener(null);
    feedbackSureView = null;
  }
}
