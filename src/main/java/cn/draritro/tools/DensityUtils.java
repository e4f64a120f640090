package cn.draritro.tools;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen sizes.
 */
public class DensityUtils {

    /**
     * The real size of the whole screen in pixels, bars included, as "width*height".
     */
    public static String getResolutionByFullScreen(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the system bars, and width and height follow rotation: 1080*2400
        // upright is 2400*1080 sideways.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
