/*
 * Shows recommended friends from a list of FriendBean in rows inflated from item_recommend, and
 * loads each avatar with Glide from a relative icon path appended to a fixed base URL. A row's
 * position is stored as the tag of its item_recommend layout. The adapter itself is the click
 * listener, so a tap reads the tag back and passes the position to the listener registered with
 * setRecommendFriendsListener. That listener must be set before any row is tapped, because onClick
 * calls it without a null check.
 */
package com.valvira.ryjy.adpters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.models.FriendBean;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecommendFriendsAdapter extends RecyclerView.Adapter<RecommendFriendsAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<FriendBean> recommendFriendsBeanList;
    /**
     * Set through setRecommendFriendsListener and read only in onClick.
     */
    private RecommendFriendsListener recommendFriendsListener;

    public RecommendFriendsAdapter(Context context, List<FriendBean> recommendFriendsBeanList) {
        this.context = context;
        this.recommendFriendsBeanList = recommendFriendsBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        FriendBean recommendFriendsBean = recommendFriendsBeanList.get(position);
        holder.recommend_name.setText(recommendFriendsBean.getNickname());
        // The bean's icon value is concatenated onto the base URL as it is, so it must be a path
        // relative to that URL.
        Glide.with(context).load("https://api.app.example/" + recommendFriendsBean.getIcon()).into(holder.recommend_user_icon);
        String sign = recommendFriendsBean.getSign();
        // A signature longer than 12 characters is cut to its first 12 characters plus an
        // ellipsis, so a 20-character sign shows 12 characters followed by "...". A sign of
        // exactly 12 characters is shown unchanged. getSign must not return null here.
        if (sign.length() > 12) {
            holder.recommend_sign.setText(sign.substring(0, 12) + "...");
        } else {
            holder.recommend_sign.setText(sign);
        }
        // Appending the empty string turns the numeric age into text, which avoids setText(int)
        // treating it as a resource id.
        holder.recommend_age_sex.setText(recommendFriendsBean.getAge() + "");
        int sex = recommendFriendsBean.getGender();
        // Only gender 1 or 2 picks the man or woman icon and background. Any other value sets
        // neither, so the view keeps whatever drawables it already had.
        if (sex == 1) {
            Drawable man = context.getResources().getDrawable(R.drawable.man);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            man.setBounds(0, 0, man.getMinimumWidth(), man.getMinimumHeight());
            holder.recommend_age_sex.setCompoundDrawables(man, null, null, null);
            holder.recommend_age_sex.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.man_background));
        } else if (sex == 2) {
            Drawable woman = context.getResources().getDrawable(R.drawable.woman);
            woman.setBounds(0, 0, woman.getMinimumWidth(), woman.getMinimumHeight());
            holder.recommend_age_sex.setCompoundDrawables(woman, null, null, null);
            holder.recommend_age_sex.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.woman_background));
        }
        // The tag carries the position to onClick, which unboxes it as an Integer.
        holder.item_recommend.setTag(position);
        holder.item_recommend.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return recommendFriendsBeanList.size();
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the item_recommend layout react. The single case is the last label, so it
        // needs no break.
        switch (v.getId()) {
            case R.id.item_recommend:
                int position = (Integer) v.getTag();
                recommendFriendsListener.showPosition(position);
        }
    }

    public interface RecommendFriendsListener {
        void showPosition(int position);
    }

    public void setRecommendFriendsListener(RecommendFriendsListener recommendFriendsListener) {
        this.recommendFriendsListener = recommendFriendsListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView recommend_name, recommend_age_sex, recommend_sign;
        RelativeLayout item_recommend;
        CircleImageView recommend_user_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            recommend_user_icon = itemView.findViewById(R.id.recommend_user_icon);
            recommend_name = itemView.findViewById(R.id.recommend_name);
            recommend_age_sex = itemView.findViewById(R.id.recommend_age_sex);
            recommend_sign = itemView.findViewById(R.id.recommend_sign);
            item_recommend = itemView.findViewById(R.id.item_recommend);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // As in the prize list, each position is its own view type, which limits holder reuse to
        // that same position.
        return position;
    }
}
