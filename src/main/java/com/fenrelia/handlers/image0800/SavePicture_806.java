/*
 * Copies the image named by the "path" parameter into the public Pictures directory, inside a
 * subfolder named after the app, then asks the media scanner to index the copy. Every outcome goes
 * through callback with a payload from buildCallback. tick returns success() only when both the
 * copy and the broadcast succeed. The result codes are "-1" when the source is missing, "-2" when
 * the copy fails, "-3" when the broadcast throws and "1" on success.
 */
package com.fenrelia.handlers.image0800;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.fenrelia.KYPlatform;
import com.fenrelia.handlers.H0000;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SavePicture_806 extends H0000 {

    /**
     * Storage permission is checked again for each payload, so the callback shows the read/write
     * permission state at the time of the report. A JSONException leaves the object only partly
     * filled.
     */
    private JSONObject buildCallback(
            String result, String path, String newPath, String msg){
        boolean hasPermission = KYPlatform.permission().checkPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JSONObject objectJson = new JSONObject();
        try {
            objectJson.put("hasPermission", hasPermission);
            objectJson.put("result", result);
            objectJson.put("path", path);
            objectJson.put("newPath", newPath);
            objectJson.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return objectJson;
    }

    @Override
    protected String tick(String paramsJson) {
        JSONObject jsonObject = str2Json(paramsJson);
        String path = getJValue(jsonObject, "path", "");


        File file = new File(path);
        if (!file.exists()) {
            //文件不存在
            callback(buildCallback("-1", path,
                    "", "文件不存在"));
            return error();
        }
        String fileName = file.getName();
        String storagePath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String appName = KYPlatform.info().getAppName();
        // For a source of /x/a.jpg the target is <Pictures>/<appName>/a.jpg. Only the file name is
        // kept, so sources with the same name in different folders map to the same target.
        String newPath = storagePath + File.separator + appName + File.separator + fileName;
        File targetFile = new File(newPath);
        boolean copyResult = KYPlatform.stream().copy(file, targetFile);
        if (!copyResult) {
            //复制失败
            callback(buildCallback("-2", path,
                    newPath, "拷贝失败. 权限?"));
            return error();
        }

        try {
            // Broadcasting the copy's file URI gets the new image indexed by the media store.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(targetFile);
            intent.setData(uri);
            getActivity().sendBroadcast(intent);
            //成功
            callback(buildCallback("1", path,
                    newPath, "success"));
            return success();
        } catch (Exception e) {
            callback(buildCallback("-3", path,
                    newPath, e.getLocalizedMessage()));
            return error();
        }
    }
}
