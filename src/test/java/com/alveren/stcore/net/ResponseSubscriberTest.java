/*
 * Subscribes an anonymous ResponseSubscriber to an Observable that fails at once with
 * StCoreApiException, and captures the String its responseOnError receives. Runs under Robolectric
 * with StCoreAppContext as the application.
 */
package com.alveren.stcore.net;

import com.alveren.stcore.StCoreAppContext;
import com.alveren.stcore.net.Exception.StCoreApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * A subscriber that only shows the message overrides the one-argument responseOnError and still
 * gets the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StCoreAppContext.class)
public class ResponseSubscriberTest {

    @Test
    public void oneArgumentSubscriberGetsTheServerMessage() {
        // A one-element array lets the anonymous subscriber write into a final local.
        final String[] shown = new String[1];
        // Observable.error signals on subscribe in the calling thread, so shown[0] is set before
        // the assertion runs.
        Observable.<String>error(new StCoreApiException(1001, "验证码错误"))
                .subscribe(new ResponseSubscriber<String>() {
                    // Left empty because an error-only source never calls responseOnNext.
                    @Override
                    protected void responseOnNext(String s) {
                    }

                    @Override
                    protected void responseOnError(String message) {
                        shown[0] = message;
                    }
                });
        assertEquals("验证码错误", shown[0]);
    }
}
