/*
 * Tests three handlers that answer a JSON string with a result string: picture saving, network
 * state and SDK id. setUp builds an Activity and initializes the KYPlatform singleton with a
 * listener that keeps the latest result JSON in called. Tests can therefore check both the
 * returned string and what the handler reported. The SDK id test re-initializes the platform with
 * an id provider to choose which id comes back.
 */
package com.fenrelia.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import com.fenrelia.KYPlatform;
import com.fenrelia.handlers.image0800.SavePicture_806;
import com.fenrelia.handlers.infos0000.NetworkState_0006;
import com.fenrelia.handlers.infos0000.SDKId_0005;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
    private Activity activity;
    private JSONObject called;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no id provider, the SDK id falls back to its default; each result the platform
        // reports lands in called.
        KYPlatform.getInstance().init(activity, null, result -> called = result);
    }

    @Test
    public void savePictureCopiesIntoPicturesAndAsksForAScan() throws Exception {
        File source = new File(activity.getCacheDir(), "a.png");
        Files.write(source.toPath(), new byte[]{1, 2, 3});

        // No storage permission is granted here, yet the copy still succeeds and the report says
        // hasPermission is false.
        String answer = new SavePicture_806().execute(new JSONObject().put("path", source.getPath()).toString());

        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Back end/a.png");
        assertEquals("1", answer);
        assertEquals("1", called.getString("result"));
        assertEquals(target.getPath(), called.getString("newPath"));
        assertFalse(called.getBoolean("hasPermission"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(target.toPath()));
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The scan request is the latest broadcast, and it names the copied file.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(target), scan.getData());
    }

    @Test
    public void savePictureOfAMissingFileIsAnError() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // A missing source returns "0" while the listener gets result "-1"; granting both
        // permissions first makes hasPermission true.
        assertEquals("0", new SavePicture_806().execute("{\"path\": \"/no/such.png\"}"));
        assertEquals("-1", called.getString("result"));
        assertTrue(called.getBoolean("hasPermission"));
    }

    @Test
    public void networkStateTellsNoneWifiAndMobile() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkState_0006 handler = new NetworkState_0006();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // No active network gives "1", Wi-Fi gives "2" and mobile gives "3"; an empty input string
        // is accepted as well as "{}".
        assertEquals("1", handler.execute("{}"));

        for (int[] typeAndState : new int[][]{{ConnectivityManager.TYPE_WIFI, 2}, {ConnectivityManager.TYPE_MOBILE, 3}}) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, typeAndState[0], 0, true, NetworkInfo.State.CONNECTED));
            assertEquals(String.valueOf(typeAndState[1]), handler.execute(""));
        }
    }

    @Test
    public void sdkIdComesFromTheSdkElseTheDefault() {
        assertEquals("99999999", new SDKId_0005().execute("{}"));

        // An empty id from the provider counts as none, so the default is still returned.
        KYPlatform.getInstance().init(activity, () -> "", null);
        assertEquals("99999999", new SDKId_0005().execute("{}"));

        KYPlatform.getInstance().init(activity, () -> "sdk-7", null);
        assertEquals("sdk-7", new SDKId_0005().execute("{}"));
    }
}
