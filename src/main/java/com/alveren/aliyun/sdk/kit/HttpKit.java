package com.alveren.aliyun.sdk.kit;

import com.alveren.aliyun.sdk.common.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * All request state is static, so every HttpKit reference shares one url, body and header map.
 * duang() resets them before each new chain.
 */
public class HttpKit {

    private static Object _lockObj = new Object();
    private static HttpKit _httpKit;
    private static String _url;
    private static byte[] _body;
    private static Map<String, String> _headers = new HashMap<>();

    public static HttpKit duang() {
        synchronized (_lockObj) {
            if (_httpKit == null) {
                _httpKit = new HttpKit();
            }
        }
        clear();
        return _httpKit;
    }

    public static void clear() {
        _url = null;
        _body = null;
        _headers.clear();
    }

    public HttpKit url(String url) {
        HttpKit._url = url;
        return _httpKit;
    }

    public HttpKit body(byte[] body) {
        HttpKit._body = body;
        return _httpKit;
    }

    /**
     * Merges into the existing headers, so a later call overwrites keys that repeat.
     */
    public HttpKit header(Map<String, String> headers) {
        HttpKit._headers.putAll(headers);
        return _httpKit;
    }

    public String get() {
        if (HttpKit._url != null) {
            return HttpUtil.get2(HttpKit._url, HttpKit._headers, HttpKit._body);
        } else {
            return "url is null";
        }
    }

    /**
     * Unlike get(), this requires a body and always sends it as application/json.
     */
    public String post() {
        if ((HttpKit._url == null) || (HttpKit._body == null)) {
            return "url or body is null";
        }
        return HttpUtil.post("application/json", HttpKit._url, HttpKit._headers, HttpKit._body);
    }
}
