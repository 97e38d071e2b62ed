/*
 * BaseQuickAdapter that renders ShowSkinBean.DataBean items with the item_get_skin layout: an
 * image loaded by Glide, an exchanged count, and the required coin amount. Tapping an item's
 * reward button passes its needed and held amounts, id, image and title to the ComplexListerner.
 * That listener must be set before the first tap. One lastClick field throttles taps across all
 * items at once.
 */
package com.valvira.ryjy.adpters;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.models.ShowSkinBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<ShowSkinBean.DataBean> {

    private ComplexListerner complexListerner;
    private long lastClick = 0;


    public NewsAdapter(List<ShowSkinBean.DataBean> data) {
        super(R.layout.item_get_skin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShowSkinBean.DataBean model) {
        // Logs the full image URL that Glide loads on the next line.
        Log.e(TAG, "http://cdn.example/" + model.getImg());
        ImageView get_skin_iv = helper.getView(R.id.get_skin_iv);
        // While loading, Glide shows skin_loading; if the load fails, it shows skin_no_net.
        Glide.with(mContext).load("http://cdn.example/" + model.getImg())
                .placeholder(R.drawable.skin_loading)//加载中图片
                .error(R.drawable.skin_no_net)//错误图片
                .into(get_skin_iv);

        final TextView need_card_number = helper.getView(R.id.need_card_number);
        final TextView have_card_number = helper.getView(R.id.have_card_number);
        TextView get_skin_reward = helper.getView(R.id.get_skin_reward);

        TextView item_skin_amount = helper.getView(R.id.item_skin_amount);
        // These are final so the anonymous click listener below can capture them.
        final int need = model.getGold_coin_num();
        final int have = model.getGold_coin();
        item_skin_amount.setText("已兑换" + model.getAmount());
        need_card_number.setText("需王者币：" + need);

        // The listener is replaced on every convert, so it always reports the item currently bound
        // to this view.
        get_skin_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the throttle is shared, a tap on one item and then, 500 ms later, on a
                // different item reports only the first.
                if (isFastClick()) {
                    complexListerner.showPosition(need, have, model.getId(), model.getImg(), model.getTitle());
                }
            }
        });

    }

    /**
     * Returns true, and records the current time, only when more than 1000 ms have passed since
     * the last accepted tap; otherwise it returns false and leaves lastClick unchanged.
     */
    public boolean isFastClick() {
        if ((System.currentTimeMillis() - lastClick) <= 1000) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    /**
     * 监听
     */
    public interface ComplexListerner {
        void showPosition(int need, int have, int id, String img, String title);
    }

    /**
     * 设置监听事件
     */
    public void setComplexListerner(ComplexListerner complexListerner) {
        this.complexListerner = complexListerner;
    }
}
