package cn.draritro.tools.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known place.
 */
public class LocationUtils {

    /**
     * "latitude,longitude" of the last known location of any enabled provider; "" without
     * permission or a fix.
     */
    public static String getLocations(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are checked, in the manager's order; the first with a fix
            // wins, however old that fix is.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    // Both doubles print in full, for example "31.5,121.25".
                    return location.getLatitude() + "," + location.getLongitude();
                }
            }
        } catch (SecurityException e) {
            // 没有定位权限
        }
        return "";
    }
}
