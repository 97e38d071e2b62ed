/*
 * Renders tabs from SkinMenuBean.DataBean titles using tab_item, and keeps a parallel list,
 * isClicks, with one selection flag per item. Binding marks a row's text and image selected when
 * its flag is set. A tap on a tab's text clears every flag, sets the tapped one, requests a redraw
 * of all rows and then reports the view and position to OnItemClickLitener. The tap is handled
 * only if that listener was set before the row was bound.
 */
package com.valvira.ryjy.adpters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.ryjy.R;
import com.valvira.ryjy.models.SkinMenuBean;

import java.util.ArrayList;
import java.util.List;

public class SkinMenuAdapter extends RecyclerView.Adapter<SkinMenuAdapter.ViewHolder> {
    private String TAG = "SkinMenuAdapter";
    private OnItemClickLitener mOnItemClickLitener;
    private Context context;
    List<SkinMenuBean.DataBean> dataBeans;
    /**
     * Filled in the constructor with one false entry per bean. It matches dataBeans only while
     * that list keeps its size, since onBindViewHolder indexes both lists by the same position.
     */
    public List<Boolean> isClicks;

    public SkinMenuAdapter(Context context, List<SkinMenuBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
        isClicks = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            isClicks.add(false);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,  final int position) {
        Log.e(TAG, "dataBeans.size():" + dataBeans.size());
        Log.e(TAG, "i:" + position);
        holder.tabText.setText(dataBeans.get(position).getTitle());
        holder.tabText.setTag(holder.tabText);
        holder.tabImg.setTag(holder.tabText);
        if (isClicks.get(position)) {
            holder.tabText.setSelected(true);
            holder.tabImg.setSelected(true);
        } else {
            holder.tabText.setSelected(false);
            holder.tabImg.setSelected(false);
        }
        // A listener set after rows are bound reaches those rows only when they are bound again.
        if (mOnItemClickLitener != null) {
            holder.tabText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag first keeps at most one tab selected, and
                    // notifyDataSetChanged rebinds the old selection so it loses its selected
                    // state.
                    for (int i1 = 0; i1 < isClicks.size(); i1++) {
                        isClicks.set(i1, false);
                    }
                    isClicks.set(position, true);
                    notifyDataSetChanged();
                    // The listener runs after the redraw has been requested, with the position
                    // captured at bind time.
                    mOnItemClickLitener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tab_text)
        TextView tabText;
        @BindView(R.id.tab_img)
        ImageView tabImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
