/*
 * Records the game's side of the adapter tests: each ImplCallback call becomes one line in events,
 * made of the event name and its code or user, so a test can compare plain strings in order.
 * runLifecycle and LIFECYCLE pair up: the first drives an adapter's forwarded Activity calls, and
 * the second lists the lines a channel records for them.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;

import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * The game's side of the adapter tests: its ImplCallback, each call becoming one line of events,
 * and the lifecycle calls its Activity forwards.
 */
class RecordingCallback implements ImplCallback {
    final List<String> events = new ArrayList<>();
    /**
     * Holds the data of the latest successful login; a later failure leaves it as it was.
     */
    JSONObject loginData;

    @Override
    public void initOnFinish(int code, String msg) {
        events.add("init " + code);
    }

    @Override
    public void onLoginSuccess(String userId, String userName, JSONObject data, Object reserved, Object reserved2) {
        events.add("login " + userId + " " + userName);
        loginData = data;
    }

    @Override
    public void onLoginFail(int code) {
        events.add("loginFail " + code);
    }

    @Override
    public void onPayFinish(int code) {
        events.add("pay " + code);
    }

    @Override
    public void reloginOnFinish(int code, String msg) {
        events.add("relogin " + code);
    }

    @Override
    public void exitViewOnFinish(int code, String msg) {
        events.add("exit " + code);
    }

    String last() {
        // Returns null rather than throwing when nothing has been reported yet.
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    /** The calls a game's Activity forwards, in the order of LIFECYCLE. */
    static void runLifecycle(IActivityCycle adapter, Activity activity) {
        adapter.onStart(activity);
        adapter.onRestart(activity);
        adapter.onResume(activity);
        adapter.onPause(activity);
        adapter.onStop(activity);
        adapter.onDestroy(activity);
        // The codes 7 and 8 and the action "go" are markers that reappear in LIFECYCLE, showing
        // that the arguments were passed through.
        adapter.onActivityResult(activity, 7, 8, null);
        adapter.onNewIntent(activity, new Intent("go"));
    }

    static final List<String> LIFECYCLE = Arrays.asList("onStart", "onRestart", "onResume", "onPause",
            "onStop", "onDestroy", "onActivityResult 7 8", "onNewIntent go");
}
