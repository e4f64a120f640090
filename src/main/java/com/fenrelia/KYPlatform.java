package com.fenrelia;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.draritro.tools.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The platform bridge. The game starts it once with its Activity, its SDK object and its listener;
 * the handlers reach all three, and the small helpers below, through it.
 */
public class KYPlatform {
    /**
     * Created eagerly; the Activity, SDK and listener stay null until init runs.
     */
    private static final KYPlatform INSTANCE = new KYPlatform();

    private Activity activity;
    private ISDK sdk;
    private IPlatformListener listener;

    public static KYPlatform getInstance() {
        return INSTANCE;
    }

    /**
     * @param sdk the game's SDK object, or null
     */
    public void init(Activity activity, ISDK sdk, IPlatformListener listener) {
        // Calling init again replaces all three, and handlers see the new ones from then on.
        this.activity = activity;
        this.sdk = sdk;
        this.listener = listener;
    }

    /**
     * Returns the Activity from init; H0000.getActivity relies on that to cast it back.
     */
    public Context getContext() {
        return activity;
    }

    public ISDK getSDK() {
        return sdk;
    }

    public IPlatformListener getListener() {
        return listener;
    }

    /**
     * Each call makes a new helper; the helpers hold no state and all use the Activity from init.
     */
    public static Permission permission() {
        return new Permission();
    }

    public static Info info() {
        return new Info();
    }

    public static Stream stream() {
        return new Stream();
    }

    public static class Permission {
        /**
         * True only when every one of the permissions is granted.
         */
        public boolean checkPermission(String... permissions) {
            // An empty list returns true. This needs init first, since the Activity from init
            // answers the check.
            for (String permission : permissions) {
                if (INSTANCE.activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }

    public static class Info {
        public String getAppName() {
            return AppUtils.getAppName(INSTANCE.activity);
        }
    }

    public static class Stream {
        /**
         * Copies source to target, making target's folders; false when that fails.
         */
        public boolean copy(File source, File target) {
            try {
                // The result of mkdirs is ignored; a folder that could not be made shows up as the
                // copy's IOException.
                target.getParentFile().mkdirs();
                // This overwrites an existing target; copying a file onto itself leaves it
                // unchanged.
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * The app's asset of that name as UTF-8 text; "" when there is none.
         */
        public String loadFileContent(String fileName) {
            // try-with-resources closes the asset even when reading fails.
            try (InputStream in = INSTANCE.activity.getAssets().open(fileName)) {
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    content.write(buffer, 0, n);
                }
                // Bytes that are not valid UTF-8 become replacement characters, not an error.
                return content.toString("UTF-8");
            } catch (IOException e) {
                // A missing asset and a failed read both give "", the same as an empty asset.
                return "";
            }
        }
    }
}
