package com.ua.zenvenix.activitystory;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

/**
 * Reads a page of activity stories (the feed) with the given Gson.
 */
public class ActivityStoryBase extends JsonModelAdapter<ActivityStoryList> {

    public ActivityStoryBase(Gson gson) {
        super(gson);
    }

    @Override
    public Object parseReader(Gson gson, JsonReader reader) {
        return gson.fromJson(reader, ActivityStoryList.class);
    }
}
