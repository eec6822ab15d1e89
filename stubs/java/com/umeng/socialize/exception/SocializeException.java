/*
 * Stand-in for Umeng social's SocializeException (not served; the share and social sign-in service is not
 * rebuilt): why a social call failed.
 */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

    public SocializeException(String message) {
        super(message);
    }
}
