/*
 * Parses a whole activity type list from JSON, using the Gson from createActivityTypeGson that the
 * constructor hands to JsonModelAdapter.
 */
package com.ua.zenvenix.activitytype;

import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

public class ActivityTypeListJsonParser extends JsonModelAdapter<ActivityTypeList> {

    public ActivityTypeListJsonParser() {
        super(ApiGsonFactory.createActivityTypeGson());
    }

    @Override
    public ActivityTypeList parseReader(com.google.gson.Gson gson, JsonReader reader) {
        // The anonymous TypeToken gives Gson the target type to bind the reader's value to.
        return (ActivityTypeList) gson.fromJson(reader, new TypeToken<ActivityTypeList>() {
        }.getType());
    }
}
