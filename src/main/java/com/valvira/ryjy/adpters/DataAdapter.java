/*
 * BaseAdapter that shows a String array as one TextView per entry, and can have its array swapped
 * through setList.
 */
package com.valvira.ryjy.adpters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvira.ryjy.R;

public class DataAdapter extends BaseAdapter{
    private Context context;
    private String[] mDatas;

    public DataAdapter (Context context, String[] mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Null or empty arrays are ignored and the old data stays, but the view is still told to
     * refresh.
     */
    public void setList(String[] list){
        if(null != list && 0 < list.length) {
            mDatas = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array counts as zero rows, so the adapter can be built before data arrives.
        return mDatas == null ? 0 : mDatas.length;
    }

    @Override
    public Object getItem(int position) {
        return mDatas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call inflates a fresh layout.
        View inflate = View.inflate(context, R.layout.data_textview, null);
        TextView tv = inflate.findViewById(R.id.data_text);
        tv.setText(mDatas[position]);
        // Returns the inner TextView rather than the inflated root.
        return tv;
    }
}
