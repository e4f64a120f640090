package com.fenrelia.handlers;

import android.app.Activity;

import com.fenrelia.ISDK;
import com.fenrelia.KYPlatform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of the numbered handlers. The game runs one with execute and its JSON parameters after
 * KYPlatform.init; a handler may also call back to the platform's listener.
 */
public abstract class H0000 {

    protected abstract String tick(String paramsJson);

    /**
     * Runs the handler and returns its answer.
     */
    public String execute(String paramsJson) {
        // There is no try here: an exception thrown by a handler reaches the caller of execute.
        return tick(paramsJson);
    }

    /**
     * An empty object for blank or bad JSON.
     */
    protected JSONObject str2Json(String paramsJson) {
        if (!notNullOrEmpty(paramsJson)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(paramsJson);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    protected String getJValue(JSONObject jsonObject, String key, String defaultValue) {
        // A number comes back as its text, for example 5 as "5".
        return jsonObject.optString(key, defaultValue);
    }

    protected void callback(JSONObject jsonObject) {
        // Requires KYPlatform.init to have set a listener; the call runs on the handler's own
        // thread.
        KYPlatform.getInstance().getListener().onCallback(jsonObject);
    }

    /**
     * Handlers answer as text, "1" for success and "0" for failure, not as booleans.
     */
    protected String success() {
        return "1";
    }

    protected String error() {
        return "0";
    }

    protected Activity getActivity() {
        // The cast holds because init only accepts an Activity.
        return (Activity) KYPlatform.getInstance().getContext();
    }

    protected ISDK sdk() {
        return KYPlatform.getInstance().getSDK();
    }

    protected boolean notNullOrEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
