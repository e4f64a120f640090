package cn.draritro.gamesdk.base.inter;

import org.json.JSONObject;

/**
 * Implemented by the game and handed to init: the channel adapters report every result here.
 * Code 0 is success.
 */
public interface ImplCallback {
    void initOnFinish(int code, String msg);

    /**
     * data holds the account's fields, such as userid and game_id.
     */
    void onLoginSuccess(String userId, String userName, JSONObject data, Object reserved, Object reserved2);

    void onLoginFail(int code);

    /**
     * Some channels only log the pay result, so the game must not wait on this call.
     */
    void onPayFinish(int code);

    void reloginOnFinish(int code, String msg);

    void exitViewOnFinish(int code, String msg);
}
