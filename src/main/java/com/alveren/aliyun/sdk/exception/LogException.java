/*
 * Checked exception that carries a string error code next to its message. The code is fixed at
 * construction and read with GetErrorCode, while GetErrorMessage returns the standard message.
 */
package com.alveren.aliyun.sdk.exception;

/**
 * 操作日志仓库异常类
 */
public class LogException extends Exception {

    private static final long serialVersionUID = -4441995860203577032L;
    private String errorCode;

    public LogException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public LogException(String errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
    }

    public String GetErrorCode() {
        return errorCode;
    }

    public String GetErrorMessage() {
        return super.getMessage();
    }
}
