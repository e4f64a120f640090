/*
 * Stand-in for the Caohua channel SDK (com.caohua.mwsdk), a sign-in and billing service that no
 * registry serves: only the members the adapter calls, answering as the real flow would.
 */
package com.caohua.mwsdk;

public interface ISdkEventListener {
    void onResult(int code, int error_code, String msg);

    void onInitResult(InitResult initResult);

    void onLoginResult(LoginResult loginResult);

    void onSwitchLogin(LoginResult loginResult);

    void onLogout();

    void onPayResult(PayResult payResult);

    void onExit();
}
