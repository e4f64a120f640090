package cn.draritro.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * A random id made on first use and kept in the app's SharedPreferences, so every later read gives
 * the same value. UUIDUtils, UtmaUtils and TKIDUtils each keep one under their own key.
 */
class StoredId {
    private final String key;
    private boolean print;
    private String tag;

    StoredId(String key) {
        this.key = key;
    }

    /**
     * With print on, each read is logged under tag.
     */
    void setPrint(boolean print, String tag) {
        this.print = print;
        this.tag = tag;
    }

    /**
     * Synchronized so that two first reads on one instance cannot each make and store a different
     * id.
     */
    synchronized String get(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences("cn.draritro.tools", Context.MODE_PRIVATE);
        String id = preferences.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk later, but the stored value is visible at once, so the next
            // read matches.
            preferences.edit().putString(key, id).apply();
        }
        if (print) {
            Log.d(tag, key + " = " + id);
        }
        return id;
    }
}
