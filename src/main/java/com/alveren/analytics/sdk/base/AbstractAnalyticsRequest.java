package com.alveren.analytics.sdk.base;

import com.alveren.analytics.utils.AnalyticsUtil;

/**
 * An analytics request: the event it records, the client IP it reports and its own request id.
 */
public abstract class AbstractAnalyticsRequest implements IAnalyticsRequest {

    private final String eventId;
    private final String clientId;
    private final String requestId = AnalyticsUtil.createRequestId();

    protected AbstractAnalyticsRequest(String eventId, String clientId) {
        this.eventId = eventId;
        this.clientId = clientId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRequestId() {
        return requestId;
    }
}
