/*
 * Displays a fixed set of seven local skin drawables, one item_get_skin row per entry in imgs.
 * Each bind finds its views with findViewById, shows Const.Gold as the coins held and a fixed
 * requirement of 36666, and hides the exchange count. Tapping a reward button shows the same short
 * toast whenever isFastClick accepts the tap.
 */
package com.valvira.ryjy.adpters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvira.ryjy.R;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.ShowSkinBean;
import com.valvira.ryjy.utils2.ToastUtil;

public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.ViewHolder> {

    private String TAG = "SkinAdapter";
    private Context context;
    /**
     * Reassigned in every onCreateViewHolder, so it holds only the most recently inflated row.
     */
    View view;
    /**
     * Its length sets getItemCount, and onBindViewHolder indexes it directly by position.
     */
    int[] imgs = {
            R.drawable.skin_1,
            R.drawable.skin_2,
            R.drawable.skin_3,
            R.drawable.skin_4,
            R.drawable.skin_5,
            R.drawable.skin_6,
            R.drawable.skin_7
    };

    ShowSkinBean showSkinBean;

    public SkinAdapter(Context context, ShowSkinBean showSkinBean) {
        this.context = context;
        this.showSkinBean = showSkinBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_get_skin, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        ImageView mimg = holder.itemView.findViewById(R.id.get_skin_iv);
        mimg.setBackground(context.getResources().getDrawable(imgs[position]));
        final TextView needCardNumber = holder.itemView.findViewById(R.id.need_card_number);
        final TextView haveCardNumber = holder.itemView.findViewById(R.id.have_card_number);
        TextView getSkinReward = holder.itemView.findViewById(R.id.get_skin_reward);
        TextView exchange = holder.itemView.findViewById(R.id.item_skin_amount);
        int need = 36666;
        exchange.setVisibility(View.GONE);
        // Const.Gold is read at bind time, so a row shows the value as it was when that row was
        // last bound.
        haveCardNumber.setText(Const.Gold + "");
        needCardNumber.setText("需王者币：x" + need);
        getSkinReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick returns true for an accepted tap, and its single timestamp is shared
                // by every row, so at most one toast appears per second across the whole list.
                if (isFastClick()) {
                    ToastUtil.showShortToast(context, "王者币不足");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgs.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
            // No fields here carry binding annotations, so the views are looked up in
            // onBindViewHolder instead.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts at zero, so the first tap always passes because the current time is far more than
     * 1000 ms past it.
     */
    private long lastClick = 0;

    /**
     * Returns true and records the time only when more than 1000 ms have passed since the last
     * accepted tap. For example, after a tap accepted at t=5000, a tap at 5800 returns false and
     * leaves the time unchanged, while a tap at 6001 returns true.
     */
    public boolean isFastClick() {
        if (System.currentTimeMillis() - lastClick <= 1000) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    /**
     * 自定义接口ComplexListerner
     */
    public interface ComplexListerner {
        void showPosition(int need, int have, int id, String img_url, String title);
    }

    private NewsAdapter.ComplexListerner complexListerner;

    public void setComplexListerner(NewsAdapter.ComplexListerner complexListerner) {
        this.complexListerner = complexListerner;
    }
}
