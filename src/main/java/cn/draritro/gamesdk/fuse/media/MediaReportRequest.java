/*
 * Builds media report requests and posts them to three endpoints. getCommon merges the device and
 * package fields held by MediaParamMap into a JSON object, calling MediaParamMap.init first so
 * that those values exist. reqApiEventReport and reqApiReportPolling post the merged object
 * directly, while logPoint nests it under general_params. All three set media_sdk and catch and
 * print exceptions instead of throwing them.
 */
package cn.draritro.gamesdk.fuse.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.fuse.http.HttpRequest;
import cn.draritro.tools.AppUtils;
import cn.draritro.tools.UUIDUtils;
import cn.draritro.tools.UtmaUtils;
import cn.draritro.tools.device.DeviceInfoUtils;
import cn.draritro.tools.msa.MsaHandler;

import org.json.JSONObject;

/**
 * @description 外部数据上报请求
 */

public class MediaReportRequest {

    /**
     * Fills jsonObject in place, or a new object when it is null, and returns it. imei, utma and
     * device_uuid are added only when absent, so a caller can preset them; every other field is
     * overwritten. The catch returns the same object, so an exception partway through leaves the
     * fields set so far and skips the rest.
     */
    public static JSONObject getCommon(Context context, JSONObject jsonObject) {
        try {
            // init does its work only once, so later calls reuse the values already in the map.
            MediaParamMap.init(context);
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            if (!jsonObject.has("imei")) {
                String imei = DeviceInfoUtils.getImei(context);
                jsonObject.put("imei", imei);
            }
            if (!jsonObject.has("utma")) {
                String utma = UtmaUtils.getUtmaInfo(context);
                jsonObject.put("utma", utma);
            }
            if (!jsonObject.has("device_uuid")) {
                String uuid = UUIDUtils.getUUID(context);
                jsonObject.put("device_uuid", uuid);
            }
            // Any key MediaParamMap holds no value for, such as simulator or isroot, is sent as an
            // empty string.
            jsonObject.put("mac", MediaParamMap.get("mac"));
            // 屏幕分辨率
            jsonObject.put("screen", MediaParamMap.get("screen"));
            // 设备型号
            jsonObject.put("model", MediaParamMap.get("model"));
            // 设备平台 安卓固定为1
            jsonObject.put("os", MediaParamMap.get("os"));
            // 设备平台的版本号
            jsonObject.put("os_version", MediaParamMap.get("os_version"));
            //是否是模拟器
            jsonObject.put("simulator", MediaParamMap.get("simulator"));
            //是否root
            jsonObject.put("isroot", MediaParamMap.get("isroot"));
            // 设备序列号
            jsonObject.put("serial_number", MediaParamMap.get("serial_number"));
            // 运营商标识
            jsonObject.put("imsi", MediaParamMap.get("imsi"));

            //android id
            jsonObject.put("android_id", MediaParamMap.get("android_id"));

            //网络类型
            jsonObject.put("net", MediaParamMap.get("net"));
            //运营商
            jsonObject.put("operators", MediaParamMap.get("operators"));
            //经纬度
            jsonObject.put("location", MediaParamMap.get("location"));
            //省份
            jsonObject.put("lprovince", "");
            //城市
            jsonObject.put("lcity", "");
            //区
            jsonObject.put("larea", "");
            //详细地址
            jsonObject.put("laddr", "");
            //SDK版本
            jsonObject.put("version", "6.1.7");
            //游戏版本
            jsonObject.put("game_version", MediaParamMap.get("game_version"));
            // 平台版本
            jsonObject.put("platform_version", "");
            // 服务版本
            jsonObject.put("server_version", "2.0.0");
            //扩展的设备信息
            jsonObject.put("ext_device", new JSONObject());
            //扩展的设备信息2
            jsonObject.put("ext_device2", new JSONObject());
            //是否马甲包
            jsonObject.put("is_majia", MediaParamMap.get("is_majia"));
            //from_id
            jsonObject.put("from_id", MediaParamMap.get("from_id"));
            //合作方id
            jsonObject.put("package_id", MediaParamMap.get("package_id"));
            //广告相关
            jsonObject.put("ext_ad", new JSONObject());
            //广告来源渠道
            jsonObject.put("channel", MediaParamMap.get("channel"));
            //游戏/应用id
            jsonObject.put("game_id", MediaParamMap.get("game_id"));
            //游戏名称
            jsonObject.put("game_name", AppUtils.getAppName(context));
            //绑定手机号
            if(!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().phone)){
                // The phone key is always present: it holds the login phone when that is
                // non-empty, and otherwise an empty string.
                jsonObject.put("phone", CommonBackLoginInfo.getInstance().phone);
            }else {
                jsonObject.put("phone","");
            }
            //是否是绑定的手机号
            jsonObject.put("is_band_phone", "");
            //是否是实名注册
            jsonObject.put("is_realname", "");
            //是否以H5为主的游戏渠道 -SDK
            jsonObject.put("is_h5_sdk", MediaParamMap.get("is_h5_sdk"));
            //包名
            jsonObject.put("package_name", MediaParamMap.get("package_name"));
            //渠道id
            jsonObject.put("channel_id", MediaParamMap.get("channel_id"));

            // An empty or missing channel falls back on channel_id, which is stored as a String or
            // an int. Only 0 maps to "3k" and 33 to "qq3k"; any other value leaves channel as it is.
            if(TextUtils.isEmpty(jsonObject.optString("channel"))){
                // For example, channel_id "0" sets channel to 3k, while "5" leaves channel empty.
                if("0".equals(MediaParamMap.get("channel_id") + "")){
                    jsonObject.put("channel", "3k");
                }
                if("33".equals(MediaParamMap.get("channel_id") + "")){
                    jsonObject.put("channel","qq3k");
                }
            }

            jsonObject.put("udid", "");
            // oaid, vaid and aaid are read from MsaHandler's static fields at call time, so they
            // carry whatever values MsaHandler holds at that moment.
            jsonObject.put("oaid", MsaHandler.oaid);
            jsonObject.put("vaid", MsaHandler.vaid);
            jsonObject.put("aaid", MsaHandler.aaid);
            jsonObject.put("ext", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The nonce is the current time in milliseconds as a string, uniqueIdentity goes out as
     * unique_device, and event_ext is the ext object or an empty string.
     */
    public static void reqApiEventReport(Context context, String mediaSdk, String event, String uniqueIdentity, JSONObject ext, IRequestCallback iRequestCallback) {
        try {
            // json对象存储这些值
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("nonce", "" + System.currentTimeMillis());
            jsonObject.put("media_sdk", mediaSdk);
            jsonObject.put("unique_device", uniqueIdentity);
            jsonObject.put("event", event);
            if (ext != null) {
                jsonObject.put("event_ext", ext);
            } else {
                jsonObject.put("event_ext", "");
            }
            // getCommon fills imei, utma and device_uuid only when they are absent, so presetting
            // them empty makes an active event send those three empty. event must not be null,
            // because equals is called on it.
            if(event.equals("active")){
                jsonObject.put("imei","");
                jsonObject.put("utma","");
                jsonObject.put("device_uuid","");
            }
            JSONObject common = getCommon(context,jsonObject);
            Log.d("media_report", "请求参数:" + common.toString());
            // The merged object is posted with the caller's callback, using the application
            // context.
            HttpRequest.post(context.getApplicationContext(),MediaTrackUtils.BASIC_URL_EVENT_REPORT,
                    common, iRequestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 轮询时候的参数
     */
    public static void reqApiReportPolling(Context context, String mediaSdk, String uniqueIdentity, IRequestCallback iRequestCallback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("media_sdk", mediaSdk);
            jsonObject.put("nonce", "" + System.currentTimeMillis());
            // The polling body holds only media_sdk, nonce and unique_device before the common
            // fields are merged in; no event field is set.
            jsonObject.put("unique_device", uniqueIdentity);
            HttpRequest.post(context.getApplicationContext(),MediaTrackUtils.BASIC_URL_REPORT_POLLING, MediaReportRequest.getCommon(context, jsonObject), iRequestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报客户端打点请求
     */
    public static void logPoint(Context context, String mediaSdk, String actionType, String appid, JSONObject actionExtParams) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("media_sdk", mediaSdk);
            // Unlike the other two requests, action_ext_params is sent as a JSON string and no
            // callback is passed to postClient.
            jsonObject.put("action_type", actionType);
            if (actionExtParams != null) {
                jsonObject.put("action_ext_params", actionExtParams.toString());
            } else {
                // 没有参数 给个空串
                jsonObject.put("action_ext_params", "");
            }
            // getCommon with null builds a fresh object, so imei, utma and device_uuid are always
            // read from the device here.
            jsonObject.put("general_params", MediaReportRequest.getCommon(context, null));
            jsonObject.put("app_id", appid);
            Log.d("media_report", "客户端上报打点请求参数:" + jsonObject.toString());
            HttpRequest.postClient(context.getApplicationContext() , MediaTrackUtils.BASIC_URL_CLIENT_REPORT,
                    jsonObject,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
