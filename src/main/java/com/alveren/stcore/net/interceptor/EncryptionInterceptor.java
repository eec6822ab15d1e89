/*
 * OkHttp interceptor that copies the outgoing body into memory and passes it to SignKit for AES
 * signing, together with the method, scheme plus host, encoded path and content type. The request
 * is then rebuilt with the signed headers and signed body. The method and URL are left as they
 * are.
 */
package com.alveren.stcore.net.interceptor;

import com.cymevio.sign.common.CryptEnum;
import com.cymevio.sign.kit.SignKit;
import com.cymevio.sign.model.DuangRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Signs a request that has a body and sends the body AES-encrypted, with the signature headers,
 * the same way ApiHttpClient.authPost does. A request without a body, or one whose signing fails,
 * goes out unchanged.
 */
public class EncryptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        RequestBody body = original.body();
        // A length of 0 skips signing; an unknown length (-1) still goes on to signing.
        if (body == null || body.contentLength() == 0) {
            return chain.proceed(original);
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        MediaType contentType = body.contentType();

        HttpUrl url = original.url();
        // Only scheme and host form the base, so the port and the query string are not part of
        // what SignKit receives.
        com.cymevio.sign.model.Request request = new com.cymevio.sign.model.Request(original.method(),
                url.scheme() + "://" + url.host(), url.encodedPath(), "YOUR_APP_KEY", "YOUR_APP_SECRET");
        Map<String, String> headers = new HashMap<>();
        // A body without a content type is signed with an empty content-type, and the new body is
        // created with a null media type.
        headers.put("content-type", contentType == null ? "" : contentType.toString());
        request.setHeaderMap(headers);
        request.setBodyBytes(buffer.readUtf8());
        request.setCryptType(CryptEnum.AES);
        DuangRequest signed = SignKit.duang().params(request).build();
        // Any status other than 200 sends the original request unchanged.
        if (signed.getStatusCode() != 200) {
            return chain.proceed(original);
        }
        Request.Builder builder = original.newBuilder();
        for (Map.Entry<String, String> header : signed.getHeaderMap().entrySet()) {
            // header() replaces any value already set under the same name, so the signed headers
            // take the place of the caller's.
            builder.header(header.getKey(), header.getValue());
        }
        // The signed bytes take the place of the original body, while the method stays the same.
        builder.method(original.method(), RequestBody.create(contentType, signed.getBodyBytes()));
        return chain.proceed(builder.build());
    }
}
