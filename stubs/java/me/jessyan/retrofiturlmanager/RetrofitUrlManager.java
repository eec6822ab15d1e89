/*
 * Stand-in for RetrofitUrlManager (not served): switching a client's host at runtime. Nothing in the app
 * registers another host, so the client builder is handed back as it is and requests go where they were
 * built to go.
 */
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

public class RetrofitUrlManager {

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
