/*
 * Lists the invitation records already held in Const.resultBean in a vertical RecyclerView; it
 * makes no request of its own.
 */
package com.valvira.ryjy.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.adpters.InvitationRecordAdapter;
import com.valvira.ryjy.base.BaseActivity;
import com.valvira.ryjy.constants.Const;

/**
 * 邀请记录: 列出邀请页放在Const.resultBean里的记录
 */
public class InvitationRecordActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_invitation_record;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.screens_invitation_record_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 邀请页的请求还没返回时没有记录
        if (Const.resultBean != null && Const.resultBean.getData() != null) {
            RecyclerView recyclerView = findViewById(R.id.invitation_record_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter receives the inner list of the payload, read once when the screen is
            // created.
            recyclerView.setAdapter(new InvitationRecordAdapter(this, Const.resultBean.getData().getData()));
        }
    }
}
