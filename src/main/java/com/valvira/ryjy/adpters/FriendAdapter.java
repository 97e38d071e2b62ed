/*
 * RecyclerView adapter that lists FriendBean entries with an avatar, a nickname and a signature
 * shortened for display. The avatar is loaded with Glide from a fixed base URL joined with the
 * bean's icon path. Each row's position goes into its tag, and the adapter's own onClick reports
 * it to the MyFriendListener. That listener must be set before the first tap, because it is called
 * without a null check.
 */
package com.valvira.ryjy.adpters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.models.FriendBean;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<FriendBean> friendBeanList;
    private MyFriendListener myFriendListener;

    public FriendAdapter(Context context, List<FriendBean> friendBeanList) {
        this.context = context;
        this.friendBeanList = friendBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        FriendBean friendBean = friendBeanList.get(position);
        // The icon value is appended to a fixed base URL, so getIcon() must return a relative
        // path.
        Glide.with(context).load("https://api.example/" + friendBean.getIcon()).into(holder.friend_icon);
        holder.friend_name.setText(friendBean.getNickname());
        // getSign() must not return null, since length() is called on it.
        String sign = friendBean.getSign();
        // Signatures longer than 16 characters are cut to the first 16 and followed by "...". A
        // 20-character sign shows 16 characters plus the ellipsis; a sign of exactly 16 characters
        // is shown whole.
        if (sign.length()>16) {
            String substring = sign.substring(0, 16);
            holder.friend_sign.setText(substring + "...");
        }else {
            holder.friend_sign.setText(sign);
        }

        // The tag lets the shared onClick recover this row's current position after the holder is
        // recycled.
        holder.my_friend.setTag(position);
        holder.my_friend.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return friendBeanList.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the row container is handled; clicks from any other id fall through without
            // action.
            case R.id.my_friend:
                int position = (int) v.getTag();
                myFriendListener.showPosition(position);
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout my_friend;
        CircleImageView friend_icon;
        TextView friend_name;
        TextView friend_sign;

        public ViewHolder(View itemView) {
            super(itemView);
            my_friend = itemView.findViewById(R.id.my_friend);
            friend_icon = itemView.findViewById(R.id.friend_icon);
            friend_name = itemView.findViewById(R.id.friend_name);
            friend_sign = itemView.findViewById(R.id.friend_sign);
        }
    }

    /**
     * 创建监听事件
     */
    public interface MyFriendListener {
        void showPosition(int position);
    }

    /**
     * 设置监听事件
     */
    public void setMyFriendListener(MyFriendListener myFriendListener) {
        this.myFriendListener = myFriendListener;
    }
}
