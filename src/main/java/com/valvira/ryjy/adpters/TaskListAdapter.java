/*
 * Lists the tasks from TaskListBean.getData(), one item_tasklist row per entry, showing each
 * task's name, describe text and show number. An unfinished task (task_status 0) with show 4 to 9
 * is hidden unless its show equals nextShow, and then it appears with a lock icon. Binding moves
 * nextShow to one past each finished task above 3, so usually only the next unfinished task in
 * that range is visible. Tapping a visible row stores its position in Const.currItem and opens
 * TaskInfoActivity with the bean as the serializable extra "resultBean".
 */
package com.valvira.ryjy.adpters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.ryjy.R;
import com.valvira.ryjy.activities.TaskInfoActivity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.TaskListBean;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> {

    private Context context;
    private String TAG = "TaskListAdapter";
    TaskListBean taskListBean;

    public TaskListAdapter(Context context, TaskListBean taskListBean) {
        this.context = context;
        this.taskListBean = taskListBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tasklist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    /**
     * Shared across all binds and starting at 4. It changes as rows are bound, so whether a row
     * appears depends on which rows were bound before it. For example, binding in order with shows
     * 4 and 5 finished moves nextShow to 6, so among the unfinished shows 6 to 9 only show 6 stays
     * visible.
     */
    int nextShow=4;
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final TaskListBean.DataBean resultBean = taskListBean.getData().get(position);
        holder.taskItemTittle.setText(resultBean.getName());
        holder.taskItemReward.setText(resultBean.getDescribe());
        holder.taskItemIndex.setText(resultBean.getShow()+"");
        //第4到第9项未完成时显示锁
        if (resultBean.getTask_status() == 0&&resultBean.getShow()>3&&resultBean.getShow()<=9) {
            holder.taskListUnlock.setVisibility(View.VISIBLE);
        } else {
            holder.taskListUnlock.setVisibility(View.GONE);
        }
        //记录已完成项之后的下一项
            if(resultBean.getShow()>3&&resultBean.getTask_status()==1){
                nextShow= resultBean.getShow()+1;
            }
        //未完成的项只显示下一项
        if(resultBean.getShow()>3&&resultBean.getShow()<=9&&resultBean.getTask_status()==0)
        {
            // The row is hidden first and shown again only if it is the task at nextShow. Finished
            // tasks and those outside 4 to 9 are always visible.
            holder.taskRl.setVisibility(View.GONE);
            if(resultBean.getShow()==nextShow){
                holder.taskRl.setVisibility(View.VISIBLE);
                holder.taskListUnlock.setVisibility(View.VISIBLE);
            }
        } else {
            holder.taskRl.setVisibility(View.VISIBLE);
        }
        holder.taskRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultBean != null) {
                    Const.currItem=position;
                    Log.e(TAG, "resultBean.getShow():" + resultBean.getShow());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The bean is serialized into the intent, so TaskInfoActivity receives a copy
                    // under the key "resultBean".
                    bundle.putSerializable("resultBean", resultBean);
                    intent.setClass(context, TaskInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskListBean.getData().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_item_icon)
        ImageView taskItemIcon;
        @BindView(R.id.taks_item_index)
        TextView taskItemIndex;
        @BindView(R.id.task_item_tittle)
        TextView taskItemTittle;
        @BindView(R.id.task_item_reward)
        TextView taskItemReward;
        @BindView(R.id.taskList_look)
        ImageView taskListLook;
        @BindView(R.id.taskList_unlock)
        ImageView taskListUnlock;
        @BindView(R.id.task_rl)
        RelativeLayout taskRl;

        /**
         * ButterKnife.bind fills the seven annotated fields through
         * TaskListAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
