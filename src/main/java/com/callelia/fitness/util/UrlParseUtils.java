package com.callelia.fitness.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** Reads and writes the query parameters of the links that pages and pushes hand the app. */
public class UrlParseUtils {

    /** The parameters after "?" as a map: "a.html?x=1&y=2" gives {x=1, y=2}. */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> map = new HashMap<>();
        if (url == null) {
            return map;
        }
        int index = url.indexOf('?');
        if (index < 0) {
            return map;
        }
        return urlParamParse(url.substring(index + 1));
    }

    /** Parameters "x=1&y=2" as a map; a name without "=" maps to "". */
    public static Map<String, String> urlParamParse(String params) {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isEmpty(params)) {
            return map;
        }
        for (String pair : params.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    public static String getValueFormMap(Map<String, String> map, String key) {
        if (map == null || !map.containsKey(key)) {
            return "";
        }
        String value = map.get(key);
        return value == null ? "" : value;
    }

    public static String getUrlValue(String url, String key) {
        return getValueFormMap(URLRequest(url), key);
    }

    /** The url with "key=value" added, after "?" or "&" as the url needs. */
    public static String appendParam(String url, String key, String value) {
        if (url == null) {
            return null;
        }
        return url + (url.contains("?") ? "&" : "?") + key + "=" + value;
    }

    /** URL-decodes the text as UTF-8; text that does not decode comes back unchanged. */
    public static String decodeUrl(String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }
}
