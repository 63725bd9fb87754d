package com.ua.zenvenix.activitytype;

import com.google.gson.stream.JsonReader;
import unnamed.JsonWriter;
import unnamed.StringUtils;

/**
 * Read-only adapter for an activity type template; write outputs nothing.
 */
public class ActivityTypeTemplateAdapter extends com.google.gson.TypeAdapter {


    @Override
    public void write(JsonWriter out, Object value) {
        // Do nothing
    }

    @Override
    public Object read(JsonReader in){
        ActivityTypeTemplateImpl newActivityTypeTemplate = new ActivityTypeTemplateImpl();

        String key;
        in.c();
        while (in.C()) {
            key = in.T();
            // 5: string value, 8: null value
            switch (StringUtils.ordinal(in.h0())) {
                case 5:
                    if (key.equals("user_action_present")) {
                        newActivityTypeTemplate.userActionPresent = in.Z();
                    } else if (key.equals("user_action_past")) {
                        newActivityTypeTemplate.userActionPast = in.Z();
                    } else if (key.equals("activities_are")) {
                        newActivityTypeTemplate.activitiesAre = in.Z();
                    }
                    break;
                // A json null is consumed and leaves the matching field unset.
                case 8:
                    in.W();
                    break;
                // Other value kinds are not consumed by this branch.
                default:
                    break;
            }
        }
        in.j();

        return newActivityTypeTemplate;
    }
}
