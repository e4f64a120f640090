/*
 * Holds a process-wide map of device, package and SDK values that report requests read back by
 * key. init fills the map once under the class lock, and later init calls do nothing. put can add
 * or replace keys at any time. get returns an empty string for an absent key, or when the map does
 * not exist yet.
 */
package cn.draritro.gamesdk.fuse.media;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;
import cn.draritro.gamesdk.fuse.ShellInfo;
import cn.draritro.gamesdk.fuse.util.PkgMarkUtil;
import cn.draritro.tools.DensityUtils;
import cn.draritro.tools.TKIDUtils;
import cn.draritro.tools.UUIDUtils;
import cn.draritro.tools.UtmaUtils;
import cn.draritro.tools.device.DeviceInfoUtils;
import cn.draritro.tools.location.LocationUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MediaParamMap {
    /**
     * Created lazily by init or put, and null until one of them runs.
     */
    private static Map<String, Object> paramMap;
    /**
     * Set to true before the values are gathered, so init runs its body at most once per process.
     */
    private static boolean isDefaultInit = false;

    public static synchronized void init(Context context) {
        if(!isDefaultInit){
            isDefaultInit = true;
            // A map already created by put is kept, so earlier keys survive unless init writes the
            // same key.
            if(paramMap == null){
                paramMap = new HashMap<>();
            }
            paramMap.put("package_id", MetaDataUtil.get3kPackageId(context) + "");
            paramMap.put("game_id",MetaDataUtil.getGameId(context));
            // channel_id is the deploy id when checkDeployId passes; otherwise it is the platform
            // channel id turned into a String.
            if(MetaDataUtil.checkDeployId(context)){
                paramMap.put("channel_id", MetaDataUtil.getDeployId(context));
            }else {
                paramMap.put("channel_id", MetaDataUtil.getPlatformChannelId(context) + "");
            }

            // Both flags are stored as the integers 1 or 0.
            paramMap.put("is_h5_sdk", MetaDataUtil.getH5GameFlag(context)?1:0);
            paramMap.put("is_majia", MetaDataUtil.getMaJiaFlag(context)?1:0);

            paramMap.put("server_version", "2.0.0");
            paramMap.put("shell_version", ShellInfo.shellVersion);
            paramMap.put("version", "6.1.7");
            paramMap.put("game_version", PhoneInfoUtil.getGameVersion(context));
            paramMap.put("operators", DeviceInfoUtils.getSimOperator(context));
            // The context is cast to Activity here, so init expects an Activity.
            paramMap.put("screen", DensityUtils.getResolutionByFullScreen((Activity) context));
            paramMap.put("location", LocationUtils.getLocations(context));
            paramMap.put("lprovince", "");
            paramMap.put("lcity", "");
            paramMap.put("larea", "");
            paramMap.put("laddr", "");
            String imsi = DeviceInfoUtils.getImsi(context);
            paramMap.put("imsi", imsi);
            paramMap.put("android_id",DeviceInfoUtils.getAndroidDeviceId(context));
            // Debug printing for the three id helpers is turned on only when getOWNDebug is true,
            // and before utma and tkid are read.
            if (PhoneInfoUtil.getOWNDebug(context)) {
                UtmaUtils.setPrint(true, "commonsdk");
                UUIDUtils.setPrint(true, "commonsdk");
                TKIDUtils.setPrint(true,"commonsdk");
            }
            paramMap.put("utma", UtmaUtils.getUtmaInfo(context));
            paramMap.put("tkid",TKIDUtils.getTKIDInfo(context));
            String serialNumber = DeviceInfoUtils.getSerialNumber();
            paramMap.put("serial_number", serialNumber);
            String macAddress = DeviceInfoUtils.getMacAddress(context);
            // mac and model pass through encode, so an empty value is stored as none.
            paramMap.put("mac", encode(macAddress));
            paramMap.put("device_uuid", UUIDUtils.getUUID(context));
            paramMap.put("net", DeviceInfoUtils.getNet(context));
            // 设备平台 安卓固定为1
            paramMap.put("os", "1");
            // 设备平台的版本号
            paramMap.put("os_version", Build.VERSION.RELEASE);
            // 设备型号
            String model = DeviceInfoUtils.getModel();
            paramMap.put("model", encode(model));

            paramMap.put("package_name", context.getPackageName());

            paramMap.put("pkg_mark",PkgMarkUtil.getPkgMark());
            Logger.d("CommonParamMap.init end");
        }
    }

    /**
     * Returns an empty string both for a missing key and when the map does not exist. Keys that
     * init never sets, such as simulator or from_id, read as empty unless stored with put first.
     */
    public static Object get(String key){
        if(paramMap == null){
            return "";
        }
        if(paramMap.containsKey(key)){
            return paramMap.get(key);
        }else {
            return "";
        }
    }

    /**
     * Gives false when the map does not exist. This tells a missing key apart from one stored as
     * an empty string, which get cannot do.
     */
    public static boolean containsKey(String key){
        if(paramMap == null){
            return false;
        }
        return paramMap.containsKey(key);
    }

    /**
     * Creates the map on first use, so values can be stored before init runs.
     */
    public static void put(String key , Object value){
        if(paramMap == null){
            paramMap = new HashMap<>();
        }
        paramMap.put(key,value);
    }

    /**
     * 字符编码
     *  @param string 要编码的字符串
     */
    protected static String encode(String string) {
        // Null or empty input gives none; other text is URL-encoded, so "a b" becomes "a+b".
        return TextUtils.isEmpty(string) ? "none" : URLEncoder.encode(string);
    }
}
