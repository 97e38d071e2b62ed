/*
 * Shows the "mine" screen as a two-row list: a gold row carrying Const.Gold and a feedback row.
 * The list is built once the view exists and rebuilt each time the page becomes visible, so the
 * gold number follows changes made elsewhere. Tapping row 0 asks MainActivity to switch to page 1,
 * and row 1 opens FeedbackActivity; both go through the one-second click throttle.
 */
package com.valvira.ryjy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvira.ryjy.MainActivity;
import com.valvira.ryjy.R;
import com.valvira.ryjy.activities.FeedbackActivity;
import com.valvira.ryjy.adpters.MineAdapter;
import com.valvira.ryjy.base.BaseFragment;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.MineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的"页: 我的王者币(切到王者币页)、意见反馈
 */
public class MineFragment extends BaseFragment {
    private RecyclerView mineRecycler;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        mineRecycler = view.findViewById(R.id.mine_recycler);
        // Uses the context that BaseFragment stored in onAttach.
        mineRecycler.setLayoutManager(new LinearLayoutManager(context));
        return view;
    }

    @Override
    protected void initData() {
        showMineList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 切到本页时按当前的Const.Gold重建列表
        if (isVisibleToUser && mineRecycler != null) {
            showMineList();
        }
    }

    private void showMineList() {
        List<MineBean> mineBeans = new ArrayList<>();
        mineBeans.add(new MineBean(R.drawable.mine_gold, getString(R.string.screens_mine_gold), Const.Gold));
        // Feedback has no count, so 0 is passed as its code.
        mineBeans.add(new MineBean(R.drawable.mine_feedback, getString(R.string.user_feedback), 0));
        // Each rebuild makes a new adapter and listener instead of updating the old adapter's
        // data.
        MineAdapter mineAdapter = new MineAdapter(context, mineBeans);
        mineAdapter.setMineListener(new MineAdapter.MineListener() {
            @Override
            public void showPosition(int position) {
                if (!isFastClick()) {
                    return;
                }
                // Positions follow the add order above; any other position does nothing.
                switch (position) {
                    case 0:
                        MainActivity.mainActivity.setCurItem(1);
                        break;
                    case 1:
                        startActivity(new Intent(context, FeedbackActivity.class));
                        break;
                }
            }
        });
        mineRecycler.setAdapter(mineAdapter);
    }
}
