/*
 * Stand-in for the Caohua channel SDK (com.caohua.mwsdk), a sign-in and billing service that no
 * registry serves: only the members the adapter calls, answering as the real flow would.
 */
package com.caohua.mwsdk;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps what the adapter hands it where a test can read it and answers through the adapter's
 * listener. Login answers with {@link #account}, which nobody is until a test or the caller sets
 * one; pay answers unpaid unless {@link #paid} is set; exit answers as if the player confirmed.
 */
public class CHPlatform {
    private static final CHPlatform INSTANCE = new CHPlatform();

    public LoginResult account;
    public boolean paid;
    public final Set<CHMethod> supported = EnumSet.allOf(CHMethod.class);
    public final ChannelInfo channelInfo = new ChannelInfo();

    public ISdkEventListener listener;
    public PayParams lastPay;
    public UserExtraData roleInfo;
    public final List<String> calls = new ArrayList<>();

    public static CHPlatform getInstance() {
        return INSTANCE;
    }

    public void setSDKListener(ISdkEventListener listener) {
        this.listener = listener;
    }

    public void init(Activity activity) {
        calls.add("init");
        listener.onInitResult(new InitResult());
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public boolean isSupportMethod(CHMethod method) {
        return supported.contains(method);
    }

    public void login(Activity activity) {
        calls.add("login");
        if (account == null) {
            listener.onResult(-1, -1, "login failed");
        } else {
            listener.onLoginResult(account);
        }
    }

    /**
     * The player switches to the current account; with none, the result carries no user.
     */
    public void switchLogin() {
        calls.add("switchLogin");
        listener.onSwitchLogin(account == null ? new LoginResult() : account);
    }

    public void pay(PayParams params) {
        lastPay = params;
        listener.onPayResult(new PayResult(paid));
    }

    public void exit(boolean showDialog) {
        calls.add("exit");
        listener.onExit();
    }

    public void setRoleInfo(UserExtraData data) {
        roleInfo = data;
    }

    public void onCreate(Activity activity) {
        calls.add("onCreate");
    }

    public void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    public void onStart(Activity activity) {
        calls.add("onStart");
    }

    public void onRestart(Activity activity) {
        calls.add("onRestart");
    }

    public void onResume(Activity activity) {
        calls.add("onResume");
    }

    public void onPause(Activity activity) {
        calls.add("onPause");
    }

    public void onStop(Activity activity) {
        calls.add("onStop");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        calls.add("onNewIntent " + intent.getAction());
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        calls.add("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
