/*
 * Builds a welfare page from several server requests and routes its taps to other screens, popups
 * and shares. When the view is created it binds the views and loads up to three ad images. On each
 * resume it fetches an ad-count target and then, from that callback, today's liveness totals.
 * Those totals fill the liveness texts and a progress bar capped at the target. The same resume
 * also fetches share content, which is cached in fields. One click handler opens other screens,
 * picks an ad jump by ad type, runs a game-choice popup that requests a code and shows it in a
 * success popup, or opens a share popup whose reported result requests a liveness reward.
 */
package com.valvira.ryjy.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valvira.ryjy.R;
import com.valvira.ryjy.activities.CDKeyIntroActivity;
import com.valvira.ryjy.activities.CDKeyRuleActivity;
import com.valvira.ryjy.activities.ImgViewAcitvity;
import com.valvira.ryjy.activities.InvitationActivity;
import com.valvira.ryjy.activities.LivenessActivity;
import com.valvira.ryjy.activities.SweeptakeActivity;
import com.valvira.ryjy.activities.TaskListActivity;
import com.valvira.ryjy.activities.WebViewAcitvity;
import com.valvira.ryjy.base.BaseFragment;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.deserialize.AllResult;
import com.valvira.ryjy.models.ADBannerGroup;
import com.valvira.ryjy.models.BaseBean;
import com.valvira.ryjy.models.CDKBean;
import com.valvira.ryjy.models.LivenessValueBean;
import com.valvira.ryjy.models.NEWCDKBanner;
import com.valvira.ryjy.models.ShareDocBean;
import com.valvira.ryjy.utils.OtherUtil;
import com.valvira.ryjy.utils.PackageUtils;
import com.valvira.ryjy.utils.pop.ChooseGamePopupWindow;
import com.valvira.ryjy.utils.pop.ChooseSucPopupWindow;
import com.valvira.ryjy.utils2.ToastUtil;
import com.valvira.ryjy.view.SharePopupWindow;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

/**
 * State passes between network callbacks and click handlers through fields. adBannerGroup1 feeds
 * both the ad images and the ad clicks. newcdkBanner must be set before the liveness callback
 * reads it. The share fields are filled by getShareDocument before share() reads them.
 */
public class WelfareFragment extends BaseFragment {

    private final static String TAG = "WelfareFragment";
    /**
     * The three ad slots in order, assigned in onCreateView; index i here matches item i of
     * adBannerGroup1's data list, both when images are loaded and when ad_11, ad_12 or ad_13 is
     * clicked.
     */
    ImageView[] imgs;
    Unbinder unbinder;
    @BindView(R.id.cdk_banner)
    RelativeLayout cdkBanner;
    /**
     * Last parsed ad response; it stays null until initAD's request succeeds, and the ad click
     * cases read it directly.
     */
    ADBannerGroup adBannerGroup1;
    /**
     * Holds the ad-count target parsed in initCKDAD; getLivenessToday is started only from that
     * success callback, so this is set before that callback reads it.
     */
    NEWCDKBanner newcdkBanner;
    /**
     * Set true in onCreate and set false on every visibility hint.
     */
    private boolean isFirst = false;
    @BindView(R.id.cdk_pro)
    TextView cdkPro;
    @BindView(R.id.cdk_pro_line)
    ProgressBar cdkProLine;
    @BindView(R.id.task_go)
    ImageView task_go;
    @BindView(R.id.invitation_go)
    ImageView invitationGo;
    @BindView(R.id.liveness_go)
    ImageView livenessGo;
    @BindView(R.id.liveness_share)
    ImageView livenessShare;
    @BindView(R.id.sweepstake_go)
    ImageView sweepstakeGo;
    @BindView(R.id.liveness_value)
    TextView livenessValue;
    @BindView(R.id.liveness_back)
    ImageView livenessBack;

    @BindView(R.id.liveness_name)
    TextView livenessName;
    @BindView(R.id.liveness_from_debris)
    TextView livenessFromDebris;
    @BindView(R.id.liveness_from_share)
    TextView livenessFromShare;
    @BindView(R.id.liveness_r1)
    RelativeLayout livenessR1;
    @BindView(R.id.liveness_rules)
    TextView livenessRules;
    @BindView(R.id.ad_11)
    ImageView ad11;
    @BindView(R.id.ad_12)
    ImageView ad12;
    @BindView(R.id.ad_13)
    ImageView ad13;
    private View view;
    /**
     * Today's total from the latest status 1 answer of getLivenessToday; it is 0 until then and is
     * handed to LivenessActivity as an extra.
     */
    private int liveness_values = 0;
    private SharePopupWindow sharePopupWindow;
    /**
     * Both are set from the clicked ad item before jumpType runs, because webApp, imgApp and the
     * app loader read ad_location from the field rather than a parameter.
     */
    int cate = 0, ad_location;
    /**
     * Share content filled by getShareDocument: title2, des and url build a web share, img builds
     * an image share.
     */
    private String url, img, title2, des;
    private ProgressDialog dialog;
    /**
     * Id of the current share document; it is only logged.
     */
    private int  task_id;
    /**
     * Selects the share form in share(): 1 for an image, 2 for a web card; any other value,
     * including the initial 0, shares nothing.
     */
    private int  type;
    ChooseGamePopupWindow chooseGamePopupWindow;
    ChooseSucPopupWindow chooseSucPopupWindow;
    /**
     * Stays 0 until a game option is tapped and keeps the last choice across popup openings, so
     * confirming without a tap sends cate 0.
     */
    int curGame = 0;// 当前选中的游戏，1为WZ、2为HP；

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirst = true;
        // The share popup is created once per fragment instance, while the two code popups are
        // recreated with each view in onCreateView.
        sharePopupWindow = new SharePopupWindow(getActivity());
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root is also kept in the view field.
        view = inflater.inflate(R.layout.fragment_welfare, container, false);
        return view;
    }

    /**
     * Records the visibility hint through the base implementation and clears isFirst.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFirst = false;
    }


    @Override
    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before initAD and the array below, since both use the bound views.
        // The ad callback that indexes imgs runs only after the request completes, by which time
        // imgs has been assigned.
        unbinder = ButterKnife.bind(this, view);
        initAD();
        imgs = new ImageView[]{ad11, ad12, ad13};
        chooseGamePopupWindow = new ChooseGamePopupWindow(getActivity());
        chooseSucPopupWindow = new ChooseSucPopupWindow(getActivity());
        return view;
    }


    /**
     * First step of a two-request chain started from onResume. The parsed target is needed by
     * getLivenessToday, so that request is made only from this success callback. On a failed
     * request neither the target nor the liveness values are refreshed, and only a toast is shown.
     */
    private void initCKDAD() {
        OkGo.<String>get("https://api.sample-game.example/getExchangeAdPlayNum")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String dlBannerJson = response.body();
                        Log.e(TAG, response.code() + "CDK-Banner:" + dlBannerJson);
                        Gson gson = new Gson();
                        newcdkBanner = gson.fromJson(dlBannerJson, NEWCDKBanner.class);

                        /*广告次数大于200时隐藏CDK横幅*/
                        if (newcdkBanner.getData().getAd_num() > 200) {
                            // With ad_num 200 the banner stays; with 201 it is gone. Nothing here
                            // makes it visible again, so once hidden it stays hidden for this
                            // view.
                            cdkBanner.setVisibility(View.GONE);
                        }
                        getLivenessToday();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Requests the ad list for ad_location 2 once per created view, sending the device code and
     * token from Const. Each item i with a non-empty img and status 1 makes slot imgs[i] visible
     * and loads the image from the download host prefix plus the item's relative path. A slot
     * whose item fails that test keeps the visibility the layout gave it.
     */
    private void initAD() {
        OkGo.<String>get("https://api.sample-game.example/api/getAdText")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("ad_location", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String dlBannerJson = response.body();
                        Log.e(TAG, response.code() + "dlBanner:" + dlBannerJson);
                        Gson gson = new Gson();
                        adBannerGroup1 = gson.fromJson(dlBannerJson, ADBannerGroup.class);
                        // Only a response with status 1 fills any slot; other statuses leave every
                        // slot as it was.
                        if (adBannerGroup1.getStatus() == 1) {
                            for (int i = 0; i < adBannerGroup1.getData().size(); i++) {
                                if (!TextUtils.isEmpty(adBannerGroup1.getData().get(i).getImg()) && adBannerGroup1.getData().get(i).getStatus() == 1) {
                                    imgs[i].setVisibility(View.VISIBLE);
                                    Glide.with(context).load("http://down.sample-game.example/" + adBannerGroup1.getData().get(i).getImg()).into(imgs[i]);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The page's requests are cancelled before unbinding nulls the bound views, so no callback
        // that touches views such as cdkBanner or livenessValue lands after this.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.invitation_go, R.id.liveness_go, R.id.task_go, R.id.liveness_share, R.id.sweepstake_go
            , R.id.ad_11, R.id.ad_12, R.id.ad_13, R.id.cdk_get,R.id.cdk_intro,R.id.cdk_way})
    public void onClick(View view) {
        // Dispatches every id listed in the annotation. The intro and rule screens open directly.
        // The other non-ad ids first require isFastClick to return true.
        switch (view.getId()) {
            case R.id.ad_11://
                // ad_11, ad_12 and ad_13 use items 0, 1 and 2 of the ad list. cate and ad_location
                // are stored before jumpType because it and the launchers it calls read them from
                // the fields. The click is then counted with the same pair.
                cate = adBannerGroup1.getData().get(0).getCate_id();
                ad_location = adBannerGroup1.getData().get(0).getAd_location();
                jumpType(0);
                /*广告点击量-------------------------------------------------------------------*/
                OtherUtil.adClickCount(cate, 1, ad_location);
                break;
            case R.id.ad_12://
                cate = adBannerGroup1.getData().get(1).getCate_id();
                ad_location = adBannerGroup1.getData().get(1).getAd_location();
                jumpType(1);
                /*广告点击量-------------------------------------------------------------------*/
                OtherUtil.adClickCount(cate, 1, ad_location);
                break;
            case R.id.ad_13://
                cate = adBannerGroup1.getData().get(2).getCate_id();
                ad_location = adBannerGroup1.getData().get(2).getAd_location();
                jumpType(2);
                /*广告点击量-------------------------------------------------------------------*/
                OtherUtil.adClickCount(cate, 1, ad_location);
                break;
            case R.id.cdk_get:
                if (isFastClick()) {
                    showGamePop();
                }
                break;
            case R.id.cdk_intro:
                startActivity(new Intent(getActivity(), CDKeyIntroActivity.class));
                break;
            case R.id.cdk_way:
                startActivity(new Intent(getActivity(), CDKeyRuleActivity.class));
                break;
            case R.id.invitation_go:
                if (isFastClick()) {
                    // The invitation, task list and sweepstake screens share request code 369.
                    // onActivityResult forwards every result to the share API whatever the code.
                    startActivityForResult(new Intent(getActivity(), InvitationActivity.class), 369);
                }
                break;
            case R.id.task_go:

                if (isFastClick()) {
                    startActivityForResult(new Intent(getActivity(), TaskListActivity.class), 369);
                }
                break;
            case R.id.liveness_go:
                if (isFastClick()) {
                    Bundle bundle = new Bundle();
                    // Passes the total from the latest successful liveness request, or 0 if none
                    // has succeeded yet.
                    bundle.putInt("liveness_values", liveness_values);
                    Intent intentLA = new Intent(getActivity(), LivenessActivity.class);
                    intentLA.putExtras(bundle);
                    startActivity(intentLA);
                }
                break;
            case R.id.liveness_share:  //活跃值
                if (isFastClick()) {
                    // Sharing is refused only on API level 26 exactly; level 25 or 27 opens the
                    // share popup.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                        showToast("目前该系统暂不支持分享哦！");
                    } else {
                        showSharePop();
                    }
                }
                break;
            case R.id.sweepstake_go:
                if (isFastClick()) {
                    startActivityForResult(new Intent(getActivity(), SweeptakeActivity.class), 369);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Chooses the target by ad_type. 1 opens the image viewer with img2. Both 2 and 3 open the web
     * view. 4 hands the link to OtherUtil.loadApp, and any other value does nothing. Example: an
     * item with ad_type 3 goes to webApp with its links and title.
     */
    public void jumpType(int i) {
        String title = adBannerGroup1.getData().get(i).getTitle();
        if (adBannerGroup1.getData().get(i).getAd_type() == 1) {
            imgApp(adBannerGroup1.getData().get(i).getImg2(), adBannerGroup1.getData().get(i).getLinks(), cate, title);

        } else if (adBannerGroup1.getData().get(i).getAd_type() == 2) {
            webApp(adBannerGroup1.getData().get(i).getLinks(), cate, title);

        } else if (adBannerGroup1.getData().get(i).getAd_type() == 3) {
            webApp(adBannerGroup1.getData().get(i).getLinks(), cate, title);

        } else if (adBannerGroup1.getData().get(i).getAd_type() == 4) {
            OtherUtil.loadApp(getActivity(), adBannerGroup1.getData().get(i).getLinks(), cate, ad_location);
        }
    }

    /**
     * ad_location comes from the field, not a parameter, so it carries the value the latest ad
     * click stored.
     */
    public void webApp(String links, int cate, String title) {
        Intent intentWeb = new Intent(getActivity(), WebViewAcitvity.class);
        intentWeb.putExtra("links", links);
        intentWeb.putExtra("cate", cate);
        intentWeb.putExtra("title", title);
        intentWeb.putExtra("ad_location", ad_location);
        startActivity(intentWeb);
    }

    /**
     * Sends the same extras as webApp plus imgs. The imgs parameter shadows the ImageView array
     * field inside this method.
     */
    public void imgApp(String imgs, String links, int cate, String title) {
        Intent intentWeb = new Intent(getActivity(), ImgViewAcitvity.class);
        intentWeb.putExtra("imgs", imgs);
        intentWeb.putExtra("links", links);
        intentWeb.putExtra("cate", cate);
        intentWeb.putExtra("title", title);
        intentWeb.putExtra("ad_location", ad_location);
        startActivity(intentWeb);
    }

    /**
     * 获取兑换码
     */
    private void getCDKInfo(int gcate) {

        // Asks the server for a code for the chosen game, passed as cate. A 200 answer beginning
        // with the status 1 prefix is parsed as CDKBean and shown in the success popup. Any other
        // 200 answer is parsed as BaseBean and its message shown in a dialog. Non-200 answers and
        // errors are only logged.
        OkGo.<String>get("https://api.sample-game.example/api/userExchangeCdk")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("cate", gcate)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            String data = response.body().toString();
                            Log.e(TAG, "getCDKInfo:" + data);
                            Gson gson = new Gson();
                            // The branch is chosen by the literal start of the body text before
                            // any parsing, so CDKBean is parsed only for bodies beginning exactly
                            // with that text.
                            if (data.startsWith("{\"status\":1")) {
                                CDKBean cdkBean = gson.fromJson(data, CDKBean.class);
                                showSucPop(cdkBean);
                            } else {
                                BaseBean baseBean = gson.fromJson(data, BaseBean.class);
                                chooseGamePopupWindow.dismiss();
                                OtherUtil.ToastDialog(getContext(), getActivity(), baseBean.getMessage());

                            }

                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "getCDKInfo:" + response.body());
                    }
                });
    }

    /**
     * 显示选游戏窗口
     */
    private void showGamePop() {
        //显示
        chooseGamePopupWindow.show();
        //事件
        chooseGamePopupWindow.cdk_wz_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an option highlights it and dims the other one, and curGame keeps the
                // choice for the confirm handler. These listeners are attached again on every
                // show, replacing the earlier ones.
                curGame = 1;
                chooseGamePopupWindow.cdk_wz_choose.setBackground(getActivity().getResources().getDrawable(R.drawable.cdk_sel));
                chooseGamePopupWindow.cdk_hp_choose.setBackground(getActivity().getResources().getDrawable(R.drawable.cdk_nor));
            }
        });
        chooseGamePopupWindow.cdk_hp_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                curGame = 2;
                chooseGamePopupWindow.cdk_wz_choose.setBackground(getActivity().getResources().getDrawable(R.drawable.cdk_nor));
                chooseGamePopupWindow.cdk_hp_choose.setBackground(getActivity().getResources().getDrawable(R.drawable.cdk_sel));
            }
        });
        chooseGamePopupWindow.cdk_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent with the current curGame, and the popup closes at once. The
                // answer arrives later in getCDKInfo's callback, which opens the success popup or
                // a message dialog.
                getCDKInfo(curGame);
                chooseGamePopupWindow.dismiss();
            }
        });
        chooseGamePopupWindow.pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseGamePopupWindow.dismiss();
            }
        });
    }

    /**
     * 显示兑换成功窗口
     */
    private void showSucPop(CDKBean cdkBean) {
        //收起上一个
        chooseGamePopupWindow.dismiss();
        //显示新的
        chooseSucPopupWindow.show();
        //事件
        chooseSucPopupWindow.pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseSucPopupWindow.dismiss();
            }
        });
        // Address and code are written after show(), each time from the bean of this call.
        chooseSucPopupWindow.cdk_addr.setText("兑换地址:"+cdkBean.getData().getCdk_url());
        chooseSucPopupWindow.cdk_num.setText("CDK码:"+cdkBean.getData().getCdk());

        chooseSucPopupWindow.cdk_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The copy listener captures this call's cdkBean, so after a new success the
                // button copies the newest code.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                //复制
                ClipData clip = ClipData.newPlainText("Label", cdkBean.getData().getCdk());
                clipboard.setPrimaryClip(clip);
                ToastUtil.showShortToast(context, "成功复制CDK码");
            }
        });
    }

    /**
     * 获取用户当天活跃值
     */
    private void getLivenessToday() {
        // Called only from initCKDAD's success, because the progress lines below read
        // newcdkBanner's ad_num as the target and divisor.
        OkGo.<String>get("https://api.sample-game.example/api/getUserLivelyAll")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            String data = response.body().toString();
                            Log.e(TAG, "getLivenessToday:" + data);
                            if (data.startsWith("{\"status\":1")) {
                                Gson gson = new Gson();
                                LivenessValueBean livenessValueBean = gson.fromJson(data, LivenessValueBean.class);
                                LivenessValueBean.DataBean dataBean = livenessValueBean.getData();
                                // Status 1 fills the total and the two source lines from the data.
                                // Status 0 shows "+0" and zeros. liveness_values changes only on
                                // status 1.
                                if (livenessValueBean.getStatus() == 1) {
                                    liveness_values = dataBean.getAll_lively();
                                    livenessValue.setText("" + dataBean.getAll_lively());
                                    livenessFromDebris.setText(getResources().getString(R.string.get_liveness_from_debris, dataBean.getAd_play_lively()));
                                    livenessFromShare.setText(getResources().getString(R.string.get_liveness_from_share, dataBean.getShare_lively()));
                                } else if (livenessValueBean.getStatus() == 0) {
                                    livenessValue.setText("+0");
                                    livenessFromDebris.setText(getResources().getString(R.string.get_liveness_from_debris, 0));
                                    livenessFromShare.setText(getResources().getString(R.string.get_liveness_from_share, 0));
                                }

                                // adNum is ad_play_lively capped at the target. With 150 plays and
                                // a target of 100, adNum is 100. With 40 plays it stays 40.
                                int adNum = (dataBean.getAd_play_lively()) >= newcdkBanner.getData().getAd_num()?
                                        newcdkBanner.getData().getAd_num():dataBean.getAd_play_lively();

                                cdkPro.setText("广告数 "+adNum+"/"+newcdkBanner.getData().getAd_num());
                                // Float division before the cast keeps fractions. 40 of 100 gives
                                // 0.4, times 100 is 40. 1 of 3 gives 33.33, which the int cast
                                // truncates to 33.
                                cdkProLine.setProgress((int) (((float) adNum /(float) newcdkBanner.getData().getAd_num()) * 100));
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "获取用户当天活跃值:" + response.body());
                    }
                });
    }

    /**
     * 分享完成后获得分享活跃值
     */
    private void getRewardAfterShare() {
        // Reached from the share listener's onResult; it only delegates, so one reward request
        // goes out per reported share result.
        getLivenessByShare();
    }

    /**
     * 分享图片获取活跃值
     */
    private void getLivenessByShare() {
        // Reports a share with the device code, token and the channel constant from Const. The
        // displayed liveness values are not changed by this response; they are next refreshed when
        // onResume runs initCKDAD again.
        OkGo.<String>get("https://api.sample-game.example/api/addUserLivelyToShare")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("channel", Const.UMENG_CHANNEL)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        Log.e(TAG, "分享获得活跃值:" + data);
                        Gson gson = new Gson();
                        AllResult allResult = gson.fromJson(data, AllResult.class);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "分享获得活跃值:" + response.body());
                    }
                });
    }

    /**
     * 获取分享文档
     */
    private void getShareDocument() {
        // Runs on every resume. The share fields change only when the body begins with the status
        // 1 prefix and also parses with status 1, so a failed or different answer keeps the
        // previous share content.
        OkGo.<String>get("https://api.sample-game.example/api/shareDoc")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("apply", 1)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body().toString();
                        Log.e(TAG, "getShareDocument:" +data);
                        if (data.startsWith("{\"status\":1")) {
                            Gson gson = new Gson();
                            ShareDocBean shareDocBean = gson.fromJson(data, ShareDocBean.class);
                            if (shareDocBean.getStatus() == 1) {
                                // type 1 uses img. type 2 uses url, title2 and des.
                                type = shareDocBean.getData().getType();
                                title2 = shareDocBean.getData().getTitle();
                                des = shareDocBean.getData().getDescribe();
                                img = shareDocBean.getData().getImg();
                                url = shareDocBean.getData().getUrl();
                                task_id = shareDocBean.getData().getId();
                                Log.e(TAG, "TASK_ID:" + task_id);

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "获取分享文档请求失败:" + response.body());
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Both requests run on every resume, so coming back from any launched screen refreshes the
        // ad target, the liveness values, the progress bar and the share content.
        initCKDAD();
        getShareDocument();

    }

    /**
     * 显示分享窗口
     */
    private void showSharePop() {
        // The popup instance is reused, and its three option listeners are set again on each show.
        // Each option first checks that the needed client is installed. Only when that check
        // passes does it share and dismiss the popup; otherwise a toast is shown and the popup
        // stays open.
        sharePopupWindow.show();
        sharePopupWindow.answer_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isQQClientAvailable(getContext())) {
                    // The reward is requested when the share reports its result (shareListener);
                    // without the QQ client only a toast is shown.
                    share(SHARE_MEDIA.QQ);
                    sharePopupWindow.dismiss();
                } else {
                    showToast("您还没有安装QQ，不能分享哦");
                }

            }
        });
        sharePopupWindow.answer_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second and third options check for the same client. The third shares to
                // WEIXIN_CIRCLE instead of WEIXIN.
                if (PackageUtils.isWeixinAvilible(getContext())) {
                    share(SHARE_MEDIA.WEIXIN);
                    sharePopupWindow.dismiss();
                } else {
                    showToast("您还没有安装微信，不能分享哦");
                }
            }
        });

        sharePopupWindow.answer_friend_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinAvilible(getContext())) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    sharePopupWindow.dismiss();
                } else {
                    showToast("您还没有安装微信，不能分享朋友圈哦");
                }
            }
        });
    }

    /**
     * Type 1 shares an image built from the download host prefix plus img, with the app logo as
     * thumbnail. Type 2 shares url as a web card with title2, des and the logo. With any other
     * type no ShareAction is built, so shareListener is not called and no reward is requested.
     */
    private void share(SHARE_MEDIA share_media) {
        if (type == 1) {
            UMImage image = new UMImage(getActivity(), "http://down.sample-game.example/" + img);
            UMImage thum = new UMImage(getActivity(), R.drawable.logo);
            image.setThumb(thum);
            new ShareAction(getActivity()).withMedia(image).setPlatform(share_media).setCallback(shareListener).share();
        } else if (type == 2) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title2);//标题
            UMImage image = new UMImage(getActivity(), R.drawable.logo);
            web.setThumb(image);  //缩略图
            web.setDescription(des);//描述
            new ShareAction(getActivity()).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();
        }
    }

    /**
     * Start and end callbacks show and close dialog through the SocializeUtils safe helpers. Only
     * onResult leads to a reward request; onError and onCancel just close the dialog and log.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("WelfareFragment", "onResult=========================");
            SocializeUtils.safeCloseDialog(dialog);
            getRewardAfterShare();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e("WelfareFragment", "onError=========================");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e("WelfareFragment", "onCancel=========================");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to UMShareAPI so the share SDK can
        // handle results that come back to the activity during a share started here.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        Log.e("WelfareFragment", "=========================");

    }

}
