package com.valvira.ryjy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lzy.okgo.OkGo;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.server.GameServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Test helpers: the server stand-in routed into OkGo, the main looper and OkHttp run until both are quiet,
 * the launcher's start of MainActivity, and what the tab tests share.
 */
public final class Robo {

    /** Long enough for any video ad stand-in to play to its end. */
    public static final Duration VIDEO = Duration.ofMillis(TTRewardVideoAd.PLAY_TIME_MS + 1000);

    private Robo() {
    }

    /**
     * Starts the game server stand-in and points OkGo and Glide at it (App's first requests wait in the main looper).
     * Glide is one instance for all tests of a sandbox: each server's client replaces the one before.
     */
    public static GameServer server() {
        //the statics earlier test classes left: FileProvider's cache of roots (earlier tests' folders), the ad flags
        try {
            // FileProvider's private static cache of roots. Cleared so no root from an earlier
            // test's folder is reused.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The ad flags start at these values in every test, whatever an earlier test left.
        Const.isPlay = true;
        Const.nextPlay = 1;
        GameServer server = GameServer.start();
        // Every OkGo request now goes to this server.
        OkGo.getInstance().setOkHttpClient(server.client());
        // One Glide for the whole sandbox. Registering here replaces the loader bound to the
        // previous server's client.
        Glide.get(RuntimeEnvironment.getApplication())
                .register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(server.client()));
        return server;
    }

    /** Runs the main looper and waits for OkHttp until no request is in flight and nothing is due. */
    public static void settle() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Counts back-to-back passes with no call running or queued. Three in a row end the wait,
        // since a callback run by idle may start another request.
        int quiet = 0;
        // Capped at 2000 passes. With 5 ms sleeps, that is at least 10 s of waiting before
        // failing.
        for (int i = 0; i < 2000 && quiet < 3; i++) {
            shadowOf(getMainLooper()).idle();
            if (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0) {
                quiet = 0;
                sleep();
            } else {
                quiet++;
            }
        }
        if (quiet < 3) {
            throw new AssertionError("requests still in flight");
        }
    }

    /** Lets the given time pass on the main looper, settling the requests it starts. */
    public static void advance(Duration time) {
        // Settles first, so answered requests have posted their delayed work before the clock
        // moves.
        settle();
        // Moves the looper's clock by the given time, running every message due within it.
        ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
    }

    /** MainActivity as the launcher starts it, with the start's requests answered. */
    public static ActivityController<MainActivity> launch() {
        // The intent a launcher sends, with action, category and component set.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.valvira.ryjy", MainActivity.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller;
    }

    /** Selects the main screen's tab at the position as a tap does; returns the page's view. */
    public static View tab(MainActivity main, int position) {
        main.tab.getTabAt(position).select();
        settle();
        return ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(position).getView();
    }

    /** The screen the given one started last, checked to be of the type, set up with its requests answered. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the last screen started is of another type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    /** The popup shown last; it is still showing. */
    public static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails unless a popup has been shown and is still showing.
        assertTrue(popup != null && popup.isShowing());
        return popup;
    }

    /** Installs an app of that package (QQ, WeChat) on the device. */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Makes the package visible to package-manager queries for the rest of the test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the visible TextViews under a view, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        // A hidden view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
            Thread.currentThread().interrupt();
        }
    }
}
