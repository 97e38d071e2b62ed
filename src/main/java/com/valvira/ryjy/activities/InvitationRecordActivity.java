package com.valvira.ryjy.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvira.ryjy.R;
import com.valvira.ryjy.adpters.InvitationRecordAdapter;
import com.valvira.ryjy.base.BaseActivity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.InvivationBean;

import java.util.List;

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
        // 邀请页的请求还没返回时这里是空的bean, 没有data
        List<InvivationBean.DataBeanX.DataBean> records = null;
        if (Const.resultBean != null && Const.resultBean.getData() != null) {
            records = Const.resultBean.getData().getData();
        }
        if (records == null || records.isEmpty()) {
            findViewById(R.id.invitation_record_empty).setVisibility(View.VISIBLE);
        } else {
            RecyclerView recyclerView = findViewById(R.id.invitation_record_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new InvitationRecordAdapter(this, records));
        }
    }
}
