/*
 * Runs MainActivity under Robolectric against a GameServer that setUp starts through Robo.server
 * and tearDown stops. Each test may first change the server's device record or a route, then
 * launches the activity as the launcher would. It then checks the tab bar, the update popup, the
 * latest toast and whether the activity is finishing. In the update tests no tabs exist while the
 * popup is up, and all five appear once it is dismissed or once the version call has no answer.
 */
package com.valvira.ryjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.server.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The main shell: the version check before the tabs, the self-update's download and its signature check, and
 * leaving with back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A new server for each test; Robo.server also resets Const's ad flags and FileProvider's root
     * cache, so it has to run before any launch.
     */
    private GameServer server;

    @Before
    public void setUp() {
        server = Robo.server();
    }

    @After
    public void tearDown() {
        // Every test gets its own server, so stopping it here ends that test's routes and device
        // changes with it.
        server.stop();
    }

    @Test
    public void noUpdateBuildsTheFiveTabsWithTheShopShown() {
        MainActivity activity = Robo.launch().get();
        TabLayout tab = activity.findViewById(R.id.tab);
        assertEquals(5, tab.getTabCount());
        String[] titles = {"闯关", "王者币", "商城", "活动", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tab.getTabAt(i).getText());
        }
        // Index 2 is the third title above; the tab bar and the pager are both checked, so a
        // mismatch between the two fails the test.
        assertEquals(2, tab.getSelectedTabPosition());
        assertEquals(2, activity.viewPager.getCurrentItem());
        // Exactly one version call per launch; a count of two would mean the check ran twice.
        assertEquals(1, server.calls("/api/appVersionInfo"));
        assertTrue(server.calls("/api/addUserDeviceInfo") > 0);
        // These channel constants are static; they are read after Robo.launch has settled every
        // request the start made.
        assertEquals("CSJ", Const.topChan);
        assertEquals("YLH", Const.secondChan);
    }

    @Test
    public void failedVersionCheckStillBuildsTheTabs() {
        // The handler returns null for the version call; the test expects launch to carry on to
        // the tabs anyway.
        server.route("/api/appVersionInfo", call -> null);
        MainActivity activity = Robo.launch().get();
        assertEquals(5, ((TabLayout) activity.findViewById(R.id.tab)).getTabCount());
    }

    @Test
    public void optionalUpdateOffersBothAndIgnoreBuildsTheTabs() {
        // The device record's isUpdate picks the update kind: 1 here gives the optional popup, and
        // 2 in the next test gives the forced one.
        server.device(Const.device).isUpdate = 1;
        MainActivity activity = Robo.launch().get();
        TabLayout tab = activity.findViewById(R.id.tab);
        // No tabs yet; they are built only after the popup is answered.
        assertEquals(0, tab.getTabCount());

        PopupWindow popup = Robo.popup();
        // With the immediate-update button hidden, the user can choose only to ignore or to update
        // from update_ll.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.soon_update).getVisibility());
        popup.getContentView().findViewById(R.id.igno_update).performClick();
        // Settling runs the work the click posted, including building the tabs.
        Robo.settle();

        assertFalse(popup.isShowing());
        assertEquals(5, tab.getTabCount());
    }

    @Test
    public void forcedUpdateShowsOnlyItsButtonAndARefusedArchiveEndsInAnError() {
        server.device(Const.device).isUpdate = 2;
        MainActivity activity = Robo.launch().get();
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tab)).getTabCount());

        View content = Robo.popup().getContentView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.soon_update).getVisibility());
        // In the forced case only soon_update is offered; the row with the ignore choice is
        // hidden.
        assertEquals(View.GONE, content.findViewById(R.id.update_ll).getVisibility());

        // the served archive is a plain zip, not signed like the app; before Android 10 too it stays in the app's folder
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field that Robolectric keeps for the rest of the sandbox, so the
        // finally block below puts the old value back even when the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            content.findViewById(R.id.soon_update).performClick();
            Robo.settle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // A non-empty file shows that the download itself finished, in the app's own external
        // downloads folder.
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hpzs/换肤助手.apk").length() > 0);
        // The archive fails the signature check, so the test expects an error toast and no
        // installer activity started.
        assertEquals("下载出错", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
        // The forced update blocks the app, so the tabs stay unbuilt after the failure.
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tab)).getTabCount());
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = Robo.launch().get();
        // Both key presses happen with no time passing between them, so the second one falls
        // inside the two-second window.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
