package com.alveren.stcore.hepler;

import com.alveren.stcore.net.Exception.StCoreApiException;
import com.alveren.stcore.net.StCoreResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxHelper {

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unwraps the reply: head.ret 0 emits data, any other ret fails with StCoreApiException(ret, msg).
     */
    public static <T> Observable.Transformer<StCoreResponse<T>, T> handleResult() {
        return observable -> observable.flatMap(response -> {
            StCoreResponse.Head head = response.getHead();
            if (head.getRet() == 0) {
                return Observable.just(response.getData());
            }
            return Observable.<T>error(new StCoreApiException(head.getRet(), head.getMsg()));
        });
    }
}
