/*
 * Central Retrofit setup: holds the environment base URLs, builds three OkHttp clients that share
 * the same interceptor instances, and creates API proxies on top of them. The full client runs the
 * header, token, logging and encryption interceptors; one variant drops the token interceptor and
 * another drops encryption. Each createApi call builds a fresh Retrofit over one of those clients
 * with Gson conversion and RxJava call adapters. It reads BASE_API_URL at that moment unless a
 * base URL is passed. The remaining helpers turn JSON strings or values into application/json
 * request bodies, optionally wrapped in a "data" node.
 */
package com.alveren.stcore.net;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.alveren.stcore.net.interceptor.EncryptionInterceptor;
import com.alveren.stcore.net.interceptor.HeaderInterceptor;
import com.alveren.stcore.net.interceptor.TokenInterceptor;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxService {
    /**
     * Not final: resetBaseApiURL replaces it, and only proxies created afterwards use the new
     * value.
     */
    public static String BASE_API_URL = "https://api.app.example"; //默认市场版本
    public static String BASE_H5_URL = "https://m.app.example/html"; //默认市场版本
    public static String BASE_H5_D28_V6_URL = "https://m.app.example/html/d28/V6/views"; //默认市场版本
    public static final String BASE_SHOPPING_H5_URL = "https://m.app.example/html/mobile-side/v6/views"; //默认市场版本
    /**
     * Lookup tables from environment name ("local", "obt", "市场") to base URL. LinkedHashMap keeps
     * that insertion order when iterated.
     */
    public static final LinkedHashMap<String, String> API_URL_MAP = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> H5_URL_MAP = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> SHOPPING_URL_MAP = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> H5_D28_V6_URL_MAP = new LinkedHashMap<>();

    static {
        API_URL_MAP.put("local", "https://local-api.app.example");
        API_URL_MAP.put("obt", "https://obt-api.app.example");
        API_URL_MAP.put("市场", "https://api.app.example");

        H5_URL_MAP.put("local", "https://local-m.app.example/html");
        H5_URL_MAP.put("obt", "https://obt-m.app.example/html");
        H5_URL_MAP.put("市场", "https://m.app.example/html");

        SHOPPING_URL_MAP.put("local", "https://local-m.app.example/html/mobile-side/v6/views");
        SHOPPING_URL_MAP.put("obt", "https://obt-m.app.example/html/mobile-side/v6/views");
        // The 市场 entries here and in H5_D28_V6_URL_MAP take the field values as they are when the
        // class loads.
        SHOPPING_URL_MAP.put("市场", BASE_SHOPPING_H5_URL);

        H5_D28_V6_URL_MAP.put("local", "https://local-m.app.example/html/d28/V6/views");
        H5_D28_V6_URL_MAP.put("obt", "https://obt-m.app.example/html/d28/V6/views");
        H5_D28_V6_URL_MAP.put("市场", BASE_H5_D28_V6_URL);
    }

    //user
    public static String USER_QUICKLOGIN_URL = BASE_API_URL + "/ws/common/user/quicklogin";//快速登录

    public static void resetBaseApiURL(String baseApiURL) {
        BASE_API_URL = baseApiURL;
        USER_QUICKLOGIN_URL = BASE_API_URL + "/ws/common/user/quicklogin";//快速登录
    }


    /**
     * Only replaces BASE_H5_URL; the H5 maps and the other URL fields stay as they are.
     */
    public static void resetH5URL(String h5URL) {
        BASE_H5_URL = h5URL;
    }

    /**
     * Timeouts are in seconds: 10 to connect, and 20 for both read and write.
     */
    private static final int TIMEOUT_CONNECTION = 10;
    private static final int TIMEOUT_READ = 20;

    private static LoggingInterceptor loggingInterceptor;
    private static HeaderInterceptor headerInterceptor;
    private static TokenInterceptor tokenInterceptor;
    private static EncryptionInterceptor encryptionInterceptor;
    private static OkHttpClient.Builder okHttpClientBuilder;
    private static OkHttpClient okHttpClient;
    private static OkHttpClient.Builder okHttpClientBuilderWithoutAuth;
    private static OkHttpClient okHttpClientWithoutAuth;
    private static OkHttpClient.Builder okHttpClientBuilderWithoutEncryption;
    private static OkHttpClient okHttpClientWithoutEncryption;

    static {
        // loggable(false) keeps this logger silent, though it is still added to every client
        // chain.
        loggingInterceptor = new LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(4)
                .request("Request")
                .response("response")
                .build();

        headerInterceptor = new HeaderInterceptor();

        tokenInterceptor = new TokenInterceptor();
        encryptionInterceptor = new EncryptionInterceptor();

        okHttpClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added. A request passes headers, then token,
        // then logging, then encryption before reaching the network, and the response comes back
        // in reverse. Logging therefore records the request before EncryptionInterceptor has
        // handled it.
        okHttpClientBuilder
                .addInterceptor(headerInterceptor)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(encryptionInterceptor)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // RetrofitUrlManager registers its own handling on the builder so request hosts can be
        // swapped at runtime, and then the client is built.
        okHttpClient = RetrofitUrlManager.getInstance().with(okHttpClientBuilder).build();

        // Same chain and timeouts but without TokenInterceptor; the interceptor instances are
        // shared with the full client.
        okHttpClientBuilderWithoutAuth = new OkHttpClient.Builder();
        okHttpClientBuilderWithoutAuth
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(encryptionInterceptor)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        okHttpClientWithoutAuth = RetrofitUrlManager.getInstance().with(okHttpClientBuilderWithoutAuth).build();

        // Same chain again without EncryptionInterceptor, keeping the token step.
        okHttpClientBuilderWithoutEncryption = new OkHttpClient.Builder();
        okHttpClientBuilderWithoutEncryption
                .addInterceptor(headerInterceptor)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        okHttpClientWithoutEncryption = RetrofitUrlManager.getInstance().with(okHttpClientBuilderWithoutEncryption).build();
    }


    public static <T> T createApi(Class<T> clazz) {
        // A new Retrofit is built per call, so BASE_API_URL is read now. The returned proxy keeps
        // that base even if the field changes later.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_API_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }


    /**
     * Uses the same full client, but against the given base URL instead of BASE_API_URL.
     */
    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * Uses the client without TokenInterceptor.
     */
    public static <T> T createApiWithoutAuth(Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_API_URL)
                .client(okHttpClientWithoutAuth)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    public static <T> T createApiWithoutAuth(Class<T> clazz, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClientWithoutAuth)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * Uses the client without EncryptionInterceptor.
     */
    public static <T> T createApiWithoutEncryption(Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_API_URL)
                .client(okHttpClientWithoutEncryption)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    public static <T> T createApiWithoutEncryption(Class<T> clazz, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClientWithoutEncryption)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * Sends strJson unchanged as the body, with no data wrapper, unlike toRequestBody.
     */
    public static RequestBody toNewRequestBody(String strJson) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
    }

    public static RequestBody toNewRequestBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    /**
     * 新版接口 RequestBody 添加了data节点
     *
     * @param value
     * @return
     */
    public static RequestBody toRequestBody(Object value) {
        // Wraps value under "data" through getJsonParam before serialising.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getJsonParam(value).toString());
    }

    /**
     * 新版接口 RequestBody 添加了data节点
     *
     * @param jsonStr
     * @return
     */
    public static RequestBody toRequestBody(String jsonStr) {
        // The string is stored as a JSON string, not parsed, so {"a":1} becomes
        // {"data":"{\"a\":1}"}.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getJsonParam(jsonStr).toString());
    }

    /**
     * A null value becomes an empty object, giving {"data":{}}. If put rejects the value, as
     * org.json does for a NaN or infinite number, the error is printed and the returned object has
     * no data key, so it serialises as {}.
     */
    public static JSONObject getJsonParam(Object value) {
        JSONObject jsonParam = new JSONObject();
        try {
            if (value == null) {
                value = new JSONObject();
            }
            jsonParam.put("data", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParam;
    }
}
