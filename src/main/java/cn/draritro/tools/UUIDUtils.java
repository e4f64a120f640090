package cn.draritro.tools;

import android.content.Context;

/**
 * The device's own id: made on first use and the same ever after (see StoredId).
 */
public class UUIDUtils {
    /**
     * The key "device_uuid" in the shared file; renaming it gives every installed app a new id.
     */
    private static final StoredId ID = new StoredId("device_uuid");

    public static void setPrint(boolean print, String tag) {
        ID.setPrint(print, tag);
    }

    public static String getUUID(Context context) {
        return ID.get(context);
    }
}
