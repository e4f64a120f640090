package cn.draritro.gamesdk.base.entity;

/**
 * The account the game's back end confirmed at login, shared by the whole process.
 */
public class CommonBackLoginInfo {
    /**
     * Created eagerly, so getInstance never returns null; the shared instance is never replaced.
     */
    private static final CommonBackLoginInfo INSTANCE = new CommonBackLoginInfo();

    /**
     * Public and unguarded: any thread may overwrite these, and both are null until set.
     */
    public String userId;
    public String phone;

    public static CommonBackLoginInfo getInstance() {
        return INSTANCE;
    }
}
