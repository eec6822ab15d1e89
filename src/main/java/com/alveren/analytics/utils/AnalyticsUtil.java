/*
 * Helpers for request ids and event lookup: createRequestId gives "analytics-" plus a random UUID
 * with its hyphens removed, 32 hex digits, and getEventDto reads the shared AnalyticsConfig event
 * map, throwing NullPointerException when the id has no entry.
 */
package com.alveren.analytics.utils;

import com.alveren.aliyun.sdk.kit.ToolsKit;
import com.alveren.analytics.AnalyticsConfig;
import com.alveren.analytics.sdk.common.EventDto;

import java.util.UUID;

public class AnalyticsUtil {

    public static String createRequestId() {

        return "analytics-" + getUUID();
    }

    public static String getUUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString().replace("-", "");
    }

    /**
     * 获取单个eventDto
     * @param eventId
     * @return
     */
    public static EventDto getEventDto(String eventId) {

        EventDto eventDto = AnalyticsConfig.getInstance().getEventMap().get(eventId);
        if (ToolsKit.isEmpty(eventDto)) {

            throw new NullPointerException("EventDto is null");
        }

        return ToolsKit.isEmpty(eventDto) ? null : eventDto;
    }

}
