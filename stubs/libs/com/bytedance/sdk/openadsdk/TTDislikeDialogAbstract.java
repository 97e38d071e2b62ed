// Stands in for TTDislikeDialogAbstract of the Pangle / 穿山甲 (CSJ) ad SDK, the base of a custom dislike dialog.
// A plain stand-in that lets the app run: a plain Dialog; a subclass only calls this constructor.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
