/*
 * Shows the ad SDK's dislike choices in a list: names are copied from the FilterWord list into an
 * array for DataAdapter, and a tap closes the dialog and passes the FilterWord at that position to
 * the registered listener.
 */
package com.valvira.ryjy.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.valvira.ryjy.R;
import com.valvira.ryjy.adpters.DataAdapter;

import java.util.List;

/**
 * 功能:自定义样式的广告“不喜欢”对话框，列出不喜欢的原因，点中一项后关闭并回调
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, final List<FilterWord> words) {
        super(context);
        // Content must be set before findViewById below, or the list lookup returns null.
        setContentView(R.layout.dialog_dislike);
        // names keeps the same order as words, so one list position indexes both.
        String[] names = new String[words.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = words.get(i).getName();
        }
        ListView dislike_list = findViewById(R.id.dislike_list);
        dislike_list.setAdapter(new DataAdapter(context, names));
        dislike_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first; with no listener set, a tap only closes the dialog.
                dismiss();
                if (mOnDislikeItemClick != null) {
                    mOnDislikeItemClick.onItemClick(words.get(position));
                }
            }
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
