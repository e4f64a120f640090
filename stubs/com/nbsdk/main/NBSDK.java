/*
 * Stand-in for the NB channel SDK (com.nbsdk), a sign-in and billing service that no registry
 * serves: only the members the adapter calls, answering as the real flow would.
 */
package com.nbsdk.main;

import android.app.Activity;
import android.content.Intent;

import com.nbsdk.helper.NBPayInfo;
import com.nbsdk.helper.NBResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps what the adapter hands it where a test can read it and answers every call through the
 * one NBResult listener, by code: 100/101 init, 200/201 login, 300/301 pay, 500 exit. Init
 * succeeds unless {@link #initFails} is set; login answers with {@link #accountUid}, which nobody
 * is until a test or the caller sets one; pay answers unpaid unless {@link #paid} is set; exit
 * answers as if the player confirmed.
 */
public class NBSDK {
    private static final NBSDK INSTANCE = new NBSDK();

    public boolean initFails;
    public String accountUid;
    public String accountToken;
    public boolean paid;
    public boolean exitGame = true;

    public NBResult listener;
    public NBPayInfo lastPay;
    public Map<String, String> lastRole;
    public final List<String> calls = new ArrayList<>();

    public static NBSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, NBResult result) {
        listener = result;
        listener.onResult(initFails ? 101 : 100, new HashMap<String, String>());
    }

    public void login() {
        calls.add("login");
        Map<String, String> map = new HashMap<>();
        if (accountUid == null) {
            listener.onResult(201, map);
            return;
        }
        map.put("pfUid", accountUid);
        map.put("pfToken", accountToken);
        listener.onResult(200, map);
    }

    public void logout() {
        calls.add("logout");
    }

    public void pay(NBPayInfo payInfo) {
        lastPay = payInfo;
        Map<String, String> map = new HashMap<>();
        map.put("cpOrderId", payInfo.cpOrderId);
        listener.onResult(paid ? 300 : 301, map);
    }

    public void exit() {
        listener.onResult(500, new HashMap<String, String>());
    }

    public boolean isExitGame() {
        return exitGame;
    }

    public void submitServerAndRole(Map<String, String> role) {
        lastRole = role;
    }

    public void onDestroy() {
        calls.add("onDestroy");
    }

    public void onStart() {
        calls.add("onStart");
    }

    public void onRestart() {
        calls.add("onRestart");
    }

    public void onResume() {
        calls.add("onResume");
    }

    public void onPause() {
        calls.add("onPause");
    }

    public void onStop() {
        calls.add("onStop");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        calls.add("onNewIntent " + intent.getAction());
    }
}
