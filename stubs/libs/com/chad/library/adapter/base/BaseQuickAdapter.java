// Stand-in for BaseRecyclerViewAdapterHelper 1.x's com.chad.library.adapter.base.BaseQuickAdapter<T>
// (one type parameter) on the support RecyclerView: inflates one row layout per item and lets the
// subclass bind it in convert. The served 3.x is AndroidX and takes two type parameters.
package com.chad.library.adapter.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    /** 调用方用到的唯一一种加载动画：缩放进入 */
    private static final int SCALEIN = 2;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private int animationType;
    private boolean firstOnly = true;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    /** true：每行只在第一次出现时播放动画 */
    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    /** 调用方从不添加页脚，所以没有可移除的 */
    public void removeAllFooterView() {
    }

    @Override
    public int getItemCount() {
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

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (animationType != SCALEIN || (firstOnly && position <= lastAnimatedPosition)) return;
        lastAnimatedPosition = Math.max(lastAnimatedPosition, position);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(holder.itemView, "scaleX", .5f, 1f),
                ObjectAnimator.ofFloat(holder.itemView, "scaleY", .5f, 1f));
        set.setDuration(300).start();
    }
}
