package com.fenrelia;

import org.json.JSONObject;

/**
 * Implemented by the game: hears the results that handlers call back with.
 */
public interface IPlatformListener {
    /**
     * H0000.callback calls this directly, on whatever thread the handler runs.
     */
    void onCallback(JSONObject result);
}
