/*
 * Binds ComplexActivity's view fields from a root view and sends taps on the add-info view to the
 * activity's no-argument onClick. Each view is found by id and cast to the field's widget type.
 * The clickable view is also stored here so its listener can still be removed after the target
 * reference is dropped. unbind clears the target reference first, so it works once and throws on
 * any later call.
 */
package com.valvira.ryjy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

public class ComplexActivity_ViewBinding implements Unbinder {
  private ComplexActivity target;

  private View addUserInfoView;

  /**
   * With no explicit root, the window's decor view is searched, so the activity's content view
   * must already be set when this runs.
   */
  public ComplexActivity_ViewBinding(ComplexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplexActivity_ViewBinding(final ComplexActivity target, View source) {
    this.target = target;

    View view;
    target.complexSkin = Utils.findRequiredViewAsType(source, R.id.complex_skin, "field 'complexSkin'", ImageView.class);
    target.skinName = Utils.findRequiredViewAsType(source, R.id.skin_name, "field 'skinName'", TextView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
    target.gameQq = Utils.findRequiredViewAsType(source, R.id.game_qq, "field 'gameQq'", EditText.class);
    target.gameWechat = Utils.findRequiredViewAsType(source, R.id.game_wechat, "field 'gameWechat'", EditText.class);
    target.gameMobile = Utils.findRequiredViewAsType(source, R.id.game_mobile, "field 'gameMobile'", EditText.class);
    target.complexLl = Utils.findRequiredViewAsType(source, R.id.complex_ll, "field 'complexLl'", LinearLayout.class);
    // This view serves as both a field and a click source. It is kept in addUserInfoView because
    // unbind loses the target before it removes the listener.
    view = Utils.findRequiredView(source, R.id.add_user_info, "field 'addUserInfo' and method 'onClick'");
    target.addUserInfo = Utils.castView(view, R.id.add_user_info, "field 'addUserInfo'", TextView.class);
    addUserInfoView = view;
    // The debouncing listener ignores rapid repeat taps. It calls onClick without an argument,
    // because ComplexActivity's handler takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ComplexActivity target = this.target;
    // Clearing this.target before nulling the fields turns a second unbind into an immediate
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complexSkin = null;
    target.skinName = null;
    target.gameName = null;
    target.gameQq = null;
    target.gameWechat = null;
    target.gameMobile = null;
    target.complexLl = null;
    target.addUserInfo = null;

    // Removing the listener stops the view from calling into an activity whose fields are now
    // null.
    addUserInfoView.setOnClickListener(null);
    addUserInfoView = null;
  }
}
