/*
 * Robolectric tests of app-wide start-up work against a GameServer from Robo.server():
 * registration on launch, how a recorded ad play sets Const.nextPlay, and how OtherUtil.isOtherDay
 * restores or resets the daily counters across a relaunch. Each test gets a fresh server and stops
 * it afterwards, and results are read from the static fields in Const.
 */
package com.valvira.ryjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.server.GameServer;
import com.valvira.ryjy.utils.OtherUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * What App and OtherUtil do for every screen: registration, the next ad source, the daily counters.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private GameServer server;

    @Before
    public void setUp() {
        server = Robo.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registrationAtStartFillsTheUser() {
        // The balance is set on the server before settling, so the 120 can only reach Const.Gold
        // through the register answer.
        server.device(Const.device).goldCoin = 120;
        Robo.settle();
        assertEquals(1, server.calls("/api/register"));
        assertEquals(server.device(Const.device).userId + "", Const.USERID);
        assertEquals(120, Const.Gold);
        assertNotNull(Const.userInfo);
        assertEquals("local", server.last("/api/register").get("channel_type"));
    }

    @Test
    public void aRecordedAdPlaySetsTheNextAdSource() {
        Robo.settle();
        OtherUtil.recordUserPalyVideo(2, 1, "CSJ");
        Robo.settle();
        assertEquals(2, Const.nextPlay);
    }

    @Test
    public void aRefusedAdPlayRecordKeepsTheNextAdSource() {
        Robo.settle();
        // A status-0 answer counts as a refusal; the assertion below expects nextPlay to stay at 1
        // instead of changing as in the previous test.
        server.route("/api/userAdPlayRecord", call -> GameServer.answer(0, "登录已失效", null));
        OtherUtil.recordUserPalyVideo(2, 1, "CSJ");
        Robo.settle();
        assertEquals(1, Const.nextPlay);
    }

    @Test
    public void dailyCountersAreRestoredOnTheSameDayAndResetOnANewOne() {
        ActivityController<MainActivity> first = Robo.launch();
        Const.playCount = 3;
        Const.cur_playCount = 2;
        Const.shareCount = 4;
        Const.isAllOver = true;
        first.pause().stop();
        // Stamping oldTime with the current time makes the relaunch count as the same day, so the
        // counters zeroed next must come back from storage.
        first.get().getEditor().putLong("oldTime", System.currentTimeMillis()).commit();
        Const.playCount = Const.cur_playCount = Const.shareCount = 0;
        Const.isAllOver = false;

        MainActivity second = Robo.launch().get();
        assertEquals(3, Const.playCount);
        assertEquals(2, Const.cur_playCount);
        assertEquals(4, Const.shareCount);
        assertTrue(Const.isAllOver);

        // Moving oldTime back exactly one day makes isOtherDay treat now as a new day: plays reset
        // to 0, the share count becomes 6 and isAllOver clears.
        second.getEditor().putLong("oldTime", System.currentTimeMillis() - 24 * 3600 * 1000L).commit();
        OtherUtil.isOtherDay(second.getSp());
        assertEquals(0, Const.playCount);
        assertEquals(0, Const.cur_playCount);
        assertEquals(6, Const.shareCount);
        assertFalse(Const.isAllOver);
    }
}
