// Stand-in for BaseRecyclerViewAdapterHelper 1.x's com.chad.library.adapter.base.BaseQuickAdapter<T>
// (one type parameter) on the support RecyclerView: inflates one row layout per item and lets the
// subclass bind it in convert. The served 3.x is AndroidX and takes two type parameters.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void openLoadAnimation(int animationType) {
        // 只有 SkinFragment 调用，而没有地方创建它：不做动画
    }

    public void isFirstOnly(boolean firstOnly) {
        // 只有 SkinFragment 调用，而没有地方创建它：不做动画
    }

    public void removeAllFooterView() {
        // 只有 SkinFragment 调用，而没有地方创建它；调用方也从不添加页脚
    }

    @Override
    public int getItemCount() {
        // This counts only data rows, unlike the library, which also counts header, footer and
        // empty views.
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }
}
