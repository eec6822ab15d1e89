/*
 * Sends in-app analytics events to a log service under short-lived STS credentials, reached
 * through a lazily built singleton. Each send first resolves an SLSToken with getSLSToken, which
 * reads credential JSON cached in SharedPreferences and falls back to a GET on serverURL, then
 * keeps it in slsToken. getRequest merges shared body fields, caller fields and per-event extras,
 * and putRequest sends the result through AnalyticsKit on an IO thread. Any failure clears the
 * cached credentials so the next send refetches them, and passes the request to storeRequest and
 * sendException; batchSendRequest replays rows from the local database.
 */
package com.alveren.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.j256.ormlite.dao.Dao;
import com.alveren.aliyun.sdk.log.entity.SLSToken;
import com.alveren.analytics.sdk.common.EventDto;
import com.alveren.analytics.sdk.kit.AnalyticsKit;
import com.alveren.analytics.sdk.request.AnalyticsRequest;
import com.alveren.analytics.utils.AnalyticsUtil;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.interceptor.HeaderInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * analytics sdk 入口
 * 此sdk应用于app内部统计, 通过单例访问.
 */
public class AppAnalytics {

    public final static String TAG = "AppAnalytics";
    private boolean enableLogging_;
    // Analytics Message Key
    public final static String CONFIG_ALIYUN = "CONFIG_ALIYUN";
    /**
     * Key under which the raw JSON body of the last good credential response is cached; both send
     * paths empty it on failure, which makes getSLSTokenFromLocal yield null and forces a server
     * fetch.
     */
    public final static String ALIYUN_STS_MESSAGE_KEY = "ALIYUN_STS_MESSAGE_KEY";
    /**
     * Key for the client IP taken from the same-named response header; convertSlSToken copies it
     * into each token it builds.
     */
    public final static String ALIYUN_STS_DUANG_IP = "duang-client-ip";

    public String eventURL = "http://files.example/info/duang/analytics/event.json";
    /**
     * Target of the JSON POST made by PostExceptionTask.
     */
    public String exceptionURL = "https://fireye.example/ws/fireye/v2/event/checkexception";

    /**
     * Static and built once when the class loads; resetServerURL recomputes it so a later change
     * to RxService.BASE_API_URL takes effect for the next server fetch.
     */
    public static String serverURL = RxService.BASE_API_URL + "/ws/fit/common/getstsmessage?flag=event&product=fit&tokenid=tokenid_undefined";
    //YYYY-MM-DD HH:MM:SS
    public final static String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    public final static int DEFAULT_APP_CODE = 1;
    public final static String DEFAULT_APP_VERSION = "1.0";
    /**
     * Fallback charset for bodyToString when the response declares none.
     */
    public final static Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Event definitions keyed by id, filled from the event.json asset by initEventMap or replaced
     * whole by setEventMap.
     */
    private Map<String, EventDto> eventMap = new HashMap<>();
    /**
     * Base fields shared by every request; getRequest overwrites sendTime, ip and operator on each
     * call and then copies the map, so these keys and any added through getBodyMap reach every
     * event unless a caller or event field of the same name replaces them.
     */
    private Map<String, String> bodyMap = new HashMap<>();

    /**
     * Last token resolved by getSLSToken, set in each send's onNext before getRequest and
     * putRequest read it; both dereference it, so neither may run before a token has arrived.
     */
    private SLSToken slsToken;
    private Context context;
    private String deviceID;

    /**
     * Holder idiom: the JVM initializes this class, and so creates the instance, on the first
     * sharedInstance call, and class initialization makes that creation happen once even across
     * threads.
     */
    private static class SingletonHolder {
        static final AppAnalytics instance = new AppAnalytics();
    }

    public static void resetServerURL() {
        serverURL = RxService.BASE_API_URL + "/ws/fit/common/getstsmessage?flag=event&product=fit&tokenid=tokenid_undefined";
    }

    //初始化
    public synchronized AppAnalytics init(Context context) {

        // Rejects null early because the database helper calls in batchSendRequest and
        // StoreRequestTask take this context later.
        if (context == null) {
            throw new IllegalArgumentException("valid context is required");
        }

        // SDK Context.
        this.context = context;

        // Returns the singleton so setup calls can be chained, e.g.
        // sharedInstance().init(ctx).setLoggingEnabled(true).
        return this;
    }

    public static AppAnalytics sharedInstance() {
        return SingletonHolder.instance;
    }

    //设置LoggerIng
    public synchronized AppAnalytics setLoggingEnabled(boolean loggingEnabled) {
        this.enableLogging_ = loggingEnabled;
        return this;
    }

    public synchronized boolean isLoggingEnabled() {
        return this.enableLogging_;
    }

    public static void onCreate(Activity activity) {

    }

    public void recordEvent(String eventId) {

    }

    public void recordEvent(final String eventId, final HashMap<String, String> customMap) {

    }

    public void recordPhone(String eventId) {

    }

    public void recordPhone(final String eventId, final HashMap<String, String> customMap) {

    }

    public void sendException(final String eventId, final String message) {

    }

    //通过AnalyticsRequest 发送统计
    private void sendRequest(final String eventId, final HashMap<String, String> customMap, final StoreType storeType) {
        // Two-stage chain: the token lookup and the send each subscribe on an IO thread and
        // deliver on the main thread, so the nested callbacks and their SharedPreferences writes
        // run on the main thread.
        getSLSToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SLSToken>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the token lookup fails, the event is neither stored nor sent.
                        Log.i(TAG, "初始化SLSToken失败:eventId:" + eventId);
                    }

                    @Override
                    public void onNext(SLSToken slsToken) {
                        Log.i(TAG, "初始化SLSToken成功" + slsToken.getClientIp());
                        // Stored before getRequest, which reads the client IP from this field.
                        AppAnalytics.this.setSlsToken(slsToken);
                        // sendTime in the body is stamped here, after the token lookup has
                        // finished.
                        final AnalyticsRequest request = getRequest(eventId, customMap, StoreType.event);
                        putRequest(request, storeType)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Emptying the cached credentials makes the next
                                        // getSLSTokenFromLocal return null, so the following send
                                        // fetches a fresh token from the server instead of reusing
                                        // the cached one.
                                        SPUtils instance = SPUtils.getInstance(CONFIG_ALIYUN);
                                        instance.put(ALIYUN_STS_MESSAGE_KEY, "");
                                        Log.i(TAG, "事件统计发送失败putRequest ：" + request.getEventId() + "===>" + e);
                                        // The store type travels with the request, as
                                        // batchSendRequest reads it back per row.
                                        storeRequest(request, storeType);
                                        sendException(request.getEventId(),e.getMessage());
                                    }

                                    @Override
                                    public void onNext(String str) {
                                        // Any result other than the exact string "200" counts as a
                                        // failure and takes the same path as onError; for example
                                        // "403" or null both clear the cache, report the text
                                        // through sendException and hand the request to
                                        // storeRequest.
                                        if (!"200".equals(str)) {
                                            SPUtils instance = SPUtils.getInstance(CONFIG_ALIYUN);
                                            // the stored STS message holds credentials, so only its presence is logged
                                            Log.i(TAG, "本地保存的STS ：===>" + (StringUtils.isEmpty(instance.getString(ALIYUN_STS_MESSAGE_KEY, "")) ? "" : "***"));
                                            instance.put(ALIYUN_STS_MESSAGE_KEY, "");
                                            sendException(request.getEventId(),str);
                                            storeRequest(request, storeType);
                                            Log.i(TAG, "事件统计发送失败putRequest ：" + request.getEventId() + "===>" + str);
                                        } else {
                                            Log.i(TAG, "事件统计发送成功putRequest ：" + request.getEventId() + "===>" + str);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Resend path for an already built request, used by batchSendRequest; it skips getRequest, so
     * the stored header and body go out unchanged, but otherwise matches the other overload's
     * token, send and failure handling.
     */
    private void sendRequest(final AnalyticsRequest request, final StoreType storeType) {
        getSLSToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SLSToken>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other overload, the request is neither stored nor sent when no
                        // token arrives.
                        Log.i(TAG, "初始化SLSToken失败:");
                    }

                    @Override
                    public void onNext(SLSToken slsToken) {
                        Log.i(TAG, "初始化SLSToken成功" + slsToken.getClientIp());
                        AppAnalytics.this.setSlsToken(slsToken);
                        putRequest(request, storeType)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        SPUtils instance = SPUtils.getInstance(CONFIG_ALIYUN);
                                        instance.put(ALIYUN_STS_MESSAGE_KEY, "");
                                        Log.i(TAG, "事件统计发送失败putRequest ：" + request.getEventId() + "===>" + e);
                                        storeRequest(request, storeType);
                                        sendException(request.getEventId(), e.getMessage());
                                    }

                                    @Override
                                    public void onNext(String str) {
                                        if (!"200".equals(str)) {
                                            SPUtils instance = SPUtils.getInstance(CONFIG_ALIYUN);
                                            // the stored STS message holds credentials, so only its presence is logged
                                            Log.i(TAG, "本地保存的STS ：===>" + (StringUtils.isEmpty(instance.getString(ALIYUN_STS_MESSAGE_KEY, "")) ? "" : "***"));
                                            instance.put(ALIYUN_STS_MESSAGE_KEY, "");
                                            sendException(request.getEventId(),str);
                                            storeRequest(request, storeType);
                                            Log.i(TAG, "事件统计发送失败putRequest ：" + request.getEventId() + "===>" + str);
                                        } else {
                                            Log.i(TAG, "事件统计发送成功putRequest ：" + request.getEventId() + "===>" + str);
                                        }
                                    }
                                });
                    }
                });
    }

    private void storeRequest(AnalyticsRequest request, StoreType storeType) {

    }

    private Observable<String> putRequest(final AnalyticsRequest request, final StoreType storeType) {
        Log.i(TAG, "事件统计开始发送putRequest ：" + request.getEventId());
        // Deferred: nothing is sent until subscribe, and the work then runs on the scheduler
        // chosen by subscribeOn, here Schedulers.io().
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Overwrites the log store taken from the server config with the name of the
                // request's store type. slsToken must be set before this observable is subscribed;
                // sends sharing it take turns, so none goes out under another's store.
                final SLSToken token = slsToken;
                try {
                    String responseText;
                    synchronized (token) {
                        token.setStore(storeType.name());
                        responseText = AnalyticsKit.duang().token(token).params(request).execute();
                    }
                    // Emits the raw result string; the subscribers treat exactly "200" as success.
                    subscriber.onNext(responseText);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from the send, including a null token making the lock fail,
                    // goes to onError, which clears cached credentials and stores the request.
                    subscriber.onError(e);
                }
            }
        });
    }

    //获取请求
    private AnalyticsRequest getRequest(final String eventId, final HashMap<String, String> customMap, final StoreType storeType) {
        // A fresh header map per request; user-agent is a constant value and content-type is the
        // bare word json.
        Map<String, String> header = new HashMap<>();
        header.put("user-agent", getUserAgent(context));
        header.put("content-type", "json");

        // Mutates the shared bodyMap in place; the copy into requestMap below fixes these values
        // for this request.
        bodyMap.put("sendTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        String clientIp = slsToken.getClientIp();
        // An empty or null client IP becomes "-", so both the body and the request carry a
        // placeholder.
        if (StringUtils.isEmpty(clientIp)) {
            clientIp = "-";
        }
        bodyMap.put("ip", clientIp);
        bodyMap.put("operator", NetworkUtils.getNetworkOperatorName());

        // Later putAll calls win on shared keys: bodyMap first, then caller fields, then the
        // event's extras. With customMap {ip: "custom"} and extras {name: "x"}, the body carries
        // ip "custom" rather than the token IP, and name "x" even if the caller set name too.
        HashMap requestMap = new HashMap<>();
        requestMap.putAll(bodyMap);
        if (customMap != null) {
            requestMap.putAll(customMap);
        }
        Log.i(TAG, "事件统计requestMap：" + requestMap);

        // The event's extras come from AnalyticsUtil, not from eventMap.
        EventDto eventDto = AnalyticsUtil.getEventDto(eventId);
        Map<String, Object> extMap = eventDto.getExtMap();
        if (extMap != null) {
            requestMap.putAll(extMap);
        }
        return new AnalyticsRequest(eventId, clientIp, header, requestMap);
    }

    //初始化事件
    private void initEventMap(Context context) {
        // Refills eventMap from the event.json asset; an IO or JSON error is only logged, leaving
        // the map empty or partly filled if the error came after clear.
        try {
            String text = readInStream(context.getResources().getAssets().open("event.json"));
            JSONArray jsonArray = new JSONArray(text);
            // Cleared only after the whole file has been read and parsed as an array, so a missing
            // asset or malformed array keeps the previous entries.
            eventMap.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                EventDto dto = new EventDto();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // optString gives "" for a missing key, and the map is keyed by id, so duplicate
                // ids, including entries that all lack one, keep only the last entry.
                dto.setId(jsonObject.optString("id"));
                dto.setUri(jsonObject.optString("uri"));
                dto.setDesc(jsonObject.optString("desc"));
                dto.setEventName(jsonObject.optString("eventName"));
                // The six extras copy as-is from the nested dto object; opt yields null for an
                // absent key, so each key is put even when unset, with a null value.
                if (jsonObject.has("dto")) {
                    JSONObject dtoObject = jsonObject.getJSONObject("dto");
                    dto.getExtMap().put("name", dtoObject.opt("name"));
                    dto.getExtMap().put("eventType", dtoObject.opt("eventType"));
                    dto.getExtMap().put("type", dtoObject.opt("type"));
                    dto.getExtMap().put("code", dtoObject.opt("code"));
                    dto.getExtMap().put("subType", dtoObject.opt("subType"));
                    dto.getExtMap().put("id", dtoObject.opt("id"));
                }
                eventMap.put(dto.getId(), dto);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //初始化AliyunConfig
    private void initAliyunConfig(Context context) {

    }

    /**
     * Emits at most one token: concat runs the local lookup first and subscribes to the server
     * lookup only after it completes, filter drops the null a stale or missing cache yields, and
     * take(1) unsubscribes after the first non-null token. A valid cached token therefore means no
     * network call, and a server error reaches onError.
     */
    public Observable<SLSToken> getSLSToken() {
        return Observable.concat(getSLSTokenFromLocal()
                , getSLSTokenFromServer()
        ).filter(new Func1<SLSToken, Boolean>() {
            @Override
            public Boolean call(SLSToken slsToken) {
                return slsToken != null;
            }
        }).take(1);
    }

    public Observable<SLSToken> getSLSTokenFromLocal() {
        return Observable.just(ALIYUN_STS_MESSAGE_KEY)
                .map(new Func1<String, SLSToken>() {
                    @Override
                    public SLSToken call(String key) {
                        SPUtils instance = SPUtils.getInstance(CONFIG_ALIYUN);
                        // Missing or emptied text is treated alike and yields null.
                        String hashMap = instance.getString(ALIYUN_STS_MESSAGE_KEY);
                        if (!StringUtils.isEmpty(hashMap)) {
                            try {
                                JSONObject jsonObject = new JSONObject(hashMap);
                                JSONObject data = jsonObject.getJSONObject("data");
                                // timeOut is read as epoch milliseconds and compared with the
                                // current time; a missing field gives 0, which always counts as
                                // expired.
                                long timeOut = data.optLong("timeOut");
                                TimeUtils.millis2String(data.optLong("timeOut"));
                                Date date = new Date();
                                long time = date.getTime();
                                TimeUtils.millis2String(time);
                                //提前3分钟加载
                                if (time > (timeOut - 3 * 60 * 1000)) {
                                    // Treated as expired three minutes early: with timeOut
                                    // 1,000,000 ms the cutoff is 820,000, so at a current time of
                                    // 900,000 the cached token is refused and the server lookup
                                    // runs.
                                    return null;
                                }
                                // Parses the same text again into a full token.
                                return convertSlSToken(hashMap);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Stored text that is not JSON or lacks a data object also yields
                                // null rather than an error, so the chain falls through to the
                                // server.
                                return null;
                            }
                        } else {
                            return null;
                        }
                    }
                });
    }

    public Observable<SLSToken> getSLSTokenFromServer() {
        return Observable.create(new Observable.OnSubscribe<SLSToken>() {
            @Override
            public void call(Subscriber<? super SLSToken> subscriber) {
                try {
                    // Plain client with no interceptor, built per call; the call blocks, so this
                    // must be subscribed off the main thread, as the send paths do with
                    // subscribeOn(Schedulers.io()).
                    Request request = new Request.Builder()
                            .url(serverURL)
                            .get()
                            .build();
                    OkHttpClient client = new OkHttpClient.Builder()
                            .build();
                    Response response = client.newCall(request).execute();
                    try {
                        if (response.code() == 200) {
                            // Saved before conversion because convertSlSToken reads the client IP
                            // back from preferences, so the token built just below carries this
                            // response's value.
                            String clientIP = response.header("duang-client-ip");
                            SPUtils instance = SPUtils.getInstance(CONFIG_ALIYUN);
                            instance.put(ALIYUN_STS_DUANG_IP, clientIP);
                            // If the body cannot be read, bodyToString returns a non-JSON message,
                            // conversion gives null and the subscriber gets an error.
                            String hashMap = bodyToString(response);
                            SLSToken slsToken = convertSlSToken(hashMap);
                            if (slsToken != null) {
                                // Cached only after it converts, so the cache only ever receives
                                // text that produced a token here.
                                instance.put(ALIYUN_STS_MESSAGE_KEY, hashMap);
                                subscriber.onNext(slsToken);
                            } else {
                                subscriber.onError(new Exception("error"));
                            }
                        } else {
                            subscriber.onError(new Exception("error"));
                        }
                    } finally {
                        // Closed in finally on every path, including after the body was read into
                        // a string.
                        response.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }


            }
        });
    }

    /**
     * Replays rows saved in the local database and needs init first for the context. The rows are
     * deleted right after being read and before any resend starts; each one then runs its own
     * token lookup and send through sendRequest(request, storeType).
     */
    public void batchSendRequest() {
        try {
            Dao analyticsRequestDao = AnalyticsDatabaseHelper.getInstance(context).getAnalyticsRequestDao();
            List<SLSRequestModel> modelList = analyticsRequestDao.queryForAll();
            analyticsRequestDao.delete(modelList);
            if (modelList != null && modelList.size() > 0) {
                for (SLSRequestModel model : modelList) {
                    AnalyticsRequest request = new AnalyticsRequest(model.getEventId(), model.getHeader(), model.getBody());
                    sendRequest(request, model.getStoreType());
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a token from credential JSON: keys, security token, the SLS endpoint, project and log
     * store under data.paramMap.SLS, plus the client IP saved in preferences. Returns null when
     * the text is not valid JSON or has no data object.
     */
    private SLSToken convertSlSToken(String hashMap) {
        SLSToken slsToken = null;
        try {

            JSONObject jsonObject = new JSONObject(hashMap);
            if (jsonObject.has("data")) {
                JSONObject data = jsonObject.getJSONObject("data");
                slsToken = new SLSToken();
                slsToken.setAccessId(data.optString("accessKeyId"));
                slsToken.setAccessKeySecret(data.optString("accessKeySecret"));
                slsToken.setSecurityToken(data.optString("securityToken"));
                JSONObject paramMap = data.getJSONObject("paramMap");
                JSONObject SLS = paramMap.getJSONObject("SLS");
                slsToken.setEndpoint(SLS.optString("endPoint"));
                slsToken.setProject(SLS.optString("project"));
                slsToken.setStore(SLS.optString("logStore"));
                SPUtils instance = SPUtils.getInstance(CONFIG_ALIYUN);
                instance.getString(ALIYUN_STS_DUANG_IP);
                slsToken.setClientIp(instance.getString(ALIYUN_STS_DUANG_IP));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return slsToken;
    }

    /**
     * Posts params[0] as a JSON body to exceptionURL with HeaderInterceptor's headers, off the
     * main thread; the response text, or null after an IO error, is only logged.
     */
    private class PostExceptionTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String str = null;
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .build();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params[0]);
            Request request = new Request.Builder()
                    .url(exceptionURL)
                    .post(body)
                    .build();
            try {
                Response response = client.newCall(request).execute();
                str = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return str;
        }

        @Override
        protected void onPostExecute(String s) {
            Log.e("result", "" + s);
            super.onPostExecute(s);
        }
    }

    /**
     * Inserts one request row through the ORMLite DAO in the background; create returns the number
     * of rows written, and the result stays 0 when the insert throws.
     */
    private class StoreRequestTask extends AsyncTask<SLSRequestModel, Void, Integer> {

        @Override
        protected Integer doInBackground(SLSRequestModel... models) {
            SLSRequestModel model = models[0];
            Integer result = 0;
            try {
                result = AnalyticsDatabaseHelper.getInstance(context).getAnalyticsRequestDao().create(model);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer s) {
            Log.e("result", "" + s);
            super.onPostExecute(s);
        }
    }

    /**
     * Reads the whole body as a string: request(Long.MAX_VALUE) pulls it all into the source
     * buffer, and reading a clone leaves the buffer itself unconsumed.
     */
    private String bodyToString(final Response response) {
        try {

            final ResponseBody copy = response.body();
            final BufferedSource source = copy.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            final Buffer buffer = source.buffer();
            Charset charset = UTF8;
            final MediaType contentType = copy.contentType();
            // The charset comes from the response's content type, falling back to UTF-8 when there
            // is none or it names no charset.
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            return buffer.clone().readString(charset);
        } catch (final IOException e) {
            // Failure returns this fixed text, not null; convertSlSToken cannot parse it, so
            // callers see a null token.
            return "something error when show requestBody.";
        }
    }

    /**
     * Copies the stream in 512-byte chunks until read returns -1, then closes both streams;
     * toString decodes with the platform default charset, and an IOException yields null.
     */
    private String readInStream(InputStream inputStream) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.close();
            inputStream.close();
            return outputStream.toString();

        } catch (IOException e) {
            return null;
        }
    }

    private String getUserAgent(Context context) {
        StringBuilder ua = new StringBuilder("fitness" + ".com");
        return ua.toString();
    }

    /**
     * Device id kept in the device_info preferences: the first call, or any call that finds it
     * empty, stores a random UUID, and later calls return that same value.
     */
    public String getSid() {
        SPUtils instance = SPUtils.getInstance("device_info");
        String device_info_sid = instance.getString("device_info_sid");
        if (StringUtils.isEmpty(device_info_sid)) {
            device_info_sid = UUID.randomUUID().toString();
            instance.put("device_info_sid", device_info_sid);
        }
        return device_info_sid;
    }

    public SLSToken getSlsToken() {
        return slsToken;
    }

    /**
     * Also called by each send after a token arrives, so a token set here is replaced on the next
     * send.
     */
    public void setSlsToken(SLSToken slsToken) {
        this.slsToken = slsToken;
    }

    /**
     * Replaces the map reference outright, so a later initEventMap clears and refills the map
     * passed in here.
     */
    public void setEventMap(Map<String, EventDto> eventMap) {
        this.eventMap = eventMap;
    }

    /**
     * Returns the live map, not a copy; entries put into it appear in every later request body.
     */
    public Map<String, String> getBodyMap() {
        return bodyMap;
    }

    public static final String analytics_v1_firstact = "7fa1cc84-2670-48fc-b126-cbe904ba09ea";
    public static final String analytics_v1_prostartup = "b55949b6-5520-428a-9c5b-af0af1efdc62";
    public static final String analytics_v1_activeuser = "f63ab1a3-f727-4d5b-8357-ad4eccdfa060";
    public static final String analytics_v1_register = "1aa6d216-f7a9-477c-b393-b8eea41ad22e";
    public static final String analytics_v1_statonline = "1c433229-b125-4dde-b924-ad3d2b685049";
}
