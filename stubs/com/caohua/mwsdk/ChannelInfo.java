/*
 * Stand-in for the Caohua channel SDK (com.caohua.mwsdk), a sign-in and billing service that no
 * registry serves: only the members the adapter calls, answering as the real flow would.
 */
package com.caohua.mwsdk;

/**
 * The channel's product id and app id, which the real SDK reads from its own settings.
 */
public class ChannelInfo {
    public String channelId = "";
    public String appId = "";

    public String getChannelId() {
        return channelId;
    }

    public String getAppId() {
        return appId;
    }
}
