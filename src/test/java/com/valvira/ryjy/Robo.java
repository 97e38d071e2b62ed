package com.valvira.ryjy;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.valvira.ryjy.server.GameServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Test helpers: the server stand-in routed into OkGo, the main looper and OkHttp run until both are quiet,
 * and the launcher's start of MainActivity.
 */
public final class Robo {

    private Robo() {
    }

    /** Starts the game server stand-in and points OkGo at it (App's first requests wait in the main looper). */
    public static GameServer server() {
        GameServer server = GameServer.start();
        OkGo.getInstance().setOkHttpClient(server.client());
        return server;
    }

    /** Runs the main looper and waits for OkHttp until no request is in flight and nothing is due. */
    public static void settle() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        int quiet = 0;
        for (int i = 0; i < 2000 && quiet < 3; i++) {
            shadowOf(getMainLooper()).idle();
            if (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0) {
                quiet = 0;
                sleep();
            } else {
                quiet++;
            }
        }
    }

    /** Lets the given time pass on the main looper, settling the requests it starts. */
    public static void advance(Duration time) {
        settle();
        ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
    }

    /** MainActivity as the launcher starts it, with the start's requests answered. */
    public static ActivityController<MainActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.valvira.ryjy", MainActivity.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller;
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
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
            Thread.currentThread().interrupt();
        }
    }
}
