package com.alveren.analytics.sdk.common;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics event of assets/event.json: id, uri (the log topic), description, event name and
 * the extra fields of its "dto" object.
 */
public class EventDto {

    private String id;
    private String uri;
    private String desc;
    private String eventName;
    private final Map<String, Object> extMap = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Map<String, Object> getExtMap() {
        return extMap;
    }
}
