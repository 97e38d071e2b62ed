/*
 * RecyclerView adapter that shows AnswerInfoBean rows as an image plus a name. The adapter itself
 * is the click listener for every row: the bound position travels in the row view's tag, and
 * onClick passes it to the listener registered with setAnswerInforListener. Clicks are throttled
 * to one per second across all rows. The listener must be set before any row is tapped, because
 * onClick calls it without a null check.
 */
package com.valvira.ryjy.adpters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.models.AnswerInfoBean;

import java.util.List;

public class AnswerInforAdapter extends RecyclerView.Adapter<AnswerInforAdapter.ViewHolder> implements View.OnClickListener{
    private Context context;
    private List<AnswerInfoBean> answerInfoBeanList;
    private AnswerInforListener answerInforListener;
    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click through.
     */
    private long lastClick = 0;

    public AnswerInforAdapter(Context context, List<AnswerInfoBean> answerInfoBeanList) {
        this.context = context;
        this.answerInfoBeanList = answerInfoBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnswerInfoBean answerInfoBean = answerInfoBeanList.get(position);
        holder.item_answer_img.setImageResource(answerInfoBean.getImg());
        holder.item_answer_txt.setText(answerInfoBean.getName());
        // The tag records which row this holder shows now; rebinding a recycled holder overwrites
        // it.
        holder.item_answer_l.setTag(position);
        holder.item_answer_l.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return answerInfoBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never reused across positions;
        // onCreateViewHolder ignores the type and inflates the same layout for all.
        return position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.item_answer_l:
                // Only accepted clicks reach the listener. For example, taps at 5000 ms and 5800
                // ms: the second is dropped because 800 <= 1000, and a tap at 6100 ms passes
                // because it is 1100 ms after the last accepted one.
                if (isFastClick()) {
                    int position = (int) v.getTag();
                    answerInforListener.showPosition(position);
                }
                break;
            default:
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_answer_l;
        ImageView item_answer_img;
        TextView item_answer_txt;

        public ViewHolder(View itemView) {
            super(itemView);

            item_answer_l = itemView.findViewById(R.id.item_answer_l);
            item_answer_img = itemView.findViewById(R.id.item_answer_img);
            item_answer_txt = itemView.findViewById(R.id.item_answer_txt);
        }
    }

    /**
     * 创建监听事件
     */
    public interface AnswerInforListener {
        void showPosition(int position);
    }

    /**
     * Returns true, and records the current time, only when more than 1000 ms have passed since
     * the last accepted click; a gap of exactly 1000 ms is rejected, and rejected clicks do not
     * move lastClick.
     */
    private boolean isFastClick() {
        if ((System.currentTimeMillis() - lastClick) <= 1000) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    /**
     * 设置监听事件
     */
    public void setAnswerInforListener(AnswerInforListener answerInforListener) {
        this.answerInforListener = answerInforListener;
    }
}
