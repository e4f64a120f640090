package com.fenrelia;

/**
 * The game's SDK object, handed to KYPlatform.init; may be absent.
 */
public interface ISDK {
    /**
     * The id of this SDK build; null or "" when it has none.
     */
    String getSDKId();
}
