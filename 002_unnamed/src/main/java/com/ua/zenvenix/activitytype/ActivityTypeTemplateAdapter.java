/*
 * Reads an activity type template from a json object, keeping only the string values of
 * "user_action_present", "user_action_past" and "activities_are"; write leaves the writer
 * untouched.
 */
package com.ua.zenvenix.activitytype;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class ActivityTypeTemplateAdapter extends com.google.gson.TypeAdapter {


    @Override
    public void write(JsonWriter out, Object value) {
        // Do nothing
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        ActivityTypeTemplateImpl newActivityTypeTemplate = new ActivityTypeTemplateImpl();

        String key;
        // beginObject makes Gson throw when the value is not an object, for example an array.
        in.beginObject();
        while (in.hasNext()) {
            key = in.nextName();
                        // A known key with a non-string value, such as a number, falls to the
                        // default branch and is skipped, leaving that field unset. Example:
                        // {"user_action_past":"ran","x":3} sets only userActionPast, to "ran".
                        switch (in.peek()) {
                case STRING:
                    if (key.equals("user_action_present")) {
                        newActivityTypeTemplate.userActionPresent = in.nextString();
                    } else if (key.equals("user_action_past")) {
                        newActivityTypeTemplate.userActionPast = in.nextString();
                    } else if (key.equals("activities_are")) {
                        newActivityTypeTemplate.activitiesAre = in.nextString();
                    } else {
                        in.skipValue();
                    }
                    break;
                case NULL:
                    in.skipValue();
                    break;
                // Other value kinds are skipped by this branch.
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        return newActivityTypeTemplate;
    }
}
