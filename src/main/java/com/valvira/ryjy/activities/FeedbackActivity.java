package com.valvira.ryjy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.valvira.ryjy.R;
import com.valvira.ryjy.base.BaseActivity;
import com.valvira.ryjy.view.SelectDialog;

import java.util.List;

/**
 * Feedback screen with a content box and a contact box; submitting checks both fields before
 * anything else happens.
 */
public class FeedbackActivity extends BaseActivity {
    private static final String TAG = "FeedbackActivity";
    EditText feedback_et;
    EditText feedback_contact_you;

    ImageView feedbackUp;
    Button feedbackSure;
    private int id;

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.user_feedback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedback_contact_you.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the contact text after every edit, so typing
                // always appends.
                feedback_contact_you.setSelection(feedback_contact_you.getText().length());
            }
        });


    }

    /**
     * The feedback_up case does nothing; only feedback_sure has behaviour.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_up:
                break;
            case R.id.feedback_sure:
                // The inner if/else binds to this if, so neither check runs when isFastClick()
                // returns false.
                if (isFastClick())
                    if (feedback_et.getText().toString().length() > 0) {
                        // Content is present here, so an empty contact field is the only case
                        // stopped with its own prompt.
                        if (TextUtils.isEmpty(feedback_contact_you.getText().toString())) {
                            showToast("请输入联系方式");
                            return;
                        }
                    } else showToast("请输入内容");
                break;
        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener selectDialogListener, List<String> items) {
        SelectDialog msgDialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, selectDialogListener, items);
        // show() is skipped while finishing, but the dialog is still built and returned to the
        // caller.
        if (!isFinishing()) {
            msgDialog.show();
        }
        return msgDialog;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
