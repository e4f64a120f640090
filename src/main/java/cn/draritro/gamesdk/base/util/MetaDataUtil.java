/*
 * Each getter rereads the manifest's meta-data from the package manager and returns one key of it;
 * nothing is cached, so every call asks again.
 */
package cn.draritro.gamesdk.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the game's settings from the meta-data of the application's manifest: 0 or false when a
 * value is absent.
 */
public class MetaDataUtil {

    /**
     * It is package-private so that PhoneInfoUtil can read its own key. It returns Bundle.EMPTY,
     * never null, when the app has no meta-data or its package cannot be found.
     */
    static Bundle getMetaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }

    public static int getGameId(Context context) {
        // Bundle.getInt gives 0 both for a missing key and for a value of another type.
        return getMetaData(context).getInt("GAME_ID");
    }

    public static int get3kPackageId(Context context) {
        return getMetaData(context).getInt("PACKAGE_ID");
    }

    /**
     * This is the only way to tell an absent DEPLOY_ID from one set to 0, since getDeployId
     * returns 0 for both.
     */
    public static boolean checkDeployId(Context context) {
        return getMetaData(context).containsKey("DEPLOY_ID");
    }

    public static int getDeployId(Context context) {
        return getMetaData(context).getInt("DEPLOY_ID");
    }

    public static int getPlatformChannelId(Context context) {
        return getMetaData(context).getInt("PLATFORM_CHANNEL_ID");
    }

    public static boolean getH5GameFlag(Context context) {
        return getMetaData(context).getBoolean("H5_GAME_FLAG");
    }

    public static boolean getMaJiaFlag(Context context) {
        return getMetaData(context).getBoolean("MAJIA_FLAG");
    }
}
