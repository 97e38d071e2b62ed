/*
 * Runs the app's main five-tab screen and its startup work. onCreate gathers device details and
 * posts them to a server, loads ad-channel limits into shared Const fields, and asks the server
 * whether a newer build exists. The version reply decides when the tabs are built: showFragment
 * runs when no update is needed, when the user skips an optional update, or when the request
 * fails, while a forced update only offers the download. A chosen update is downloaded with OkGo
 * into the app's external files folder, checked against this app's package name and signing
 * certificates, then handed to the system installer. Counters are read from the "myTime"
 * preferences into Const at start, and OtherUtil.savePlayCount gets an editor on stop and on
 * destroy.
 */
package com.valvira.ryjy;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valvira.ryjy.base.BaseActivity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.deserialize.VersionControl;
import com.valvira.ryjy.fragments.DigTreasureFragment;
import com.valvira.ryjy.fragments.MineFragment;
import com.valvira.ryjy.fragments.PassFragment;
import com.valvira.ryjy.fragments.ShowSkinFragment;
import com.valvira.ryjy.fragments.WelfareFragment;
import com.valvira.ryjy.models.PlayControlBean;
import com.valvira.ryjy.models.UpdateBean;
import com.valvira.ryjy.utils.MobileInfoUtil;
import com.valvira.ryjy.utils.OtherUtil;
import com.valvira.ryjy.utils.PackageUtils;
import com.valvira.ryjy.utils.SharedConfig;
import com.valvira.ryjy.utils.Utils;
import com.valvira.ryjy.view.NoScrollViewPager;
import com.valvira.ryjy.view.UpdatePopupWindow;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Main tab screen; a static reference to the live instance is kept in mainActivity so code
 * elsewhere can switch tabs or lock scrolling through it.
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    private ProgressDialog dialog;
    public TabLayout tab;

    private AlertDialog.Builder alertDialog;

    public NoScrollViewPager viewPager;
    private List<Pair<String, Fragment>> fragmentList;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so an
     * older instance being destroyed cannot wipe a newer instance's reference.
     */
    public static MainActivity mainActivity;
    /**
     * Opened in onCreate on the private "myTime" file; sp seeds the Const counters there and is
     * passed to OtherUtil.isOtherDay.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    private Context context;
    private ProgressBar progressBar;
    //获取手机信息
    private String android_id, device_make, imei, mac, oaid, oaid_md5, sn, os_version;
    //获取版本信息
    private String versionName, download_url, describe;
    private UpdatePopupWindow updatePopupWindow;
    /**
     * titles and icons are parallel arrays indexed by tab position, and showFragment pairs
     * titles[i] with icons[i] and with the i-th fragment it adds, so all three must keep the same
     * length and order.
     */
    private String[] titles = new String[]{"闯关", "王者币", "商城", "活动", "我的"};
    private int[] icons = new int[]{R.drawable.index1, R.drawable.index2, R.drawable.index3, R.drawable.index4, R.drawable.index5};
    /**
     * Holds the server's isUpdate value from getAppVersionInfo: 2 takes the forced flow, 1 the
     * optional flow, and anything else builds the tabs directly.
     */
    int update = 0;
    int progress = 0;

    //权限相关
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
        setContentView(R.layout.activity_main);
        mainActivity = this;
        context = this;
        // getRegDevice is called with a different fixed code at several startup steps, including
        // inside getPermission.
        OtherUtil.getRegDevice(getApplicationContext(), "30000");

        //设置状态栏的颜色
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Only API 26 exactly passes true as the first flag; every other level passes false.
            Utils.setStatusBar(MainActivity.this, true, false);
        } else {
            Utils.setStatusBar(MainActivity.this, false, false);
        }
        Utils.setAndroidNativeLightStatusBar(this, false);

        OtherUtil.getRegDevice(getApplicationContext(), "30001");

        sp = getSharedPreferences("myTime", Context.MODE_PRIVATE);
        editor = sp.edit();

        getPermission();

        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Logs heap limits only; nothing below depends on these values.
        Log.e(TAG, "堆内存的大小：" + activityManager.getMemoryClass() + "    最大的堆内存:" + activityManager.getLargeMemoryClass());


        progressBar = findViewById(R.id.progress_tip);
        versionName = PackageUtils.getVersionName(context);
        showDeviceInfo();
        // viewPager and tab must be found before the version request, because its callbacks can
        // call showFragment, which uses both.
        viewPager = (NoScrollViewPager) findView(R.id.viewPager);
        tab = (TabLayout) findView(R.id.tab);
        // Created before getAppVersionInfo because that request's success callback shows and wires
        // this window.
        updatePopupWindow = new UpdatePopupWindow(context);
        //获取版本以及最新版本下载
        getAppVersionInfo();

        getPlayInfo();

        // Counters are restored with 0 and false as defaults on first launch, before
        // OtherUtil.isOtherDay sees the same preferences.
        Const.playCount = sp.getInt("playCount", 0);
        Const.cur_playCount = sp.getInt("cur_playCount", 0);
        Const.shareCount = sp.getInt("shareCount", 0);
        Const.isAllOver = sp.getBoolean("isAllOver", false);

        OtherUtil.isOtherDay(sp);

        // showDeviceInfo runs a second time here, so the device report is posted again.
        showDeviceInfo();
    }

    /**
     * Locks or unlocks swiping and tab taps together; public and reachable through the static
     * mainActivity.
     */
    public void setScroll(boolean isScroll) {
        viewPager.setScroll(isScroll);
        setTabClick(isScroll);
    }

    /**
     * Toggles clickability on the parent of each tab's custom view, which is the view that takes
     * taps for that tab. Every tab must already have a custom view, so this needs showFragment to
     * have run.
     */
    private void setTabClick(boolean can) {
        for (int i = 0; i < tab.getTabCount(); i++) {
            View tabParent = (View) tab.getTabAt(i).getCustomView().getParent();
            if (!can) {
                tabParent.setClickable(false);
            } else {
                tabParent.setClickable(true);
            }
        }
    }

    /**
     * Fetches ad-channel amount limits using the stored device code and token. On success, seven
     * Const fields are overwritten; any other reply or an error leaves Const unchanged.
     */
    private void getPlayInfo() {
        OkGo.<String>get("https://api-server.example/api/adChannelAmountControl")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.e(TAG, "getPlayInfo:" + result);
                        // Success is detected from the raw text rather than by parsing: only a
                        // body starting exactly with {"status":1 is deserialized.
                        if (result.startsWith("{\"status\":1")) {
                            PlayControlBean bean = new Gson().fromJson(result, PlayControlBean.class);
                            Const.topChan = bean.getData().getTopChan();
                            Const.topMax = bean.getData().getTopMax();
                            Const.firstChan = bean.getData().getFirstChan();
                            Const.cMax = bean.getData().getCMax();
                            Const.yMax = bean.getData().getYMax();
                            Const.isFull = bean.getData().getIsFull();
                            Const.secondChan = bean.getData().getSecondChan();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "发送设备信息请求失败:" + response.body());
                    }
                });
    }


    /**
     * Inflates the custom tab view with no parent, using the application context, and fills its
     * text and icon; showFragment attaches it to a tab.
     */
    private View tabView(String title, int icon) {
        View view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.tab_main_view, null);
        ((TextView) view.findViewById(R.id.textview)).setText(title);
        ((ImageView) view.findViewById(R.id.imageview)).setImageResource(icon);
        return view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart");
    }

    /**
     * Fills the device fields, logs them, and then posts them through sendDevicesInfo, which reads
     * these fields, so they must be assigned first. The serial is read only on API 26 and above;
     * lower levels send an empty string.
     */
    private void showDeviceInfo() {
        os_version = MobileInfoUtil.getSystemVersion();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sn = MobileInfoUtil.getSerialNumber();
        } else {
            sn = "";
        }
        imei = MobileInfoUtil.getIMEI(context);
        device_make = MobileInfoUtil.getBrand();
        mac = MobileInfoUtil.getMacAddress();
        android_id = MobileInfoUtil.getAndroidId(context);
        oaid = MobileInfoUtil.getOaid();
        oaid_md5 = MobileInfoUtil.md5(oaid);

        Log.e(TAG, "os_version:" + os_version
                + "\nsn:" + sn
                + "\nimei:" + imei
                + "\ndevice_make:" + device_make
                + "\nmac:" + mac
                + "\nandroid_id:" + android_id
                + "\noaid:" + oaid
                + "\noaid_md5:" + oaid_md5
        );

        sendDevicesInfo();
    }

    /**
     * Asks the server about newer builds, sending the current version name. isUpdate 2 shows the
     * window with only the immediate-update button wired and never builds the tabs; 1 shows the
     * choice buttons, where skipping builds them; 0, any other number, a non-success body or a
     * network error all build the tabs at once.
     */
    private void getAppVersionInfo() {
        OkGo.<String>get("https://api-server.example/api/appVersionInfo")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("version", MobileInfoUtil.getVersionName(context))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "getAppVersionInfo:" + response.body());
                        String result = response.body();
                        if (result.startsWith("{\"status\":1")) {
                            UpdateBean bean = new Gson().fromJson(result, UpdateBean.class);
                            // Kept in a field because the button listeners read it later, when the
                            // user taps.
                            download_url = bean.getData().getDownload();
                            update = bean.getData().getIsUpdate();
                            if (bean.getData().getIsUpdate() == 2) {//强制升级
                                updatePopupWindow.show();
                                updatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // Whenever the popup closes, for any reason, the
                                        // activity's background alpha is reset to 1.
                                        updatePopupWindow.backgroundAlpha(MainActivity.this, 1f);
                                    }
                                });
                                updatePopupWindow.soon_update.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A null or empty URL only shows an error toast. The
                                        // window is dismissed either way, and in this forced flow
                                        // the tabs are still not built.
                                        if (!TextUtils.isEmpty(download_url)) {
                                            loadApp();
                                        } else {
                                            Toast.makeText(context, "下载地址错误", Toast.LENGTH_SHORT).show();
                                        }
                                        updatePopupWindow.dismiss();
                                    }
                                });
                            } else if (update == 1) {//非强制升级
                                updatePopupWindow.show();
                                updatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        updatePopupWindow.backgroundAlpha(MainActivity.this, 1f);
                                    }
                                });
                                // The optional flow hides the single button and shows the layout
                                // that holds the choose and ignore buttons.
                                updatePopupWindow.soon_update.setVisibility(View.GONE);
                                updatePopupWindow.update_ll.setVisibility(View.VISIBLE);
                                updatePopupWindow.choose_update.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!TextUtils.isEmpty(download_url)) {
                                            loadApp();
                                        } else {
                                            Toast.makeText(context, "下载地址错误", Toast.LENGTH_SHORT).show();
                                        }
                                        updatePopupWindow.dismiss();
                                    }
                                });
                                updatePopupWindow.igno_update.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Skipping dismisses the window first and then builds the
                                        // tabs; choosing to update does not build them.
                                        updatePopupWindow.dismiss();
                                        showFragment();
                                    }
                                });
                            } else if (update == 0) { //不需要升级
                                showFragment();
                            } else {//其他数字
                                showFragment();
                            }

                        } else {
                            showFragment();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "getAppVersionInfo请求失败:" + response.body());
                        showFragment();
                    }
                });
    }

    /**
     * Shows the update window only when version matches neither versionA nor versionB. Result type
     * 1 gives the single-button flow; any other type gives the choice flow, whose ignore button
     * stores version before building the tabs.
     */
    private void showUpdateTip(String version, String versionA, String versionB, VersionControl bean) {
        if (!version.equals(versionA) && !version.equals(versionB)) {
            if (bean.getResult().getType() == 1) {
                updatePopupWindow.show();
                if (!TextUtils.isEmpty(describe)) {
                    // Splits describe at the first '2' and the first '3' into three lines. For
                    // example, "1.a2.b3.c" has '2' at index 3 and '3' at index 6, giving "1.a",
                    // "2.b" and "3.c". Both digits must be present, with the first '2' coming
                    // before the first '3'.
                    int item2Start = describe.indexOf("2");
                    String item1 = describe.substring(0, item2Start);
                    int item3Start = describe.indexOf("3");
                    String item2 = describe.substring(item2Start, item3Start);
                    String item3 = describe.substring(item3Start, describe.length());
                    //修改成换行符
                    updatePopupWindow.update_explain.setText(item1 + "\n" + item2 + "\n" + item3 + "\n");
                }
                updatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        updatePopupWindow.backgroundAlpha(MainActivity.this, 1f);
                    }
                });
                updatePopupWindow.soon_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(download_url)) {
                            loadApp();
                        } else {
                            Toast.makeText(context, "下载地址错误", Toast.LENGTH_SHORT).show();
                        }
                        updatePopupWindow.dismiss();
                    }
                });
            } else {
                updatePopupWindow.show();
                Log.e(TAG, "describe:" + describe);
                if (!TextUtils.isEmpty(describe)) {
                    // Uses the same three-way split of describe as the type 1 branch above.
                    int item2Start = describe.indexOf("2");
                    String item1 = describe.substring(0, item2Start);
                    int item3Start = describe.indexOf("3");
                    String item2 = describe.substring(item2Start, item3Start);
                    String item3 = describe.substring(item3Start, describe.length());
                    //修改成换行符
                    updatePopupWindow.update_explain.setText(item1 + "\n" + item2 + "\n" + item3 + "\n");
                }
                updatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        updatePopupWindow.backgroundAlpha(MainActivity.this, 1f);
                    }
                });
                updatePopupWindow.soon_update.setVisibility(View.GONE);
                updatePopupWindow.update_ll.setVisibility(View.VISIBLE);
                updatePopupWindow.choose_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(download_url)) {
                            loadApp();
                        } else {
                            Toast.makeText(context, "下载地址错误", Toast.LENGTH_SHORT).show();
                        }
                        updatePopupWindow.dismiss();
                    }
                });
                updatePopupWindow.igno_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the skipped version under the "getVersion" key through
                        // SharedConfig before closing the window and building the tabs.
                        SharedConfig.getInstance(getApplicationContext()).writeData("getVersion", version);
                        updatePopupWindow.dismiss();
                        showFragment();
                    }
                });
            }
        }
    }


    //下载新版本安装包
    private void loadApp() {
        // The apk goes to the app-specific downloads folder on every system, so no other app can
        // replace it between the download, the signature check and the install.
        String destfiledir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + "hpzs";
        // onSuccess rebuilds the full path from destfiledir and this name by hand, so any change
        // to either must be mirrored there, or the signature check will read a different file.
        final String destfileName = "/换肤助手.apk";

        // FileCallback writes the response body into destfiledir under destfileName. Progress
        // updates arrive during the transfer, then onSuccess or onError, and finally onFinish.
        OkGo.<File>get(download_url).execute(new FileCallback(destfiledir, destfileName) {  //文件下载时，需要指定下载的文件目录和文件名
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                Log.e(TAG, "APP正在加载中");
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1 and is scaled by 100 without rounding, so a fraction
                // of 0.5 is shown as "进度 50.0%".
                Log.e(TAG, "totalSize:" + progress.totalSize + "  currentSize:" + progress.currentSize);
                //显示加载框
                showLoading("进度 " + progress.fraction * 100 + "%");
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                //下载异常
                showToast("下载出错");
                Log.e("gogogo", "APP下载出错");
            }

            @Override
            public void onSuccess(Response<File> response) {
                //下载成功，弹出安装界面
                String apkPath = destfiledir + "/" + "换肤助手.apk";
                // Refuses to install unless the downloaded archive has this app's package name and
                // the same signing certificates. A mismatch shows the same toast as a failed
                // download.
                if (!isSignedLikeThisApp(apkPath)) {
                    showToast("下载出错");
                    Log.e("gogogo", "安装包签名不一致");
                    return;
                }
                Log.e("gogogo", "下载成功,开始安装");
                install(apkPath);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Log.e("gogogo", "结束");
            }
        });
    }

    //校验安装包与当前应用的包名和签名一致
    private boolean isSignedLikeThisApp(String apk) {
        // Reads the archive's package info with its signatures and compares it with the installed
        // package. Returns false when the archive cannot be parsed, has no signatures, names
        // another package, or has a certificate array that differs in any element or in order.
        // Arrays.equals compares each Signature by its certificate bytes.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only when this app's own package lookup fails; that case is treated as a
            // mismatch.
            return false;
        }
    }

    //安装
    private void install(String apk) {
        // Opens the system installer for the APK through an ACTION_VIEW intent carrying the
        // package-archive MIME type.
        Log.e("file", "开始执行安装: " + apk);
        File file = new File(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("file", "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 给目标应用一个临时授权
            intent.setDataAndType(
                    FileProvider.getUriForFile(MainActivity.this,
                            "com.valvira.ryjy.fileprovider",
                            file), "application/vnd.android.package-archive");
        } else {
            Log.w("file", "正常进行安装");
            // Below API 24 a plain file URI is still accepted by the installer.
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    private void getPermission() {
        OtherUtil.getRegDevice(getApplicationContext(), "30002");
        // Checks the three PERMISSIONS through PermissionUtils; execution leaves the method on
        // both outcomes.
        if (!PermissionUtils.isGranted(PERMISSIONS)) {
            return;
        }
    }

    /**
     * Builds the five pages by pairing each title with a new fragment; the adapter reads
     * fragmentList, and each tab gets a custom view from tabView. Selecting a tab moves the pager,
     * and the pager's page listener moves the tab, which keeps them in sync both ways.
     */
    private void showFragment() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        fragmentList.add(new Pair<>(titles[0], new PassFragment()));
        fragmentList.add(new Pair<>(titles[1], new DigTreasureFragment()));
        fragmentList.add(new Pair<>(titles[2], new ShowSkinFragment()));
        fragmentList.add(new Pair<>(titles[3], new WelfareFragment()));
        fragmentList.add(new Pair<>(titles[4], new MineFragment()));
        // The adapter is set only after the list is filled, because getCount returns the list's
        // size.
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        if (tab != null) {
            tab.removeAllTabs();
        }
        for (int i = 0; i < titles.length; i++) {
            // addTab comes first so that getTabAt(i) exists; the custom view then replaces the
            // default text-and-icon display.
            tab.addTab(tab.newTab().setText(titles[i]).setIcon(icons[i]));
            tab.getTabAt(i).setCustomView(tabView(titles[i], icons[i]));
        }
        tab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(TAG, "tab.getPosition():" + tab.getPosition());
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
        // An offscreen limit equal to the page count keeps all five fragments alive. The screen
        // opens on index 2, the third title.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(2);
        // Swiping is enabled once the pages exist; setScroll(false) later turns it off together
        // with tab taps.
        viewPager.setScroll(true);
    }

    /**
     * Switches pages by index, 0 to 4, in the order of titles.
     */
    public void setCurItem(int i) {
        viewPager.setCurrentItem(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // Rechecks for a change of day on every resume, using the preferences from getSp().
        OtherUtil.isOtherDay(getSp());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
        // Hands an editor to savePlayCount each time the activity leaves the screen, so a later
        // process kill without onDestroy still finds the counters saved.
        OtherUtil.savePlayCount(getEditor());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart");
        // One-shot flags set elsewhere choose the page on return: toAns goes to index 1, otherwise
        // toDig goes to index 0, and each flag is cleared after use. If both are set, toAns wins
        // and toDig waits for the next restart.
        if (Const.toAns) {
            setCurItem(1);
            Const.toAns = false;
        } else if (Const.toDig) {
            setCurItem(0);
            Const.toDig = false;
        }
    }


    @Override
    protected void onDestroy() {
        // Signs the analytics profile off before the superclass teardown.
        MobclickAgent.onProfileSignOff();
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        OtherUtil.savePlayCount(getEditor());
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    /**
     * Posts the fields filled by showDeviceInfo as a multipart form, with os fixed at 2,
     * action_type at 1 and channel_num at "0000". The reply is only logged.
     */
    private void sendDevicesInfo() {
        OkGo.<String>post("https://api-server.example/api/addUserDeviceInfo")
                .tag(this)
                .params("uid", Const.USERID)
                .params("os", 2)
                .params("os_version", os_version)
                .params("sn", sn)
                .params("imei", imei)
                .params("device_make", device_make)
                .params("mac", mac)
                .params("android_id", android_id)
                .params("oaid", oaid)
                .params("oaid_md5", oaid_md5)
                .params("action_type", 1)
                .params("channel_type", Const.UMENG_CHANNEL)
                .params("channel_num", "0000")
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, " 发送设备信息请求data:" + response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "发送设备信息请求失败:" + response.body());
                    }
                });
    }

    //两次点按返回键退出程序
    private long firstTime = 0;

    /**
     * A Back press within 2000 ms of the previous recorded press finishes the activity; otherwise
     * a toast is shown and the time is recorded. Because firstTime starts at 0, the first press
     * always shows the toast. For example, presses at 10000 and 11500 are 1500 apart and exit,
     * while presses at 10000 and 12500 only show the toast again. Back is consumed in both cases,
     * and other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                finish();
            } else {
                //弹出提示
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serves pages straight from fragmentList, so it must be created after the list is filled;
     * page titles come from the first element of each pair.
     */
    private class MainAdapter extends FragmentPagerAdapter {

        MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter asks for each position once and then reuses the fragment it
            // added to the FragmentManager.
            return fragmentList.get(i).second;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentList.get(position).first;
        }
    }
}
