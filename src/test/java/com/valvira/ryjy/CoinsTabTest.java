/*
 * Robolectric tests of the coins tab, tab index 1 of MainActivity, and the screens it opens,
 * driven through Robo helpers against a GameServer whose per-device state is read back through
 * Device and CoinEndpoints.State. Most tests set server state first and then call open(), so the
 * tab's first requests already see it. Robo.advance moves the scheduler clock so ads, delays and
 * the wheel animation can finish. Assertions check both what the views show and which endpoints
 * were called with which fields.
 */
package com.valvira.ryjy;

import static com.valvira.ryjy.Robo.click;
import static com.valvira.ryjy.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.valvira.ryjy.activities.ImgViewAcitvity;
import com.valvira.ryjy.activities.SweeptakeActivity;
import com.valvira.ryjy.activities.WebView2Acitvity;
import com.valvira.ryjy.activities.WebViewAcitvity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.server.CoinEndpoints;
import com.valvira.ryjy.server.Device;
import com.valvira.ryjy.server.EventEndpoints;
import com.valvira.ryjy.server.GameServer;
import com.valvira.ryjy.view.NineLuckPan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The 王者币 tab (DigTreasureFragment) and the screens it opens: lucky draw, image, web and download banners.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinsTabTest {

    private GameServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() {
        server = Robo.server();
        //the CSJ reward video: the full-screen one (1) measures its 15 s on the real clock
        Const.nextPlay = 2;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** MainActivity launched and switched to the 王者币 tab. */
    private void open() {
        // Launching here, not in setUp, lets each test prepare the device and coin state before
        // the tab's first requests run.
        controller = Robo.launch();
        main = controller.get();
        tab = Robo.tab(main, 1);
    }

    private Device device() {
        return server.device(Const.device);
    }

    private CoinEndpoints.State state() {
        return CoinEndpoints.state(server, Const.device);
    }

    /** The user leaves for another app or screen and comes back. */
    private void back() {
        // The full pause-stop-restart-start-resume cycle is what a trip to another app causes; the
        // tab refreshes its balance and share rewards on the way back, and settle lets those
        // requests finish.
        controller.pause().stop().restart().start().resume();
        Robo.settle();
    }

    /** The coins popup's text, after its 500 ms delay. */
    private static String prize() {
        // Advancing 600 ms clears the popup's 500 ms delay with a margin; reading sooner would
        // find the popup not yet shown.
        Robo.advance(Duration.ofMillis(600));
        return text(Robo.popup().getContentView(), R.id.pop_getGold);
    }

    private static void closePrize() {
        click(Robo.popup().getContentView(), R.id.close_box);
    }

    private boolean tabsClickable() {
        // Tabs count as locked when the parent of the first tab's custom view is not clickable.
        return ((View) main.tab.getTabAt(0).getCustomView().getParent()).isClickable();
    }

    private Intent started() {
        // Takes the next activity intent the application started, or null when none is pending, so
        // each call consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Map<String, String> lastStatistic() {
        return server.last("/api/addHelpTextStatistic");
    }

    @Test
    public void balanceShownAndFreshOnReturn() {
        // Three refresh paths are checked in turn: first launch, returning from another screen,
        // and switching to tab 2 and back.
        device().goldCoin = 1234;
        open();
        assertEquals("1234", text(tab, R.id.my_gold));
        device().goldCoin = 1500;
        back();
        assertEquals("1500", text(tab, R.id.my_gold));
        device().goldCoin = 1700;
        main.setCurItem(2);
        main.setCurItem(1);
        Robo.settle();
        assertEquals("1700", text(tab, R.id.my_gold));
    }

    @Test
    public void digLocksTabsPlaysAdThenShowsCoinsAndUnlocks() {
        open();
        click(tab, R.id.dig_once);
        // Right after the tap, before any time passes, the button and the tab bar are already
        // locked and the dig animation is showing.
        assertFalse(tab.findViewById(R.id.dig_once).isEnabled());
        assertFalse(tabsClickable());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.dig_gif).getVisibility());
        // Three seconds in, no coins have been requested yet; the request waits for the reward
        // video to end.
        Robo.advance(Duration.ofSeconds(3));
        assertEquals(0, server.calls("/api/getGoldCoin"));
        Robo.advance(Robo.VIDEO);
        assertEquals("（获得王者币：" + CoinEndpoints.DIG_COINS + "）", prize());
        assertEquals(CoinEndpoints.DIG_COINS, device().goldCoin);
        // Tabs stay locked while the coins popup is up and unlock only when it is closed.
        assertFalse(tabsClickable());
        closePrize();
        assertTrue(tabsClickable());
        assertTrue(tab.findViewById(R.id.dig_once).isEnabled());
    }

    @Test
    public void refusedDigUnlocksTabsAndSaysWhy() {
        // With Const.isPlay cleared, the refusal's message is already shown three seconds after
        // the tap, with no video time advanced.
        Const.isPlay = false;
        // The route answers status 0 with a message; the tab must show that message as a toast and
        // unlock.
        server.route("/api/getGoldCoin", call -> GameServer.answer(0, "今日挖宝次数已用完", null));
        open();
        click(tab, R.id.dig_once);
        Robo.advance(Duration.ofSeconds(3));
        assertEquals("今日挖宝次数已用完", ShadowToast.getTextOfLatestToast());
        assertTrue(tabsClickable());
        assertTrue(tab.findViewById(R.id.dig_once).isEnabled());
    }

    @Test
    public void skippedVideoDigsNothingAndUnlocks() {
        open();
        // Marks the next reward video as skipped, so it ends without its reward and no coins are
        // requested.
        TTRewardVideoAd.skipNext();
        click(tab, R.id.dig_once);
        Robo.advance(Duration.ofSeconds(3));
        Robo.advance(Robo.VIDEO);
        assertEquals(0, server.calls("/api/getGoldCoin"));
        assertTrue(tabsClickable());
        assertTrue(tab.findViewById(R.id.dig_once).isEnabled());
    }

    @Test
    public void digWithTheDaysRewardsUsedUpSaysSoAndUnlocks() {
        //what userAdPlayRecord answers once the day's ad plays are used up
        Const.nextPlay = 5;
        open();
        click(tab, R.id.dig_once);
        Robo.advance(Duration.ofSeconds(3));
        // The day's-end notice is a dialog, not a toast, so its text is read from the latest
        // dialog's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("今日奖励已全部发放完毕，请明日再来", text(dialog, R.id.toast_text));
        // After three more seconds the dialog's close circle is tapped; the dig button must be
        // enabled again afterwards.
        Robo.advance(Duration.ofSeconds(3));
        click(dialog, R.id.toast_circle);
        assertTrue(tab.findViewById(R.id.dig_once).isEnabled());
        //a finger's tap on the 我的 tab
        View mine = (View) main.tab.getTabAt(4).getCustomView().getParent();
        // Real touch down and up events, 50 ms apart, check that the tab bar takes taps again
        // after the dialog, which performClick would not prove.
        mine.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        mine.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Robo.settle();
        assertEquals(4, main.viewPager.getCurrentItem());
    }

    @Test
    public void videoDigAndVideoSignInRewardThroughThePopup() {
        open();
        // A video dig and a video sign-in each run one reward video and show their own coin
        // amount; the balance ends at the sum.
        click(tab, R.id.home_video);
        Robo.advance(Robo.VIDEO);
        assertEquals("（获得王者币：" + CoinEndpoints.DIG_COINS + "）", prize());
        closePrize();
        back();
        // A recorded ad play can change nextPlay, so it is set back to 2 for the sign-in's video.
        Const.nextPlay = 2;
        click(tab, R.id.home_sign);
        Robo.advance(Robo.VIDEO);
        assertEquals("（获得王者币：" + CoinEndpoints.SIGN_COINS + "）", prize());
        closePrize();
        assertEquals(CoinEndpoints.DIG_COINS + CoinEndpoints.SIGN_COINS, device().goldCoin);
    }

    private void sendCode(String code) {
        // Opens the invitation-code dialog, types into its first EditText and presses OK; the
        // title check makes sure the right dialog was found.
        click(tab, R.id.home_code);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请输入邀请码", shadowOf(dialog).getTitle().toString());
        EditText input = find(dialog.getWindow().getDecorView());
        input.setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.settle();
    }

    /**
     * Depth-first search returning the first EditText under view, or null if the tree has none.
     */
    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void invitationCodeAcceptedOnceWithADigReward() {
        Device friend = server.device("friend-phone");
        open();
        sendCode("");
        assertEquals(0, server.calls("/api/addInviteCode"));

        // Sent in lower case, the friend's code is still accepted; acceptance links the inviter
        // and pays a dig-sized reward.
        sendCode(friend.inviteCode.toLowerCase());
        assertEquals("邀请码填写成功", ShadowToast.getTextOfLatestToast());
        assertEquals(friend.userId, device().inviteUserId);
        assertEquals("（获得王者币：" + CoinEndpoints.DIG_COINS + "）", prize());
        closePrize();

        // A second code is refused with a toast and pays nothing: the coins endpoint stays at the
        // one earlier call.
        sendCode(friend.inviteCode);
        assertEquals("您已经填写过邀请码", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.calls("/api/getGoldCoin"));
    }

    @Test
    public void invitationCodeOnRecordSaysSo() {
        // With an inviter already on record, the tap shows a toast and never opens the code
        // dialog.
        device().inviteUserId = server.device("friend-phone").userId;
        open();
        click(tab, R.id.home_code);
        assertEquals("您已填写邀请码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shareRewardsOnReturnUpToTheDaysCount() {
        // Installs the share target's package so the share goes through instead of showing the
        // not-installed toast.
        Robo.install("com.tencent.mobileqq");
        open();
        click(tab, R.id.home_share);
        click(Robo.popup().getContentView(), R.id.answer_qq);
        // The share reward is not paid on tapping the share target, only when the user comes back
        // to the app.
        assertEquals(0, server.calls("/api/getGoldCoin"));
        back();
        assertEquals("（获得王者币：" + CoinEndpoints.DIG_COINS + "）", prize());
        closePrize();

        //the day's last share still gives coins, a share past it gives nothing, then or later
        Const.shareCount = 1;
        click(tab, R.id.home_share);
        click(Robo.popup().getContentView(), R.id.answer_qq);
        back();
        assertEquals("（获得王者币：" + CoinEndpoints.DIG_COINS + "）", prize());
        closePrize();
        // With shareCount now at 0, this share pays nothing even after two returns, so the coins
        // endpoint stays at two calls.
        click(tab, R.id.home_share);
        click(Robo.popup().getContentView(), R.id.answer_qq);
        back();
        back();
        assertEquals(2, server.calls("/api/getGoldCoin"));
        assertEquals(0, Const.shareCount);
    }

    @Test
    public void bannersOpenTheirTargetsEachCounted() {
        // Banner 0 keeps opening the image screen, banner 1 moves to ad_location 4 and banner 2
        // becomes ad_type 5 at location 5, so each tap reaches a different screen.
        List<Map<String, Object>> banners = CoinEndpoints.banners(1);
        banners.get(1).put("ad_location", 4);
        banners.get(2).put("ad_type", 5);
        banners.get(2).put("ad_location", 5);
        state().banners.put(1, banners);
        open();
        // The count is taken after launch so the launch's own statistics requests are left out of
        // the final sum.
        int counted = server.calls("/api/addHelpTextStatistic");

        click(tab, R.id.cdk_banner);
        // The cdk banner starts an intent whose data ends with an encoded k=group3 query.
        assertTrue(started().getDataString().endsWith("k%3Dgroup3"));

        click(tab, R.id.ad_1);
        Intent img = started();
        assertEquals(ImgViewAcitvity.class.getName(), img.getComponent().getClassName());
        assertEquals(banners.get(0).get("img2"), img.getStringExtra("imgs"));
        assertEquals("11", lastStatistic().get("cate"));
        assertEquals("1", lastStatistic().get("event"));

        click(tab, R.id.ad_2);
        // Robo.follow takes over the started activity, so the page's title and the WebView's last
        // loaded URL can be checked against banner 1.
        Activity page = Robo.follow(main, WebViewAcitvity.class).get();
        assertEquals("4", lastStatistic().get("ad_location"));
        assertEquals(4, page.getIntent().getIntExtra("ad_location", 0));
        assertEquals(banners.get(1).get("title"), text(page, R.id.title_name));
        assertEquals(banners.get(1).get("links"), shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());

        click(tab, R.id.ad_3);
        page = Robo.follow(main, WebView2Acitvity.class).get();
        assertEquals(5, page.getIntent().getIntExtra("ad_location", 0));
        assertEquals(banners.get(2).get("links"), shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        // Four taps add exactly three statistics requests, so the cdk banner sends none.
        assertEquals(counted + 3, server.calls("/api/addHelpTextStatistic"));
    }

    private void assertInstalled(Activity from) {
        // An install counts when the next started intent views an APK of the package-archive type,
        // the file under the app's external downloads folder is non-empty, and the last statistic
        // reports event 3.
        Intent install = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(from.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hpzs/down.apk");
        assertTrue(apk.length() > 0);
        assertEquals("3", lastStatistic().get("event"));
    }

    @Test
    public void bannerTappedWithoutItsListDoesNothing() {
        //the banner list's request fails
        server.route("/api/getAdText", call -> null);
        open();
        int counted = server.calls("/api/addHelpTextStatistic");
        click(tab, R.id.ad_1);
        assertNull(started());
        assertEquals(counted, server.calls("/api/addHelpTextStatistic"));
    }

    @Test
    public void downloadBannerDownloadsAndInstalls() {
        open();
        click(tab, R.id.ad_3);
        assertInstalled(main);
        assertEquals("13", lastStatistic().get("cate"));
    }

    @Test
    public void downloadBeforeAndroid10StaysInTheAppsOwnFolder() {
        open();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to Android 9 only around the tap and restored in finally, so later tests
        // see the real level even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            click(tab, R.id.ad_3);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertInstalled(main);
    }

    @Test
    public void failedDownloadClosesTheProgressDialog() {
        // A null route makes the APK download fail; the progress dialog must end up closed.
        server.route("/files/ad.apk", call -> null);
        open();
        click(tab, R.id.ad_3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void imageBannerPictureStartsTheDownload() {
        open();
        click(tab, R.id.ad_1);
        ImgViewAcitvity page = Robo.follow(main, ImgViewAcitvity.class).get();
        assertEquals("广告1-1", text(page, R.id.name));
        int counted = server.calls("/api/addHelpTextStatistic");
        page.findViewById(R.id.img).performClick();
        Robo.settle();
        //the picture's click (event 2) and the finished download (event 3)
        assertEquals(counted + 2, server.calls("/api/addHelpTextStatistic"));
        assertInstalled(page);
    }

    @Test
    public void goToQuizSwitchesToThePassTab() {
        open();
        click(tab, R.id.home_ans);
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    /**
     * Opens the coins tab, taps the lucky-draw button and takes over the started draw activity.
     */
    private ActivityController<SweeptakeActivity> luckyDraw() {
        open();
        click(tab, R.id.home_lucky);
        return Robo.follow(main, SweeptakeActivity.class);
    }

    @Test
    public void luckyDrawStopsOnTheChosenCellAndShowsItsCoins() throws Exception {
        // The server will stop the wheel on cell 3, whose prize the assertions below expect to be
        // 10000 coins.
        state().chosen = 3;
        SweeptakeActivity draw = luckyDraw().get();
        assertEquals("剩余抽奖次数：3", text(draw, R.id.sweepstake_new_count_value));
        assertEquals("今日活跃:0", text(draw, R.id.sweepstake_value));
        draw.findViewById(R.id.luckpan).performClick();
        // The wheel turns for a while before asking the server, so no draw request exists at 3000
        // ms but one does by 3600 ms.
        Robo.advance(Duration.ofMillis(3000));
        assertEquals(0, server.calls("/api/getTurnTablesSelect"));
        Robo.advance(Duration.ofMillis(600));
        Field stop = NineLuckPan.class.getDeclaredField("mPosition");
        stop.setAccessible(true);
        assertEquals(3, stop.getInt(draw.findViewById(R.id.luckpan)));
        assertEquals("（获得王者币：10000）", prize());
        assertEquals(10000, device().goldCoin);
        closePrize();
        assertEquals("剩余抽奖次数：2", text(draw, R.id.sweepstake_new_count_value));
    }

    @Test
    public void luckyDrawRefusedByTheServerResetsTheWheel() {
        SweeptakeActivity draw = luckyDraw().get();
        // Spins go to zero after the draw screen loaded with spins left, so the tap is allowed but
        // the server refuses; the wheel resets and the count shows 0.
        state().spins = 0;
        draw.findViewById(R.id.luckpan).performClick();
        Robo.advance(Duration.ofMillis(3600));
        assertEquals(1, server.calls("/api/getTurnTablesSelect"));
        assertEquals("谢谢参与~", ShadowToast.getTextOfLatestToast());
        assertEquals("剩余抽奖次数：0", text(draw, R.id.sweepstake_new_count_value));
    }

    @Test
    public void luckyDrawWithNoSpinsLeftCannotBeTapped() {
        state().spins = 0;
        SweeptakeActivity draw = luckyDraw().get();
        assertEquals("剩余抽奖次数：0", text(draw, R.id.sweepstake_new_count_value));
        draw.findViewById(R.id.luckpan).performClick();
        Robo.advance(Duration.ofSeconds(5));
        assertEquals(0, server.calls("/api/getTurnTablesSelect"));
    }

    @Test
    public void luckyDrawShareRaisesTodaysPoints() {
        Robo.install("com.tencent.mobileqq");
        ActivityController<SweeptakeActivity> controller = luckyDraw();
        SweeptakeActivity draw = controller.get();
        draw.findViewById(R.id.sweepstake_share).performClick();
        click(Robo.popup().getContentView(), R.id.answer_qq);
        assertEquals(1, server.calls("/api/addUserLivelyToShare"));
        // A pause and resume makes the draw screen reload today's points, now raised by the
        // share's lively amount.
        controller.pause().resume();
        Robo.settle();
        assertEquals("今日活跃:" + EventEndpoints.SHARE_LIVELY, text(draw, R.id.sweepstake_value));
    }
}
