/*
 * RecyclerView adapter that shows MineBean rows with an icon, a name and a code, using the
 * item_mine layout. The adapter itself handles clicks on each row container: the row's position is
 * stored in its tag and passed to the MineListener. There is no click throttle. The listener must
 * be set through setMineListener before any tap, because onClick calls it without a null check.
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
import com.valvira.ryjy.models.MineBean;

import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<MineAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<MineBean> mineBeanList;
    private MineListener mineListener;

    public MineAdapter(Context context, List<MineBean> mineBeanList) {
        this.context = context;
        this.mineBeanList = mineBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineBean mineBean = mineBeanList.get(position);
        holder.mine_image.setImageResource(mineBean.getResource());
        holder.mine_item_name.setText(mineBean.getName());
        // + "" makes a String, so setText shows the code as text; an int would be taken as a
        // string resource id.
        holder.mine_code.setText(mineBean.getCode()+"");
        // The tag holds the row's current position; a recycled holder gets a new value on rebind.
        holder.mine_item.setTag(position);
        holder.mine_item.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mineBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps holders from being reused between rows, while
        // onCreateViewHolder inflates the same layout for every type.
        return position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mine_item:
                // The tag set in onBindViewHolder is unboxed back to an int.
                int position = (int) v.getTag();
                mineListener.showPosition(position);
                break;
            // Taps on views other than the row container are ignored.
            default:
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mine_image;
        TextView mine_item_name;
        ImageView mine_arrow;
        RelativeLayout mine_item;
        TextView mine_code;

        public ViewHolder(View itemView) {
            super(itemView);

            mine_image = itemView.findViewById(R.id.mine_image);
            mine_item_name = itemView.findViewById(R.id.mine_item_name);
            mine_arrow = itemView.findViewById(R.id.mine_arrow);
            mine_item = itemView.findViewById(R.id.mine_item);
            mine_code = itemView.findViewById(R.id.mine_code);
        }
    }

    /**
     * 创建监听事件
     */
    public interface MineListener {
        void showPosition(int position);
    }

    /**
     * 设置监听事件
     */
    public void setMineListener(MineListener mineListener) {
        this.mineListener = mineListener;
    }

}
