/*
 * Tests media reporting end to end. setUp starts a local HTTP server and points the three report
 * URLs of MediaTrackUtils at it; each handled request is queued as its path and body, and tests
 * read it back with receive. Requests that take an IRequestCallback store their answer in one
 * field, which awaitAnswer polls while idling the main looper. The parameter tests check
 * MediaParamMap and the common fields that MediaReportRequest.getCommon builds from the test app's
 * manifest and device.
 */
package cn.draritro.gamesdk.fuse.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.tools.UUIDUtils;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaReportTest {
    /**
     * The server thread fills this and the test thread reads it, so a blocking queue passes
     * requests between them and lets receive wait.
     */
    private final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();
    private HttpServer server;
    private Activity activity;
    /**
     * Null until the callback runs; each test gets a fresh instance, so it starts null.
     */
    private String answer;

    private final IRequestCallback callback = new IRequestCallback() {
        @Override
        public void onSuccess(String result) {
            answer = "success " + result;
        }

        @Override
        public void onFail(String msg) {
            answer = "fail " + msg;
        }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                received.add(new String[]{exchange.getRequestURI().getPath(), new String(in.readAllBytes(), "UTF-8")});
            }
            // Every request is answered 200 with the body "ok", so a success answer reads "success
            // ok".
            byte[] body = "ok".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // These URLs are static, so each test points them at its own server.
        MediaTrackUtils.BASIC_URL_EVENT_REPORT = base + "/event";
        MediaTrackUtils.BASIC_URL_REPORT_POLLING = base + "/polling";
        MediaTrackUtils.BASIC_URL_CLIENT_REPORT = base + "/client";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops the server so its port and thread do not outlive the test.
        server.stop(0);
    }

    /** The request that reached the server at path, as JSON. */
    private JSONObject receive(String path) throws Exception {
        // Waits up to ten seconds; requests arrive in the order sent, and each call takes one.
        String[] request = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        assertEquals(path, request[0]);
        return new JSONObject(request[1]);
    }

    /** Runs the main looper until the callback has its answer. */
    private String awaitAnswer() throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (answer == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            // Idling runs whatever has been posted to the main looper, which is where the test
            // expects the answer to land.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void paramMapIsFilledFromTheManifestAndDevice() {
        MediaParamMap.init(activity);

        // These values come from the test app's manifest: package_id is a string, while game_id
        // and is_majia are numbers.
        assertEquals("2002", MediaParamMap.get("package_id"));
        assertEquals(1001, MediaParamMap.get("game_id"));
        assertEquals("33", MediaParamMap.get("channel_id"));
        assertEquals(1, MediaParamMap.get("is_majia"));
        assertEquals(0, MediaParamMap.get("is_h5_sdk"));
        assertEquals("1.0.0", MediaParamMap.get("game_version"));
        assertTrue(((String) MediaParamMap.get("screen")).matches("\\d+\\*\\d+"));
        // The map is filled once a process, so its ids may come from an earlier test's app.
        assertTrue(((String) MediaParamMap.get("device_uuid")).matches("[0-9a-f-]{36}"));
        assertFalse(((String) MediaParamMap.get("utma")).isEmpty());
        // utma and tkid are separate ids, so equal values would mean one had been copied into the
        // other.
        assertNotEquals(MediaParamMap.get("utma"), MediaParamMap.get("tkid"));
        assertEquals("cn.draritro.gamesdk", MediaParamMap.get("package_name"));

        assertFalse(MediaParamMap.containsKey("from_id"));
        // A missing key reads as an empty string, so containsKey is the only way to tell an absent
        // value from a blank one.
        assertEquals("", MediaParamMap.get("from_id"));
        MediaParamMap.put("from_id", "f1");
        assertTrue(MediaParamMap.containsKey("from_id"));
        assertEquals("f1", MediaParamMap.get("from_id"));
    }

    @Test
    public void commonKeepsGivenDeviceIdsAndFillsMissingOnes() throws Exception {
        CommonBackLoginInfo.getInstance().phone = "138";
        JSONObject common = MediaReportRequest.getCommon(activity, null);
        assertEquals(UUIDUtils.getUUID(activity), common.getString("device_uuid"));
        // utma stays the same across calls in one process.
        assertEquals(common.getString("utma"), MediaReportRequest.getCommon(activity, null).getString("utma"));
        assertEquals("Back end", common.getString("game_name"));
        assertEquals(1001, common.getInt("game_id"));
        // The phone comes from the login info singleton, set at the start of the test.
        assertEquals("138", common.getString("phone"));

        JSONObject given = new JSONObject().put("imei", "i1").put("utma", "u1").put("device_uuid", "d1");
        // The given object is filled in place: its own device ids stay, and missing fields such as
        // channel_id are added.
        MediaReportRequest.getCommon(activity, given);
        assertEquals("i1", given.getString("imei"));
        assertEquals("u1", given.getString("utma"));
        assertEquals("d1", given.getString("device_uuid"));
        assertEquals("33", given.getString("channel_id"));
    }

    @Test
    public void eventReportReachesTheServer() throws Exception {
        MediaReportRequest.reqApiEventReport(activity, "sdk1", "pay", "dev1", new JSONObject().put("k", "v"), callback);
        JSONObject sent = receive("/event");
        assertEquals("pay", sent.getString("event"));
        assertEquals("sdk1", sent.getString("media_sdk"));
        assertEquals("dev1", sent.getString("unique_device"));
        // The extra fields arrive nested as an object under event_ext.
        assertEquals("v", sent.getJSONObject("event_ext").getString("k"));
        assertEquals(UUIDUtils.getUUID(activity), sent.getString("device_uuid"));
        assertEquals("success ok", awaitAnswer());
    }

    @Test
    public void activeEventSendsBlankDeviceIdsAndEmptyExt() throws Exception {
        MediaReportRequest.reqApiEventReport(activity, "sdk1", "active", "dev1", null, callback);
        JSONObject sent = receive("/event");
        // For the active event, the device ids are sent blank and a null ext becomes an empty
        // string.
        assertEquals("", sent.getString("imei"));
        assertEquals("", sent.getString("utma"));
        assertEquals("", sent.getString("device_uuid"));
        assertEquals("", sent.getString("event_ext"));
    }

    @Test
    public void pollingMergesTheCommonFields() throws Exception {
        MediaReportRequest.reqApiReportPolling(activity, "sdk1", "dev1", callback);
        JSONObject sent = receive("/polling");
        assertEquals("sdk1", sent.getString("media_sdk"));
        assertEquals("dev1", sent.getString("unique_device"));
        assertEquals(1001, sent.getInt("game_id"));
        assertEquals("success ok", awaitAnswer());
    }

    @Test
    public void logPointNestsTheCommonFields() throws Exception {
        MediaReportRequest.logPoint(activity, "sdk1", "click", "a1", new JSONObject().put("k", "v"));
        JSONObject sent = receive("/client");
        assertEquals("click", sent.getString("action_type"));
        assertEquals("a1", sent.getString("app_id"));
        // Unlike the event report, the ext here is sent as a JSON string, and the common fields
        // sit under general_params rather than at the top level.
        assertEquals("{\"k\":\"v\"}", sent.getString("action_ext_params"));
        assertEquals(1001, sent.getJSONObject("general_params").getInt("game_id"));
        assertFalse(sent.has("game_id"));
    }

    @Test
    public void aServerThatDoesNotAnswerIsAFailure() throws Exception {
        // Stopping the server first makes the request fail to connect, and that failure still
        // reaches onFail.
        server.stop(0);
        MediaReportRequest.reqApiReportPolling(activity, "sdk1", "dev1", callback);
        assertTrue(awaitAnswer().startsWith("fail "));
    }
}
