/*
 * Android application class that stores itself in a static field when created and offers a few
 * persisted values through SPUtils. A generated device id and a user-agent string live in the
 * "device_info" preference group. An auth token, user id and client IP live in the "http_request"
 * group. Until onCreate has run, getInstance returns null and getAppContext throws a
 * NullPointerException.
 */
package com.alveren.stcore;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.UUID;

public class StCoreAppContext extends MultiDexApplication {
    private static StCoreAppContext stCoreAppContext; // APP上下文
    public static final String SPKEY_DEVICE_INFO = "device_info"; // 设备信息SP标记
    public static final String SPKEY_DEVICE_ID = "device_id";  // 设备编号SP标记
    public static final String SPKEY_DEVICE_UA="device_ua"; // 设备的ua
    public static final String SPKEY_HTTP_REQUEST = "http_request"; // http请求SP标记
    public static final String SPKEY_HTTP_REQUEST_AUTH_TOKEN = "http_request_auth_token"; // 令牌SP标记
    public static final String SPKEY_HTTP_REQUEST_AUTH_USERID = "http_request_auth_userid"; // 用户SP标记
    public static final String SPKEY_HTTP_REQUEST_DANG_CLIENTIP = "duang_client_ip"; // 客户端IP SP标记

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init so that anything init calls can already reach getInstance.
        stCoreAppContext = this;
        init();
    }

    private void init(){

    }

    public static synchronized StCoreAppContext getInstance() {
        return stCoreAppContext;
    }

    public static Context getAppContext() {
        return stCoreAppContext.getApplicationContext();
    }

    /**
     * 获取自定义的设备编号
     * @return
     */
    public String getSid() {
        SPUtils spUtils = SPUtils.getInstance(SPKEY_DEVICE_INFO);
        String sid = spUtils.getString(SPKEY_DEVICE_ID);
        // A null or empty stored id counts as missing, so a random UUID is made and saved. Every
        // later call then returns that same string until the preference is cleared.
        if (StringUtils.isEmpty(sid)) {
                sid = UUID.randomUUID().toString();
                spUtils.put(SPKEY_DEVICE_ID, sid);
        }
        return sid;
    }

    /**
     * 获取ua
     * @return
     */
    public String getUA(){
        return   SPUtils.getInstance(SPKEY_DEVICE_INFO).getString(SPKEY_DEVICE_UA, "");
    }

    /**
     * 设置ua
     * @param ua
     */
    public void setUA(String ua){
        SPUtils.getInstance(SPKEY_DEVICE_INFO).put(SPKEY_DEVICE_UA, ua);
    }



    /**
     * 获取令牌
     * @return
     */
    public  String getAuthToken(){
        // Falls back to "1" when no token is stored under the key.
        return   SPUtils.getInstance(SPKEY_HTTP_REQUEST).getString(SPKEY_HTTP_REQUEST_AUTH_TOKEN, "1");
    }

    /**
     * 设置令牌
     * @param token
     */
    public void setAuthToken(String token){
        SPUtils.getInstance(SPKEY_HTTP_REQUEST).put(SPKEY_HTTP_REQUEST_AUTH_TOKEN, token);
    }

    /**
     * 获取User
     * @return
     */
    public String getAuthUserId(){
        // Uses the same "1" fallback as the token when no user id is stored.
        return   SPUtils.getInstance(SPKEY_HTTP_REQUEST).getString(SPKEY_HTTP_REQUEST_AUTH_USERID, "1");
    }

    /**
     * 设置User
     * @param userId
     */
    public void setAuthUserId(String userId){
        SPUtils.getInstance(SPKEY_HTTP_REQUEST).put(SPKEY_HTTP_REQUEST_AUTH_USERID, userId);
    }


    /**
     * 获取ipaddress
     * @return
     */
    public String getIPAddress(){
        return   SPUtils.getInstance(SPKEY_HTTP_REQUEST).getString(SPKEY_HTTP_REQUEST_DANG_CLIENTIP, "0.0.0.0");
    }

    /**
     * 设置ipaddress
     * @param ipaddress
     */
    public void setIPAddress(String ipaddress){
        SPUtils.getInstance(SPKEY_HTTP_REQUEST).put(SPKEY_HTTP_REQUEST_DANG_CLIENTIP, ipaddress);
    }

}
