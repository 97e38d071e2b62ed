/*
 * RecyclerView adapter for a list of profile-style rows, each with a label, a content value and a
 * right-arrow icon. Binding fills the texts, chooses the arrow's visibility, and tags both the
 * arrow and the whole row with the position. The adapter's onClick sends either tap to the
 * InfomationListener, which must be set before the first tap because it is called without a null
 * check.
 */
package com.valvira.ryjy.adpters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.models.InfomationBean;

import java.util.List;

public class InfomationAdapter extends RecyclerView.Adapter<InfomationAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<InfomationBean> infomationBeanList;
    private InfomationListener infomationListener;

    public InfomationAdapter(Context context, List<InfomationBean> infomationBeanList) {
        this.context = context;
        this.infomationBeanList = infomationBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_information, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InfomationBean infomationBean = infomationBeanList.get(position);
        // getInfo_name() must not be null, because equals() is called on it below.
        holder.info_name.setText(infomationBean.getInfo_name());
        // The row whose name matches the account label hides its arrow; every other row shows it,
        // since a reused holder may have hidden it.
        if (infomationBean.getInfo_name().equals(context.getString(R.string.info_account))) {
            holder.item_info_right.setVisibility(View.INVISIBLE);
        } else {
            holder.item_info_right.setVisibility(View.VISIBLE);
        }
        holder.info_item.setText(infomationBean.getContent());
        // The arrow and the row container carry the same position tag and share one listener, so a
        // tap on either reports the same row.
        holder.item_info_right.setTag(position);
        holder.item_info_right.setOnClickListener(this);
        holder.item_user_info.setTag(position);
        holder.item_user_info.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return infomationBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView info_name;
        ImageView item_info_right;
        TextView info_item;
        RelativeLayout item_user_info;

        public ViewHolder(View itemView) {
            super(itemView);
            info_name = itemView.findViewById(R.id.info_name);
            item_info_right = itemView.findViewById(R.id.item_info_right);
            info_item = itemView.findViewById(R.id.info_item);
            item_user_info = itemView.findViewById(R.id.item_user_info);
        }
    }

    /**
     * 创建监听事件
     */
    public interface InfomationListener {
        void showPosition(int position);
    }

    /**
     * 设置监听事件
     */
    public void setInfomationListener(InfomationListener infomationListener) {
        this.infomationListener = infomationListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both branches report the tagged position, so the listener cannot tell whether the
            // arrow or the row was tapped.
            case R.id.item_info_right:
                int position = (int) v.getTag();
                infomationListener.showPosition(position);
                break;
            case R.id.item_user_info:
                int position1 = (int) v.getTag();
                infomationListener.showPosition(position1);
                break;
            // Views with any other id are ignored.
            default:
                break;
        }
    }
}
