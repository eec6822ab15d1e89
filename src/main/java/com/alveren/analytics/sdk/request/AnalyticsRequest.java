/*
 * Analytics request that keeps its header and body maps as passed in, next to the event id, client
 * IP and request id held by the base class.
 */
package com.alveren.analytics.sdk.request;

import com.alveren.analytics.sdk.base.AbstractAnalyticsRequest;

import java.util.Map;

public class AnalyticsRequest extends AbstractAnalyticsRequest {

    /**
     * Both maps are kept by reference, not copied.
     */
    private final Map<String, String> header;
    private final Map<String, Object> body;

    public AnalyticsRequest(String eventId, String clientIp, Map<String, String> header, Map<String, Object> body) {
        super(eventId, clientIp);
        this.header = header;
        this.body = body;
    }

    /**
     * A stored request: its client IP is the "ip" field that AppAnalytics put into the body.
     */
    public AnalyticsRequest(String eventId, Map<String, String> header, Map<String, Object> body) {
        // A missing "ip" gives a null client IP. A non-String "ip" throws ClassCastException, and
        // a null body throws NullPointerException.
        this(eventId, (String) body.get("ip"), header, body);
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public Map<String, Object> getBody() {
        return body;
    }
}
