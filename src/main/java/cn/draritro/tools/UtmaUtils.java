package cn.draritro.tools;

import android.content.Context;

/**
 * The visitor id of the media reports: made on first use and the same ever after (see StoredId).
 */
public class UtmaUtils {
    /**
     * The key "utma" in the shared file; renaming it gives every installed app a new id.
     */
    private static final StoredId ID = new StoredId("utma");

    public static void setPrint(boolean print, String tag) {
        ID.setPrint(print, tag);
    }

    public static String getUtmaInfo(Context context) {
        return ID.get(context);
    }
}
