/*
 * Binds ShowSkinBean.DataBean items through BaseQuickAdapter into item_get_skin rows. Each image
 * is loaded with Glide from a base URL plus the item's img, with a placeholder while it loads and
 * a fallback image on error. Each row shows the coins needed and how many have been exchanged.
 * When isFastClick accepts a tap on the reward button, the needed and held coins, the id, the
 * image path and the title go to the ComplexListerner.
 */
package com.valvira.ryjy.adpters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.models.ShowSkinBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SkinCardAdapter extends BaseQuickAdapter<ShowSkinBean.DataBean> {
    String TAG = "SkinCardAdapter";
    /**
     * Kept alongside the base adapter's own data; setmData updates both by passing the same list
     * to setNewData.
     */
    List<ShowSkinBean.DataBean> mData;

    public void setmData(List<ShowSkinBean.DataBean> mData) {
        this.mData = mData;
        setNewData(mData);
    }

    public SkinCardAdapter(List<ShowSkinBean.DataBean> data) {
        super(R.layout.item_get_skin, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShowSkinBean.DataBean model) {
        ImageView mimg = helper.getView(R.id.get_skin_iv);
        Glide.with(mContext).load("http://files.app.example/" + model.getImg())
                .placeholder(R.drawable.skin_loading)
                .error(R.drawable.skin_no_net)
                .into(mimg);
        final TextView needCardNumber = helper.getView(R.id.need_card_number);
        final TextView haveCardNumber = helper.getView(R.id.have_card_number);
        TextView getSkinReward = helper.getView(R.id.get_skin_reward);
        TextView exchange = helper.getView(R.id.item_skin_amount);
        // These are final copies so the click listener captures the values from this bind.
        final int need = model.getGold_coin_num();
        final int have = model.getGold_coin();
        exchange.setText("已兑换" + model.getAmount());
        needCardNumber.setText("需王者币：" + need);
        getSkinReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set through setComplexListerner before the first accepted
                // tap, because it is called without a null check.
                if (isFastClick()) {
                    //在适配器中设置点击事件
                    complexListerner.showPosition(need, have, model.getId(), model.getImg(), model.getTitle());
                }
            }
        });
    }

    private long lastClick = 0;

    /**
     * Returns true and records the time only when more than 1000 ms have passed since the last
     * accepted tap. One timestamp is shared by every row, so two quick taps on different cards are
     * treated as one burst.
     */
    public boolean isFastClick() {
        if (System.currentTimeMillis() - lastClick <= 1000) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    public interface ComplexListerner {
        void showPosition(int need, int have, int id, String img_url, String title);
    }

    private ComplexListerner complexListerner;

    public void setComplexListerner(ComplexListerner complexListerner) {
        this.complexListerner = complexListerner;
    }
}
