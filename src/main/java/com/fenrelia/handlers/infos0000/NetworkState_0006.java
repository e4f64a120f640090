/*
 * Reports the current connectivity as a numeric string: "2" for Wi-Fi, "3" for mobile, and "1"
 * when there is no active network, when the type is anything else, or when the lookup throws.
 */
package com.fenrelia.handlers.infos0000;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenrelia.KYPlatform;
import com.fenrelia.handlers.H0000;

public class NetworkState_0006 extends H0000 {

    /**
     * Set lazily on the first lookup and reused on later ticks.
     */
    private ConnectivityManager connMgr;

    /**
     * 获取网络信息
     *
     * @return 网络信息
     */
    private NetworkInfo getNetworkInfo() {
        if (connMgr == null) {
            connMgr = (ConnectivityManager) KYPlatform.getInstance().getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connMgr.getActiveNetworkInfo();
    }

    @Override
    protected String tick(String paramsJson) {
        // The default "1" stays when the active network is neither Wi-Fi nor mobile, for example
        // Ethernet.
        int networkState = 1;
        try {
            NetworkInfo networkInfo = getNetworkInfo();
            if (null == networkInfo) {
                return 1 + "";
            }
            int networkType = networkInfo.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                networkState = 2;
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                networkState = 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkState + "";
    }

}
