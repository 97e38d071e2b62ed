/*
 * RecyclerView adapter that lists IndustryBean names, one tappable row each. Each bind attaches a
 * new anonymous click listener that reads the row's position from its tag and passes it to the
 * IndustryListener. That listener must be set through setIndustryListener before the first tap,
 * because it is called without a null check.
 */
package com.valvira.ryjy.adpters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.models.IndustryBean;

import java.util.List;

public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.ViewHolder> {
    private Context context;
    private List<IndustryBean> industryBeanList;
    private IndustryListener industryListener;

    public IndustryAdapter(Context context, List<IndustryBean> industryBeanList) {
        this.context = context;
        this.industryBeanList = industryBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_industry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IndustryBean industryBean = industryBeanList.get(position);
        holder.industry_name.setText(industryBean.getIndustry());
        // The tag is rewritten on every bind, so it always holds the position this holder
        // currently shows.
        holder.item_industry.setTag(position);
        // A new listener object is created on each bind and replaces the one set on the previous
        // bind.
        holder.item_industry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the bind parameter and reads the tag, so the value reported
                // is the row's latest bound position.
                int position = (int) v.getTag();
                industryListener.showPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return industryBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView industry_name;
        RelativeLayout item_industry;

        public ViewHolder(View itemView) {
            super(itemView);
            industry_name = itemView.findViewById(R.id.industry_name);
            // Both ids must be in item_industry; findViewById returns null otherwise, and binding
            // would then fail.
            item_industry = itemView.findViewById(R.id.item_industry);
        }
    }

    /**
     * 创建监听事件
     */
    public interface IndustryListener {
        void showPosition(int position);
    }

    /**
     * 设置监听事件
     */
    public void setIndustryListener(IndustryListener industryListener) {
        this.industryListener = industryListener;
    }
}
