/*
 * Stand-in for the Kaopu channel SDK (com.kaopu.supersdk), a sign-in and billing service that no
 * registry serves: only the members the adapter calls, answering as the real flow would.
 */
package com.kaopu.supersdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kaopu.supersdk.callback.KPAuthCallBack;
import com.kaopu.supersdk.callback.KPExitCallBack;
import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.callback.KPLogoutCallBack;
import com.kaopu.supersdk.callback.KPPayCallBack;
import com.kaopu.supersdk.model.UpLoadData;
import com.kaopu.supersdk.model.UserInfo;
import com.kaopu.supersdk.model.params.PayParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keeps what the adapter hands it where a test can read it and answers through the adapter's
 * callbacks. Auth succeeds unless {@link #authFails} is set; login answers with {@link #account},
 * which nobody is until a test or the caller sets one; pay answers unpaid unless {@link #paid} is
 * set; exit answers as if the player confirmed. Logging the account out closes without a login
 * box, which the SDK tells the logout callback as a false state.
 */
public class KPSuperSDK {
    public static boolean authFails;
    public static UserInfo account;
    public static boolean paid;

    public static KPLogoutCallBack logoutCallBack;
    public static PayParams lastPay;
    public static volatile UpLoadData lastUpload;
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static boolean loggedIn;
    private static String gameName;

    public static void auth(Activity activity, Map<String, String> params, KPAuthCallBack callBack) {
        gameName = params.get("gameName");
        calls.add("auth " + params.get("screenType"));
        if (authFails) {
            callBack.onAuthFailed();
        } else {
            callBack.onAuthSuccess();
        }
    }

    public static void registerLogoutCallBack(KPLogoutCallBack callBack) {
        logoutCallBack = callBack;
    }

    public static void login(Activity activity, KPLoginCallBack callBack, String extra) {
        calls.add("login");
        loggedIn = account != null;
        if (loggedIn) {
            callBack.onLoginSuccess(account);
        } else {
            callBack.onLoginFailed();
        }
    }

    public static boolean isLogin() {
        return loggedIn;
    }

    public static void logoutAccount() {
        calls.add("logoutAccount");
        loggedIn = false;
        if (logoutCallBack != null) {
            logoutCallBack.onLogout(false);
        }
    }

    public static String getGameName() {
        return gameName;
    }

    public static void pay(Activity activity, PayParams params, String extra, KPPayCallBack callBack) {
        lastPay = params;
        if (paid) {
            callBack.onPaySuccess();
        } else {
            callBack.onPayFailed();
        }
    }

    public static void exitGame(Activity activity, KPExitCallBack callBack) {
        calls.add("exitGame");
        callBack.exitSuccess();
    }

    public static void upLoadUserGameData(Activity activity, UpLoadData data, int type) {
        lastUpload = data;
        calls.add("upLoadUserGameData " + type);
    }

    public static void onCreate(Activity activity) {
        calls.add("onCreate");
    }

    public static void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    public static void onStart(Activity activity) {
        calls.add("onStart");
    }

    public static void onRestart(Activity activity) {
        calls.add("onRestart");
    }

    public static void onResume(Activity activity) {
        calls.add("onResume");
    }

    public static void onPause(Activity activity) {
        calls.add("onPause");
    }

    public static void onStop(Activity activity) {
        calls.add("onStop");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onNewIntent(Intent intent) {
        calls.add("onNewIntent " + intent.getAction());
    }

    public static void onProxyCreate() {
        calls.add("onProxyCreate");
    }

    public static void onProxyAttachBaseContext(Context base) {
        calls.add("onProxyAttachBaseContext");
    }
}
