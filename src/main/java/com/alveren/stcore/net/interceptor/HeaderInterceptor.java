/*
 * Rewrites every request with Accept-Language set to the default Locale's toString form, for
 * example "en_US". It adds User-Agent only when a non-empty user agent is stored.
 */
package com.alveren.stcore.net.interceptor;

import com.alveren.stcore.StCoreAppContext;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the device headers: the user agent the app stored (StCoreAppContext.setUA) and the locale.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept-Language the caller already set.
        Request.Builder builder = chain.request().newBuilder()
                .header("Accept-Language", Locale.getDefault().toString());
        String ua = StCoreAppContext.getInstance().getUA();
        // With an empty stored value the request keeps whatever User-Agent it already had.
        if (ua.length() > 0) {
            builder.header("User-Agent", ua);
        }
        return chain.proceed(builder.build());
    }
}
