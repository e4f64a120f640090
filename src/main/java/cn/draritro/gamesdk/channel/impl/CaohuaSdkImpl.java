/*
 * Connects the game's common SDK interface to CHPlatform. `init` stores the activity and
 * `ImplCallback`, then registers one `ISdkEventListener`. That listener turns the SDK's login,
 * account-switch, logout and exit events into calls on the stored callback, so `init` must run
 * before any of those events can be delivered. Every login result goes through
 * `handleLoginResult`, which records `userId` and builds a JSON object of channel and game
 * identifiers for `onLoginSuccess`. Charge and role methods copy the game's data into `PayParams`
 * or `UserExtraData`, while lifecycle, intent and permission methods forward straight to
 * CHPlatform.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.IActivityOnRequestPermissionsResult;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.caohua.mwsdk.CHMethod;
import com.caohua.mwsdk.CHPlatform;
import com.caohua.mwsdk.ChannelInfo;
import com.caohua.mwsdk.ISdkEventListener;
import com.caohua.mwsdk.InitResult;
import com.caohua.mwsdk.LoginResult;
import com.caohua.mwsdk.PayParams;
import com.caohua.mwsdk.PayResult;
import com.caohua.mwsdk.UserExtraData;

import org.json.JSONException;
import org.json.JSONObject;

public class CaohuaSdkImpl implements CommonInterface, IActivityCycle,
        IActivityOnRequestPermissionsResult {
    /**
     * Set only in init; `handleLoginResult` reads it later to look up the game id through
     * `MetaDataUtil`.
     */
    protected Activity activity;
    protected ImplCallback callback; // 初始化、登陆等接口用于回调
    /**
     * Null until the first login or switch result arrives, and overwritten by every later one,
     * even with null; `getUserId` returns it as is.
     */
    public String userId = null;

    @Override
    public void init(final Activity activity, KKKGameInitInfo gameData, final ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;

        // The listener is registered before CHPlatform.init is called, so it is already in place
        // when init runs.
        CHPlatform.getInstance().setSDKListener(new ISdkEventListener() {
            // Generic results and init results are ignored; init success is reported
            // unconditionally below instead.
            @Override
            public void onResult(int code, int error_code, String msg) {

            }

            @Override
            public void onInitResult(InitResult initResult) {
            }

            @Override
            public void onLoginResult(LoginResult loginResult) {
                Logger.d("chmw onLoginResult");
                handleLoginResult(loginResult);
            }

            @Override
            public void onSwitchLogin(LoginResult loginResult) {
                Logger.d("chmw onSwitchLogin = " + loginResult.toString());
                // A null `sdkUserId` after a switch means no account is signed in, so a fresh
                // login is started; otherwise the switch is treated exactly like a login result.
                if (loginResult.sdkUserId == null) {
                    //切换账号时没登录
                    login(activity, null);
                } else {
                    //切换账号时已经登录
                    handleLoginResult(loginResult);
                }
            }

            @Override
            public void onLogout() {
                Logger.d("chmw onLogout");
                // A logout from the SDK is reported to the game as a relogin with code 0.
                CaohuaSdkImpl.this.callback.reloginOnFinish(0, "切换账号");
            }

            @Override
            public void onPayResult(PayResult payResult) {
                // Pay results are only logged here; nothing is passed to the callback.
                Logger.d("chmw onPayResult: " + payResult.toString());
            }

            @Override
            public void onExit() {
                Logger.d("chmw onExit");
                CaohuaSdkImpl.this.callback.exitViewOnFinish(0, "退出游戏");
            }
        });
        // Success (code 0) is reported before CHPlatform.init and onCreate are even called,
        // without waiting for `onInitResult`.
        this.callback.initOnFinish(0, "初始化成功");
        CHPlatform.getInstance().init(activity);
        CHPlatform.getInstance().onCreate(activity);

    }

    private void handleLoginResult(LoginResult loginResult) {
        // A null id is only logged; login success is still reported below with a null user id.
        userId = loginResult.sdkUserId;
        if (userId == null) {
            Log.e("commonsdk", "loginResult.sdkUserId is null");
        }

        // The `ChannelInfo` supplies the channel id and app id that the login JSON carries as
        // `platform_id` and `platform_appid`.
        ChannelInfo channelInfo = CHPlatform.getInstance().getChannelInfo();
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the exception is only printed and the object goes on to
        // `onLoginSuccess` with whatever keys were added before the failure.
        try {
            // 用户统计id
            jsonObject.put("userid", userId);
            // SDK 使用的产品id
            jsonObject.put("platform_id", channelInfo.getChannelId());
            // SDK产品id 对应的appid
            jsonObject.put("platform_appid", channelInfo.getAppId());

            // A null extension becomes an empty string, so `ext_data` is present in every
            // successfully built object.
            if (loginResult.extensionJson == null) {
                // 渠道用户id,也可能再扩展中
                jsonObject.put("ext_data", "");
            } else {
                // 渠道用户id,也可能再扩展中
                jsonObject.put("ext_data", loginResult.extensionJson);
            }
            jsonObject.put("channel", getChannelName());
            jsonObject.put("game_id", MetaDataUtil.getGameId(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The user name is sent as an empty string, not the result's sdkUserName.
        callback.onLoginSuccess(userId, "", jsonObject, null, null);
    }

    @Override
    public void login(final Activity activity, SdkLoginInfo loginData) {
        // The result arrives asynchronously through the listener's `onLoginResult`, not through a
        // return value.
        CHPlatform.getInstance().login(activity);
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginData) {
        //判断当前方法是否能用
        if (!CHPlatform.getInstance().isSupportMethod(CHMethod.SwitchLogin)) {
            // When the SDK cannot switch accounts, a plain login is started instead; otherwise the
            // result comes back through `onSwitchLogin`.
            login(activity, loginData);
            return;
        } else {
            CHPlatform.getInstance().switchLogin();
        }
    }

    @Override
    public void charge(Activity activity, final KKKGameChargeInfo chargeInfo) {
        Log.i("commonsdk", "chargeInfo.getProductId() = " + chargeInfo.getProductId());
        Log.i("commonsdk", "chargeInfo.getChannelNotifyUrl() = " + chargeInfo.getChannelNotifyUrl());

        // These defaults survive a parse failure. Both parses share one try, so if roleLevel is
        // "abc" the level stays 1 and the balance stays 0 even when lastMoney is "50".
        int roleLevel = 1;
        int lastMoney = 0;
        try {
            roleLevel = Integer.parseInt(chargeInfo.getRoleLevel());
            lastMoney = Integer.parseInt(chargeInfo.getLastMoney());
        } catch (Exception e) {
            e.printStackTrace();
        }

        PayParams payParams = new PayParams();
        // Only null is replaced with "1"; an empty product id is passed through unchanged.
        if (chargeInfo.getProductId() == null) {
            payParams.setProductId("1");
        } else {
            payParams.setProductId(chargeInfo.getProductId());
        }
        payParams.setProductName(chargeInfo.getProductName());
        payParams.setProductDesc(chargeInfo.getDes());
        payParams.setBuyNum(chargeInfo.getChargeMount());
        payParams.setBalance(lastMoney);

        payParams.setExtension(chargeInfo.getCallBackInfo());
        // The amount is divided by 100 before being sent as the price, so 600 is sent as 6.
        payParams.setPrice(chargeInfo.getAmount() / 100);
        payParams.setRatio(chargeInfo.getRate());

        payParams.setServerId(chargeInfo.getServerId());
        payParams.setServerName(chargeInfo.getServerName());


        payParams.setRoleId(chargeInfo.getRoleId());
        payParams.setRoleName(chargeInfo.getRoleName());
        payParams.setRoleLevel(roleLevel);
        payParams.setVip(chargeInfo.getVipLevel());

        payParams.setPayNotifyUrl(chargeInfo.getChannelNotifyUrl());
        // The order id comes from the current time in milliseconds, not from `chargeInfo`.
        payParams.setOrderID("" + System.currentTimeMillis());
        CHPlatform.getInstance().pay(payParams);
    }

    @Override
    public boolean showExitView(Activity activity) {
        //退出游戏
        CHPlatform.getInstance().exit(true);
        //渠道自己处理退出页面
        return false;
    }

    @Override
    public boolean hasExitView() {
        // Whether an exit view exists depends on whether the SDK reports support for
        // `CHMethod.Exit`.
        return CHPlatform.getInstance().isSupportMethod(CHMethod.Exit);
    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isOpen) {
    }

    @Override
    public void roleLogin(Activity activity, final KKKGameRoleData roleData) {
        CHPlatform.getInstance().setRoleInfo(buildUserExtraData(2, roleData));
        Logger.d("chmw setRoleInfo roleLogin");
    }

    /**
     * The role fields are copied one to one; `type` is passed through unchanged, with `roleCreate`
     * using 1, `roleLogin` 2 and `roleLevelUpdate` 3.
     */
    private UserExtraData buildUserExtraData(int type, KKKGameRoleData roleData) {
        // 传递角色数据
        UserExtraData userExtraData = new UserExtraData();
        userExtraData.setDataType(type);
        userExtraData.setServerID(roleData.getServerId());
        userExtraData.setServerName(roleData.getServerName());
        userExtraData.setRoleID(roleData.getRoleId());
        userExtraData.setRoleName(roleData.getRoleName());
        userExtraData.setRoleLevel(roleData.getRoleLevel());
        userExtraData.setGameBalance(roleData.getUserMoney());
        userExtraData.setVipLevel(roleData.getVipLevel());
        userExtraData.setPartyName(roleData.getPartyName());

        userExtraData.setRoleCreateTime(roleData.getRoleCTime());
        userExtraData.setPartyId(roleData.getPartyId());
        userExtraData.setGameRoleGender(roleData.getGender());
        userExtraData.setGameRolePower(roleData.getPower());
        userExtraData.setPartyRoleId(roleData.getPartyRoleId());
        userExtraData.setPartyRoleName(roleData.getPartyRoleName());
        userExtraData.setProfessionId(roleData.getProfessionId());
        userExtraData.setProfession(roleData.getProfession());

        // A null friend list is sent as an empty string; otherwise the list's `toString` output is
        // sent.
        if (roleData.getFriendList() != null) {
            userExtraData.setFriendlist(roleData.getFriendList().toString());
        } else {
            userExtraData.setFriendlist("");
        }

        return userExtraData;
    }

    @Override
    public void roleCreate(Activity activity, final KKKGameRoleData data) {
        CHPlatform.getInstance().setRoleInfo(buildUserExtraData(1, data));
        Logger.d("chmw setRoleInfo roleCreate");
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData data) {
        CHPlatform.getInstance().setRoleInfo(buildUserExtraData(3, data));
        Logger.d("chmw setRoleInfo roleLevelUpdate");
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getChannelVersion() {
        // Fixed version string reported for this channel.
        return "1.3.4";
    }

    @Override
    public String getChannelName() {
        return "chmw";
    }

    @Override
    public void onDestroy(Activity activity) {
        CHPlatform.getInstance().onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        CHPlatform.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        CHPlatform.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        CHPlatform.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        CHPlatform.getInstance().onPause(activity);

    }

    @Override
    public void onStop(Activity activity) {
        CHPlatform.getInstance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        CHPlatform.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        // Only the intent is forwarded; the activity argument is not passed on.
        CHPlatform.getInstance().onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults) {
        Logger.d("chmw onRequestPermissionsResult");
        // The boxed `Integer` array is unboxed into the `int[]` that CHPlatform expects; a null
        // element would throw `NullPointerException` during unboxing.
        int[] grants = new int[grantResults.length];
        for (int i = 0; i < grantResults.length; i++) {
            grants[i] = grantResults[i];
        }
        CHPlatform.getInstance().onRequestPermissionsResult(requestCode, permissions, grants);
    }

}
