/*
 * Stand-in for the Kaopu channel SDK (com.kaopu.supersdk), a sign-in and billing service that no
 * registry serves: only the members the adapter calls, answering as the real flow would.
 */
package com.kaopu.supersdk.model;

/**
 * A logged-in account.
 */
public class UserInfo {
    public String userId;
    public String username;

    public static String getDeprecatedUserID(UserInfo userInfo) {
        return userInfo.userId;
    }

    public String getUsername() {
        return username;
    }
}
