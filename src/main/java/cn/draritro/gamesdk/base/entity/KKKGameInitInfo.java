package cn.draritro.gamesdk.base.entity;

/**
 * The game's start settings, handed to the channel adapter's init.
 */
public class KKKGameInitInfo {
    /**
     * False until set, so a game that never sets it reports not landscape.
     */
    private boolean landScape;

    public boolean isLandScape() {
        return landScape;
    }

    public void setLandScape(boolean landScape) {
        this.landScape = landScape;
    }
}
