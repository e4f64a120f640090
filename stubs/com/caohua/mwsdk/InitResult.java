/*
 * Stand-in for the Caohua channel SDK (com.caohua.mwsdk), a sign-in and billing service that no
 * registry serves: only the members the adapter calls, answering as the real flow would.
 */
package com.caohua.mwsdk;

public class InitResult {
}
