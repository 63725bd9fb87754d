/*
 * Parses a single activity type from JSON, using the same Gson configuration as the list parser,
 * which the constructor hands to JsonModelAdapter.
 */
package com.ua.zenvenix.activitytype;

import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

public class ActivityTypeParser extends JsonModelAdapter<ActivityType> {

    public ActivityTypeParser() {
        super(ApiGsonFactory.createActivityTypeGson());
    }

    @Override
    public ActivityType parseReader(com.google.gson.Gson gson, JsonReader reader) {
        return (ActivityType) gson.fromJson(reader, new TypeToken<ActivityType>() {
        }.getType());
    }
}
