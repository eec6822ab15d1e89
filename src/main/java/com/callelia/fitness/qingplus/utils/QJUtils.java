/*
 * Static helpers for the app: clipboard copy, turning a list of maps into a JSON array, a login
 * check, reading the distribution channel from manifest meta-data, string-to-boolean parsing and
 * reading a stream into a String. The channel is given either as the raw meta-data value or as a
 * display name looked up in an asset JSON list. The methods share no state, and getAppCHChannel
 * uses readInStream to load that asset.
 */
package com.callelia.fitness.qingplus.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QJUtils {

    public static void copyToClipboard(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
    }

    public static JSONArray parseListToJA(List<Map<String, Object>> mapsList) {
        JSONArray jsonArray = new JSONArray();
        // Each map becomes one JSONObject in list order; a key whose put fails is logged and left
        // out, while the rest of that map is kept.
        for (Map<String, Object> map : mapsList) {
            JSONObject jsonObject = new JSONObject();
            for(Map.Entry<String, Object> entry : map.entrySet()){
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    /**
     * 是否已登录
     */
    public static boolean isLogin() {
        // Logged in means the application, its current user and a non-empty server id all exist;
        // any exception also gives false.
        try {
            ApplicationEx app = ApplicationEx.getInstance();
            if (app == null) {
                return false;
            }
            UserModel userModel = app.getCurrentUser();
            if (userModel == null) {
                return false;
            }
            String aid = userModel.getServerId();
            if (TextUtils.isEmpty(aid)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取apk渠道英文名称
     */
    public static String getAppENChannel(Context context) {
        // The default is kept only when the package lookup fails; otherwise the UMENG_CHANNEL
        // meta-data value is returned as text.
        String channel = "guanwang";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = applicationInfo.metaData.getSerializable("UMENG_CHANNEL").toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 获取apk渠道名称
     */
    public static String getAppCHChannel(Context context) {

        String channel = "官网";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String metaChannel = applicationInfo.metaData.getSerializable("UMENG_CHANNEL").toString();

            // The asset holds a JSON array of objects with metaName and channelName; readInStream
            // also closes the stream.
            InputStream assetInput =
                    context.getResources().getAssets().open("app_channel_v1.json");
            String assetStr = readInStream(assetInput);
            JSONArray json = new JSONArray(assetStr);
            for (int i = 0; i < json.length(); i++) {
                JSONObject jsonObject = json.getJSONObject(i);

                // The first entry whose metaName equals the meta value wins. Otherwise, with a
                // non-empty array, the raw meta value is returned, so abc comes back when no entry
                // names abc; an empty array keeps 官网.
                if (jsonObject.optString("metaName").equals(metaChannel)) {
                    return jsonObject.optString("channelName");
                }
                channel = metaChannel;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 字符串转boolean
     */
    public static boolean toBool(String str) {
        try {
            // Boolean.parseBoolean does not throw: it gives true only for true in any letter case,
            // and false for null or any other text.
            return Boolean.parseBoolean(str);
        } catch (Exception e) {
            return false;
        }
    }

    public static String readInStream(InputStream inStream) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            // Copies in 512-byte chunks until read returns -1; the text is decoded with the
            // platform default charset, and null comes back if reading fails.
            byte[] buffer = new byte[512];
            int length = -1;
            while ((length = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, length);
            }

            outStream.close();
            inStream.close();
            return outStream.toString();
        } catch (IOException e) {
            LogUtils.i("FileTest", e.getMessage());
        }
        return null;
    }
}
