package com.cymevio.sign.common;

/**
 * Standard Base64 (RFC 4648, padded, no line breaks) on chars.
 */
public class Base64 {

    public static char[] encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP).toCharArray();
    }

    public static byte[] decode(char[] data) {
        return android.util.Base64.decode(new String(data), android.util.Base64.NO_WRAP);
    }
}
