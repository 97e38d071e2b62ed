/*
 * Runs the pass tab of MainActivity and the quiz and practice screens it opens, against a
 * GameServer whose per-device pass record (attempts today, revives, box counts) the tests read and
 * change through PassEndpoints.State. Each test calls passTab, which keeps the controller in main;
 * open taps a button, pauses main and builds the started screen, and back resumes main before
 * destroying that screen. Answers are picked by working out the shown sum. A reward video ends
 * only when Robo.advance moves the main looper past Robo.VIDEO. The countdown thread and the
 * fast-click guard use wall-clock time, so tap and countdown really sleep.
 */
package com.valvira.ryjy;

import static android.os.Looper.getMainLooper;
import static com.valvira.ryjy.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lzy.okgo.OkGo;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.valvira.ryjy.activities.AnswerActivity;
import com.valvira.ryjy.activities.AnswerTrainingActivity;
import com.valvira.ryjy.activities.App;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.server.GameServer;
import com.valvira.ryjy.server.PassEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

/**
 * The 闯关 tab: attempts and revives, quiz runs in AnswerActivity, practice, treasure boxes, share for attempts,
 * rules, against the game server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PassTabTest {

    /**
     * Indexed 0 to 3 for options A to D: ROWS are the clickable rows and ANSWERS their texts.
     */
    private static final int[] ROWS = {R.id.answer_a_l, R.id.answer_b_l, R.id.answer_c_l, R.id.answer_d_l};
    private static final int[] ANSWERS = {R.id.answer_a, R.id.answer_b, R.id.answer_c, R.id.answer_d};
    /**
     * The right and wrong marks for each option, read after a practice answer.
     */
    private static final int[] OKS = {R.id.answer_a_o_k, R.id.answer_b_o_k, R.id.answer_c_o_k, R.id.answer_d_o_k};
    private static final int[] ERRORS = {R.id.answer_a_error, R.id.answer_b_error, R.id.answer_c_error, R.id.answer_d_error};

    /**
     * main is set by passTab and used by open and back; state is the server's live record for this
     * device, so a change reaches the app on its next request.
     */
    private GameServer server;
    private ActivityController<MainActivity> main;
    private PassEndpoints.State state;

    @Before
    public void setUp() {
        server = Robo.server();
        //优量汇激励视频: 同一个页面里能反复播放
        Const.nextPlay = 3;
        // Taken after the server starts, because the record belongs to that server.
        state = PassEndpoints.state(server, Const.device);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabShowsAttemptsAndRevivesAndWithoutAttemptsDoesNotStart() throws Exception {
        MainActivity activity = passTab();
        // Both counts are shown as two digits: 3 attempts and 2 revives by default.
        assertEquals("03", text(activity, R.id.answer_only_left));
        assertEquals("02", text(activity, R.id.relive_only_left));

        state.attemptsToday = 0;
        // Pausing and resuming makes the tab ask the server again, and it then reads the new count
        // of 0.
        main.pause().resume();
        Robo.settle();
        assertEquals("00", text(activity, R.id.answer_only_left));
        tap(activity.findViewById(R.id.start_answer));
        assertEquals("您今日的闯关次数已用完... ", ShadowToast.getTextOfLatestToast());
        // With no attempts left only the toast appears, and no quiz screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void quizRunGoesOnThroughFiveGradesAndClaimsTheBoxes() throws Exception {
        MainActivity activity = passTab();
        ActivityController<AnswerActivity> quiz = open(R.id.start_answer, AnswerActivity.class);
        AnswerActivity answer = quiz.get();
        assertEquals("第一关 第1题", text(answer, R.id.question_order));
        assertEquals("复活次数：2", text(answer, R.id.revive_count));
        assertTrue(text(answer, R.id.question_content).endsWith(" = ?"));
        assertFalse(text(answer, R.id.answer_d).isEmpty());
        // The countdown starts in the teens; the pattern waits until the thread has shown its
        // first value.
        countdown(answer, "1[0-9]");

        String[] numerals = {"一", "二", "三", "四", "五"};
        // Five grades of three questions each, 15 right answers in all, with a popup after each
        // grade.
        for (int grade = 1; grade <= 5; grade++) {
            for (int question = 1; question <= 3; question++) {
                assertEquals("第" + numerals[grade - 1] + "关 第" + question + "题", text(answer, R.id.question_order));
                choose(answer, true);
            }
            // After grades 1 to 4 comes the continue popup; after grade 5 the pass popup is read
            // below the loop.
            if (grade < 5) {
                View pop = Robo.popup().getContentView();
                assertEquals("恭喜通过第" + numerals[grade - 1] + "关", text(pop, R.id.answer_pop_tip));
                if (grade == 1) {
                    TextView reward = pop.findViewById(R.id.answer_get_reward);
                    // Grade 1 earns one copper box and no silver box.
                    assertEquals("铜宝箱:x1银宝箱:x0", reward.getText().toString());
                    ForegroundColorSpan[] label = ((Spanned) reward.getText()).getSpans(0, 1, ForegroundColorSpan.class);
                    // The first character's color span must be the white_ee resource color.
                    assertEquals(answer.getResources().getColor(R.color.white_ee), label[0].getForegroundColor());
                }
                pop.findViewById(R.id.go_on_answer).performClick();
                Robo.settle();
                // The next question is empty until the continue video has played through.
                assertEquals("", text(answer, R.id.question_content));
                // Reset before each continue video, to the same value setUp uses.
                Const.nextPlay = 3;
                Robo.advance(Robo.VIDEO);
            }
        }
        View pass = Robo.popup().getContentView();
        // The final reward for grade 5 replaces the earlier ones: copper is back to x0 below even
        // though grade 1 showed copper x1.
        assertEquals("银宝箱:x2金宝箱:x2", text(pass, R.id.answer_pass_reward));
        pass.findViewById(R.id.answer_pass_get).performClick();
        Robo.settle();
        assertTrue(answer.isFinishing());
        // The claim sends the grade reached, 5 here.
        assertEquals("5", server.last("/api/getUserReward").get("grade"));

        back(quiz);
        // One run uses one attempt, 03 to 02, and the box counts match the final popup.
        assertEquals("02", text(activity, R.id.answer_only_left));
        assertEquals("x0", text(activity, R.id.copper_box_amount));
        assertEquals("x2", text(activity, R.id.silver_box_amout));
        assertEquals("x2", text(activity, R.id.gold_box_amount));
    }

    @Test
    public void continueWhoseVideoIsSkippedMissingOrFailedOffersThePassPopupAgain() throws Exception {
        passTab();
        AnswerActivity answer = open(R.id.start_answer, AnswerActivity.class).get();
        for (int question = 1; question <= 3; question++) {
            choose(answer, true);
        }
        View pop = Robo.popup().getContentView();
        Const.nextPlay = 2;
        // The next video of this kind reports a skip instead of its reward.
        TTRewardVideoAd.skipNext();
        pop.findViewById(R.id.go_on_answer).performClick();
        Robo.advance(Robo.VIDEO);
        assertEquals(pop, Robo.popup().getContentView());
        // Still one question request, the one made at the start, so the skipped video did not move
        // the quiz on.
        assertEquals(1, server.calls("/api/replyProblem"));

        //the reward video loads on resume and was used up by the skipped one
        pop.findViewById(R.id.go_on_answer).performClick();
        Robo.settle();
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());
        assertEquals(pop, Robo.popup().getContentView());

        Const.nextPlay = 1;
        // The next full-screen load fails with this message, so no video plays and the popup
        // stays.
        TTAdNative.failNextFullScreenLoad("no fill");
        pop.findViewById(R.id.go_on_answer).performClick();
        Robo.settle();
        assertEquals(pop, Robo.popup().getContentView());

        Const.nextPlay = 3;
        // This video closes before its reward, which again leaves the popup in place.
        RewardVideoAD.closeNextEarly();
        pop.findViewById(R.id.go_on_answer).performClick();
        Robo.advance(Robo.VIDEO);
        assertEquals(pop, Robo.popup().getContentView());
        // After three failed continues there is still no new question request.
        assertEquals(1, server.calls("/api/replyProblem"));
        pop.findViewById(R.id.quit_answer).performClick();
        Robo.settle();
        // Quitting claims the boxes for the one grade passed.
        assertEquals("1", server.last("/api/getUserReward").get("grade"));
    }

    @Test
    public void leavingAfterAGradeClaimsItsBoxes() throws Exception {
        MainActivity activity = passTab();
        ActivityController<AnswerActivity> quiz = open(R.id.start_answer, AnswerActivity.class);
        for (int question = 1; question <= 3; question++) {
            choose(quiz.get(), true);
        }
        // Quitting right after grade 1 claims its boxes and closes the quiz.
        Robo.popup().getContentView().findViewById(R.id.quit_answer).performClick();
        Robo.settle();
        assertTrue(quiz.get().isFinishing());

        back(quiz);
        assertEquals("x1", text(activity, R.id.copper_box_amount));
        // The server's copper count is 1 as well, not only the tab's display.
        assertEquals(1, state.boxes[0]);
    }

    @Test
    public void wrongAnswerRevivesThroughProceedUntilNoneLeftThenInvitesToShare() throws Exception {
        // One revive, so the first wrong answer can be revived and the second one cannot.
        state.revives = 1;
        passTab();
        AnswerActivity answer = open(R.id.start_answer, AnswerActivity.class).get();
        choose(answer, true);
        choose(answer, false);
        View error = Robo.popup().getContentView();
        assertEquals("回答错误", text(error, R.id.answer_pop_tip));
        error.findViewById(R.id.go_on_answer).performClick();
        Robo.settle();
        // The revive request waits for the video; none is sent before it has played.
        assertEquals(0, server.calls("/api/proceed"));
        Robo.advance(Robo.VIDEO);
        assertEquals(1, server.calls("/api/proceed"));
        assertEquals(0, state.revives);
        assertEquals("复活次数：0", text(answer, R.id.revive_count));
        // After the revive the order shows the first question of grade 1 again.
        assertEquals("第一关 第1题", text(answer, R.id.question_order));

        choose(answer, false);
        View invite = Robo.popup().getContentView();
        assertEquals("回答错误", text(invite, R.id.answer_pop_tip));
        // With no revives left the invite button shows the share row.
        invite.findViewById(R.id.answer_invite).performClick();
        assertEquals(View.VISIBLE, invite.findViewById(R.id.answer_share).getVisibility());
        invite.findViewById(R.id.answer_qq).performClick();
        assertEquals("您还没有安装QQ，不能分享哦", ShadowToast.getTextOfLatestToast());
        // Only the second share target's package is installed, so sharing there goes through and
        // closes the quiz.
        Robo.install("com.tencent.mm");
        invite.findViewById(R.id.answer_wechat).performClick();
        Robo.settle();
        assertTrue(answer.isFinishing());
    }

    @Test
    public void timeoutOffersARevivalWithRevivesLeftAndTheInviteWithout() throws Exception {
        passTab();
        AnswerActivity withRevives = open(R.id.start_answer, AnswerActivity.class).get();
        // The server now reports no revives; main is resumed so that the second open can pause it
        // again and that screen starts with none.
        state.revives = 0;
        main.resume();
        AnswerActivity without = open(R.id.start_answer, AnswerActivity.class).get();

        // Both countdown threads run in real time; each runs down to 00 and shows its timeout
        // popup.
        countdown(withRevives, "00");
        View error = Robo.popup().getContentView();
        assertEquals("答题超时", text(error, R.id.answer_pop_tip));
        assertNotNull(error.findViewById(R.id.go_on_answer));
        countdown(without, "00");
        View invite = Robo.popup().getContentView();
        assertEquals("答题超时", text(invite, R.id.answer_pop_tip));
        assertNotNull(invite.findViewById(R.id.answer_invite));

        // One revive is put back on the server so the revive has one to spend, and afterwards the
        // server count is 0.
        state.revives = 1;
        // With isPlay cleared, the revive lands after a plain settle, with no video time advanced.
        Const.isPlay = false;
        error.findViewById(R.id.go_on_answer).performClick();
        Robo.settle();
        assertEquals(0, state.revives);
        assertEquals("复活次数：0", text(withRevives, R.id.revive_count));
        invite.findViewById(R.id.quit_answer).performClick();
        // Quitting the invite popup closes the second screen.
        assertTrue(without.isFinishing());

        //the revived question's countdown thread runs on: a wrong answer stops it, as in the app
        choose(withRevives, false);
        // The private countdown thread is reached by reflection and joined for up to 5 s so it
        // ends before the test does.
        Field ticker = AnswerActivity.class.getDeclaredField("thread");
        ticker.setAccessible(true);
        ((Thread) ticker.get(withRevives)).join(5000);
        Robo.settle();
        // Finishing the screen leaves nothing running for later tests.
        withRevives.finish();
    }

    @Test
    public void practiceMarksTheAnswerAndPlaysAnAdOnTheThirdNext() throws Exception {
        passTab();
        AnswerTrainingActivity drill = open(R.id.answer_train, AnswerTrainingActivity.class).get();
        // Opening practice makes a single question request.
        assertEquals(1, server.calls("/api/replyProblemDrill"));
        assertTrue(text(drill, R.id.question_content).endsWith(" = ?"));

        int right = choose(drill, true);
        assertEquals(View.VISIBLE, drill.findViewById(OKS[right]).getVisibility());
        int records = server.calls("/api/userAdPlayRecord");
        tap(drill.findViewById(R.id.answer_next));
        // Next clears the mark left by the previous answer.
        assertEquals(View.GONE, drill.findViewById(OKS[right]).getVisibility());
        int wrong = choose(drill, false);
        assertEquals(View.VISIBLE, drill.findViewById(ERRORS[wrong]).getVisibility());
        tap(drill.findViewById(R.id.answer_next));
        assertTrue(text(drill, R.id.question_content).endsWith(" = ?"));
        // No ad record yet after two nexts.
        assertEquals(records, server.calls("/api/userAdPlayRecord"));
        tap(drill.findViewById(R.id.answer_next));
        // The third next plays a video, which records one more ad play once it ends.
        Robo.advance(Robo.VIDEO);
        assertEquals(records + 1, server.calls("/api/userAdPlayRecord"));
        // The category sent is the value quoted here.
        assertEquals("YLH", server.last("/api/userAdPlayRecord").get("category"));
    }

    @Test
    public void openingABoxPlaysTheAdThenGivesCoinsAndAnEmptyBoxSaysSo() throws Exception {
        // Set before launch so the tab reads one copper box from its first request.
        state.boxes[0] = 1;
        MainActivity activity = passTab();
        assertEquals("x1", text(activity, R.id.copper_box_amount));
        tap(activity.findViewById(R.id.copper_box_do));
        // The box opens only after its video; tapping alone sends nothing.
        assertEquals(0, server.calls("/api/openBox"));
        Robo.advance(Robo.VIDEO);
        // Copper is level "0"; opening it drops the count to x0 and adds 10 coins on the server.
        assertEquals("0", server.last("/api/openBox").get("level"));
        assertEquals("x0", text(activity, R.id.copper_box_amount));
        assertEquals(10, server.device(Const.device).goldCoin);
        // The coins popup appears one second later, so the looper is moved on by that much.
        Robo.advance(Duration.ofSeconds(1));
        assertEquals("（获得王者币：10）", text(Robo.popup().getContentView(), R.id.pop_getGold));

        tap(activity.findViewById(R.id.silver_box_do));
        assertEquals("您暂时没有该宝箱哦，可以答题获得哦", ShadowToast.getTextOfLatestToast());
        // The empty silver box shows a toast and sends no request, so the count stays at the
        // copper box's one.
        assertEquals(1, server.calls("/api/openBox"));
    }

    @Test
    public void videoClosedBeforeItsRewardOpensNoBox() throws Exception {
        state.boxes[0] = 1;
        MainActivity activity = passTab();
        // The video closes before its reward, so the box stays unopened on the server and on
        // screen.
        RewardVideoAD.closeNextEarly();
        tap(activity.findViewById(R.id.copper_box_do));
        Robo.advance(Robo.VIDEO);
        assertEquals(0, server.calls("/api/openBox"));
        assertEquals(1, state.boxes[0]);
        assertEquals("x1", text(activity, R.id.copper_box_amount));
    }

    @Test
    public void answersArrivingAfterTheScreenIsGoneAreDropped() {
        MainActivity activity = passTab();
        main.pause();
        //back from a quiz (AnswerActivity sets this): the tab asks for its attempts and boxes again
        ((App) activity.getApplication()).setShowBoxRequest(true);
        CountDownLatch answers = holdAnswers();
        main.resume();
        // Idling the looper sends those requests, which the interceptor then holds on OkHttp's
        // threads.
        shadowOf(getMainLooper()).idle();
        //the user leaves before the answers arrive
        main.pause().stop().destroy();
        // Once released, the answers arrive for a destroyed screen; settling runs their callbacks,
        // and the test fails only if one of them throws.
        answers.countDown();
        Robo.settle();
    }

    @Test
    public void shareForAttemptsNeedsTheAppAndRaisesTheAttempts() throws Exception {
        MainActivity activity = passTab();
        int[] buttons = {R.id.answer_qq, R.id.answer_wechat, R.id.answer_friend_link};
        String[] missing = {"您还没有安装QQ，不能分享哦", "您还没有安装微信，不能分享哦", "您还没有安装微信，不能分享朋友圈哦"};
        tap(activity.findViewById(R.id.get_answer_counts));
        PopupWindow share = Robo.popup();
        // With neither app installed, each of the three buttons gives its own toast and sends
        // nothing.
        for (int i = 0; i < 3; i++) {
            share.getContentView().findViewById(buttons[i]).performClick();
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, server.calls("/api/updateUserRestart"));

        Robo.install("com.tencent.mobileqq");
        Robo.install("com.tencent.mm");
        // Each tap reopens the share popup; after a share goes through and settles, the popup
        // closes.
        for (int i = 0; i < 3; i++) {
            tap(activity.findViewById(R.id.get_answer_counts));
            assertTrue(share.isShowing());
            share.getContentView().findViewById(buttons[i]).performClick();
            Robo.settle();
            assertFalse(share.isShowing());
        }
        // One attempt request per share, three in all.
        assertEquals(3, server.calls("/api/updateUserRestart"));
        main.pause().resume();
        Robo.settle();
        // Three shares raise the default 3 attempts to 06.
        assertEquals("06", text(activity, R.id.answer_only_left));
    }

    @Test
    public void bothRulesButtonsShowTheRules() throws Exception {
        MainActivity activity = passTab();
        String rules = activity.getString(R.string.pass_rules);
        for (int id : new int[]{R.id.answer_pass_rule, R.id.view_img_rules}) {
            tap(activity.findViewById(id));
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(Robo.texts(dialog.getWindow().getDecorView()).contains(rules));
            // Dismissed so that the next button's dialog is the latest one.
            dialog.dismiss();
        }
    }

    /** MainActivity launched with its 闯关 tab selected. */
    private MainActivity passTab() {
        // Stored in main for open and back.
        main = Robo.launch();
        Robo.tab(main.get(), 0);
        return main.get();
    }

    /** Holds the server's answers, as a slow network does, until the returned latch counts down. */
    private static CountDownLatch holdAnswers() {
        CountDownLatch release = new CountDownLatch(1);
        // Replaces OkGo's client with a copy whose interceptor blocks every request until release;
        // the next test's Robo.server installs a new client.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                // An interceptor may throw only IOException, so the interruption is passed on as
                // an InterruptedIOException.
                throw new InterruptedIOException();
            }
            return chain.proceed(chain.request());
        }).build());
        return release;
    }

    /** A click past the screens' one-second guard against fast clicks (it counts wall-clock time). */
    private static void tap(View view) throws InterruptedException {
        // Just over the guard's one second, so every tap counts even right after the last one.
        Thread.sleep(1050);
        view.performClick();
        Robo.settle();
    }

    /** Taps the tab's button and runs the screen it starts while MainActivity is paused. */
    private <T extends Activity> ActivityController<T> open(int button, Class<T> type) throws InterruptedException {
        tap(main.get().findViewById(button));
        // Main is paused while the child screen runs, as it is in the app.
        main.pause();
        return Robo.follow(main.get(), type);
    }

    /** Back from a finished screen to MainActivity. */
    private void back(ActivityController<?> screen) {
        // Pausing the child, resuming main, then stopping and destroying the child follows the
        // order Android uses on back.
        screen.pause();
        main.resume();
        screen.stop().destroy();
        Robo.settle();
    }

    /** Taps the right (or a wrong) answer to the shown sum; returns the row's index. */
    private static int choose(Activity quiz, boolean right) {
        // The sum reads "a + b = ?", so parts 0 and 2 are the operands; "12 + 7 = ?" gives "19".
        String[] sum = text(quiz, R.id.question_content).split(" ");
        String result = String.valueOf(Integer.parseInt(sum[0]) + Integer.parseInt(sum[2]));
        for (int i = 0; i < 4; i++) {
            // The first row whose text matches or differs from the sum, as asked, is tapped.
            if (text(quiz, ANSWERS[i]).equals(result) == right) {
                quiz.findViewById(ROWS[i]).performClick();
                Robo.settle();
                return i;
            }
        }
        // Reached only if no option fits, for example right was asked for and no option equals the
        // sum.
        throw new AssertionError("no such answer");
    }

    /** Waits, at most 30 s of wall-clock time (the countdown is a thread), until the quiz's countdown shows the pattern. */
    private static void countdown(Activity quiz, String pattern) throws InterruptedException {
        // 300 rounds of 100 ms is the 30 s limit; settling each round runs the UI updates the
        // thread posted.
        for (int i = 0; i < 300 && !text(quiz, R.id.answer_count_down).matches(pattern); i++) {
            Thread.sleep(100);
            Robo.settle();
        }
        assertTrue(text(quiz, R.id.answer_count_down).matches(pattern));
    }
}
