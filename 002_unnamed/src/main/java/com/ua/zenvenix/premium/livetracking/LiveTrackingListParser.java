/*
 * Turns an API response stream into a page of live trackers by having a Gson instance from
 * ApiGsonFactory read the whole document as a LiveTrackingList.
 */
package com.ua.zenvenix.premium.livetracking;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.JsonModelAdapter;

/**
 * Parses a page of live trackers.
 */
public class LiveTrackingListParser extends JsonModelAdapter<EntityList<LiveTracking>> {

    public LiveTrackingListParser() {
        super(ApiGsonFactory.createGson(false));
    }

    @Override
    public EntityList<LiveTracking> parseReader(Gson gson, JsonReader reader) {
        return gson.fromJson(reader, LiveTrackingList.class);
    }
}
