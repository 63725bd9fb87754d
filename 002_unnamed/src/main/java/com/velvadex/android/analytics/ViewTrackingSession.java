package com.velvadex.android.analytics;

import java.util.Map;

/**
 * A row's view tracking: the event sent while the row is on screen, with its attributes.
 */
public class ViewTrackingSession {
    private String eventName;

    private Map<String, Object> attributes;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }
}
