/*
 * Static helpers for an Android app: toggling radio buttons, a message dialog that can only be
 * closed, calendar-day comparisons, reading manifest meta-data, and OkGo HTTP calls that report
 * device, registration, ad-play and click events without returning results to the caller. Several
 * methods read and write static fields of Const: registration fills the user fields, isOtherDay
 * resets the daily counters, and savePlayCount persists them. loadApp chains a download, a shared
 * progress dialog, a click report and the package-installer launch into one sequence.
 */
package com.valvira.ryjy.utils;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import com.valvira.ryjy.UserBean;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.PlayBack;
import com.bytedance.embedapplog.GameReportHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OtherUtil {
    private static String TAG = "OtherUtil";
    /**
     * Holds the progress dialog between showLoading and the download callbacks in loadApp; those
     * callbacks act on whichever instance showLoading last created.
     */
    private static ProgressDialog dialog;

    /**
     * Disables only the direct children of the group, so the group view itself and any nested
     * views keep their state; enableRadioGroup is the exact reverse.
     */
    public static void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    public static void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Shows a non-cancelable ToastDialog with its button set to GONE; the close callback, which
     * dismisses it, is the only exit, and the button callback does nothing.
     */
    public static void ToastDialog(Context context, Activity activity, String msg) {
        ToastDialog toastDialog = new ToastDialog(context, activity);
        toastDialog.setCancelable(false);
        toastDialog.setContent(msg);
        toastDialog.setBtnAble(View.GONE);
        toastDialog.setListener(new ToastDialog.OnListener() {
            @Override
            public void onBtnClick() {
            }

            @Override
            public void onClose() {
                toastDialog.dismiss();
            }
        });
        toastDialog.show();
    }

    /**
     * Compares two epoch-millisecond values by calendar day in the default time zone: each is
     * formatted and reparsed with the same pattern, which drops milliseconds, then passed to
     * isSameDay. For example, 1 Jan 23:59:59 and 2 Jan 00:00:01 give false, while a morning and an
     * evening of the same date give true. A null argument makes format throw, and any exception is
     * printed and yields false.
     */
    public static boolean isSameData(Long data1, Long data2) {
        try {
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();

            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

            String d1 = sdf1.format(data1);
            String d2 = sdf2.format(data2);

            Date date1 = sdf1.parse(d1);
            Date date2 = sdf2.parse(d2);

            cal1.setTime(date1);
            cal2.setTime(date2);

            if (isSameDay(cal1, cal2)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the CHANNEL, LOAD_VIDEO and GDT_REWARD_VIDEO meta-data strings in that order, with
     * null in the slot of any absent key. If the lookup throws, including when the application has
     * no meta-data bundle, the exception is swallowed and an empty array is returned, so callers
     * must check the length before indexing.
     */
    public static String[] getChannel(Application context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        String[] channel = new String[0];
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = new String[]{applicationInfo.metaData.getString("CHANNEL"), applicationInfo.metaData.getString("LOAD_VIDEO"), applicationInfo.metaData.getString("GDT_REWARD_VIDEO")};
        } catch (Exception e) {
        }
        return channel;
    }

    /**
     * 判断是否同一天
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            return false;
        }
        // Era, year and day-of-year together identify one calendar day; a null on either side
        // returns false instead of throwing.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1
                .get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 设备注册接口
     *
     * @param event   名称
     */
    public static void getRegDevice(Context context, String event) {
        Log.e(TAG, "device_code:" + Const.device);
        Log.e(TAG, "event:" + event);
        // Sends a GET with the device code, channel, brand, model, SDK level, system version and
        // the caller's event code; the response or error is only logged, so nothing is returned
        // and a failed report is not retried.
        OkGo.<String>get("https://api.sample.example//regDevice")
                .params("device_code", Const.device)
                .params("channel_type", Const.UMENG_CHANNEL)
                .params("brand", MobileInfoUtil.getBrand())
                .params("model", MobileInfoUtil.getModel())
                .params("android_version", Build.VERSION.SDK_INT)
                .params("system_version", MobileInfoUtil.getSystemVersion())
                .params("event", event)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "getRegDevice:" + response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "getRegDevice请求失败:" + response.body());
                    }
                });
    }

    /**
     * True only from after 21:30 until midnight: 21:31 and 22:00 pass, but 21:30 itself does not,
     * and 00:05 does not because the hour restarts at 0.
     */
    public static boolean isCurTime() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        if (hour > 21 || (hour == 21 && minute > 30)) {       //21点30分之后
            return true;
        }
        return false;
    }

    /**
     * Reports one device event, then posts a multipart registration with the current device code
     * and token. On a status-1 reply the user data fills Const.userInfo, Const.Gold and
     * Const.USERID and a register event goes to the analytics helper. Every other outcome (a
     * parsed status other than 1, a different body prefix, or a network error) reports its own
     * event code through getRegDevice instead.
     */
    public static void initNewUser(Context context) {
        getRegDevice(context, "10003");
        OkGo.<String>post("https://api.sample.example/api/register")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("channel_type", Const.UMENG_CHANNEL)
                .params("app_version", MobileInfoUtil.getVersionCode(context))
                .params("package_name", "ahd.com.fkdk")
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "initNewUser:" + response.body());
                        // The prefix test is textual, so a body beginning {"status":10 passes it
                        // but is then rejected by the parsed status check.
                        if (response.body().startsWith("{\"status\":1")) {
                            UserBean userBean = new Gson().fromJson(response.body(), UserBean.class);
                            if (userBean.getStatus() == 1) {
                                Log.e(TAG, "userBean:" + userBean.getData().getId());
                                getRegDevice(context, "10004");
                                Const.userInfo = userBean.getData();
                                Const.Gold = userBean.getData().getGold_coin();
                                Const.USERID = userBean.getData().getId() + "";
                                GameReportHelper.onEventRegister("wechat", true);
                            } else {
                                getRegDevice(context, "10005");
                            }
                        } else {
                            getRegDevice(context, "10006");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "initNewUser请求失败:" + response.body());
                        getRegDevice(context, "10007");
                    }
                });
    }

    /**
     * Treats a stored oldTime on a different day as a new day and resets the daily counters in
     * Const: play counts to 0, isAllOver to false and shareCount to 6. A missing oldTime reads as
     * 0, the epoch, so a first run takes the reset branch. It neither writes oldTime nor saves the
     * reset values; savePlayCount persists the counters.
     */
    public static void isOtherDay(SharedPreferences sp) {
        if (isSameData(System.currentTimeMillis(), sp.getLong("oldTime", 0))) {
            Log.e(TAG, "今天");
        } else {
            Const.playCount = 0;
            Const.cur_playCount = 0;
            Const.isAllOver = false;
            Const.shareCount = 6;
            Log.e(TAG, "过了今天");
        }
    }

    /**
     * Stores the four Const counters under keys named like their fields and uses commit, which
     * writes synchronously, so the values are on disk when the call returns.
     */
    public static void savePlayCount(SharedPreferences.Editor editor) {
        Log.e("playCount", "savePlayCount");
        editor.putInt("playCount", Const.playCount);
        editor.putInt("cur_playCount", Const.cur_playCount);
        editor.putInt("shareCount", Const.shareCount);
        editor.putBoolean("isAllOver", Const.isAllOver);
        editor.commit();
    }

    /**
     * Reports an ad play or click; when the reply carries a data object its ad_play_amount is
     * stored in Const.nextPlay, and a reply without data leaves nextPlay unchanged.
     */
    public static void recordUserPalyVideo(int ad_cate, int actionType, String category) {
        OkGo.<String>get("https://api.sample.example/api/userAdPlayRecord")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("ad_cate", ad_cate)
                .params("channel", Const.UMENG_CHANNEL)
                .params("action_type", actionType)
                .params("category", category)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        PlayBack playBack = null;
                        Log.e(TAG, "cate:" + ad_cate + "记录用户点击和播放视频的接口 data:" + data);
                        playBack = new Gson().fromJson(data, PlayBack.class);
                        if (playBack.getData() != null) {
                            Const.nextPlay = playBack.getData().getAd_play_amount();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "记录用户点击和播放视频的接口请求失败:" + response.body());
                    }
                });
    }

    /**
     * Reports an ad event with its category, event type and placement and only logs the reply;
     * loadApp calls it with event type 3 after a download finishes.
     */
    public static void adClickCount(int cate, int eventType, int ad_location) {
        OkGo.<String>get("https://api.sample.example/api/addHelpTextStatistic")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("cate", cate)
                .params("event", eventType)
                .params("ad_location", ad_location)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        Log.e(TAG, "cate:" + cate + "adClickCount 记录用户点击和下载 data:" + data);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "记录用户点击和播放视频的接口请求失败:" + response.body());
                    }
                });
    }

    /**
     * Downloads url as down.apk into the hpzs folder of the app-specific external Downloads
     * directory, shows a spinner from onStart, and on success reports the click with event type 3
     * and starts installation from that same path. Errors only dismiss the dialog and log.
     */
    public static void loadApp(Activity activity, String url, int cate, int ad_location) {
        String destfiledir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/hpzs";
        OkGo.<File>get(url)
                .execute(new FileCallback(destfiledir, "/down.apk") {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        showLoading(activity);
                        Log.e(TAG, "APP正在加载中");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        long totalSize = progress.totalSize;
                        long currentSize = progress.currentSize;
                        Log.e(TAG, "totalSize:" + totalSize + "  currentSize:" + currentSize);
                        // fraction runs from 0 to 1 and is shown as the raw float product, so a
                        // fraction of 0.5 displays as 进度 50.0%.
                        dialog.setMessage("进度 " + progress.fraction * 100 + "%");

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        dialog.dismiss();
                        Log.e("gogogo", "APP下载出错");
                    }

                    // Dismisses the dialog before the installer opens; the path given to install
                    // is rebuilt from the same directory and file name passed to FileCallback.
                    public void onSuccess(Response<File> response) {
                        Log.e("gogogo", "下载成功,开始安装");
                        dialog.dismiss();
                        adClickCount(cate, 3, ad_location);
                        install(destfiledir + "/down.apk", activity);
                    }

                    public void onFinish() {
                        super.onFinish();
                        Log.e("gogogo", "结束");
                    }
                });

    }

    /**
     * Returns early if a dialog is already showing, so no second dialog is stacked; otherwise a
     * new untitled spinner that ignores outside touches replaces the static reference.
     * requestWindowFeature has to run before show.
     */
    public static void showLoading(Activity activity) {
        if (dialog != null && dialog.isShowing()) return;
        dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
    }

    /**
     * Opens the system installer for the downloaded APK. From API 24 a file Uri cannot be handed
     * to another app, so a FileProvider content Uri is used and read permission is granted; older
     * versions pass the file Uri directly.
     */
    private static void install(String filePath, Activity activity) {
        Log.e("file", "开始执行安装: " + filePath);
        File file = new File(filePath);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            Log.e("file", "版本大于 N ，开始使用 fileProvider 进行安装");
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    activity
                    , "com.valvira.ryjy.fileprovider"   //与清单文件中的android:authorities 值一致
                    , file);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Log.w("file", "正常进行安装");
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        activity.startActivity(installIntent);


    }


}
