package com.alveren.stcore.net.interceptor;

import com.alveren.stcore.StCoreAppContext;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the stored login token as the "auth_token" header, as ApiHttpClient does for its calls.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("auth_token", StCoreAppContext.getInstance().getAuthToken())
                .build());
    }
}
