/*
 * Stand-in for the Caohua channel SDK (com.caohua.mwsdk), a sign-in and billing service that no
 * registry serves: only the members the adapter calls, answering as the real flow would.
 */
package com.caohua.mwsdk;

public class PayResult {
    public final boolean paid;

    public PayResult(boolean paid) {
        this.paid = paid;
    }

    @Override
    public String toString() {
        return "PayResult{paid=" + paid + "}";
    }
}
