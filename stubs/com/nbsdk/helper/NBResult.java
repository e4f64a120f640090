/*
 * Stand-in for the NB channel SDK (com.nbsdk), a sign-in and billing service that no registry
 * serves: only the members the adapter calls, answering as the real flow would.
 */
package com.nbsdk.helper;

import java.util.Map;

public interface NBResult {
    void onResult(int code, Map<String, String> map);
}
