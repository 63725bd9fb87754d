package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Analytics v3 SDK tracker (an analytics service, not served by any
 * registry here): it keeps the hits that the app sends, in memory, and sends them nowhere.
 */
public class EasyTracker {

    private static EasyTracker instance;

    private final List<Map<String, String>> hits = new ArrayList<>();

    private EasyTracker() {
    }

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public synchronized void send(Map<String, String> params) {
        hits.add(params);
    }

    public synchronized List<Map<String, String>> getSentHits() {
        return Collections.unmodifiableList(new ArrayList<>(hits));
    }
}
