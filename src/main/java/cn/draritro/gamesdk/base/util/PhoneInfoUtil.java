package cn.draritro.gamesdk.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.draritro.tools.AppUtils;

/**
 * Facts about the installed game.
 */
public class PhoneInfoUtil {

    public static String getAppName(Context context) {
        return AppUtils.getAppName(context);
    }

    /**
     * The versionName of the game's package, "" when it has none.
     */
    public static String getGameVersion(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this branch only guards the checked
            // exception.
            return "";
        }
    }

    /**
     * The debug switch of the manifest's meta-data.
     */
    public static boolean getOWNDebug(Context context) {
        // An absent key, or one not stored as a boolean, reads as false, so debug stays off by
        // default.
        return MetaDataUtil.getMetaData(context).getBoolean("OWN_DEBUG");
    }
}
