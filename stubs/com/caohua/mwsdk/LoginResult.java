/*
 * Stand-in for the Caohua channel SDK (com.caohua.mwsdk), a sign-in and billing service that no
 * registry serves: only the members the adapter calls, answering as the real flow would.
 */
package com.caohua.mwsdk;

/**
 * The account a login gives; sdkUserId is null when nobody is logged in.
 */
public class LoginResult {
    public String sdkUserId;
    public String sdkUserName;
    public String extensionJson;

    @Override
    public String toString() {
        return "LoginResult{sdkUserId=" + sdkUserId + ", sdkUserName=" + sdkUserName + "}";
    }
}
