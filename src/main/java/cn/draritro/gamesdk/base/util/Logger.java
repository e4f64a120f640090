package cn.draritro.gamesdk.base.util;

import android.util.Log;

/**
 * Debug logging of the SDK under one tag.
 */
public class Logger {
    private static final String TAG = "commonsdk";

    public static void d(String msg) {
        // Always logs; no debug switch of this SDK controls it.
        Log.d(TAG, msg);
    }
}
