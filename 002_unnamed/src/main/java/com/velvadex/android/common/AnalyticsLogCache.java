/*
 * Keeps an in-memory record of reported analytics logs: a growing text log, the latest line, and
 * three maps from a key to the list of every object logged under it. append feeds all of them.
 * Event and view entries are also grouped by their category or screen-name value. The singleton is
 * created lazily on first request, and the getters hand out the live maps.
 */
package com.velvadex.android.common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores the page view and event logs that have been reported
 */
public class AnalyticsLogCache {
    private String lastLog = null;

    // cache list of logs
    private final MyLogHashMap root = new MyLogHashMap();

    // cache list of all events
    private final MyLogHashMap events = new MyLogHashMap();

    // cache list of screen views
    private final MyLogHashMap screens = new MyLogHashMap();

    private final StringBuilder logs = new StringBuilder();

    private static AnalyticsLogCache instance = null;

    private AnalyticsLogCache() {

    }

    public static AnalyticsLogCache getInstance() {
        if (instance == null) {
            instance = new AnalyticsLogCache();
        }

        return instance;
    }

    public void append(String tag, Object object) {
        // object must be non-null, and for event or view tags it must also be a Map, or toString
        // or the cast throws. The line reads time, tag, then the object's text.
        lastLog = new SimpleDateFormat("HH:mm:ss").format(new Date())+" - "+tag+": "+object.toString();
        logs.append(lastLog).append("\n\n");
        root.put(tag, object);

        // The tag is matched ignoring case, so EVENT and Event both count.
        if(tag.equalsIgnoreCase("event")) {
            @SuppressWarnings("unchecked")
            String eventCategory = (String) ((Map)object).get("category");
            events.put(eventCategory, object);
        }

        if(tag.equalsIgnoreCase("view")) {
            @SuppressWarnings("unchecked")
            String eventCategory = (String) ((Map)object).get("screen-name");
            screens.put(eventCategory, object);
        }
    }

    public String getLastLog() {
        return lastLog;
    }

    public String getLogs() {
        return logs.toString();
    }

    public Map<String, List<Object>> getRoot() {
        return root;
    }

    public Map<String, List<Object>> getEvents() {
        return events;
    }

    public Map<String, List<Object>> getScreens() {
        return screens;
    }

    @SuppressWarnings("serial")
    private class MyLogHashMap extends HashMap<String, List<Object>> {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public List<Object> put(String key, Object value) {
            List<Object> list = get(key);
            if(list == null) {
                list = new ArrayList<>();
            }
            // Map values are stamped in place with the current epoch milliseconds. An event object
            // goes into both root and events, so it is stamped twice, and the later stamp
            // overwrites the first.
            if (value instanceof Map) {
                ((Map)value).put("timestamp", System.currentTimeMillis());
            }
            list.add(value);
            return super.put(key, list);
        }
    }
}
