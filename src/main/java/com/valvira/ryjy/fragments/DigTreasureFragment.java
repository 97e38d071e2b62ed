/*
 * Runs a treasure-dig screen that pays out gold coins through server requests, optionally gated
 * behind a rewarded or full-screen video ad. Lifecycle methods load the banner images, the share
 * document and each ad network's video, and refresh the gold count whenever the fragment resumes
 * or becomes visible. A dig or sign-in tap either calls the server directly or, when Const.isPlay
 * is set, goes through showVoidoOrFull, which picks an ad network from Const.nextPlay. The close
 * callbacks then read the shared isSign and isClickClose flags, or the watch time for the
 * full-screen ad, to choose between a sign-in request, a dig request or no reward. Granted coins
 * appear in a treasure-box popup whose dismissal, or endDigWithoutReward on the no-reward paths,
 * unlocks the dig button and page swiping that showHammnerGif locked.
 */
package com.valvira.ryjy.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valvira.lock.config.AdVideoListener;
import com.valvira.lock.config.KSRewardVideoUtils;
import com.valvira.lock.config.TTAdManagerHolder;
import com.valvira.ryjy.MainActivity;
import com.valvira.ryjy.R;
import com.valvira.ryjy.activities.App;
import com.valvira.ryjy.activities.ImgViewAcitvity;
import com.valvira.ryjy.activities.SweeptakeActivity;
import com.valvira.ryjy.activities.WebView2Acitvity;
import com.valvira.ryjy.activities.WebViewAcitvity;
import com.valvira.ryjy.base.BaseFragment;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.models.ADBannerGroup;
import com.valvira.ryjy.models.BaseBean;
import com.valvira.ryjy.models.CDKBannerGroup;
import com.valvira.ryjy.models.DigDebrisBean;
import com.valvira.ryjy.models.GoldBean;
import com.valvira.ryjy.models.ShareDocBean;
import com.valvira.ryjy.utils.CheckNetwork;
import com.valvira.ryjy.utils.OtherUtil;
import com.valvira.ryjy.utils.PackageUtils;
import com.valvira.ryjy.utils2.ToastUtil;
import com.valvira.ryjy.view.DislikeDialog;
import com.valvira.ryjy.view.SharePopupWindow;
import com.valvira.ryjy.view.StrokeTextView;
import com.valvira.ryjy.view.TreasureBoxPopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bytedance.embedapplog.GameReportHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implementing RewardVideoADListener makes this fragment the listener that onCreate passes to
 * rewardVideoAD, so the onADLoad, onReward, onADClose and related methods below receive that ad's
 * events directly.
 */
public class DigTreasureFragment extends BaseFragment implements RewardVideoADListener {

    private static final String TAG = "DigTreasureFragment";
    /**
     * Root view inflated in initView; showTreasureBox posts its delayed popup through it, so the
     * box can only appear while this view exists.
     */
    private View view;
    Unbinder unbinder;
    Unbinder unbinder1;

    TextView myGold;  //我的金币
    TextView goldCount;  //金币数目
    StrokeTextView boxNumber;  //金钱盒数量
    TextView treasureBoxCountDown;  //金钱盒倒计时
    /**
     * Only showHammnerGif sets this true. The treasure-box dismiss listener and
     * endDigWithoutReward clear it, so a sign-in or a direct video tap, which never locks the
     * button, is unaffected by those resets.
     */
    private boolean isDiging = false;  //是否挖宝中

    ImageView hammerType;
    ImageView digGif;
    LinearLayout digOnce;  //单挖
    ImageView cdkBanner;
    RelativeLayout prop; //道具，分解，排行榜
    RelativeLayout treasureBoxRe; //存放金币相关的布局
    SharePopupWindow sharePopupWindow;
    private ProgressDialog dialog;
    private TreasureBoxPopupWindow treasureBoxPopupWindow;
    private App app;

    ImageView ad1, ad2, ad3;
    /**
     * Filled in initView with ad1, ad2, ad3 in that order, so banner entry i from the server loads
     * into imgs[i] and is opened by the matching ad_1..ad_3 click case.
     */
    ImageView[] imgs;
    /**
     * Stays null until the ad-banner request succeeds; hasBanner checks it before any click reads
     * an entry.
     */
    ADBannerGroup adBannerGroup1;

    private TTAdNative mTTAdNative;
    /**
     * Set true on the first download-progress callback and false on idle, so the progress message
     * is logged once per download rather than on every update.
     */
    private boolean mHasShowDownloadActive = false;
    private FrameLayout mExpressContainer;
    /**
     * The banner express ad last returned by loadExpressAd; onDestroy destroys it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Holds a full-screen video from load until showFullAds shows it, after which it is cleared,
     * so each load can be shown once.
     */
    private TTFullScreenVideoAd mttFullVideoAd;

    /**
     * Appended to the joinQQGroup URI; it stays empty until the help-text request returns status
     * 1.
     */
    String groupAddr = "";  //QQ群key
    boolean isSign = false;  //激励视频播放完毕后，是签到还是挖宝，true为签到
    int cate = 0; //广告分类
    int ad_location = 0;  //广告位置
    boolean isShare = false;

    /**
     * Holds a CSJ reward video from load until showVideo_csj shows and clears it; null means no
     * video is ready and the dig is ended without reward.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    RewardVideoAD rewardVideoAD;  //广点通激励广告
    /**
     * Set only by onADLoad; showVideo_gdt refuses to show while it is false.
     */
    private boolean adLoaded;//广告是否加载好,是否缓存成功
    private boolean videoCached; //广告是否加载好,是否缓存成功
    private boolean isClickClose; //视频是否没得到奖励就关闭，true:展示时、跳过时；得到奖励时为false
    /**
     * Set when an app download from a CSJ reward video finishes or when the YLH ad is clicked, and
     * cleared when either reward ad closes.
     */
    private boolean isLoadAds;
    /**
     * Set when a download from a CSJ reward video installs, and cleared when the CSJ or YLH reward
     * ad closes.
     */
    private boolean isInstall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "=====onCreate");
        // Kept so the application object is available for the fragment's lifetime; the activity
        // must already be attached here.
        app = (App) getActivity().getApplication();
        // Built from the application context and shared by the banner, reward-video and
        // full-screen loads below.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity().getApplicationContext());
        treasureBoxPopupWindow = new TreasureBoxPopupWindow(getActivity());
        sharePopupWindow = new SharePopupWindow(getActivity());
        // Creates the YLH reward video with this fragment as its listener; loadAD in onResume
        // requests the actual ad.
        rewardVideoAD = new RewardVideoAD(getActivity(), Const.GDT_REWARD_VIDEO, this);
        // The share document is fetched once per fragment creation; share() uses whatever type and
        // content this request stored.
        getShareDocument(); //分享文档
        // A newly created fragment starts with no loaded YLH ad and with the no-reward flag
        // cleared.
        adLoaded = false;
        videoCached = false;
        isClickClose = false;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dig_treasure, container, false);
        // Binds the annotated click handlers to the inflated view; onDestroyView unbinds it.
        unbinder = ButterKnife.bind(this, view);
        mExpressContainer = view.findViewById(R.id.banner_container);
        // Must come after binding, because before it ad1, ad2 and ad3 are still null and the array
        // would hold nulls.
        imgs = new ImageView[]{ad1, ad2, ad3};
        // Started here rather than in onCreate because the responses load images into cdkBanner
        // and imgs, which only exist once the view is inflated.
        getCDKBanner(); //广告组
        return view;
    }

    /**
     * 获取广告广告组
     */
    private void getCDKBanner() {
        // First request, with cate 3, fetches the group key and the image for the cdkBanner view.
        OkGo.<String>get("https://api.example/api/getHelpText")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("cate", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, response.code() + "getCDKBanner:" + response.body());
                        CDKBannerGroup cdkBannerGroup = new Gson().fromJson(response.body(), CDKBannerGroup.class);
                        // Only status 1 updates groupAddr and the image; any other status leaves
                        // the previous key, which is empty on first load.
                        if (cdkBannerGroup.getData().getStatus() == 1) {
                            groupAddr = cdkBannerGroup.getData().getTexts();
                            // The server returns a relative image path, which is joined to the
                            // fixed CDN prefix before Glide loads it.
                            Glide.with(context).load("http://cdn.example/" + cdkBannerGroup.getData().getImg()).into(cdkBanner);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });

        //广告位图片
        OkGo.<String>get("https://api.example/api/getAdText")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("ad_location", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, response.code() + "dlBanner:" + response.body());
                        Gson gson = new Gson();
                        // Stored in a field so that later banner taps can read each entry's type,
                        // links, category and location.
                        adBannerGroup1 = gson.fromJson(response.body(), ADBannerGroup.class);
                        if (adBannerGroup1.getStatus() == 1) {
                            // Entries with an empty image path are skipped, leaving that ImageView
                            // as it was; entry i always goes to imgs[i].
                            for (int i = 0; i < adBannerGroup1.getData().size(); i++) {
                                if (!TextUtils.isEmpty(adBannerGroup1.getData().get(i).getImg()))
                                    Glide.with(context).load("http://cdn.example/" + adBannerGroup1.getData().get(i).getImg()).into(imgs[i]);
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

    @OnClick({R.id.ad_1, R.id.ad_2, R.id.ad_3, R.id.cdk_banner, R.id.home_ans, R.id.home_code, R.id.home_lucky, R.id.home_share, R.id.home_sign, R.id.home_video})
    public void onViewClicked(View view) {
        // Each case routes one of the bound views; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.home_ans:
                // Switches the host activity's pager to its first page through the static
                // MainActivity reference.
                MainActivity.mainActivity.setCurItem(0);
                break;
            case R.id.ad_1:
                // Each banner takes its category and ad_location from its own entry. A tap before the
                // banner list has loaded, after it failed, or on a banner with no entry does nothing.
                if (!hasBanner(0)) {
                    break;
                }
                cate = adBannerGroup1.getData().get(0).getCate_id();
                ad_location = adBannerGroup1.getData().get(0).getAd_location();
                jumpType(0);
                break;
            case R.id.ad_2:
                if (!hasBanner(1)) {
                    break;
                }
                cate = adBannerGroup1.getData().get(1).getCate_id();
                ad_location = adBannerGroup1.getData().get(1).getAd_location();
                jumpType(1);
                break;
            case R.id.ad_3:
                if (!hasBanner(2)) {
                    break;
                }
                cate = adBannerGroup1.getData().get(2).getCate_id();
                ad_location = adBannerGroup1.getData().get(2).getAd_location();
                jumpType(2);
                break;
            case R.id.home_share://分享
                showSharePop();
                break;
            case R.id.cdk_banner: //加QQ群
                joinQQGroup();
                break;
            case R.id.home_lucky:
                startActivity(new Intent(getActivity(), SweeptakeActivity.class));
                break;
            case R.id.home_code:
                // An inviter id of 0 means no invitation code has been entered yet, so only then
                // is the entry dialog offered.
                if (Const.userInfo.getInvite_user_id() == 0) {
                    setEditInvitataionDialog();
                } else {
                    ToastUtil.showShortToast(context, "您已填写邀请码");
                }
                break;
            case R.id.home_sign: //看视频签到
                // With Const.isPlay set, sign-in needs a video first; isSign marks that the reward
                // on close must go to getSign rather than to a dig.
                if (Const.isPlay) {
                    isSign = true;
                    showVoidoOrFull();
                } else {
                    getSign();
                }
                break;
            case R.id.home_video:  //看视频挖宝
                // isSign is left as it is here, so the video's close handler treats the reward as
                // a dig unless an earlier sign-in tap left it set.
                if (Const.isPlay) {
                    showVoidoOrFull();
                } else {
                    digBoxforGame();
                }
                break;
        }
    }

    /**
     * True only when the banner list has loaded with status 1 and has an entry at position; for
     * example, with two entries, position 1 gives true and position 2 gives false.
     */
    private boolean hasBanner(int position) {
        return adBannerGroup1 != null && adBannerGroup1.getStatus() == 1 && adBannerGroup1.getData().size() > position;
    }

    /**
     * 广告点击跳转类型
     * 1 图片拼接,点击图片进入app
     * 2 网页跳转
     * 3 网页跳转
     * 4 下载应用
     * 5 WebView2页面跳转
     */
    public void jumpType(int position) {
        // The click is counted before the type is checked, so even an ad_type outside 1 to 5,
        // which opens nothing, is still recorded.
        OtherUtil.adClickCount(cate, 1, ad_location); //点击量
        String title = adBannerGroup1.getData().get(position).getTitle();
        // Types 2 and 3 both open WebViewAcitvity; type 1 opens an image page with img2 and the
        // link, type 4 starts an app download and type 5 opens WebView2Acitvity.
        if (adBannerGroup1.getData().get(position).getAd_type() == 1) {
            imgApp(adBannerGroup1.getData().get(position).getImg2(), adBannerGroup1.getData().get(position).getLinks(), cate, title);
        } else if (adBannerGroup1.getData().get(position).getAd_type() == 2) {
            webApp(adBannerGroup1.getData().get(position).getLinks(), cate, title);
        } else if (adBannerGroup1.getData().get(position).getAd_type() == 3) {
            webApp(adBannerGroup1.getData().get(position).getLinks(), cate, title);
        } else if (adBannerGroup1.getData().get(position).getAd_type() == 4) { //下载app
            OtherUtil.loadApp(getActivity(), adBannerGroup1.getData().get(position).getLinks(), cate, ad_location);
        } else if (adBannerGroup1.getData().get(position).getAd_type() == 5) {
            web2App(adBannerGroup1.getData().get(position).getLinks(), cate, title);
        }
    }

    public void web2App(String links, int cate, String title) {
        // ad_location is read from the field set by the click case, not passed in, so it must be
        // set before this method is called.
        Intent intent = new Intent(getActivity(), WebView2Acitvity.class);
        intent.putExtra("links", links);
        intent.putExtra("cate", cate);
        intent.putExtra("title", title);
        intent.putExtra("ad_location", ad_location);
        startActivity(intent);
    }

    public void webApp(String links, int cate, String title) {
        // Same extras as web2App; only the target activity differs.
        Intent intent = new Intent(getActivity(), WebViewAcitvity.class);
        intent.putExtra("links", links);
        intent.putExtra("cate", cate);
        intent.putExtra("title", title);
        intent.putExtra("ad_location", ad_location);
        startActivity(intent);
    }

    public void imgApp(String imgs, String links, int cate, String title) {
        // Passes the second image path as "imgs" with the link, so the opened page can show the
        // picture and follow the link from it.
        Intent intent = new Intent(getActivity(), ImgViewAcitvity.class);
        intent.putExtra("imgs", imgs);
        intent.putExtra("links", links);
        intent.putExtra("cate", cate);
        intent.putExtra("title", title);
        intent.putExtra("ad_location", ad_location);
        startActivity(intent);
    }

    /****************
     * 发起加群流程，群的key取自groupAddr
     *
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup() {
        // The group key is URL-encoded into the query only by being appended as is, so an empty
        // groupAddr produces a URI with an empty key.
        String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + groupAddr;
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        // startActivity throws when no installed app handles this URI scheme, which is turned into
        // a false return instead of a crash.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    public void dlApp() {
        // Opens WebViewAcitvity with no extras.
        startActivity(new Intent(getActivity(), WebViewAcitvity.class));
    }

    private void setEditInvitataionDialog() { //填写邀请码弹窗
        // The input box is created fresh for every dialog, so earlier text is never kept between
        // openings.
        final EditText codeInput = new EditText(getContext());
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};  //设置最大长度30
        codeInput.setFilters(filters);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("请输入邀请码").setView(codeInput).setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String invitationCode = codeInput.getText().toString();
                // Blank input is dropped silently and no request is sent; text is not trimmed, so
                // spaces alone are still sent.
                if (invitationCode != null && !invitationCode.isEmpty()) {
                    sendInvitationCode(invitationCode);
                }
            }
        });
        builder.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the coin count each time the pager makes this page visible, in addition to the
        // refresh in onResume.
        if (isVisibleToUser) {
            getUserGoldCoinNum();
        }
    }

    private void sendInvitationCode(String invitationCode) { //发送邀请码
        OkGo.<String>get("https://api.example/api/addInviteCode")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("invite_code", invitationCode.toUpperCase())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, response.code() + "邀请记录:" + response.body());
                        BaseBean baseBean = new Gson().fromJson(response.body(), BaseBean.class);
                        // The server's message is shown whatever the status, so both success and
                        // refusal texts reach the user.
                        Toast.makeText(context, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                        // An accepted code triggers a dig request, whose coins then appear in the
                        // treasure box.
                        if (baseBean.getStatus() == 1) {
                            getDebris();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getSign() {
        // Sign-in request; its result is shown in the same treasure box as a dig.
        OkGo.<String>get("https://api.example/api/userSignIn")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Hides the hammer animation that a dig may have left visible, since this
                        // response also ends a video-gated flow.
                        digGif.setVisibility(View.GONE);
                        String value = response.body().toString();
                        Log.e(TAG, "getSign:" + value);
                        DigDebrisBean digDebrisBean = new Gson().fromJson(value, DigDebrisBean.class);
                        if (digDebrisBean.getStatus() == 1) {
                            // The coins from the sign-in response are shown in the box after its
                            // delay; any other status shows only the server message.
                            showTreasureBox(digDebrisBean.getData().getGold_coin());
                        } else {
                            ToastUtil.showShortToast(context, digDebrisBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void showSharePop() {
        // The three listeners are set again on every show, replacing the previous ones, so each
        // tap uses the current fragment state.
        sharePopupWindow.show();
        sharePopupWindow.answer_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing starts only when the target client app is installed; otherwise the popup
                // stays open and a toast explains why.
                boolean isInstall = PackageUtils.isQQClientAvailable(getContext());
                if (isInstall) {
                    share(SHARE_MEDIA.QQ);
                    sharePopupWindow.closePop();
                } else {
                    showToast("您还没有安装QQ，不能分享哦");
                }
            }
        });
        sharePopupWindow.answer_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isInstall = PackageUtils.isWeixinAvilible(getContext());
                if (isInstall) {
                    share(SHARE_MEDIA.WEIXIN);
                    sharePopupWindow.closePop();
                } else {
                    showToast("您还没有安装微信，不能分享哦");
                }
            }
        });
        sharePopupWindow.answer_friend_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat Moments needs the WeChat client, so the same installed check as for
                // WeChat applies.
                boolean isInstall = PackageUtils.isWeixinAvilible(getContext());
                if (isInstall) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    sharePopupWindow.closePop();
                } else {
                    showToast("您还没有安装微信，不能分享朋友圈哦");
                }
            }
        });
    }

    private void share(SHARE_MEDIA share_meida) {
        Log.e(TAG, "share type:" + type);
        Log.e(TAG, "share type:" + type);
        Log.e(TAG, "share type:" + type);
        // type comes from the share document: 1 shares the document's image, 2 shares a web link
        // with title and description, and any other value, including 0 before the document loads,
        // shares nothing.
        if (type == 1) {
            UMImage image = new UMImage(getActivity(), "http://cdn.example/" + img);//网络图片
            //缩略图
            image.setThumb(new UMImage(getActivity(), R.drawable.logo));
            Log.e(TAG, "share type:1");
            // The listener attached here sets isShare on success, which onResume later turns into
            // a reward.
            new ShareAction(getActivity()).withMedia(image).setPlatform(share_meida).setCallback(shareListener).share();
        } else if (type == 2) {
            Log.e(TAG, "share type:2");
            UMWeb web = new UMWeb(url);
            web.setTitle(title2);//标题
            web.setThumb(new UMImage(getActivity(), R.drawable.logo));  //缩略图
            web.setDescription(des);//描述
            new ShareAction(getActivity()).withMedia(web).setPlatform(share_meida).setCallback(shareListener).share();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { //要把分享回调交给umeng处理
        // Share SDKs return through the activity result, which must be forwarded to UMShareAPI for
        // the share callbacks below to fire.
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 集成原生的，需要重写Activity中的onActivityResult方法
         */
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "=========================");
    }

    /**
     * Shared by every share action; the only state it changes beyond the progress dialog is
     * isShare.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e(TAG, "onResult=========================");
            SocializeUtils.safeCloseDialog(dialog);
            // The reward is not given here but on the next onResume, which runs when the user
            // returns from the sharing app.
            isShare = true;

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e(TAG, "onError=========================");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e(TAG, "onCancel=========================");
        }
    };

    /**
     * 分享文档
     */
    private int type;
    /**
     * Share document fields filled by getShareDocument: img is the relative image path for type 1,
     * and title2, des and url describe the web link for type 2.
     */
    private String img;
    private String title2;
    private String des;
    private String url;
    private int task_id;

    /**
     * Called once from onCreate with apply 1; failure is only logged, leaving the share fields
     * empty.
     */
    private void getShareDocument() {
        OkGo.<String>get("https://api.example/api/shareDoc")
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .params("apply", 1)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String value = response.body().toString();
                        // The same literal-prefix test as the gold request. If the share document
                        // never loads, type stays 0 and share() sends nothing.
                        if (value.startsWith("{\"status\":1")) {
                            Log.e(TAG, " getShareDocument:" + value);
                            ShareDocBean shareDocBean = new Gson().fromJson(value, ShareDocBean.class);
                            // Checked again after parsing, although the prefix test already
                            // requires status 1.
                            if (shareDocBean.getStatus() == 1) {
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
                        Log.e(TAG, response.code() + "getShareDocument failed:" + response.body());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "======onResume");
        // Every resume asks for a new banner and for fresh reward videos from three networks,
        // replacing any the earlier show calls used and cleared.
        loadExpressAd("945978578");  //广告
        loadAd(Const.LOAD_VIDEO, TTAdConstant.VERTICAL);  //视频
        loadAD();  //广点通视频
        KSRewardVideoUtils.getInstance().requestRewardAd(context); //广告

        // The coin count is refreshed on every resume so rewards earned elsewhere appear here too.
        getUserGoldCoinNum();
        // A successful share sets isShare, and the next resume rewards it while Const.shareCount (the day's
        // shares left) is above zero, taking one from it; with none left the share gives nothing.
        if (isShare) {  //是否分享
            isShare = false;
            if (Const.shareCount > 0) {
                Const.shareCount--;
                getDebris();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, "======onViewCreated");
    }

    @Override
    public void onDestroyView() {
        // Removing message 1 stops a pending dig callback from firing three seconds later on a
        // view that has gone.
        if (handler != null) {
            handler.removeMessages(1);
        }
        super.onDestroyView();
        // Cancels every request tagged with this fragment so their callbacks do not touch the
        // unbound views.
        OkGo.getInstance().cancelTag(this);  //取消当前界面的所有网络请求
        unbinder.unbind();
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts a single dig when the dig_once view is clicked; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {  //先进行判断
            case R.id.dig_once:  //挖
                showHammnerGif();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");

    }

    /**
     * Locks paging and the dig button while digging; the treasure-box dismiss listener, the
     * refusal and error paths of digBoxforGame, or endDigWithoutReward undoes both.
     */
    private void showHammnerGif() {
        ((MainActivity) getActivity()).setScroll(false);  //禁止滑动
        // Disabling the button before the three-second animation stops a second tap from queuing
        // another dig.
        digOnce.setEnabled(false);
        isDiging = true;
        int hammerGifId = R.drawable.normal_hammer_gif;
        digGoldAndShowGif(hammerGifId);
    }

    //挖宝没有得到奖励(广告未加载、未看完、今日奖励已发完)时，像关闭宝箱一样恢复按钮和滑动
    private void endDigWithoutReward() {
        // Does nothing unless a dig is running, so calls from sign-in or from direct video taps
        // leave the button and paging alone.
        if (isDiging) {
            digOnce.setEnabled(true);
            isDiging = false;
            ((MainActivity) getActivity()).setScroll(true); //恢复滑动
        }
    }

    //展示挖宝动画，3秒后处理挖宝
    private void digGoldAndShowGif(final int gifId) {
        // The animation view is shrunk to 80 percent and stays visible until a dig or sign-in
        // response hides it.
        digGif.setVisibility(View.VISIBLE);
        digGif.setScaleX(0.8f);
        digGif.setScaleY(0.8f);
        // The GIF target is given a loop count of 2, and both listener methods return false so
        // Glide's own display handling still runs.
        Glide.with(getContext())
                .load(gifId)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new GlideDrawableImageViewTarget(digGif, 2));

        // After the three-second animation, message 1 reaches the handler, which decides between a
        // video and a direct dig.
        handler.sendEmptyMessageDelayed(1, 3000L);
    }

    private void loadAd(String codeId, int orientation) {
        //个性化模板广告需要传入期望广告view的宽、高，单位dp，请传入实际需要的大小，
        //比如：广告下方拼接logo、适配刘海屏等，需要考虑实际广告大小
        int expressViewWidth = 1080;
        // The reward video asks for a 1080 by 1920 view in the given orientation; Const.USERID is
        // sent as a string user id.
        int expressViewHeight = 1920;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(Const.USERID + "")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(orientation) //必填参数，期望视频的播放方向
                .build();
        //step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load code:" + code);
                Log.e(TAG, "load error:" + message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "rewardVideoAd video cached");
            }

            //视频广告素材加载到，如title，视频url等，不包括视频文件
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "rewardVideoAd loaded");
                // Only the most recent loaded video is kept; showVideo_csj clears it after
                // showing, so each load can be shown once.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "rewardVideoAd show");
                    }

                    //激励视频广告页中的"马上下载"被点击
                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "rewardVideoAd bar click");
                    }

                    //视频广告完全结束，关闭按钮被点击。
                    @Override
                    public void onAdClose() {
                        // A skipped or unverified CSJ reward video grants nothing and ends the dig.
                        // Otherwise isSign sends the reward to the sign-in request, otherwise to a
                        // dig, and isSign is reset so the next close digs by default.
                        Log.e(TAG, "rewardVideoAd close");
                        // Both download flags are reset on every close, whatever the outcome of
                        // the video.
                        isLoadAds = false;
                        isInstall = false;
                        if (isClickClose) {
                            isSign = false;
                            endDigWithoutReward();
                        } else if (isSign) {
                            getSign();
                            isSign = false;
                        } else {
                            getDebris();
                        }
                    }

                    //视频广告播放完毕
                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "rewardVideoAd complete");
                        OtherUtil.recordUserPalyVideo(2, 1, "CSJ");
                        // Const.playCount and Const.cur_playCount rise only on a completed video
                        // and are saved through getEditor, so the totals survive a restart.
                        Const.playCount++;
                        Const.cur_playCount++;
                        OtherUtil.savePlayCount(getEditor()); //存入本地
                        GameReportHelper.onEventPurchase("gift", "flower", "008", 1, "wechat", "¥", true, 1);
                        Log.e(TAG, "rewardVideoAd complete  Const.playCount:" + Const.playCount);
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd error");
                    }

                    //视频广告播放后，获得奖励的回调
                    //rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + errorCode + " name2:" + errorMsg);
                        // A verified reward clears isClickClose, which showVideo_csj set to true
                        // before showing; an unverified one leaves it true.
                        isClickClose = !rewardVerify;
                    }

                    //视频广告，点关闭时跳过视频的回调
                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "rewardVideoAd has onSkippedVideo");
                        // Skipping always marks the video as unrewarded, even if a verify callback
                        // had cleared the flag.
                        isClickClose = true;
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Returning to idle resets the flag so the next download logs its start
                        // again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.e(TAG, "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(TAG, "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(TAG, "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e(TAG, "下载完成，点击下载区域重新下载");
                        // Records a finished download in isLoadAds; the close handler clears it
                        // again.
                        if (!isLoadAds) {
                            isLoadAds = true;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(TAG, "安装完成，点击下载区域打开");
                        if (!isInstall) {
                            isInstall = true;
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads a full-screen video and shows it as soon as it is cached, so the user waits through
     * the load before it appears.
     */
    private void loadFullScreenAd(String codeId, int orientation) {
        Log.e(TAG, "1111111111111");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation) //必填参数，期望视频的播放方向
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load ends the dig at once, since no close callback will come.
                endDigWithoutReward();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Kept until onFullScreenVideoCached calls showFullAds, which shows and clears it.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        oldFullTime = System.currentTimeMillis();  //观看时长从展示起算，不含加载
                    }

                    //广告页中的"马上下载"被点击
                    @Override
                    public void onAdVideoBarClick() {
                    }

                    //视频广告完全结束，关闭按钮被点击。观看超过15秒才发放奖励
                    @Override
                    public void onAdClose() {
                        // isLoadAds is cleared on every close, rewarded or not.
                        isLoadAds = false;
                        Log.e(TAG, "FullVideoAd close");
                        // A reward is granted only when more than 15000 ms pass between the ad's
                        // display and the close, for example 16000 ms rewards and 9000 ms only shows
                        // a toast.
                        if ((int) (System.currentTimeMillis() - oldFullTime) > 15000) {
                            OtherUtil.recordUserPalyVideo(1, 1, "CSJ");
                            // The reward goes to sign-in when isSign is set, resetting it,
                            // otherwise to a dig, matching the CSJ reward path.
                            if (isSign) {
                                getSign();
                                isSign = false;
                            } else {
                                getDebris();
                            }
                        } else {
                            ToastUtil.showShortToastCenter(context, "未观看完整视频无法获得奖励");
                            endDigWithoutReward();
                        }
                    }

                    //视频广告播放完毕
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Showing from the cache callback rather than the load callback means the video
                // plays from local storage.
                showFullAds();
            }
        });
    }

    private void showFullAds() {
        // A null video, such as a second cached callback after it was already shown, gets a toast
        // and ends the dig.
        if (mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(getActivity());
            mttFullVideoAd = null;
        } else {
            Toast.makeText(context, "请先加载广告", Toast.LENGTH_SHORT).show();
            endDigWithoutReward();
        }
    }

    private void showVideo_csj() {
        if (CheckNetwork.isNetworkConnected(getContext())) {
            // isClickClose is set to true before showing, so the close counts as unrewarded unless
            // onRewardVerify clears it.
            if (mttRewardVideoAd != null) {
                //step6:在获取到广告后展示,Activity可以不传，但无法保证视频完全关闭的回调
                isClickClose = true;
                // Clearing the field after showing stops the same video from being shown twice; a
                // new one arrives on the next onResume load.
                mttRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                mttRewardVideoAd = null;
            } else {
                Toast.makeText(getContext(), "请先加载广告", Toast.LENGTH_SHORT).show();
                endDigWithoutReward();
            }
        } else {
            Toast.makeText(getContext(), "当前没有网络", Toast.LENGTH_SHORT).show();
            endDigWithoutReward();
        }
    }

    private long startTime = 0L;

    private void loadExpressAd(String codeId) {
        // Any banner from an earlier load is removed before requesting a new one, so only one
        // banner shows.
        if (mExpressContainer != null) {
            mExpressContainer.removeAllViews();
        }
        //获取屏幕宽度
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Asks for one banner as wide as the screen, with height 0 passed as the accepted height.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(width, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)  //这个参数设置即可，不影响模板广告的size
                .build();
        //step5:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError message:" + message);
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves the container as emptied above.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first returned banner is used, matching the single ad requested.
                mTTAd = ads.get(0);
                // The banner carousel is set to switch every 10 seconds, that is 10 * 1000 ms.
                mTTAd.setSlideIntervalTime(10 * 1000);
                bindAdListener(mTTAd);
                // startTime marks the render start so the render callbacks can log how long
                // rendering took.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A failed render leaves the container empty, as it was cleared before the load.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                if (mExpressContainer != null) {
                    // The rendered view replaces whatever the container held, so repeated renders
                    // never stack banners.
                    mExpressContainer.removeAllViews();
                    mExpressContainer.addView(view);
                }
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // Download listeners are attached only to download-type ads; other ads return after the
        // dislike setup.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) { //仅下载类广告设置下载监听
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // Only the custom style builds a dislike dialog; with false, as passed by bindAdListener,
        // nothing is set.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            // Without filter words there is nothing to choose from, so no custom dialog is
            // attached.
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(context, words);

            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    if (mExpressContainer != null) {
                        mExpressContainer.removeAllViews();
                    }
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner ad is destroyed with the fragment, not with its view, so it outlives
        // onDestroyView.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    /**
     * 挖宝，显示宝箱，获取金币数量
     */
    private void digBoxforGame() {
        // The dig request used by the handler, by direct taps, by accepted invitation codes, by
        // share rewards and by rewarded video closes through getDebris.
        OkGo.<String>get("https://api.example/api/getGoldCoin")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The animation is hidden as soon as the server answers, before the box or
                        // a toast appears.
                        digGif.setVisibility(View.GONE);
                        String value = response.body().toString();
                        Log.e(TAG, "发送挖宝请求:" + value);
                        DigDebrisBean digDebrisBean = new Gson().fromJson(value, DigDebrisBean.class);
                        // Status 1 shows the coins in the box, whose dismissal unlocks the button;
                        // any other status unlocks here and shows the server message.
                        if (digDebrisBean.getStatus() == 1) {
                            showTreasureBox(digDebrisBean.getData().getGold_coin());
                        } else {
                            digOnce.setEnabled(true);  //恢复点击状态
                            ((MainActivity) getActivity()).setScroll(true); //恢复滑动
                            ToastUtil.showShortToast(context, digDebrisBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure, as on a refusal, the dig button and paging are restored here,
                        // because no box will be dismissed to do it.
                        digOnce.setEnabled(true);  //恢复点击状态
                        ((MainActivity) getActivity()).setScroll(true); //恢复滑动
                        Toast.makeText(context, response.code() + "发送挖宝请求失败:" + response.body(), Toast.LENGTH_SHORT).show();
                        Log.e(TAG, response.code() + "发送挖宝请求失败:" + response.body());
                    }
                });
    }

    /**
     * The box appears 500 ms after this call through the root view, and its listeners are set
     * again on every show.
     */
    private void showTreasureBox(int goldCount) {
        //延迟展示宝箱
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                treasureBoxPopupWindow.pop_getGold.setText("（获得王者币：" + goldCount + "）");
                treasureBoxPopupWindow.show();
                // Dismissal restores the dimmed background to full alpha and always re-enables
                // paging, but re-enables the dig button only if a dig had disabled it.
                treasureBoxPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {  //关闭弹出框
                    @Override
                    public void onDismiss() {
                        treasureBoxPopupWindow.backgroundAlpha(getActivity(), 1f);
                        // isDiging is checked before it is reset, so sign-in boxes leave the
                        // button state unchanged.
                        if (isDiging) { //单挖时恢复按钮点击状态
                            digOnce.setEnabled(true);
                        }
                        isDiging = false;
                        ((MainActivity) getActivity()).setScroll(true); //恢复滑动
                    }
                });
                treasureBoxPopupWindow.close_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button and the dig button both end the box, and either route
                        // leads to the dismiss listener above.
                        treasureBoxPopupWindow.closePop();
                    }
                });
                treasureBoxPopupWindow.dig_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        treasureBoxPopupWindow.dismiss();
                    }
                });
            }
        }, 500);
    }

    /**
     * Every reward path that grants a dig goes through here, and it simply starts a dig request.
     */
    private void getDebris() {
        digBoxforGame();
    }

    /**
     * 获取用户的金币数量
     */
    private void getUserGoldCoinNum() {
        OkGo.<String>get("https://api.example/api/getUserGoldCoinNum")
                .tag(this)
                .params("device_code", Const.device)
                .params("access_token", Const.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "getUserGoldCoinNum:" + response.body());
                        // The body must begin with the literal status-1 prefix; any other
                        // response, including one with a different key order, leaves the shown
                        // count unchanged.
                        if (response.body().startsWith("{\"status\":1")) {
                            GoldBean goldBean = new Gson().fromJson(response.body(), GoldBean.class);
                            myGold.setText(goldBean.getData().getGold_coin() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, response.code() + "initNewUser请求失败:" + response.body());
                    }
                });
    }

    /**
     * 挖宝动画结束后，播放视频或直接挖宝
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, sent three seconds after a dig animation starts, is handled.
            if (msg.what == 1) {
                // With Const.isPlay the dig waits for a video and its close callback; without it
                // the dig request is sent at once.
                if (Const.isPlay) {
                    showVoidoOrFull();
                } else {
                    digBoxforGame();
                }
            }
        }
    };

    @Override
    public void onADLoad() {
        // The expire time logged here is the one that showVideo_gdt later checks before showing.
        adLoaded = true;
        Log.e(TAG, "load ad success ! expireTime = " + new Date(rewardVideoAD.getExpireTimestamp()));
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
        Log.e(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.e(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.e(TAG, "onADExpose");
    }

    /**
     * Receiving the reward clears isClickClose, which showing a video and the skip callback set to
     * true.
     */
    @Override
    public void onReward() {
        isClickClose = false;
        Log.e(TAG, "onReward");
    }

    @Override
    public void onADClick() {
        Log.e(TAG, "onADClick");
        // Records the click in isLoadAds; onADClose clears it again.
        if (!isLoadAds) {
            isLoadAds = true;
        }
    }

    @Override
    public void onVideoComplete() {
        Log.e(TAG, "onVideoComplete");
    }

    /**
     * Closing the YLH ad grants the reward only if onReward fired before, and always counts the
     * play. Unlike the CSJ path, Const.cur_playCount rises here even if onReward never fired.
     */
    @Override
    public void onADClose() {
        Log.e(TAG, "onADClose");
        isLoadAds = false;
        isInstall = false;
        // showVideo_gdt set isClickClose to true before showing, so only an onReward in between
        // leads to a sign-in or dig here.
        if (isClickClose) {
            isSign = false;
            endDigWithoutReward();
        } else if (isSign) {
            getSign();
            isSign = false;
        } else {
            // Setting isClickClose back to true means a following close without a new onReward
            // grants nothing.
            isClickClose = true;
            getDebris();
        }
        OtherUtil.recordUserPalyVideo(2, 1, "YLH");
        Const.cur_playCount++;
    }

    @Override
    public void onError(AdError adError) {
        Log.e(TAG, String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    private void showVideo_gdt() {
        // Three checks run in order: the ad has loaded, it has not been shown yet, and it is not
        // within 1000 ms of expiry; each failure shows a toast and ends the dig.
        if (adLoaded) {
            if (!rewardVideoAD.hasShown()) { //展示广告
                // For example, with an expire timestamp of 100000, the ad shows only while
                // elapsedRealtime is below 99000.
                long delta = 1000;//给广告过期时间加个buffer,单位ms
                //广告展示检查1：广告是否准备好,1000为1秒
                if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                    //广告展示检查2：超过有效期的广告不能弹出
                    isClickClose = true;
                    rewardVideoAD.showAD();
                } else {
                    Toast.makeText(context, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                    endDigWithoutReward();
                }
            } else {
                Toast.makeText(context, "此条广告已经展示过，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                endDigWithoutReward();
            }
        } else {
            Toast.makeText(context, "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG).show();
            endDigWithoutReward();
        }
    }

    public void loadAD() {
        // Requests a new YLH video; onADLoad then sets adLoaded.
        rewardVideoAD.loadAD();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the root view returned by the base class, which also goes through initView;
        // unbinder1 holds that binding.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    //广告渠道
    //csj（穿山甲)
    //ylh（广点通，腾讯优量汇）
    //ks（快手）
    private void showVoidoOrFull() {
        //判断是否跨天
        OtherUtil.isOtherDay(getSp());
        Log.e("Const.playCount", "" + Const.playCount);
        Log.e("Const.cur_playCount", "" + Const.cur_playCount);
        // Const.nextPlay picks the network: 1 full-screen CSJ, 2 reward CSJ, 3 YLH, 4 KS, and 5
        // means the day's rewards are used up, which ends the dig; any other value shows nothing.
        if (Const.nextPlay == 1) {
            // Set before the load starts so that it is never null when the close callback unboxes
            // it; the ad's onAdShow sets it again, so watch time counts from the display.
            oldFullTime = System.currentTimeMillis();
            loadFullScreenAd("945978565", TTAdConstant.VERTICAL);  //全屏广告
        } else if (Const.nextPlay == 2) {
            showVideo_csj();  //穿山甲视频
        } else if (Const.nextPlay == 3) {
            showVideo_gdt();
        } else if (Const.nextPlay == 4) {
            showVideo_ks(); //快手视频
        } else if (Const.nextPlay == 5) {
            OtherUtil.ToastDialog(context, getActivity(), "今日奖励已全部发放完毕，请明日再来");
            endDigWithoutReward();
        }
    }

    /**
     * Time of full-screen display in milliseconds, read by the full-screen close handler to
     * enforce the 15-second rule.
     */
    Long oldFullTime;

    private void showVideo_ks() {
        // The KS helper reports whether a video was shown; the listener receives its close event.
        boolean shown = KSRewardVideoUtils.getInstance().showRewardVideoAd(getActivity(), new AdVideoListener() {
            @Override
            public void OnPlayComplete() {
            }

            @Override
            public void OnPlaying() {
            }

            @Override
            public void onClose() {
                Log.e(TAG, "onClose");
                // The KS close does not check any reward flag: it always grants either the sign-in
                // or a dig, and always counts the play.
                if (isSign) {
                    getSign();
                    isSign = false;
                } else {
                    isClickClose = true;
                    getDebris();
                }
                OtherUtil.recordUserPalyVideo(2, 1, "KS");
                Const.cur_playCount++;
            }

            @Override
            public void onDownload() {
            }

            @Override
            public void onDownloadComplete() {
            }
        });
        // When no KS video could be shown, no close will come, so the dig is ended here.
        if (!shown) {
            endDigWithoutReward();
        }
    }

    /**
     * Channel names other than "YLH" and "CSJ" show nothing.
     */
    private void choosePlayAD(String channel) {
        if (channel.equals("YLH")) {
            showVideo_gdt();
        } else if (channel.equals("CSJ")) {
            showVideo_csj();
        }
    }

    private void play1V1AD() {
        // Alternates between the two channels by play count parity; for example, a count of 4 uses
        // Const.topChan and 5 uses Const.secondChan.
        if (Const.cur_playCount % 2 == 0) {
            choosePlayAD(Const.topChan);
        } else {
            choosePlayAD(Const.secondChan);
        }
    }

}
