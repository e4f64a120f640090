/*
 * Tests the NB channel adapter against NBSDK, a singleton whose public fields the tests set to
 * pick each answer and whose calls, lastPay and lastRole record what the adapter handed over.
 * Because the singleton outlives each test, setUp resets it before init. RecordingCallback records
 * what the adapter reports back to the game.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.nbsdk.helper.NBPayInfo;
import com.nbsdk.main.NBSDK;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NbChannelTest {
    private final NBSDK sdk = NBSDK.getInstance();
    private final RecordingCallback callback = new RecordingCallback();
    private final NbChannel adapter = new NbChannel();
    private Activity activity;

    @Before
    public void setUp() {
        // The instance is shared by every test in the process, so each field a test may change is
        // reset before init reads it.
        sdk.initFails = false;
        sdk.accountUid = null;
        sdk.paid = false;
        sdk.exitGame = true;
        sdk.calls.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.init(activity, new KKKGameInitInfo(), callback);
    }

    @Test
    public void initReportsTheSdksAnswer() {
        assertEquals(Arrays.asList("init 0"), callback.events);

        sdk.initFails = true;
        // A second init on the same adapter reports the new answer, so init is not a one-time
        // step.
        adapter.init(activity, new KKKGameInitInfo(), callback);
        assertEquals("init -1", callback.last());
    }

    @Test
    public void loginPassesTheUidTwiceWithTheToken() throws Exception {
        sdk.accountUid = "n1";
        sdk.accountToken = "t1";
        adapter.login(activity, null);

        // The uid serves as both user id and user name, and the login data also carries the token
        // and platform_api_version 2.
        assertEquals("login n1 n1", callback.last());
        assertEquals("n1", callback.loginData.getString("uid"));
        assertEquals("t1", callback.loginData.getString("token"));
        assertEquals(2, callback.loginData.getInt("platform_api_version"));

        sdk.accountUid = null;
        adapter.login(activity, null);
        assertEquals("loginFail -1", callback.last());
    }

    @Test
    public void reLoginLogsOutAndClearsTheChannelUid() {
        KKKGameRoleData role = new KKKGameRoleData();
        sdk.accountUid = "n1";
        adapter.login(activity, null);
        adapter.roleLogin(activity, role);
        assertEquals("n1", sdk.lastRole.get("cpUid"));

        sdk.accountUid = null;
        adapter.reLogin(activity, null);
        // reLogin logs out and logs in again; because that second login finds no uid, the next
        // role report sends an empty cpUid rather than the old "n1".
        assertEquals(Arrays.asList("login", "logout", "login"), sdk.calls);
        adapter.roleLogin(activity, role);
        assertEquals("", sdk.lastRole.get("cpUid"));
    }

    @Test
    public void chargeBuildsThePayInfo() {
        KKKGameChargeInfo info = new KKKGameChargeInfo();
        info.setOrderId("o1");
        info.setProductIdCp("cp-1");
        info.setProductName("gems");
        info.setAmount(650);
        info.setCallBackInfo("cb");
        adapter.charge(activity, info);

        NBPayInfo pay = sdk.lastPay;
        assertEquals("o1", pay.cpOrderId);
        // goodsId comes from the CP product id, not the product id; the amount 650 passes through
        // unchanged and the quantity is 1.
        assertEquals("cp-1", pay.goodsId);
        assertEquals("gems", pay.unitName);
        assertEquals(650, pay.orderAmount);
        assertEquals(1, pay.goodsNum);
        assertEquals("cb", pay.cpExtra);
        // An unpaid answer arrives at the game as -1 for this channel, unlike -2 from Kaopu.
        assertEquals("pay -1", callback.last());

        sdk.paid = true;
        adapter.charge(activity, info);
        assertEquals("pay 0", callback.last());
    }

    @Test
    public void exitAsksTheSdk() {
        assertTrue(adapter.showExitView(activity));
        assertEquals("exit 0", callback.last());
        assertTrue(adapter.hasExitView());
        sdk.exitGame = false;
        // hasExitView follows the SDK's exitGame answer each time it is called.
        assertFalse(adapter.hasExitView());
    }

    @Test
    public void roleReportsSubmitTheRole() {
        KKKGameRoleData role = new KKKGameRoleData();
        role.setServerId("s1");
        role.setRoleId("r1");
        role.setRoleLevel("5");
        role.setRoleCTime("100");
        adapter.roleCreate(activity, role);
        assertEquals("r1", sdk.lastRole.get("roleId"));
        role.setRoleLevel("6");
        adapter.roleLevelUpdate(activity, role);
        // The level is reported as the string "6", as set, and roleCTime travels as
        // roleCreateTime.
        assertEquals("6", sdk.lastRole.get("roleLevel"));
        adapter.roleLogin(activity, role);
        assertEquals("s1", sdk.lastRole.get("serverId"));
        assertEquals("100", sdk.lastRole.get("roleCreateTime"));
    }

    @Test
    public void lifecycleReachesItsNamesakes() {
        RecordingCallback.runLifecycle(adapter, activity);

        // An exact match shows that init added nothing to calls and that each forward reached the
        // method of the same name.
        assertEquals(RecordingCallback.LIFECYCLE, sdk.calls);
    }
}
