package com.alveren.aliyun.sdk.kit;

import com.alveren.aliyun.sdk.common.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * All request state is static, so every HttpKit reference shares it; the url, body and header map
 * are kept per thread, so chains on several threads at once don't take each other's. duang()
 * resets them before each new chain.
 */
public class HttpKit {

    private static Object _lockObj = new Object();
    private static HttpKit _httpKit;
    private static final ThreadLocal<String> _url = new ThreadLocal<>();
    private static final ThreadLocal<byte[]> _body = new ThreadLocal<>();
    private static final ThreadLocal<Map<String, String>> _headers = new ThreadLocal<>();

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
        _url.remove();
        _body.remove();
        _headers.set(new HashMap<String, String>());
    }

    public HttpKit url(String url) {
        HttpKit._url.set(url);
        return _httpKit;
    }

    public HttpKit body(byte[] body) {
        HttpKit._body.set(body);
        return _httpKit;
    }

    /**
     * Merges into the existing headers, so a later call overwrites keys that repeat.
     */
    public HttpKit header(Map<String, String> headers) {
        HttpKit._headers.get().putAll(headers);
        return _httpKit;
    }

    public String get() {
        if (HttpKit._url.get() != null) {
            return HttpUtil.get2(HttpKit._url.get(), HttpKit._headers.get(), HttpKit._body.get());
        } else {
            return "url is null";
        }
    }

    /**
     * Unlike get(), this requires a body and always sends it as application/json.
     */
    public String post() {
        if ((HttpKit._url.get() == null) || (HttpKit._body.get() == null)) {
            return "url or body is null";
        }
        return HttpUtil.post("application/json", HttpKit._url.get(), HttpKit._headers.get(), HttpKit._body.get());
    }
}
