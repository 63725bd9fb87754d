package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics v3 SDK hit builder: builds the parameter map of an event hit.
 */
public class MapBuilder {

    private final Map<String, String> params = new HashMap<>();

    public MapBuilder set(String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
        return this;
    }

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        return new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label)
                .set("&ev", value == null ? null : value.toString());
    }

    public Map<String, String> build() {
        return new HashMap<>(params);
    }
}
