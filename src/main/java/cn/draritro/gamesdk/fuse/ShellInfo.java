package cn.draritro.gamesdk.fuse;

/**
 * The version of the shell that packs this SDK into a game.
 */
public class ShellInfo {
    /**
     * Public and not final: any code may overwrite it at run time.
     */
    public static String shellVersion = "1.0.0";
}
