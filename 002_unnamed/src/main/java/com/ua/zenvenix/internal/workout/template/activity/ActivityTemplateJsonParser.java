/*
 * Parses one activity template from a JSON stream: the base adapter is given the shared Gson, and
 * parseReader binds the content to ActivityTemplateImpl.
 */
package com.ua.zenvenix.internal.workout.template.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import unnamed.GsonProvider;
import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

public class ActivityTemplateJsonParser extends JsonModelAdapter<ActivityTemplate> {

    public ActivityTemplateJsonParser(){
        super(GsonProvider.getGson());
    }

    @Override
    public final ActivityTemplate parseReader(Gson gson, JsonReader jsonReader) {
        // Despite the variable name, this token is the single impl type, not a list.
        final Type listType = new TypeToken<ActivityTemplateImpl>(){}.getType();
        return (ActivityTemplate) gson.fromJson(jsonReader, listType);
    }

}
