/*
 * Binds a list of PrizeShowBean records into rows inflated from item_prize, one row per list
 * entry. Each row shows the bean's amount and time, while the account column is filled from
 * MobileInfoUtil.getRandom(6) at every bind instead of from the bean.
 */
package com.valvira.ryjy.adpters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.models.PrizeShowBean;
import com.valvira.ryjy.utils.MobileInfoUtil;

import java.util.List;

public class PrizeListAdapter extends RecyclerView.Adapter<PrizeListAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so the caller's changes appear only after the caller notifies the
     * adapter; getItemCount reads its size on every layout pass.
     */
    private List<PrizeShowBean> prizeShowBeanList;

    public PrizeListAdapter(Context context, List<PrizeShowBean> prizeShowBeanList) {
        this.context = context;
        this.prizeShowBeanList = prizeShowBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_prize, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        PrizeShowBean prizeShowBean = prizeShowBeanList.get(position);
        // This runs on every bind, so the account text at a position can change each time that row
        // is bound again.
        holder.user_account.setText(MobileInfoUtil.getRandom(6));
        holder.user_prize.setText(prizeShowBean.getAmount());
        holder.prize_time.setText(prizeShowBean.getTime());
    }

    @Override
    public int getItemCount() {
        return prizeShowBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a recycled holder is handed
        // back only for the same position it was created for.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView user_account, user_prize, prize_time;

        public ViewHolder(View itemView) {
            super(itemView);
            user_account = itemView.findViewById(R.id.user_account);
            user_prize = itemView.findViewById(R.id.user_prize);
            prize_time = itemView.findViewById(R.id.prize_time);
        }
    }
}
