package cn.draritro.gamesdk.fuse.util;

/**
 * Keeps the package mark that the packing shell gives this build; empty until one is set.
 */
public class PkgMarkUtil {
    private static String pkgMark = "";

    public static String getPkgMark() {
        return pkgMark;
    }

    /**
     * Any value is taken, null included; getPkgMark then returns null, not "".
     */
    public static void setPkgMark(String mark) {
        pkgMark = mark;
    }
}
