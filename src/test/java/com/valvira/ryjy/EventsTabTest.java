/*
 * Robolectric tests of the events tab, tab index 3 of MainActivity, and the screens it opens:
 * banners, CDK redemption, activity points, invitation tiers and tasks. setUp launches the app and
 * picks the tab before any test body runs, so server state changed in a test is read back after
 * resume() reloads the tab or after a screen is opened. top() returns the last window added, which
 * is how popups and dialogs opened by a tap are reached.
 */
package com.valvira.ryjy;

import static com.valvira.ryjy.Robo.click;
import static com.valvira.ryjy.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ProgressBar;

import com.valvira.ryjy.activities.CDKeyIntroActivity;
import com.valvira.ryjy.activities.CDKeyRuleActivity;
import com.valvira.ryjy.activities.ImgViewAcitvity;
import com.valvira.ryjy.activities.InvitationActivity;
import com.valvira.ryjy.activities.InvitationRecordActivity;
import com.valvira.ryjy.activities.LivenessActivity;
import com.valvira.ryjy.activities.SweeptakeActivity;
import com.valvira.ryjy.activities.TaskInfoActivity;
import com.valvira.ryjy.activities.TaskListActivity;
import com.valvira.ryjy.activities.WebViewAcitvity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.server.EventEndpoints;
import com.valvira.ryjy.server.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The 活动 tab (WelfareFragment) and the screens it opens, against the game server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTabTest {

    private GameServer server;
    private ActivityController<MainActivity> main;
    private View tab;

    @Before
    public void openTab() {
        server = Robo.server();
        main = Robo.launch();
        tab = Robo.tab(main.get(), 3);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void bannersOpenTheirPagesAndReportTheirLocation() {
        // The image banner opens the image screen, and tapping its picture downloads and starts an
        // install, reported as event 3 for ad_location 2 and cate 21.
        click(tab, R.id.ad_11);
        ImgViewAcitvity img = Robo.follow(main.get(), ImgViewAcitvity.class).get();
        click(img, R.id.img);
        Map<String, String> count = server.last("/api/addHelpTextStatistic");
        assertEquals("3", count.get("event"));
        assertEquals("2", count.get("ad_location"));
        assertEquals("21", count.get("cate"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(img).getNextStartedActivity().getAction());

        click(tab, R.id.ad_12);
        assertEquals("https://cdn.example/ad/2-2.html",
                Robo.follow(main.get(), WebViewAcitvity.class).get().getIntent().getStringExtra("links"));
        click(tab, R.id.ad_13);
        assertEquals("application/vnd.android.package-archive", shadowOf(main.get()).getNextStartedActivity().getType());
        assertEquals("3", server.last("/api/addHelpTextStatistic").get("event"));
    }

    @Test
    public void cdkRedeemShowsTheCodeAndCopiesIt() {
        // More ad plays than the CDK target still show as 30/30, so the shown count is capped at
        // the target.
        server.device(Const.device).adPlays = EventEndpoints.CDK_AD_NUM + 5;
        resume();
        assertEquals("广告数 30/30", text(tab, R.id.cdk_pro));
        click(tab, R.id.cdk_get);
        // Redeeming means opening the CDK dialog, choosing a game and confirming; the shown code
        // must be the server's code at index 2.
        click(top(), R.id.cdk_hp_choose);
        click(top(), R.id.cdk_sure);
        String cdk = EventEndpoints.state(server, Const.device).cdks.get(2);
        assertEquals("CDK码:" + cdk, text(top(), R.id.cdk_num));
        assertEquals("兑换地址:https://cdk.hp.example/exchange", text(top(), R.id.cdk_addr));
        click(top(), R.id.cdk_copy);
        ClipboardManager clipboard = main.get().getSystemService(ClipboardManager.class);
        assertEquals(cdk, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("成功复制CDK码", ShadowToast.getTextOfLatestToast());

        click(tab, R.id.cdk_intro);
        Robo.follow(main.get(), CDKeyIntroActivity.class);
        click(tab, R.id.cdk_way);
        Robo.follow(main.get(), CDKeyRuleActivity.class);
    }

    @Test
    public void cdkProgressShownAndARefusalSaysWhy() {
        server.device(Const.device).adPlays = 12;
        resume();
        assertEquals("广告数 12/30", text(tab, R.id.cdk_pro));
        // Progress is plays over target in percent: 12 of 30 gives 40.
        assertEquals(40, ((ProgressBar) tab.findViewById(R.id.cdk_pro_line)).getProgress());
        //no game chosen
        click(tab, R.id.cdk_get);
        click(top(), R.id.cdk_sure);
        // The refusal appears in a toast-style window read through top(), not as a system toast.
        assertEquals("请先选择游戏", text(top(), R.id.toast_text));
    }

    @Test
    public void sharingRaisesTodaysActivityPoints() throws Exception {
        server.device(Const.device).adPlays = 3;
        // The first tap fails because the share app is not installed yet; after Robo.install, a
        // tap on the same popup sends one share request.
        click(tab, R.id.liveness_share);
        click(top(), R.id.answer_qq);
        assertEquals("您还没有安装QQ，不能分享哦", ShadowToast.getTextOfLatestToast());
        Robo.install("com.tencent.mobileqq");
        click(top(), R.id.answer_qq);
        assertEquals(1, server.calls("/api/addUserLivelyToShare"));

        resume();
        // Today's points add the video and share parts: 3 from three ad plays plus 10 from the
        // share gives 13.
        assertEquals("13", text(tab, R.id.liveness_value));
        assertEquals("观看视频获得活跃值：3", text(tab, R.id.liveness_from_debris));
        assertEquals("分享获得活跃值：10", text(tab, R.id.liveness_from_share));
        //the tab's taps pass once a second, by the wall clock
        Thread.sleep(1100);
        click(tab, R.id.liveness_go);
        assertEquals("13", text(Robo.follow(main.get(), LivenessActivity.class).get(), R.id.liveness_today_value));
        Thread.sleep(1100);
        click(tab, R.id.sweepstake_go);
        assertEquals(SweeptakeActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invitationTiersRecordsAndOnlyAReachedTiersReward() {
        EventEndpoints.State state = EventEndpoints.state(server, Const.device);
        // Three invited users give 3 toward each tier: targets 1, 3 and 5 read 3/1, 3/3 and 3/5,
        // and the last bar sits at 60 percent.
        state.invited.put(20001, 35);
        state.invited.put(20002, 8);
        state.invited.put(20003, 0);
        click(tab, R.id.invitation_go);
        InvitationActivity invitation = Robo.follow(main.get(), InvitationActivity.class).get();
        assertEquals("3/1", text(invitation, R.id.progressbar1_text));
        assertEquals("3/3", text(invitation, R.id.progressbar2_text));
        assertEquals("3/5", text(invitation, R.id.progressbar3_text));
        assertEquals(60, ((ProgressBar) invitation.findViewById(R.id.progressbar3)).getProgress());

        // Tapping invitation_btn_Au sends no reward request, while invitation_btn_Ag pays 300
        // coins.
        click(invitation, R.id.invitation_btn_Au);
        assertEquals(0, server.calls("/api/getInviteReward"));
        int coins = server.device(Const.device).goldCoin;
        click(invitation, R.id.invitation_btn_Ag);
        assertEquals("领取成功，获得王者币300", ShadowToast.getTextOfLatestToast());
        assertEquals(coins + 300, server.device(Const.device).goldCoin);

        click(invitation, R.id.invitation_btn);
        List<String> records = Robo.texts(Robo.follow(invitation, InvitationRecordActivity.class).get());
        // The record screen lists each invited user id with its total activity, including a user
        // at 0.
        assertTrue(records.toString(), records.containsAll(List.of("20001", "总活跃度:35", "20003", "总活跃度:0")));
    }

    @Test
    public void signInByVideoThenClaimTheTask() {
        // Row 0 of the task list is the sign-in task, starting at 0 of 1.
        TaskInfoActivity info = openTask(0);
        assertEquals("0/1", text(info, R.id.task_progress_text));
        click(info, R.id.task_btn_sign);
        Robo.advance(Robo.VIDEO);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1/1", text(info, R.id.task_progress_text));

        int coins = server.device(Const.device).goldCoin;
        click(info, R.id.task_reward_get);
        assertEquals("领取成功，获得王者币50", ShadowToast.getTextOfLatestToast());
        assertEquals(coins + EventEndpoints.TASK_COINS, server.device(Const.device).goldCoin);
        // A second claim is refused with a toast and sends no new request, so the reward request
        // count stays at 1.
        click(info, R.id.task_reward_get);
        assertEquals("已领取奖励", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.calls("/api/getTaskReward"));
    }

    @Test
    public void shareTaskCountsTheShare() {
        Robo.install("com.tencent.mm");
        TaskInfoActivity info = openTask(1);
        click(info, R.id.task_btn_share);
        // The share task reuses the share popup; with the chat app installed the choice sends one
        // share request.
        click(top(), R.id.answer_wechat);
        assertEquals(1, server.calls("/api/addUserLivelyToShare"));
    }

    @Test
    public void taskRowsScrolledIntoViewAreShown() {
        EventEndpoints.State state = EventEndpoints.state(server, Const.device);
        // Adds 26 tasks with show values 5 to 30, the first five flagged true and the rest false.
        for (int show = 5; show <= 30; show++) {
            state.addTask(show, "任务" + show, show <= 9);
        }
        click(tab, R.id.task_go);
        TaskListActivity list = Robo.follow(main.get(), TaskListActivity.class).get();
        RecyclerView recycler = list.findViewById(R.id.task_list_recycler);
        // Scrolling far past the end makes the recycler bind reused rows; every row then in view
        // must be visible, with its title as the failure message.
        recycler.scrollBy(0, 100000);
        Robo.settle();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            assertEquals(text(row, R.id.task_item_tittle), View.VISIBLE, row.getVisibility());
        }
    }

    /**
     * Opens the task list, checks the three standard tasks are listed, then taps the given row and
     * takes over the detail screen.
     */
    private TaskInfoActivity openTask(int row) {
        click(tab, R.id.task_go);
        TaskListActivity list = Robo.follow(main.get(), TaskListActivity.class).get();
        assertTrue(Robo.texts(list).containsAll(List.of("每日签到", "分享好友", "邀请好友")));
        RecyclerView recycler = list.findViewById(R.id.task_list_recycler);
        click(recycler.getChildAt(row), R.id.task_rl);
        return Robo.follow(list, TaskInfoActivity.class).get();
    }

    private void resume() {
        // A pause and resume makes the tab reload its data from the server.
        main.pause().resume();
        Robo.settle();
    }

    /** The window shown last: a popup or dialog. */
    private static View top() {
        // The last entry of the window list is the most recently added window.
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }
}
