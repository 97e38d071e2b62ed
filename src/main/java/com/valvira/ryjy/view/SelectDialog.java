/*
 * Shows a list of strings in a dialog built from the dialog_select layout; tapping a row dismisses
 * the dialog and then reports that row's position and text to the listener given here.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.adpters.DataAdapter;

import java.util.List;

/**
 * 功能:选项列表对话框，点中一项后关闭并把该项交给SelectDialogListener
 */
public class SelectDialog extends Dialog {

    /**
     * The adapter gets an array copied from items, but the click handler reads the row text from
     * items itself, so the list must not change while the dialog is open.
     */
    public SelectDialog(Activity activity, int theme, final SelectDialogListener listener, final List<String> items) {
        super(activity, theme);
        setContentView(R.layout.dialog_select);
        ListView select_list = findViewById(R.id.select_list);
        select_list.setAdapter(new DataAdapter(activity, items.toArray(new String[0])));
        select_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                listener.onItemClick(position, items.get(position));
            }
        });
    }

    public interface SelectDialogListener {
        void onItemClick(int position, String item);
    }
}
