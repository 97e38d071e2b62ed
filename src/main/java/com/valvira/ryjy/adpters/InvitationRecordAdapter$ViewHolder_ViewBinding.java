/*
 * Butter Knife binding for InvitationRecordAdapter.ViewHolder: the constructor fills the holder's
 * two TextView fields from the item view, and unbind() clears them. unbind() works only once; a
 * second call throws.
 */
package com.valvira.ryjy.adpters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

public class InvitationRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitationRecordAdapter.ViewHolder target;

  @UiThread
  public InvitationRecordAdapter$ViewHolder_ViewBinding(InvitationRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view there is not a TextView, so layout mistakes
    // surface when the holder is created.
    target.invitationRecordUid = Utils.findRequiredViewAsType(source, R.id.invitation_record_uid, "field 'invitationRecordUid'", TextView.class);
    target.invitationRecordActivite = Utils.findRequiredViewAsType(source, R.id.invitation_record_activite, "field 'invitationRecordActivite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() fail at the check above instead of clearing
    // again.
    this.target = null;

    target.invitationRecordUid = null;
    target.invitationRecordActivite = null;
  }
}
