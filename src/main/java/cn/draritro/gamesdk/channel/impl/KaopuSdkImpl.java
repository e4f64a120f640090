/*
 * Connects the game's common SDK interface to `KPSuperSDK`. `init` calls `onCreate` and then
 * `auth`. Only a successful auth reports init success and registers the logout listener, and
 * `login` does nothing until that `authSuccess` flag is set. The static `logoutHandled` flag
 * coordinates the logout listener with `reLogin`, so one account switch is not handled twice. Many
 * methods store the activity they receive, and the listener reuses it to reopen login. The
 * `IApplication` hooks forward the application's create and attach steps to the SDK's proxy calls.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.callback.KPAuthCallBack;
import com.kaopu.supersdk.callback.KPExitCallBack;
import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.callback.KPLogoutCallBack;
import com.kaopu.supersdk.callback.KPPayCallBack;
import com.kaopu.supersdk.model.UpLoadData;
import com.kaopu.supersdk.model.UserInfo;
import com.kaopu.supersdk.model.params.PayParams;

import java.util.HashMap;

public class KaopuSdkImpl implements CommonInterface
        , IActivityCycle, IApplication {

    /**
     * Holds the most recent activity passed to init, login, charge or a lifecycle method; the
     * logout listener and the `roleLogin` worker thread read it.
     */
    private Activity activity;

    private ImplCallback callback;

    /**
     * False until `onAuthSuccess`, and set back to false by `onAuthFailed`; `login` returns early
     * while it is false.
     */
    private boolean authSuccess;
    /**
     * Set on each login success, but `getUserId` does not read this field; it reads
     * `CommonBackLoginInfo` instead.
     */
    private String userId;
    private String userName;

    @Override
    public void init(final Activity activity, KKKGameInitInfo gameData, final ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        HashMap<String, String> qqKaopuMap = new HashMap<String, String>();
        qqKaopuMap.put("gameName", PhoneInfoUtil.getAppName(activity));
        // Landscape games send "1", all others "2".
        String screenType = gameData.isLandScape() ? "1" : "2";
        qqKaopuMap.put("screenType", screenType);
        //是否需要开启全屏
        qqKaopuMap.put("fullScreen", "true");
        // Auth
        KPSuperSDK.onCreate(activity);
        // `auth` reports asynchronously, so init success or failure reaches the game only from
        // these callbacks, not before `init` returns.
        KPSuperSDK.auth(this.activity, qqKaopuMap, new KPAuthCallBack() {
            @Override
            public void onAuthSuccess() {
                authSuccess = true;
                Logger.d("onAuthSuccess");
                callback.initOnFinish(0, "初始化成功");
                // The logout listener is registered inside the auth success callback, once for
                // each successful auth.
                KPSuperSDK.registerLogoutCallBack(new KPLogoutCallBack() {
                    @Override
                    public void onLogout(boolean state) {
                        Logger.d("1st :" + state + " " + logoutHandled);
                        // A true state reports a relogin and raises `logoutHandled`, so the next
                        // `reLogin` only clears the flag instead of logging out again. A false
                        // state clears a raised flag, or, if none is raised, reopens the login
                        // dialog.
                        if (state) {
                            Logger.d("onLogout");
                            callback.reloginOnFinish(0, "切换成功");
                            logoutHandled = true;
                        } else {
                            if (logoutHandled) {
                                logoutHandled = false;
                            } else {
                                Logger.d("未唤起登录框");
                                login(KaopuSdkImpl.this.activity, null);
                            }
                        }
                    }

                });
            }

            @Override
            public void onAuthFailed() {
                Logger.d("onAuthFailed");
                authSuccess = false;
                callback.initOnFinish(-1, "初始化失败,获取参数失败");
            }
        });
        Logger.d("KPSuperSDK.auth");
    }

    @Override
    public void login(final Activity activity, SdkLoginInfo loginData) {
        this.activity = activity;
        // Before auth has succeeded, login returns without calling either login callback.
        if (!authSuccess) {
            Logger.d("kaopu sdk init err");
            return;
        }
        Logger.d("登陆开始--");
        KPSuperSDK.login(activity, new KPLoginCallBack() {

            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                // The user id is read through `UserInfo.getDeprecatedUserID` rather than from a
                // getter on `userInfo`.
                userId = UserInfo.getDeprecatedUserID(userInfo);
                userName = userInfo.getUsername();
                Logger.d("onLoginSuccess uid=" + userId);
                // No JSON extras are sent for this channel, unlike the login data built by some
                // other channels.
                callback.onLoginSuccess(userId, userName, null, null, null);
            }

            @Override
            public void onLoginFailed() {
                Logger.d("onLoginFailed");
                callback.onLoginFail(-1);
            }

            @Override
            public void onLoginCanceled() {
                // Both failure and cancellation are reported with the same code, -1.
                callback.onLoginFail(-1);
            }

        }, "");
    }

    @Override
    public void charge(final Activity activity, final KKKGameChargeInfo chargeData) {
        this.activity = activity;
        // Pay
        boolean isLogin = KPSuperSDK.isLogin();
        // Without a logged-in user a toast is shown and `onPayFinish` is not called at all.
        if (!isLogin) {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_LONG).show();
            return;
        }
        PayParams pp = new PayParams();
        // The amount is divided by 100, so 600 is sent as 6.
        pp.setAmount(chargeData.getAmount() / 100);
        pp.setGamename(KPSuperSDK.getGameName());
        pp.setGameserver(chargeData.getServerId());
        pp.setRolename(chargeData.getRoleName());
        pp.setOrderid(chargeData.getOrderId());//订单号
        pp.setRoleId(chargeData.getRoleId());
        pp.setGameServerid(chargeData.getServerId());
        // A goods id is set only when the product id is non-empty; otherwise only the custom price
        // and text describe the item.
        if (chargeData.getProductId() != null && !chargeData.getProductId().isEmpty()) {
            pp.setGoodsId(chargeData.getProductId());//如果您的游戏有指定计费点则传递，否则传递动态计费点
        }
        pp.setGoodsCount(1);
        pp.setCustomPrice(true);
        //动态计费点
        String productName = chargeData.getProductName();
        String desc = chargeData.getDes();
        // The description is preferred; an empty or null description falls back to the product
        // name.
        pp.setCustomText(TextUtils.isEmpty(desc) ? productName : desc);
        String userExtra = "";//额外信息，支付回调会回传回来

        // Success maps to 0, while failure and cancel both map to -2.
        KPSuperSDK.pay(activity, pp, userExtra, new KPPayCallBack() {
            @Override
            public void onPaySuccess() {
                callback.onPayFinish(0);
            }

            @Override
            public void onPayFailed() {
                callback.onPayFinish(-2);
            }

            @Override
            public void onPayCancel() {
                callback.onPayFinish(-2);
            }
        });
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Exit
        KPSuperSDK.exitGame(activity, new KPExitCallBack() {
            @Override
            public void exitSuccess() {
                callback.exitViewOnFinish(0, "退出成功");
            }

        });
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    /**
     * Set by the logout listener after a completed switch, so that the next reLogin does not log
     * out again. It is static, so it is shared by every instance in the process.
     */
    private static boolean logoutHandled = false;

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginData) {
        this.activity = activity;
        if (logoutHandled) {
            logoutHandled = false;
        } else {
            KPSuperSDK.logoutAccount();
        }
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isOpen) {
        this.activity = activity;

    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        KPSuperSDK.onDestroy(activity);
    }

    @Override
    public void roleLogin(final Activity activity, final KKKGameRoleData roleData) {
        // 需要在子线程中处理的逻辑
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread gets a Looper, likely so SDK code that needs a handler can run
                // on it. The loop is quit safely once the upload is made, so it handles the
                // messages already due and the thread ends.
                Looper.prepare();

                // Only this upload checks login and uses type 6; `roleCreate` sends 1 and
                // `roleLevelUpdate` sends 2 directly on the calling thread.
                if (KPSuperSDK.isLogin()) {
                    UpLoadData upLoadData = buildUpLoadData(roleData);
                    int upLoadDataType = 6;
                    KPSuperSDK.upLoadUserGameData(KaopuSdkImpl.this.activity, upLoadData, upLoadDataType);
                }

                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();
    }

    @Override
    public void onStart(Activity activity) {
        this.activity = activity;
        KPSuperSDK.onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        this.activity = activity;
        KPSuperSDK.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        KPSuperSDK.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
        KPSuperSDK.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
        KPSuperSDK.onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        this.activity = activity;
        KPSuperSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        this.activity = activity;
        KPSuperSDK.onNewIntent(intent);
    }

    @Override
    public void roleCreate(final Activity activity, final KKKGameRoleData data) {
        this.activity = activity;
        UpLoadData upLoadData = buildUpLoadData(data);
        KPSuperSDK.upLoadUserGameData(this.activity, upLoadData, 1);
        Logger.d("KPSuperSDK.upLoadUserGameData  createRole");
    }

    /**
     * `roleLevel` is parsed with `Integer.parseInt`, so a non-numeric level throws
     * `NumberFormatException` to the caller. The guild fields and power are fixed values that are
     * not taken from `roleData`.
     */
    private UpLoadData buildUpLoadData(KKKGameRoleData roleData) {
        UpLoadData upLoadData = new UpLoadData();
        upLoadData.setServerID(roleData.getServerId());
        upLoadData.setServerName(roleData.getServerName());
        upLoadData.setGameRoleBalance(roleData.getUserMoney());
        upLoadData.setVipLevel(roleData.getVipLevel());
        upLoadData.setRoleId(roleData.getRoleId());
        upLoadData.setRoleName(roleData.getRoleName());
        upLoadData.setRoleCTime(roleData.getRoleCTime());
        upLoadData.setRoleLevel(Integer.parseInt(roleData.getRoleLevel()));
        upLoadData.setRoleLevelMTime(roleData.getRoleLevelMTime());

        upLoadData.setGuildId("0");
        upLoadData.setGuildName("none");
        upLoadData.setGuildLevel("0");
        upLoadData.setGuildLeader("none");
        upLoadData.setPower(0L);
        return upLoadData;
    }

    @Override
    public void roleLevelUpdate(final Activity activity, final KKKGameRoleData data) {
        this.activity = activity;
        UpLoadData upLoadData = buildUpLoadData(data);
        KPSuperSDK.upLoadUserGameData(this.activity, upLoadData, 2);
        Logger.d("KPSuperSDK.upLoadUserGameData   roleUpdate");
    }

    @Override
    public String getUserId() {
        // Returns the shared `CommonBackLoginInfo` user id, not the `userId` field set in `login`.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "6.5.6";
    }

    @Override
    public String getChannelName() {
        return "kaopu";
    }

    @Override
    public boolean hasExitView() {
        // Always reports an exit view, matching `showExitView`, which always opens the SDK's exit
        // flow.
        return true;
    }

    @Override
    public void initGamesApi(Application application) {
        // The application-level hooks forward the proxy create and attach-base-context steps to
        // the SDK; they do not use the stored activity or callback.
        KPSuperSDK.onProxyCreate();
    }

    @Override
    public void attachBaseContext(Application application, Context base) {
        KPSuperSDK.onProxyAttachBaseContext(base);
    }
}
