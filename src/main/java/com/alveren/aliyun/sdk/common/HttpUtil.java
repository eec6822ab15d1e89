/*
 * Sends HTTP GET and POST requests and reduces every outcome to one string instead of throwing.
 * There are two paths: get and the three-argument post go through execute, which uses a
 * HttpURLConnection made by builderHttpURLConnection, while get2 and the media-type post build a
 * new OkHttpClient for each call. On success both paths return the status code as text, for
 * example "200". Failures return an exception message, an error body or an empty string, so the
 * result has to be compared with a code to tell success.
 */
package com.alveren.aliyun.sdk.common;

import com.alveren.aliyun.sdk.kit.ToolsKit;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POST/GET请求工具类
 */
public class HttpUtil {

    /**
     * Delegates to execute with method GET; a non-null body is still written to the connection's
     * output stream.
     */
    public static String get(String url, Map<String, String> headers, byte[] body) {
        return execute("GET", url, headers, body);
    }

    /**
     * Returns the status code text, such as "200", only when OkHttp reports a 2xx response; any
     * other status gives an empty string, and an IOException gives its message.
     */
    public static String get2(String url, Map<String, String> headers, byte[] body) {
        String ret = "";
        Request request = new Request.Builder().headers(Headers.of(headers)).url(url).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        try (Response response = okHttpClient.newCall(request).execute()) {
            if (response != null && response.isSuccessful()) {
                ret += response.code();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ret = e.getMessage();
        }
        return ret;
    }

    public static String post(String url, Map<String, String> headers, byte[] body) {
        return execute("POST", url, headers, body);
    }

    /**
     * The body bytes are sent with the content type parsed from mediaType, for example
     * "application/json". The result string follows the same rules as get2.
     */
    public static String post(String mediaType, String url, Map<String, String> headers, byte[] body) {
        String ret = "";
        MediaType type = MediaType.parse(mediaType);
        RequestBody requestBody = RequestBody.create(type, body);
        Request request = new Request.Builder().url(url).post(requestBody).headers(Headers.of(headers)).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        try (Response response = okHttpClient.newCall(request).execute()) {
            if (response != null && response.isSuccessful()) {
                ret += response.code();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ret = e.getMessage();
        }
        return ret;
    }

    /**
     * Returns "200" only for status 200 exactly; any other status, such as 201 or 404, returns the
     * text read from the error stream. An exception while sending returns its message.
     */
    private static String execute(String method, String url, Map<String, String> headers, byte[] body) {
        HttpURLConnection httpUrlConnection = builderHttpURLConnection(url, method);
        if (httpUrlConnection == null) {
            return "builder " + url + " connection is fail";
        }
        String ret;
        try {
            // Request properties must be set before connect(), because HttpURLConnection rejects
            // them once the connection is open.
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    httpUrlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            httpUrlConnection.connect();
            if (body != null) {
                try (DataOutputStream out = new DataOutputStream(httpUrlConnection.getOutputStream())) {
                    out.write(body);
                    out.flush();
                }
            }
            int responseCode = httpUrlConnection.getResponseCode();
            ret = responseCode == HttpURLConnection.HTTP_OK ? responseCode + "" : ToolsKit.inputStream2String(httpUrlConnection.getErrorStream());
        } catch (Exception e) {
            ret = e.getMessage();
        } finally {
            // Runs on every path after the null check, including after an exception, so the
            // connection is always released.
            httpUrlConnection.disconnect();
        }
        return ret;
    }

    /**
     * Any failure, such as a malformed URL or an unknown method name, returns null, which execute
     * turns into its "connection is fail" message.
     */
    private static HttpURLConnection builderHttpURLConnection(String urlAddr, String method) {
        HttpURLConnection conn;
        try {
            URL url = new URL(urlAddr);
            conn = (HttpURLConnection) url.openConnection();
            // Output is enabled for every method so that execute can write a body whenever one is
            // given.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod(method);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
        } catch (Exception e) {
            return null;
        }
        return conn;
    }
}
