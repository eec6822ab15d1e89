/*
 * Builds a signed request through SignKit and recomputes each part with the JDK's MD5, HMAC-SHA1,
 * Base64 and AES. Any drift in header names, field order or encoding therefore fails an assertion.
 * The POST test checks the whole signature. The two GET tests check how query parameters are
 * ordered and encoded before encryption, through the shared decrypt helper keyed from SECRET.
 */
package com.cymevio.sign.kit;

import com.cymevio.sign.common.CryptEnum;
import com.cymevio.sign.model.DuangRequest;
import com.cymevio.sign.model.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;

/**
 * The request signing that ApiHttpClient uses, checked against the protocol computed here:
 * HMAC-SHA1 over method, body MD5, content type, date, version, the sorted duang-sign-* headers and
 * the path; the body then AES-encrypted with the secret.
 */
@RunWith(RobolectricTestRunner.class)
public class SignKitTest {

    /**
     * Serves as the request's secret, as a signed header value, and as the source of the HMAC and
     * AES keys, so every expected value follows it.
     */
    private static final String SECRET = "YOUR_APP_SECRET";

    @Test
    public void postIsSignedAndItsBodyEncrypted() throws Exception {
        String body = "{\"account\":\"13800000000\"}";
        Request request = new Request("POST", "https://api.app.example", "/ws/user/login", "KEY", SECRET);
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json; charset=utf-8");
        request.setHeaderMap(headers);
        request.setBodyBytes(body);
        request.setCryptType(CryptEnum.AES);

        DuangRequest signed = SignKit.duang().params(request).build();

        assertEquals(200, signed.getStatusCode());
        assertEquals("https://api.app.example/ws/user/login", signed.getEndPoint());
        Map<String, String> out = signed.getHeaderMap();
        // BigInteger drops leading zero bytes, so %032X pads the result back to the full 32
        // uppercase hex digits of the 16-byte digest.
        String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body.getBytes("UTF-8"))));
        assertEquals(md5, out.get("duang-content-md5"));
        // The date is stamped during build, so it is read back from the output rather than
        // predicted.
        String date = out.get("duang-sign-date");
        // The content type appears without its charset parameter, and the duang-sign-* headers
        // appear as name:value lines in name order, with the path last.
        String toSign = "POST\n" + md5 + "\napplication/json\n" + date + "\n1.0.0\n"
                + "duang-sign-date:" + date + "\nduang-sign-host:fit.api.app.example\nduang-sign-secret:" + SECRET
                + "\nduang-sign-signaturemethod:hmac-sha1\nduang-sign-version:1.0.0\n/ws/user/login";
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET.getBytes("UTF-8"), "HmacSHA1"));
        // The header joins the app key given to Request with the Base64 HMAC, which is keyed by
        // the secret's UTF-8 bytes.
        assertEquals("DUANG-SIGN KEY:" + Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes("UTF-8"))),
                out.get("Authorization"));
        assertEquals("aes", out.get("duang-crypt"));
        assertEquals(body, decrypt(signed.getBodyBytes()));
    }

    @Test
    public void getParamsAreSortedByKeyBeforeEncryption() throws Exception {
        Request request = new Request("GET", "https://api.app.example", "/ws/list", "KEY", SECRET);
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "fitness.com");
        request.setHeaderMap(headers);
        request.setBodyBytes("page=2&Month=5&id=7");
        request.setCryptType(CryptEnum.AES);

        DuangRequest signed = SignKit.duang().params(request).build();

        // Keys compare case-insensitively, giving id, Month, page. A case-sensitive order would
        // put Month first, since 'M' sorts before 'i'.
        assertEquals("id=7&Month=5&page=2", decrypt(signed.getBodyBytes()));
    }

    @Test
    public void aGetParamWhoseValueHoldsAnEqualsSignIsKept() throws Exception {
        Request request = new Request("GET", "https://api.app.example", "/ws/list", "KEY", SECRET);
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "fitness.com");
        request.setHeaderMap(headers);
        request.setBodyBytes("id=7&token=YWI=");
        request.setCryptType(CryptEnum.AES);

        // For token=YWI=, the first pass turns '=' into %3D and the second turns its '%' into %25,
        // which gives %253D.
        DuangRequest signed = SignKit.duang().params(request).build();

        // a GET value is URL-encoded twice: when the string is read into a map, and when the map is joined
        assertEquals("id=7&token=YWI%253D", decrypt(signed.getBodyBytes()));
    }

    /**
     * Base64-decodes, then runs AES/ECB/PKCS5 under a 16-byte key made of the secret's bytes
     * followed by zero bytes, so the secret must fit in 16 bytes.
     */
    private static String decrypt(byte[] base64) throws Exception {
        byte[] key = new byte[16];
        System.arraycopy(SECRET.getBytes("UTF-8"), 0, key, 0, SECRET.length());
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), "UTF-8");
    }
}
