/*
 * RecyclerView adapter that lists invitation records, one per InvivationBean.DataBeanX.DataBean,
 * showing the record id and a label followed by the amount. Its ViewHolder fills its fields
 * through Butter Knife, which runs the generated InvitationRecordAdapter$ViewHolder_ViewBinding,
 * instead of calling findViewById. Rows have no click handling.
 */
package com.valvira.ryjy.adpters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.ryjy.R;
import com.valvira.ryjy.models.InvivationBean;

import java.util.List;

public class InvitationRecordAdapter extends RecyclerView.Adapter<InvitationRecordAdapter.ViewHolder> {
    private Context context;
    private List<InvivationBean.DataBeanX.DataBean> dataBeanList;

    public InvitationRecordAdapter(Context context, List<InvivationBean.DataBeanX.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invitation_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InvivationBean.DataBeanX.DataBean dataBean = dataBeanList.get(position);
        // The id is turned into a String so setText shows it as text rather than looking it up as
        // a resource id.
        holder.invitationRecordUid.setText(dataBean.getId()+"");
        // The amount follows a fixed Chinese label in the same TextView.
        holder.invitationRecordActivite.setText("总活跃度:"+dataBean.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields bound by Butter Knife must not be private, because the generated binding class
         * assigns them directly.
         */
        @BindView(R.id.invitation_record_uid)
        TextView invitationRecordUid;
        @BindView(R.id.invitation_record_activite)
        TextView invitationRecordActivite;

        ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which throws if either id is missing from
            // item_invitation_record.
            ButterKnife.bind(this, itemView);
        }
    }
}
