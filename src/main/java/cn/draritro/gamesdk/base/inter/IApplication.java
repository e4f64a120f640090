package cn.draritro.gamesdk.base.inter;

import android.app.Application;
import android.content.Context;

/**
 * The game's Application forwards its start-up calls here.
 */
public interface IApplication {
    void initGamesApi(Application application);

    /**
     * Android calls attachBaseContext before Application.onCreate; forward it from there, not
     * later.
     */
    void attachBaseContext(Application application, Context base);
}
