/*
 * Holds one app-wide Volley request queue; init must run before requests are queued, and each call
 * replaces the queue.
 */
package com.callelia.fitness.util.manager;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局的 Volley 请求队列，应用启动时创建一次。
 */
public class RequestManager {

    private static RequestQueue mRequestQueue;

    private RequestManager() {
    }

    public static void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
    }
}
