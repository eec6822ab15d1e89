/*
 * Envelope of every api reply. It has no setters, so its fields are set by whatever parses the
 * reply. RxHelper.handleResult then turns it into either its data or a StCoreApiException.
 */
package com.alveren.stcore.net;

/**
 * Envelope of the api replies: {"head":{"ret":0,"msg":"..."},"data":...}. ret 0 means success.
 */
public class StCoreResponse<T> {

    private Head head;
    private T data;

    public Head getHead() {
        return head;
    }

    public T getData() {
        return data;
    }

    public static class Head {
        /**
         * An int field defaults to 0, so a reply with no "ret" reads as success.
         */
        private int ret;
        private String msg;

        public int getRet() {
            return ret;
        }

        public String getMsg() {
            return msg;
        }
    }
}
