/*
 * Stand-in for OKBLE's OKBLEDataUtils (not served): bytes to upper-case hex text.
 */
package com.a1anwang.okble.common;

public class OKBLEDataUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private OKBLEDataUtils() {
    }

    public static String BytesToHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(DIGITS[(b >> 4) & 0xF]).append(DIGITS[b & 0xF]);
        }
        return sb.toString();
    }
}
