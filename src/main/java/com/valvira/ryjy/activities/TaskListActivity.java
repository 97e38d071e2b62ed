/*
 * Task list screen: onCreate gives the RecyclerView a linear layout, and each onResume requests
 * the task list with the device code and token. A body beginning with status 1 is parsed as
 * TaskListBean and shown through a fresh TaskListAdapter. Other bodies show the server's message,
 * and network failures show a fixed toast.
 */
package com.valvira.ryjy.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.valvira.ryjy.R;
import com.valvira.ryjy.adpters.TaskListAdapter;
import com.valvira.ryjy.base.BaseActivity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.BaseBean;
import com.valvira.ryjy.models.TaskListBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 任务列表: 从服务器取任务, 点一行进入TaskInfoActivity
 */
public class TaskListActivity extends BaseActivity {
    private static final String TAG = "TaskListActivity";
    /**
     * Found once in onCreate; the response handler replaces its adapter on each successful load.
     */
    private RecyclerView taskListRecycler;

    @Override
    protected int getLayout() {
        return R.layout.activity_task_list;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.screens_task_list_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskListRecycler = findViewById(R.id.task_list_recycler);
        // The layout manager is set once; later loads only swap adapters.
        taskListRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从任务详情回来时任务状态可能变了, 每次显示都重新取
        getTaskList();
    }

    /**
     * GET request; device_code and access_token are read from Const at call time, not when the
     * screen was created.
     */
    private void getTaskList() {
        OkGo.<String>get("https://api.sample-game.example/api/getTaskList")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "任务列表:" + data);
                        Gson gson = new Gson();
                        // Prefix test on the raw text: only a body beginning exactly with
                        // {"status":1 is parsed as a task list.
                        if (data.startsWith("{\"status\":1")) {
                            TaskListBean taskListBean = gson.fromJson(data, TaskListBean.class);
                            // A new adapter replaces the old one, so the list always shows the
                            // latest successful response.
                            taskListRecycler.setAdapter(new TaskListAdapter(TaskListActivity.this, taskListBean));
                        } else {
                            // Other bodies are read as BaseBean only for their message text.
                            showToast(gson.fromJson(data, BaseBean.class).getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the current adapter, if any, keeps showing the previous list.
                        super.onError(response);
                        Log.e(TAG, response.code() + "任务列表请求失败:" + response.body());
                        showToast("网络请求失败，请稍后重试");
                    }
                });
    }
}
