/*
 * Each public getter wraps one platform call in a Reader and runs it through read, which turns a
 * null result or an exception into "". A refused permission and a missing system service both end
 * as an empty string, not an error.
 */
package cn.draritro.tools.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device facts for the media reports. A value the app may not read, or the device lacks, is "";
 * none of these throws.
 */
public class DeviceInfoUtils {

    /**
     * This works like Callable but returns a String, so the lambdas below may throw checked
     * exceptions as well as runtime ones.
     */
    private interface Reader {
        String read() throws Exception;
    }

    /**
     * SecurityException from a missing permission is a RuntimeException, so the catch of Exception
     * covers it too.
     */
    private static String read(Reader reader) {
        try {
            String value = reader.read();
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * This may return null on a device without telephony; the call made on it then throws, and
     * read returns "".
     */
    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getImei(final Context context) {
        return read(() -> telephony(context).getDeviceId());
    }

    public static String getImsi(final Context context) {
        return read(() -> telephony(context).getSubscriberId());
    }

    public static String getSimOperator(final Context context) {
        return read(() -> telephony(context).getSimOperator());
    }

    public static String getAndroidDeviceId(final Context context) {
        return read(() -> Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getMacAddress(final Context context) {
        // This goes through the application context to get the Wi-Fi service.
        return read(() -> ((WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress());
    }

    /**
     * The type name of the active network, such as WIFI or MOBILE; "" with none.
     */
    public static String getNet(final Context context) {
        return read(() -> {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            return info == null ? "" : info.getTypeName();
        });
    }

    public static String getSerialNumber() {
        return read(() -> Build.getSerial());
    }

    public static String getModel() {
        // Build.MODEL is a static field, so only a null value could change the result here.
        return read(() -> Build.MODEL);
    }
}
