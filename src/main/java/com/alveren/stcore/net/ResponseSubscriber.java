/*
 * RxJava subscriber base that forwards each item to responseOnNext and turns any error into a
 * numeric code plus a message for responseOnError. Subclasses implement responseOnNext and
 * override either error form.
 */
package com.alveren.stcore.net;

import com.blankj.utilcode.util.NetworkUtils;
import com.alveren.stcore.net.Exception.StCoreApiException;

import rx.Subscriber;

public abstract class ResponseSubscriber<T> extends Subscriber<T> {
    //System error code definition
    public static final int INVALID_NETWORK = -1;
    public static final int INTERNAL_ERROR = -2;

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {
        responseOnNext(t);
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        // The network check comes first, so even a StCoreApiException raised while offline is
        // reported as INVALID_NETWORK. Errors that are neither case give INTERNAL_ERROR.
        if (!NetworkUtils.isConnected()) {
            responseOnError(INVALID_NETWORK, "没有网络连接");
        } else if (throwable instanceof StCoreApiException) {
            StCoreApiException stCoreApiException = (StCoreApiException) throwable;
            responseOnError(stCoreApiException.getCode(), stCoreApiException.getDisplayMessage());
        } else {
            responseOnError(INTERNAL_ERROR, "服务器内部错误");
        }
    }

    protected abstract void responseOnNext(T t);

    /** Subscribers that only show the message override the one-argument form, which this hands the message to. */
    protected void responseOnError(int code, String errorMsg) {
        responseOnError(errorMsg);
    }

    protected void responseOnError(String errorMsg) {
    }
}
