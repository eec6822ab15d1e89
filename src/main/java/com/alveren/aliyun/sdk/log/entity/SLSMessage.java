/*
 * Plain holder of the fields SLSKit.execute reads. Its body entries become the log's fields, its
 * header entries become the "__tags__" object, and clientIp becomes "__source__".
 */
package com.alveren.aliyun.sdk.log.entity;

import java.util.Map;

/**
 * One analytics log: its request id, target (the event's uri), request headers, body fields and
 * the client IP.
 */
public class SLSMessage {

    private String requestId;
    private String target;
    /**
     * The setter stores the caller's map itself, so changes made to it before execute() show up in
     * what is sent.
     */
    private Map<String, String> header;
    /**
     * Values are strings here, while AnalyticsRequest keeps its body as a map of Objects.
     */
    private Map<String, String> body;
    private String clientIp;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public Map<String, String> getBody() {
        return body;
    }

    public void setBody(Map<String, String> body) {
        this.body = body;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }
}
