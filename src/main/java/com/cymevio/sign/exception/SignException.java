/*
 * Unchecked error of the signing code; the two-string constructor joins code and message, so
 * ("400", "bad key") reads "400: bad key".
 */
package com.cymevio.sign.exception;

public class SignException extends RuntimeException {

    public SignException(String message) {
        super(message);
    }

    public SignException(String code, String message) {
        super(code + ": " + message);
    }

    public SignException(String message, Throwable cause) {
        super(message, cause);
    }

    public SignException(Throwable cause) {
        super(cause);
    }
}
