/*
 * Returns the SDK id. It tries the SDK object first, then the contents of sdkidConfig.txt, and
 * falls back to a fixed id when both are null or empty.
 */
package com.fenrelia.handlers.infos0000;

import com.fenrelia.KYPlatform;
import com.fenrelia.handlers.H0000;

public class SDKId_0005 extends H0000 {

    @Override
    protected String tick(String paramsJson) {
        String sdkId = "";
        if (sdk() != null) {
            sdkId = sdk().getSDKId();
            if (notNullOrEmpty(sdkId)) return sdkId;
        }

        // 使用本地配置文件(sdkidConfig.txt)方式获取
        sdkId = KYPlatform.stream().loadFileContent("sdkidConfig.txt");
        if (notNullOrEmpty(sdkId)) return sdkId;

        return "99999999";
    }

}
