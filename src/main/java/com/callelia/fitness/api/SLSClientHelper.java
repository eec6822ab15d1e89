/*
 * Requests an STS message from the server inside an Observable. The query string is built from a
 * parameter map and the call is run blocking on OkHttp; the result, or any exception, is passed to
 * the subscriber.
 */
package com.callelia.fitness.api;

import com.callelia.fitness.main.ApplicationEx;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

public class SLSClientHelper {

    public static OkHttpClient getOkHttpClient(boolean cacheResult){
        return new OkHttpClient();
    }




    /**
     * The HTTP call runs synchronously on whichever thread subscribes, so callers need to
     * subscribe off the main thread.
     */
    public Observable<AliyunToken> getAliyunToken(final ApplicationEx applicationEx){
        return  Observable.create(new Observable.OnSubscribe<AliyunToken>() {
            @Override
            public void call(Subscriber<? super AliyunToken> subscriber) {
                try {

                    Map<String,Object> requestParams = new HashMap<String, Object>();
                    requestParams.put("product","fit");
                    requestParams.put("flag","flag");
                    requestParams.put("flag","flag");
                    requestParams.put("tokenid",applicationEx.getToken());
                    // The login token of the app travels as the tokenid query parameter.
                    String requestUrl =  formatGetURL(URLs.USER_STSMESSAGE_URL,requestParams);

                    Request request = new Request.Builder()
                            .url(requestUrl)
                            .get()
                            .build();

                    OkHttpClient client = getOkHttpClient(true);

                    // execute blocks until the response arrives or an I/O error is thrown.
                    Response response = client.newCall(request).execute();

                    String responseValue = response.body().string();
                    subscriber.onNext(new AliyunToken());
                    subscriber.onCompleted();

                } catch (Exception e){
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * Each parameter is prefixed with '&', and "?&" is then collapsed. For example, "base" with
     * product=fit becomes "base?product=fit", and "base?a=1" becomes "base?a=1&product=fit".
     * Parameter order follows the HashMap iteration order.
     */
    private static String formatGetURL(final String url,final Map<String,Object> requestParams){
        StringBuilder sbUrl = new StringBuilder(url);

        if (sbUrl.indexOf("?") < 0)
            sbUrl.append('?');

        for (String key : requestParams.keySet()) {
            sbUrl.append('&').append(key).append('=')
                    .append(String.valueOf(requestParams.get(key)));
        }
        return sbUrl.toString().replace("?&", "?");
    }


}
