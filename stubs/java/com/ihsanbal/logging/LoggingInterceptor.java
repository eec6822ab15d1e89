/*
 * Stand-in for ihsanbal LoggingInterceptor (not served): logs OkHttp calls to logcat through the served
 * okhttp3 logging-interceptor, requests under one tag and responses under another, at the given priority;
 * nothing when not loggable.
 */
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {

    private final HttpLoggingInterceptor mDelegate;

    private LoggingInterceptor(final Builder builder) {
        mDelegate = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Lines come in okhttp3's HttpLoggingInterceptor format, not the bordered layout
                // ihsanbal's interceptor prints; only lines starting "<--" take the response tag,
                // so response headers and bodies fall under the request tag.
                String tag = message.startsWith("<--") ? builder.mResponseTag : builder.mRequestTag;
                Log.println(builder.mPriority, tag, message);
            }
        });
        mDelegate.setLevel(builder.mLoggable ? HttpLoggingInterceptor.Level.valueOf(builder.mLevel.name())
                : HttpLoggingInterceptor.Level.NONE);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return mDelegate.intercept(chain);
    }

    public static class Builder {

        private boolean mLoggable = true;
        private Level mLevel = Level.BASIC;
        private int mPriority = Log.INFO;
        private String mRequestTag = "Request";
        private String mResponseTag = "Response";

        public Builder loggable(boolean loggable) {
            mLoggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            mLevel = level;
            return this;
        }

        /** The logcat priority, e.g. Log.INFO (4). */
        public Builder log(int priority) {
            mPriority = priority;
            return this;
        }

        public Builder request(String tag) {
            mRequestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            mResponseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
