/*
 * Assigns seven views of a task row, found by id, to the matching TaskListAdapter.ViewHolder
 * fields, and ButterKnife's findRequiredViewAsType throws if any view is missing or has another
 * type. unbind sets all seven fields to null.
 */
package com.valvira.ryjy.adpters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

public class TaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskListAdapter.ViewHolder target;

  @UiThread
  public TaskListAdapter$ViewHolder_ViewBinding(TaskListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.taskItemIcon = Utils.findRequiredViewAsType(source, R.id.task_item_icon, "field 'taskItemIcon'", ImageView.class);
    // The resource id is spelled taks_item_index, matching the @BindView annotation on the holder.
    target.taskItemIndex = Utils.findRequiredViewAsType(source, R.id.taks_item_index, "field 'taskItemIndex'", TextView.class);
    target.taskItemTittle = Utils.findRequiredViewAsType(source, R.id.task_item_tittle, "field 'taskItemTittle'", TextView.class);
    target.taskItemReward = Utils.findRequiredViewAsType(source, R.id.task_item_reward, "field 'taskItemReward'", TextView.class);
    target.taskListLook = Utils.findRequiredViewAsType(source, R.id.taskList_look, "field 'taskListLook'", ImageView.class);
    target.taskListUnlock = Utils.findRequiredViewAsType(source, R.id.taskList_unlock, "field 'taskListUnlock'", ImageView.class);
    target.taskRl = Utils.findRequiredViewAsType(source, R.id.task_rl, "field 'taskRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.ViewHolder target = this.target;
    // The target is set to null before its fields are cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskItemIcon = null;
    target.taskItemIndex = null;
    target.taskItemTittle = null;
    target.taskItemReward = null;
    target.taskListLook = null;
    target.taskListUnlock = null;
    target.taskRl = null;
  }
}
