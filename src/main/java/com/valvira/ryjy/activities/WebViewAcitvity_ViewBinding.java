/*
 * Butter Knife binding for WebViewAcitvity: the constructor fills the activity's title bar and web
 * view fields from a root view and routes back-button taps to target.onViewClicked(). unbind()
 * undoes this and may run only once per binding.
 */
package com.valvira.ryjy.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

public class WebViewAcitvity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings are already
   * gone, so a second unbind() throws.
   */
  private WebViewAcitvity target;

  /**
   * Kept only so unbind() can detach the click listener it set.
   */
  private View titleBackView;

  @UiThread
  public WebViewAcitvity_ViewBinding(WebViewAcitvity target) {
    // The window's decor view is the root, so the ids can be found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewAcitvity_ViewBinding(final WebViewAcitvity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Butter Knife's debouncing listener collapses rapid repeated taps into one onViewClicked()
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing from the layout or has a different view type, so
    // layout changes fail at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above.
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.rl1 = null;
    target.webView1 = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
