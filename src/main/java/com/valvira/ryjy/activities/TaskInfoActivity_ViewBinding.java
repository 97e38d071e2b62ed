/*
 * Connects TaskInfoActivity's view fields to a layout tree and sends clicks from six views to the
 * activity's onClick(View), then undoes both in unbind. Lookups throw when an id is missing or has
 * the wrong type, so construction must follow content inflation. The six clickable views are also
 * kept here so unbind can detach their listeners after the activity fields are nulled. Once
 * unbound, the object cannot be reused.
 */
package com.valvira.ryjy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

/**
 * Binds the views TaskInfoActivity reads and routes its six buttons to onClick(View), which tells
 * them apart by id. The fields the class never reads (name, LLreward, livenessR1, text2,
 * taskFrame1, progressbar1 and the taskProgress1..3 group) stay unbound.
 */
public class TaskInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private TaskInfoActivity target;

  /**
   * Private copies of the clickable views; only unbind reads them.
   */
  private View taskBackView;

  private View taskBtnInvitationView;

  private View taskBtnLookProgressView;

  private View taskBtnSignView;

  private View taskBtnShareView;

  private View taskRewardGetView;

  /**
   * Uses the window's decor view, so the activity's content must already be set.
   */
  public TaskInfoActivity_ViewBinding(TaskInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains these ids.
   */
  public TaskInfoActivity_ViewBinding(final TaskInfoActivity target, View source) {
    this.target = target;

    View view;
    // The back view is an ImageView but takes clicks the same way the buttons do.
    view = Utils.findRequiredView(source, R.id.task_back, "field 'taskBack' and method 'onClick'");
    target.taskBack = Utils.castView(view, R.id.task_back, "field 'taskBack'", ImageView.class);
    taskBackView = view;
    // One debouncing flag is shared across all such listeners. A second tap on any bound view is
    // ignored until the reset posted by the first click runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view, so onClick must switch on its id.
        target.onClick(p0);
      }
    });
    target.taskTip = Utils.findRequiredViewAsType(source, R.id.task_tip, "field 'taskTip'", TextView.class);
    target.taskIcon = Utils.findRequiredViewAsType(source, R.id.task_icon, "field 'taskIcon'", ImageView.class);
    // The field and the id both use the spelling taks_info; renaming only one side breaks the
    // lookup or the field reference.
    target.taksInfo = Utils.findRequiredViewAsType(source, R.id.taks_info, "field 'taksInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_btn_invitation, "field 'taskBtnInvitation' and method 'onClick'");
    target.taskBtnInvitation = Utils.castView(view, R.id.task_btn_invitation, "field 'taskBtnInvitation'", Button.class);
    taskBtnInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_btn_lookProgress, "field 'taskBtnLookProgress' and method 'onClick'");
    target.taskBtnLookProgress = Utils.castView(view, R.id.task_btn_lookProgress, "field 'taskBtnLookProgress'", Button.class);
    taskBtnLookProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // taskLock sits between two buttons but is display-only.
    target.taskLock = Utils.findRequiredViewAsType(source, R.id.task_lock, "field 'taskLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.task_btn_sign, "field 'taskBtnSign' and method 'onClick'");
    target.taskBtnSign = Utils.castView(view, R.id.task_btn_sign, "field 'taskBtnSign'", Button.class);
    taskBtnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_btn_share, "field 'taskBtnShare' and method 'onClick'");
    target.taskBtnShare = Utils.castView(view, R.id.task_btn_share, "field 'taskBtnShare'", Button.class);
    taskBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the frames, progress bar, text views and reward image are display-only;
    // task_reward_get is the last clickable view.
    target.taskFrame2 = Utils.findRequiredViewAsType(source, R.id.task_frame2, "field 'taskFrame2'", LinearLayout.class);
    target.taskFour = Utils.findRequiredViewAsType(source, R.id.task_four, "field 'taskFour'", LinearLayout.class);
    target.taskProgress = Utils.findRequiredViewAsType(source, R.id.task_progress, "field 'taskProgress'", ProgressBar.class);
    target.taskProgressText = Utils.findRequiredViewAsType(source, R.id.task_progress_text, "field 'taskProgressText'", TextView.class);
    target.taskIntroduce = Utils.findRequiredViewAsType(source, R.id.task_introduce, "field 'taskIntroduce'", TextView.class);
    target.taskItemBg = Utils.findRequiredViewAsType(source, R.id.task_item_bg, "field 'taskItemBg'", LinearLayout.class);
    target.taskRewardImg = Utils.findRequiredViewAsType(source, R.id.task_reward_img, "field 'taskRewardImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.task_reward_get, "field 'taskRewardGet' and method 'onClick'");
    target.taskRewardGet = Utils.castView(view, R.id.task_reward_get, "field 'taskRewardGet'", Button.class);
    taskRewardGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order: drop target, null the seventeen fields, then detach and drop the six listeners.
   */
  @Override
  public void unbind() {
    TaskInfoActivity target = this.target;
    // Throws rather than touching state that is already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskBack = null;
    target.taskTip = null;
    target.taskIcon = null;
    target.taksInfo = null;
    target.taskBtnInvitation = null;
    target.taskBtnLookProgress = null;
    target.taskLock = null;
    target.taskBtnSign = null;
    target.taskBtnShare = null;
    target.taskFrame2 = null;
    target.taskFour = null;
    target.taskProgress = null;
    target.taskProgressText = null;
    target.taskIntroduce = null;
    target.taskItemBg = null;
    target.taskRewardImg = null;
    target.taskRewardGet = null;

    // Each listener captures target, so detaching them releases the activity from the views.
    taskBackView.setOnClickListener(null);
    taskBackView = null;
    taskBtnInvitationView.setOnClickListener(null);
    taskBtnInvitationView = null;
    taskBtnLookProgressView.setOnClickListener(null);
    taskBtnLookProgressView = null;
    taskBtnSignView.setOnClickListener(null);
    taskBtnSignView = null;
    taskBtnShareView.setOnClickListener(null);
    taskBtnShareView = null;
    taskRewardGetView.setOnClickListener(null);
    taskRewardGetView = null;
  }
}
