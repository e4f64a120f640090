/*
 * Bridges the game's common SDK interface to the NB SDK. init registers a single NBResult listener
 * on the NBSDK singleton, and the init, login, pay and exit results all come back through it and
 * are turned into ImplCallback calls. So init must run before login, charge or exit, because the
 * listener is the only way results reach the game. A login success stores the platform uid in
 * cpUid, which submitRoleData sends with each role report and reLogin clears. The lifecycle
 * methods forward to NBSDK, and many methods record the latest Activity.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.Intent;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IActivityCycle;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.nbsdk.helper.NBPayInfo;
import com.nbsdk.helper.NBResult;
import com.nbsdk.main.NBSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * NB SDK 渠道接入
 */
public class NbChannel implements CommonInterface, IActivityCycle {
    /**
     * Set in init before the NB listener is registered, so every result the listener reports goes
     * to this callback.
     */
    protected ImplCallback callback;
    private Activity activity;

    /*  用于保存渠道返回的uid 标识，用于接口传递使用，目前只用于角色上报  */
    private String cpUid = "";

    @Override
    public void init(Activity activity, KKKGameInitInfo initInfo, ImplCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // One listener handles every NB result. Codes other than 100, 101, 200, 201, 300, 301 and
        // 500 fall through the switch and are only logged.
        NBSDK.getInstance().init(activity, new NBResult() {
            @Override
            public void onResult(int code, Map<String, String> map) {
                Logger.d("onResult code : " + code);
                switch (code) {
                    case 100:
                        // 初始化成功
                        callback.initOnFinish(0, "初始化完成");
                        break;
                    case 101:
                        // 初始化失败
                        callback.initOnFinish(-1, "初始化失败");
                        break;
                    case 200:
                        // 登录成功
                        String uid = map.get("pfUid");  //获取用户id
                        String token = map.get("pfToken"); // 获取token
                        cpUid = uid;
                        try {
                            // The login payload carries uid, token and platform_api_version 2, and
                            // the same uid fills both id arguments of onLoginSuccess. If building
                            // the JSON throws, the stack trace is printed and onLoginSuccess is
                            // not called.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("uid", uid);
                            jsonObject.put("token", token);
                            jsonObject.put("platform_api_version", 2);
                            NbChannel.this.callback.onLoginSuccess(uid, uid, jsonObject, null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 201:
                        // 登录失败
                        callback.onLoginFail(-1);
                        break;
                    case 300:
                        // 支付成功
                        String cpOrderId = map.get("cpOrderId");//cp订单号
                        Logger.d("cpOrderId : " + cpOrderId);
                        NbChannel.this.callback.onPayFinish(0);
                        break;
                    case 301:
                        // 支付失败
                        String failCpOrderId = map.get("cpOrderId");//cp订单号
                        Logger.d("支付失败:订单号:" + failCpOrderId);
                        NbChannel.this.callback.onPayFinish(-1);
                        break;
                    case 500:
                        // 退出游戏
                        NbChannel.this.callback.exitViewOnFinish(0, "退出游戏");
                        break;
                }
            }
        });
    }

    @Override
    public void login(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        // The login outcome comes back later as code 200 or 201 through the listener set in init.
        NBSDK.getInstance().login();
    }

    @Override
    public void reLogin(Activity activity, SdkLoginInfo loginInfo) {
        this.activity = activity;
        // cpUid is cleared first, so any role data sent before the new login succeeds carries an
        // empty uid; logout followed by login starts a fresh session.
        cpUid = "";
        NBSDK.getInstance().logout();
        NBSDK.getInstance().login();
    }

    @Override
    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        this.activity = activity;
        /*  支付数据组装  */
        NBPayInfo nbPayInfo = new NBPayInfo();
        nbPayInfo.setCpOrderId(chargeInfo.getOrderId());//cp方的订单号
        nbPayInfo.setGoodsId(chargeInfo.getProductIdCp());//商品ID
        nbPayInfo.setGoodsName(chargeInfo.getProductName());//商品名称
        nbPayInfo.setGoodsDesc(chargeInfo.getDes());//商品描述
        nbPayInfo.setOrderAmount(chargeInfo.getAmount());//订单金额
        nbPayInfo.setUnitName(chargeInfo.getProductName());//订单金额单位
        nbPayInfo.setGoodsNum(1);//商品数量,只能为整数
        nbPayInfo.setCpExtra(chargeInfo.getCallBackInfo());//透传字段
        /*  执行支付操作  */
        NBSDK.getInstance().pay(nbPayInfo);
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Returns true at once; the outcome of the exit dialog arrives later as code 500.
        NBSDK.getInstance().exit();
        return true;
    }

    @Override
    public boolean hasExitView() {
        return NBSDK.getInstance().isExitGame();
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public void controlFlow(Activity activity, boolean isOpen) {
        this.activity = activity;
    }

    /**
     * Builds the same map for role login, creation and level-up. cpUid is the uid from the last
     * login success, or an empty string before any login or after reLogin.
     */
    private void submitRoleData(KKKGameRoleData roleData) {
        Map<String, String> map = new HashMap<>();
        map.put("serverId", roleData.getServerId());
        map.put("serverName", roleData.getServerName());
        map.put("roleId", roleData.getRoleId());
        map.put("roleName", roleData.getRoleName());
        map.put("roleLevel", roleData.getRoleLevel());
        map.put("roleCreateTime", roleData.getRoleCTime());
        map.put("cpUid", cpUid);  //登录成功后的uid
        NBSDK.getInstance().submitServerAndRole(map);
    }

    @Override
    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        // 进入游戏
        this.activity = activity;
        submitRoleData(roleData);
    }

    @Override
    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        // 创建角色
        this.activity = activity;
        submitRoleData(roleData);
    }

    @Override
    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
        // 角色升级
        this.activity = activity;
        submitRoleData(roleData);
    }


    @Override
    public String getUserId() {
        // The user id comes from the shared CommonBackLoginInfo, not from cpUid.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelVersion() {
        return "3.10.11";
    }

    @Override
    public String getChannelName() {
        return "cm";
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        // Each lifecycle callback is forwarded to the NBSDK method of the same name.
        NBSDK.getInstance().onDestroy();
    }

    @Override
    public void onStart(Activity activity) {
        this.activity = activity;
        NBSDK.getInstance().onStart();
    }

    @Override
    public void onRestart(Activity activity) {
        this.activity = activity;
        NBSDK.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        NBSDK.getInstance().onResume();
    }

    @Override
    public void onPause(Activity activity) {
        this.activity = activity;
        NBSDK.getInstance().onPause();
    }

    @Override
    public void onStop(Activity activity) {
        this.activity = activity;
        NBSDK.getInstance().onStop();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.activity = activity;
        // Activity results and new intents are passed unchanged to NBSDK.
        NBSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        this.activity = activity;
        NBSDK.getInstance().onNewIntent(intent);
    }
}
