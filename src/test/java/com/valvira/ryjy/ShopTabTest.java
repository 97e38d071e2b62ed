/*
 * Robolectric tests drive the shop tab of a launched MainActivity against a local GameServer that
 * each test starts in setUp and stops in tearDown. Each test sets up server-side state, such as a
 * device's coins, then launches the app. It then taps views, lets time pass with Robo.advance or
 * Robo.settle, and checks screen texts, toasts, popups, dialogs and the server's call counts and
 * stored coins. The static Const.nextPlay and the server's device record are the state shared
 * between the app and a test. The private helpers find tabs, card rows and the shop fragment, and
 * fill the exchange form.
 */
package com.valvira.ryjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvira.ryjy.activities.ComplexActivity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.fragments.ShowSkinFragment;
import com.valvira.ryjy.server.GameServer;
import com.valvira.ryjy.server.CoinEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The 商城 tab (ShowSkinFragment, the tab shown first): categories and their skins, coins for an ad, exchange
 * through ComplexActivity. Native graphics, so the category strip measures its texts and overflows the screen;
 * the app's classes instrumented, so their System.currentTimeMillis() follows the looper's clock (the full-screen
 * video's 15 s rule, the rows' 1 s tap guard).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.valvira")
public class ShopTabTest {

    /**
     * A fresh server per test; tests may set a device's goldCoin before launch() and read its
     * counters and coins afterwards.
     */
    private GameServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = Robo.server();
        // Const.nextPlay is static, so a value set by one test would carry into the next; each
        // test starts from 2 and the ad-source test changes it per round.
        Const.nextPlay = 2;
    }

    @After
    public void tearDown() {
        // JUnit runs this even after a failed assertion, so every server that setUp started is
        // stopped.
        server.stop();
    }

    @Test
    public void categoryStripSelectsLoadsAndScrolls() {
        launch();
        RecyclerView menu = main.findViewById(R.id.skinMenuRecycle);
        // Only the first three titles are pinned, since the strip holds more categories than fit
        // on screen.
        assertEquals(Arrays.asList("战士皮肤", "法师皮肤", "射手皮肤"), Robo.texts(menu).subList(0, 3));
        assertTrue(tab(menu, 0).isSelected());
        // rows() flattens the cards' texts in order, three per card (count, price, button), so six
        // strings mean two items.
        assertEquals(Arrays.asList("已兑换0", "需王者币：300", "兑换", "已兑换0", "需王者币：5000", "兑换"), rows());

        tab(menu, 2).performClick();
        // Lets the work posted by the tap run before the selection and the new list are read.
        Robo.advance(Duration.ofSeconds(1));
        assertTrue(tab(menu, 2).isSelected());
        assertFalse(tab(menu, 0).isSelected());
        assertEquals(Arrays.asList("已兑换0", "需王者币：800", "兑换", "已兑换0", "需王者币：1200", "兑换"), rows());
        // The offset can only be above zero because the tapped category is not the first one.
        assertTrue("the strip scrolls the tapped category towards the centre", menu.computeHorizontalScrollOffset() > 0);

        //最后一个分类没有物品
        menu.scrollToPosition(5);
        // The scroll must be laid out first: tab(menu, 5) uses findViewHolderForAdapterPosition,
        // which has no holder for a position off screen.
        Robo.advance(Duration.ofSeconds(1));
        tab(menu, 5).performClick();
        Robo.advance(Duration.ofSeconds(1));
        assertEquals("暂无信息", ShadowToast.getTextOfLatestToast());
        // An empty category both toasts and clears the adapter, so no rows of the previous
        // category remain.
        assertEquals(0, cards().getAdapter().getItemCount());
    }

    @Test
    public void coinsPopupPlaysAnAdThenShowsTheBox() {
        launch();
        tapRow(0);
        PopupWindow coins = Robo.popup();
        coins.getContentView().findViewById(R.id.home_lucky_btn).performClick();
        Robo.settle();
        assertFalse(coins.isShowing());
        // No coin request yet: coins are asked for only once the video has played.
        assertEquals(0, server.calls("/api/getGoldCoin"));

        Robo.advance(Robo.VIDEO);
        assertBox(CoinEndpoints.DIG_COINS);
        assertEquals(1, server.calls("/api/userAdPlayRecord"));
    }

    @Test
    public void exchangeWithEnoughCoinsThenTheListReloads() {
        // Set before launch so the shop reads 1000 coins from the server.
        server.device(Const.device).goldCoin = 1000;
        launch();
        tapRow(1);
        // Row 1 costs 5000, more than the 1000 held, so no activity is started.
        assertNull("5000 needed, 1000 held: no exchange", shadowOf(main).getNextStartedActivity());
        // That tap opened a popup instead; it is closed before row 0 is tapped.
        Robo.popup().dismiss();

        tapRow(0);
        // Row 0 costs 300, within the 1000 held, so ComplexActivity is started for a result.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ComplexActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("award/101.png", started.intent.getStringExtra("img"));
        assertEquals(101, started.intent.getIntExtra("award_id", 0));
        // Robolectric does not run started activities, so the exchange screen is built from the
        // very intent that main started.
        ComplexActivity complex = Robolectric.buildActivity(ComplexActivity.class, started.intent).setup().get();
        assertEquals("战士皮肤一", complex.<TextView>findViewById(R.id.skin_name).getText().toString());

        fill(complex, "玩家一", "12345", "wx123", "13800000000");
        complex.findViewById(R.id.add_user_info).performClick();
        Robo.settle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(complex.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(complex).getResultCode());
        // 1000 − 300 = 700 coins left after the exchange.
        assertEquals(700, server.device(Const.device).goldCoin);
        assertEquals("玩家一", server.last("/api/exchangeAward").get("game_name"));

        // Handing RESULT_OK back to main makes the list reload, so the first row's count goes from
        // 0 to 1.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        Robo.settle();
        assertEquals(Arrays.asList("已兑换1", "需王者币：300", "兑换", "已兑换0", "需王者币：5000", "兑换"), rows());
    }

    @Test
    public void eachAdSourceGivesCoinsUntilTheDayIsOver() {
        launch();
        int coins = 0;
        // Each of these ad sources is expected to pay DIG_COINS; the running total is compared
        // with the server's stored coins after every round.
        for (int next : new int[]{1, 3, 4}) {
            Const.nextPlay = next;
            tapRow(0);
            Robo.popup().getContentView().findViewById(R.id.home_lucky_btn).performClick();
            Robo.advance(Robo.VIDEO);
            coins += CoinEndpoints.DIG_COINS;
            assertEquals("nextPlay " + next, coins, server.device(Const.device).goldCoin);
            assertBox(CoinEndpoints.DIG_COINS);
            // Closes the box before the next round opens its own.
            Robo.popup().dismiss();
        }

        Const.nextPlay = 5;
        tapRow(0);
        Robo.popup().getContentView().findViewById(R.id.home_lucky_btn).performClick();
        Robo.advance(Robo.VIDEO);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Robo.texts(dialog.getWindow().getDecorView()).contains("今日奖励已全部发放完毕，请明日再来"));
        // Three calls, one per paying round of the loop; the round with nextPlay 5 asked for no
        // coins.
        assertEquals(3, server.calls("/api/getGoldCoin"));
    }

    @Test
    public void fullScreenVideoClosedBefore15sGivesNothing() throws Exception {
        Const.nextPlay = 1;
        launch();
        tapRow(0);
        Robo.popup().getContentView().findViewById(R.id.home_lucky_btn).performClick();
        Robo.settle();
        //视频从展示起只放了 14 秒就关掉
        Field requested = ShowSkinFragment.class.getDeclaredField("oldFullTime");
        requested.setAccessible(true);
        // Moving the start 2000 ms later against the 16000 ms play gives 16000 − 2000 = 14000 ms
        // watched, under the 15 s rule.
        requested.set(shop(), (Long) requested.get(shop()) + 2000);
        Robo.advance(Robo.VIDEO);
        assertEquals("未观看完整视频无法获得奖励", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.calls("/api/getGoldCoin"));
        assertEquals(0, server.device(Const.device).goldCoin);
    }

    @Test
    public void exchangeFormRefusesAnEmptyFieldAndTooFewCoins() {
        server.device(Const.device).goldCoin = 1000;
        Intent intent = new Intent().putExtra("img", "award/102.png").putExtra("name", "战士皮肤二").putExtra("award_id", 102);
        ComplexActivity complex = Robolectric.buildActivity(ComplexActivity.class, intent).setup().get();
        Robo.settle();
        fill(complex, "玩家一", "", "wx123", "13800000000");
        complex.findViewById(R.id.add_user_info).performClick();
        Robo.settle();
        assertEquals("请输入QQ号", ShadowToast.getTextOfLatestToast());
        // An empty QQ field is refused on the device, before any request reaches the server.
        assertEquals(0, server.calls("/api/exchangeAward"));

        fill(complex, "玩家一", "12345", "wx123", "13800000000");
        complex.findViewById(R.id.add_user_info).performClick();
        Robo.settle();
        assertEquals("王者币不足", ShadowToast.getTextOfLatestToast());
        assertFalse(complex.isFinishing());
        assertTrue(complex.findViewById(R.id.add_user_info).isEnabled());
        // A refused exchange keeps the screen open, the button enabled and the server's coins
        // unchanged, so the user can try again.
        assertEquals(1000, server.device(Const.device).goldCoin);
    }

    private void launch() {
        // Each call replaces main with a newly launched activity.
        main = Robo.launch().get();
    }

    private static View tab(RecyclerView menu, int position) {
        // Precondition: the position must be laid out, or findViewHolderForAdapterPosition returns
        // null and this throws.
        return menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tab_text);
    }

    private RecyclerView cards() {
        return main.findViewById(R.id.cardRecycler);
    }

    private List<String> rows() {
        return Robo.texts(cards());
    }

    private void tapRow(int row) {
        //行按钮一秒内只认一次
        Robo.advance(Duration.ofMillis(1100));
        // getChildAt counts laid-out children, so a row number means a position on screen, not an
        // adapter position.
        cards().getChildAt(row).findViewById(R.id.get_skin_reward).performClick();
        Robo.settle();
    }

    private Fragment shop() {
        // The shop fragment is found by its type among the manager's fragments; if none is
        // attached, the test fails with an AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShowSkinFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no ShowSkinFragment");
    }

    private void assertBox(int coins) {
        // Passes only if the open popup shows the amount in exactly this bracketed form.
        assertTrue(Robo.texts(Robo.popup().getContentView()).contains("（获得王者币：" + coins + "）"));
    }

    private static void fill(Activity activity, String name, String qq, String wechat, String mobile) {
        // ids and values are parallel arrays: index i fills field ids[i] with values[i].
        int[] ids = {R.id.game_name, R.id.game_qq, R.id.game_wechat, R.id.game_mobile};
        String[] values = {name, qq, wechat, mobile};
        for (int i = 0; i < ids.length; i++) {
            activity.<EditText>findViewById(ids[i]).setText(values[i]);
        }
    }
}
