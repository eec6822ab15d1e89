/*
 * Holds one shared analytics configuration: a CommonRequest and a map of EventDto entries keyed by
 * string. Both are set through chained setters that return the same instance. getInstance creates
 * that instance on the first call, and both fields stay null until they are set.
 */
package com.alveren.analytics;

import com.alveren.analytics.sdk.common.CommonRequest;
import com.alveren.analytics.sdk.common.EventDto;

import java.util.Map;

/**
 * 埋点配置项覆写类
 */
public final class AnalyticsConfig {
    private static AnalyticsConfig analyticsConfig;
    private CommonRequest commonRequest;
    private Map<String, EventDto> eventMap;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private AnalyticsConfig() {
    }

    public static AnalyticsConfig getInstance() {
        if (analyticsConfig == null) {
            analyticsConfig = new AnalyticsConfig();
        }
        return analyticsConfig;
    }

    public CommonRequest getCommonRequest() {
        return commonRequest;
    }

    public AnalyticsConfig setCommonRequest(CommonRequest commonRequest) {
        this.commonRequest = commonRequest;
        return this;
    }

    public Map<String, EventDto> getEventMap() {
        return eventMap;
    }

    public AnalyticsConfig setEventMap(Map<String, EventDto> eventMap) {
        this.eventMap = eventMap;
        return this;
    }
}
