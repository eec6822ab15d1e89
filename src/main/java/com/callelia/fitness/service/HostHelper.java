/*
 * Keeps the base URLs for five backend services: the static constants hold the built-in defaults,
 * and each instance keeps its own working copy of them. The constructor loads the defaults through
 * initHost. After that, callers can read each host with its getter or replace it with its setter.
 * The static arrays list other addresses for each service. Nothing in this class reads those
 * arrays, so choosing an entry from them is up to the caller, which then passes it to a setter.
 */
package com.callelia.fitness.service;

import android.content.Context;

import com.alveren.stcore.net.RxService;

/**
 * 更换服务器工具类
 */
public class HostHelper {

    //服务器配置，可配置多个ip或地址，是http还是https，协议，IP地址，端口，主目录
    public static final String HOST = "https://api.fitapp.example/ws";
    public static final String QMALL_HOST = "https://api.fitapp.example";
    public static final String QMALL_H5_HOST = "https://m.fitapp.example/html/qingmall/6";
    public static final String QMALL_SHOP_HOST = "https://api.fitapp.example";
    public static final String M7_HOST = "https://api.fitapp.example";
    /**
     * This value comes from the library constant RxService.BASE_API_URL rather than a literal.
     * initHost never copies it into an instance field, so no setter can change it.
     */
    public static final String RETROFIT_HOST = RxService.BASE_API_URL;
    //主服务器，地址配置
    public static final String[] HOST_ADDR = {
            "https://api.fitapp.example/ws",
            "http://slb.fitapp.example/ws",
            "http://test.fitapp.example:8104/ws",
            "http://192.168.0.36:8180/ws",
            "http://192.168.0.35:8080/ws",
            "http://192.168.0.35:8089/ws",
            "http://dev-box.example/ws",
    };
    //青城服务器，地址配置
    public static String[] QMALL_ADDR = {
            "https://api.fitapp.example",
            "http://slb-qm.fitapp.example/ws",
            "http://dev-box.example/ws",
            "http://local-qm.fitapp.example:84/ws",
    };
    //商城服务器，地址配置
    public static String[] QMALL_SHOP_ADDR = {
            "https://api.fitapp.example",
            "http://slb-mall.fitapp.example/ws",
            "http://dev-box.example/ws",
            "http://local-mall.fitapp.example:82/ws",
    };
    //青城H5服务器，地址配置
    public static String[] QMALL_H5_ADDR = {
            "https://m.fitapp.example/html/qingmall/6",
            "http://test.fitapp.example/html/qingmall/6",
    };
    //M7服务器，地址配置
    public static String[] M7_HOST_ADDR = {
            "https://api.fitapp.example",
            "http://slb-task.fitapp.example/ws",
            "https://local-api.fitapp.example",
            "http://192.168.0.35:8089/ws",
    };

    private Context context;
    /**
     * Each of these fields starts equal to its matching constant and changes only when a setter is
     * called or initHost runs again.
     */
    private String host;
    private String qmallHost;
    private String qmallH5Host;
    private String qmallShopHost;
    private String m7Host;

    public HostHelper(Context context) {
        this.context = context;
        // Calling initHost here means a new helper always reports the defaults, even if another
        // instance has been changed.
        initHost();
    }

    /**
     * Resets all five working hosts to the static defaults and drops any values set earlier, so
     * calling it again reverts the instance.
     */
    public void initHost() {
        host = HOST;
        qmallHost = QMALL_HOST;
        qmallH5Host = QMALL_H5_HOST;
        qmallShopHost = QMALL_SHOP_HOST;
        m7Host = M7_HOST;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        // The value is stored as given, with no format check, so null or an empty string is later
        // returned unchanged by getHost.
        this.host = host;
    }

    public String getQmallHost() {
        return qmallHost;
    }

    public void setQmallHost(String qmallHost) {
        this.qmallHost = qmallHost;
    }

    public String getQmallH5Host() {
        return qmallH5Host;
    }

    public void setQmallH5Host(String qmallH5Host) {
        this.qmallH5Host = qmallH5Host;
    }

    public String getQmallShopHost() {
        return qmallShopHost;
    }

    public void setQmallShopHost(String qmallShopHost) {
        this.qmallShopHost = qmallShopHost;
    }

    public String getM7Host() {
        return m7Host;
    }

    public void setM7Host(String m7Host) {
        this.m7Host = m7Host;
    }
}
