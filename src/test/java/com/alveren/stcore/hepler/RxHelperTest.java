/*
 * Builds replies with Gson from JSON text and runs each through RxHelper.handleResult in a
 * one-item Observable. A TestSubscriber then shows whether data was emitted or an
 * StCoreApiException arrived.
 */
package com.alveren.stcore.hepler;

import com.alveren.stcore.net.Exception.StCoreApiException;
import com.alveren.stcore.net.StCoreResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;

/**
 * handleResult unwraps a reply as Retrofit's Gson converter reads it: ret 0 gives data, another
 * ret fails with that ret and message.
 */
public class RxHelperTest {

    /**
     * The anonymous TypeToken subclass captures StCoreResponse<String>, so Gson knows the type of
     * data despite erasure.
     */
    private static StCoreResponse<String> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<StCoreResponse<String>>() { }.getType());
    }

    @Test
    public void successGivesDataAndFailureGivesApiException() {
        TestSubscriber<String> ok = new TestSubscriber<>();
        // Head ret is 0, so handleResult emits data ("token-1") as the only value.
        Observable.just(parse("{\"head\":{\"ret\":0,\"msg\":\"\"},\"data\":\"token-1\"}"))
                .compose(RxHelper.<String>handleResult()).subscribe(ok);
        ok.assertValue("token-1");

        TestSubscriber<String> failed = new TestSubscriber<>();
        // Nonzero ret with null data: the reply must fail, not emit null.
        Observable.just(parse("{\"head\":{\"ret\":10007,\"msg\":\"challenge ended\"},\"data\":null}"))
                .compose(RxHelper.<String>handleResult()).subscribe(failed);
        // The cast also checks the error type: another exception fails with ClassCastException,
        // and no error at all fails on get(0).
        StCoreApiException e = (StCoreApiException) failed.getOnErrorEvents().get(0);
        // The code comes from head.ret and the display message from head.msg.
        assertEquals(10007, e.getCode());
        assertEquals("challenge ended", e.getDisplayMessage());
    }
}
