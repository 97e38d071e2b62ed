/*
 * A task popup showing a task image and a close button that dismisses it, with the image chosen by
 * the current skin flag.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.constants.Const;

public class TaskPopupWindow extends BasePopupWindow {

    public ImageView complete_data;
    public ImageView more_wealfare_close;


    @Override
    public int popLayout() {
        return R.layout.pop_more_wealfare;
    }

    @Override
    public void initView(Activity context) {
        complete_data = view.findViewById(R.id.complete_data);
        more_wealfare_close = view.findViewById(R.id.more_wealfare_close);
        more_wealfare_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Any skin flag other than 1 uses the alternate task image, unlike the share popup, which
        // switches only on flag 2.
        if (Const.SKIN_FLAG_APPLY != 1){
            complete_data.setBackgroundResource(R.drawable.task_heping);


        }

    }

    public TaskPopupWindow(Activity context) {
        super(context);

    }
}
