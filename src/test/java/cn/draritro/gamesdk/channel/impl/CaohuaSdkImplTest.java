/*
 * Drives CaohuaSdkImpl through init, login, charge, exit, role reports and lifecycle calls. It
 * then checks what reached CHPlatform, through its calls list, last pay and role info, and what
 * the game heard through RecordingCallback. CHPlatform is one shared instance, so setUp resets its
 * account and call list and restores full method support before each init. The tests that remove a
 * method rely on that reset.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.caohua.mwsdk.CHMethod;
import com.caohua.mwsdk.CHPlatform;
import com.caohua.mwsdk.LoginResult;
import com.caohua.mwsdk.PayParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric lets a real Activity be built and set up on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class CaohuaSdkImplTest {
    /**
     * This is the same singleton for every test, unlike the adapter and the callback, which are
     * new for each test instance.
     */
    private final CHPlatform platform = CHPlatform.getInstance();
    private final RecordingCallback callback = new RecordingCallback();
    private final CaohuaSdkImpl adapter = new CaohuaSdkImpl();
    private Activity activity;

    @Before
    public void setUp() {
        // There is no account by default, so a login finds no user unless a test sets one.
        platform.account = null;
        platform.supported.addAll(EnumSet.allOf(CHMethod.class));
        // The list is cleared before init so that init's own two calls sit at indexes 0 and 1.
        platform.calls.clear();
        platform.channelInfo.channelId = "ch-1";
        platform.channelInfo.appId = "app-1";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.init(activity, new KKKGameInitInfo(), callback);
    }

    private static LoginResult account(String userId) {
        LoginResult result = new LoginResult();
        result.sdkUserId = userId;
        result.sdkUserName = "name-" + userId;
        return result;
    }

    @Test
    public void initReportsSuccessAndStartsTheSdk() {
        assertEquals(Arrays.asList("init 0"), callback.events);
        assertEquals(Arrays.asList("init", "onCreate"), platform.calls);
    }

    @Test
    public void loginHandsTheAccountToTheGame() throws Exception {
        platform.account = account("u1");
        adapter.login(activity, null);

        assertEquals("login u1 ", callback.last());
        assertEquals("u1", callback.loginData.getString("userid"));
        assertEquals("ch-1", callback.loginData.getString("platform_id"));
        assertEquals("app-1", callback.loginData.getString("platform_appid"));
        // An empty ext_data must be present, not a missing key, since getString throws when the
        // key is missing.
        assertEquals("", callback.loginData.getString("ext_data"));
        assertEquals("chmw", callback.loginData.getString("channel"));
        assertEquals(1001, callback.loginData.getInt("game_id"));
        assertEquals("u1", adapter.getUserId());
    }

    @Test
    public void reLoginSwitchesTheAccountAndLogoutAsksForRelogin() {
        platform.account = account("u2");
        adapter.reLogin(activity, null);
        // subList(2, ...) skips the "init" and "onCreate" calls that init made.
        assertEquals(Arrays.asList("switchLogin"), platform.calls.subList(2, platform.calls.size()));
        assertEquals("login u2 ", callback.last());

        // A logout from the SDK's listener reaches the game as a relogin with code 0.
        platform.listener.onLogout();
        assertEquals("relogin 0", callback.last());
    }

    @Test
    public void switchWithNoUserStartsALogin() {
        // With no account set, the switch is followed by a plain login.
        adapter.reLogin(activity, null);
        assertEquals(Arrays.asList("switchLogin", "login"), platform.calls.subList(2, platform.calls.size()));
    }

    @Test
    public void reLoginFallsBackToLoginWithoutSwitchSupport() {
        // Support is removed for this test only; setUp adds it back before the next test.
        platform.supported.remove(CHMethod.SwitchLogin);
        platform.account = account("u3");
        adapter.reLogin(activity, null);
        assertEquals(Arrays.asList("login"), platform.calls.subList(2, platform.calls.size()));
        assertEquals("login u3 ", callback.last());
    }

    @Test
    public void chargeBuildsThePayParams() {
        KKKGameChargeInfo info = new KKKGameChargeInfo();
        info.setAmount(650);
        info.setRoleLevel("12");
        info.setLastMoney("30");
        info.setProductName("gems");
        info.setChargeMount(60);
        info.setRate(10);
        info.setRoleId("r1");
        info.setCallBackInfo("cb");
        adapter.charge(activity, info);

        PayParams pay = platform.lastPay;
        // 650 fen in whole units gives 6; the 50 fen remainder is lost.
        assertEquals(6, pay.price);
        // No product id was set, yet "1" is expected.
        assertEquals("1", pay.productId);
        // The text values "12" and "30" must arrive as numbers.
        assertEquals(12, pay.roleLevel);
        assertEquals(30, pay.balance);
        assertEquals("gems", pay.productName);
        assertEquals(60, pay.buyNum);
        assertEquals(10, pay.ratio);
        assertEquals("r1", pay.roleId);
        assertEquals("cb", pay.extension);
        // The pay result is only logged for this channel.
        assertEquals("init 0", callback.last());
    }

    @Test
    public void exitIsLeftToTheChannel() {
        assertTrue(adapter.hasExitView());
        // showExitView answers false, yet the game still hears exit code 0.
        assertFalse(adapter.showExitView(activity));
        assertEquals("exit 0", callback.last());

        platform.supported.remove(CHMethod.Exit);
        // hasExitView follows whether CHPlatform supports Exit.
        assertFalse(adapter.hasExitView());
    }

    @Test
    public void roleReportsCarryTheirTypeCodes() throws Exception {
        KKKGameRoleData role = new KKKGameRoleData();
        role.setRoleId("r1");
        role.setRoleLevel("5");
        adapter.roleCreate(activity, role);
        // The type codes are 1 for create, 2 for login and 3 for level update.
        assertEquals(1, platform.roleInfo.dataType);
        // No friend list was set, so CHPlatform gets an empty string.
        assertEquals("", platform.roleInfo.friendlist);

        role.setFriendList(new JSONArray("[\"f1\"]"));
        adapter.roleLogin(activity, role);
        assertEquals(2, platform.roleInfo.dataType);
        assertEquals("[\"f1\"]", platform.roleInfo.friendlist);
        assertEquals("r1", platform.roleInfo.roleID);

        adapter.roleLevelUpdate(activity, role);
        assertEquals(3, platform.roleInfo.dataType);
        assertEquals("5", platform.roleInfo.roleLevel);
    }

    @Test
    public void lifecycleReachesTheSdk() {
        // This drops init's calls so that only the lifecycle and permission calls are compared.
        platform.calls.clear();
        RecordingCallback.runLifecycle(adapter, activity);
        adapter.onRequestPermissionsResult(9, new String[]{"p"}, new Integer[]{0, -1});

        List<String> expected = new ArrayList<>(RecordingCallback.LIFECYCLE);
        expected.add("onRequestPermissionsResult 9 [p] [0, -1]");
        // This is a list comparison, so the order of the calls matters as well as which calls were
        // made.
        assertEquals(expected, platform.calls);
    }
}
