package com.alveren.stcore.net.Exception;

/**
 * A reply whose head.ret is not 0: the code is head.ret and the message is head.msg.
 */
public class StCoreApiException extends RuntimeException {

    private final int code;
    private final String displayMessage;

    public StCoreApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
