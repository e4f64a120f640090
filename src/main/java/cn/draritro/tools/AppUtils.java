package cn.draritro.tools;

import android.content.Context;

/**
 * Facts about the installed app.
 */
public class AppUtils {

    /**
     * The application's label.
     */
    public static String getAppName(Context context) {
        // loadLabel falls back to the package name when the app sets no label.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
