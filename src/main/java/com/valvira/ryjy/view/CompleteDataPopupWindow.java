/*
 * Popup with the pop_more_wealfare layout whose close button dismisses it and whose dismissal
 * restores the activity window to full opacity; complete_data is exposed for callers to wire.
 */
package com.valvira.ryjy.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.constants.Const;

public class CompleteDataPopupWindow extends BasePopupWindow{

    public CompleteDataPopupWindow(Activity context) {
        super(context);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * Left without initializers, so the views assigned by initView during super() are kept.
     */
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
        // Any skin flag other than 1 swaps the complete_data image for game_peace_more; with 1 the
        // layout's own image stays.
        if (Const.SKIN_FLAG_APPLY != 1) {
            complete_data.setBackgroundResource(R.drawable.game_peace_more);
        }
    }

}
