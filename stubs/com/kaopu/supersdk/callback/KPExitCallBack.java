/*
 * Stand-in for the Kaopu channel SDK (com.kaopu.supersdk), a sign-in and billing service that no
 * registry serves: only the members the adapter calls, answering as the real flow would.
 */
package com.kaopu.supersdk.callback;

public interface KPExitCallBack {
    void exitSuccess();
}
