/*
 * Collects feedback text, a contact string and an optional picture, and posts them to the feedback
 * endpoint. The view fields are filled by FeedbackActivity_ViewBinding, and onCreate uses
 * feedback_contact_you right after super.onCreate, so binding must be complete by then. onClick
 * opens a chooser whose item position becomes the activity request code. onActivityResult uses
 * that code to decide how to read the returned image into picture. sendFeedback reads picture at
 * submit time and attaches it as Base64 JPEG when one is set.
 */
package com.valvira.ryjy.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valvira.ryjy.R;
import com.valvira.ryjy.base.BaseActivity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.BaseBean;
import com.valvira.ryjy.view.SelectDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
    private static final String TAG = "FeedbackActivity";
    /**
     * These package-private fields have no initializer; the generated binding assigns them and
     * nulls them again on unbind.
     */
    EditText feedback_et;
    EditText feedback_contact_you;

    ImageView feedbackUp;
    Button feedbackSure;
    private int id;
    //选中的图片,随反馈一起提交
    private Bitmap picture;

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
        // After every edit the cursor is moved to the end of the contact field. setSelection does
        // not change the text, so it does not trigger this watcher again.
        feedback_contact_you.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                feedback_contact_you.setSelection(feedback_contact_you.getText().length());
            }
        });


    }

    /**
     * feedback_up offers the picture sources (0 拍照, 1 相册) and starts the chosen picker with that request
     * code; feedback_sure checks both fields and sends them.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_up:
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(int position, String item) {
                        // Position 0 launches the camera with request code 0. Position 1 launches
                        // a gallery pick with request code 1. onActivityResult treats 0 as camera
                        // and any other code as gallery.
                        startActivityForResult(position == 0 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), position);
                    }
                }, Arrays.asList("拍照", "相册"));
                break;
            case R.id.feedback_sure:
                // The unbraced if covers the whole validation block, so nothing happens when
                // isFastClick() is false. For example, content "abc" with an empty contact shows
                // "请输入联系方式" and sends nothing.
                if (isFastClick())
                    if (feedback_et.getText().toString().length() > 0) {
                        if (TextUtils.isEmpty(feedback_contact_you.getText().toString())) {
                            showToast("请输入联系方式");
                            return;
                        }
                        sendFeedback();
                    } else showToast("请输入内容");
                break;
        }
    }

    /**
     * The dialog is shown only while the activity is not finishing, which avoids attaching a
     * window to a closing activity. The returned dialog is not used by the caller.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener selectDialogListener, List<String> items) {
        SelectDialog msgDialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, selectDialogListener, items);
        if (!isFinishing()) {
            msgDialog.show();
        }
        return msgDialog;
    }


    /**
     * 提交反馈(有图片时带上JPEG的Base64), 成功后提示并关闭
     */
    private void sendFeedback() {
        // Tagging the request with this activity lets OkGo find or cancel it by tag. Device code
        // and token come from the shared Const values.
        PostRequest<String> request = OkGo.<String>post("https://api-server.example/api/addFeedback")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("content", feedback_et.getText().toString())
                .params("contact", feedback_contact_you.getText().toString());
        if (picture != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The image is compressed as JPEG at quality 90. NO_WRAP keeps the Base64 text on one
            // line with no inserted newlines.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            request.params("img", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        }
        // isMultipart(true) sends the form as multipart even though every parameter is a string.
        request.isMultipart(true).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Log.e(TAG, "提交反馈:" + data);
                // Success is judged by the raw body starting with the literal {"status":1. Any
                // other body is parsed as a BaseBean, and its message is shown while the screen
                // stays open.
                if (data.startsWith("{\"status\":1")) {
                    showToast("反馈已提交");
                    finish();
                } else {
                    showToast(new Gson().fromJson(data, BaseBean.class).getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, response.code() + "提交反馈失败:" + response.body());
                showToast("网络请求失败，请稍后重试");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns early, leaving any earlier picture in place.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // 拍照回来的是缩略图, 相册回来的是图片的Uri
        Bitmap picked = null;
        try {
            // Request code 0 reads the Bitmap from the camera's "data" extra. Any other code opens
            // the returned Uri through the content resolver. If the file is not found, the error
            // is logged and picked stays null.
            picked = requestCode == 0 ? (Bitmap) data.getExtras().get("data")
                    : BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
        } catch (FileNotFoundException e) {
            Log.e(TAG, "读取图片失败:" + e.getMessage());
        }
        // picture is replaced only when decoding produced a bitmap, so a failed pick keeps the
        // earlier image both on screen and in the upload.
        if (picked != null) {
            picture = picked;
            feedbackUp.setImageBitmap(picture);
        }
    }
}
