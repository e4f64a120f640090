/*
 * Tests the Kaopu channel adapter against KPSuperSDK, whose static fields the tests set to pick
 * each answer and whose calls list records, in order, what reached the channel. A
 * RecordingCallback records what the adapter reports back to the game. setUp resets that static
 * state before each test, since it is shared across tests, and then runs init, so every test
 * starts from an adapter that has already authorized. logIn logs in by planting an account for the
 * adapter to read.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.model.UserInfo;
import com.kaopu.supersdk.model.params.PayParams;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KaopuSdkImplTest {
    private final RecordingCallback callback = new RecordingCallback();
    private final KaopuSdkImpl adapter = new KaopuSdkImpl();
    private Activity activity;

    @Before
    public void setUp() {
        // Static fields outlive a test, so each one is reset here; otherwise a failed auth or a
        // paid flag from one test would carry into the next.
        KPSuperSDK.authFails = false;
        KPSuperSDK.account = null;
        KPSuperSDK.loggedIn = false;
        KPSuperSDK.paid = false;
        KPSuperSDK.lastPay = null;
        KPSuperSDK.calls.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        KKKGameInitInfo initInfo = new KKKGameInitInfo();
        initInfo.setLandScape(true);
        // init runs here for all tests, so calls already begins with onCreate and auth before a
        // test's own steps.
        adapter.init(activity, initInfo, callback);
    }

    /**
     * Plants an account whose user name is built from the id, so "k1" yields "name-k1", then logs
     * in through the adapter.
     */
    private void logIn(String userId) {
        KPSuperSDK.account = new UserInfo();
        KPSuperSDK.account.userId = userId;
        KPSuperSDK.account.username = "name-" + userId;
        adapter.login(activity, null);
    }

    @Test
    public void initAuthsInLandscapeAndReportsSuccess() {
        // With landscape set in setUp, the auth call carries 1.
        assertEquals(Arrays.asList("onCreate", "auth 1"), KPSuperSDK.calls);
        assertEquals(Arrays.asList("init 0"), callback.events);
        assertEquals("Back end", KPSuperSDK.getGameName());
    }

    @Test
    public void authFailureFailsInitAndDropsLogin() {
        KPSuperSDK.authFails = true;
        RecordingCallback failed = new RecordingCallback();
        KaopuSdkImpl other = new KaopuSdkImpl();
        other.init(activity, new KKKGameInitInfo(), failed);
        // Clearing after init isolates what login does; the empty list then shows that a failed
        // init keeps login from reaching the channel.
        KPSuperSDK.calls.clear();
        other.login(activity, null);

        assertEquals(Arrays.asList("init -1"), failed.events);
        assertTrue(KPSuperSDK.calls.isEmpty());
    }

    @Test
    public void loginHandsTheAccountToTheGame() {
        logIn("k1");
        assertEquals("login k1 name-k1", callback.last());

        // With no account, the adapter reports a login failure with code -1 instead of a user.
        KPSuperSDK.account = null;
        adapter.login(activity, null);
        assertEquals("loginFail -1", callback.last());
    }

    @Test
    public void reLoginLogsOutAndLogsInAgain() {
        logIn("k1");
        // Only the id changes, so the expected "login k2 name-k1" shows the adapter reads the
        // account afresh after logging out.
        KPSuperSDK.account.userId = "k2";
        adapter.reLogin(activity, null);

        assertTrue(KPSuperSDK.calls.contains("logoutAccount"));
        assertEquals("login k2 name-k1", callback.last());
    }

    @Test
    public void afterACompletedSwitchReLoginDoesNotLogOutAgain() {
        // A switch completed on the channel's side reaches the game as relogin 0 and arms a
        // one-shot skip: the next reLogin does not log out, the one after does.
        KPSuperSDK.logoutCallBack.onLogout(true);
        assertEquals("relogin 0", callback.last());

        adapter.reLogin(activity, null);
        assertFalse(KPSuperSDK.calls.contains("logoutAccount"));
        adapter.reLogin(activity, null);
        assertTrue(KPSuperSDK.calls.contains("logoutAccount"));
    }

    @Test
    public void chargePaysAfterLogin() {
        KKKGameChargeInfo info = new KKKGameChargeInfo();
        info.setAmount(650);
        info.setRoleId("r1");
        info.setRoleName("Hero");
        info.setServerId("s1");
        info.setProductId("p1");
        info.setProductName("gems");
        info.setOrderId("o1");

        // Charging before login shows a toast and sends nothing to the channel.
        adapter.charge(activity, info);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(KPSuperSDK.lastPay);

        logIn("k1");
        adapter.charge(activity, info);
        PayParams pay = KPSuperSDK.lastPay;
        // The amount 650 reaches this channel as 6, whereas the NB channel receives 650 unchanged;
        // the product name travels as customText.
        assertEquals(6, pay.amount);
        assertEquals("Hero", pay.rolename);
        assertEquals("p1", pay.goodsId);
        assertEquals("gems", pay.customText);
        assertEquals("o1", pay.orderid);
        assertEquals("Back end", pay.gamename);
        // An unpaid answer arrives at the game as -2 for this channel.
        assertEquals("pay -2", callback.last());

        KPSuperSDK.paid = true;
        adapter.charge(activity, info);
        assertEquals("pay 0", callback.last());
    }

    @Test
    public void exitShowsTheChannelsDialog() {
        assertTrue(adapter.hasExitView());
        assertTrue(adapter.showExitView(activity));
        assertEquals("exit 0", callback.last());
    }

    @Test
    public void roleReportsCarryTheirTypeCodes() throws Exception {
        KKKGameRoleData role = new KKKGameRoleData();
        role.setRoleLevel("5");
        role.setRoleId("r1");
        adapter.roleCreate(activity, role);
        adapter.roleLevelUpdate(activity, role);
        // The level given as the string "5" arrives as the number 5.
        assertEquals(5, KPSuperSDK.lastUpload.roleLevel);
        assertEquals("r1", KPSuperSDK.lastUpload.roleId);

        logIn("k1");
        adapter.roleLogin(activity, role);
        // The type 6 upload may land after roleLogin returns, so the loop waits up to five seconds
        // for it.
        long deadline = System.currentTimeMillis() + 5000;
        while (!KPSuperSDK.calls.contains("upLoadUserGameData 6") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // subList skips the two entries from setUp, and the login entry comes from logIn; the
        // codes are 1 for create, 2 for level update and 6 for role login.
        assertEquals(Arrays.asList("upLoadUserGameData 1", "upLoadUserGameData 2", "login",
                "upLoadUserGameData 6"), KPSuperSDK.calls.subList(2, KPSuperSDK.calls.size()));
    }

    @Test
    public void lifecycleAndApplicationHooksReachTheSdk() {
        // Cleared so the list holds only the two application hooks followed by the lifecycle
        // forwards.
        KPSuperSDK.calls.clear();
        Application application = RuntimeEnvironment.getApplication();
        adapter.initGamesApi(application);
        adapter.attachBaseContext(application, application);
        RecordingCallback.runLifecycle(adapter, activity);

        assertEquals(Arrays.asList("onProxyCreate", "onProxyAttachBaseContext"), KPSuperSDK.calls.subList(0, 2));
        assertEquals(RecordingCallback.LIFECYCLE, KPSuperSDK.calls.subList(2, KPSuperSDK.calls.size()));
    }
}
