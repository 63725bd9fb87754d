package com.ua.zenvenix.checkin;

import java.io.OutputStreamWriter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.JsonBodyWriter;

/**
 * Helper class to write {@link Checkin} entities out as JSON.
 */
public class CheckinJsonWriter extends JsonBodyWriter<Checkin> {

    /**
     * Creates a new CheckinJsonWriter instance.
     *
     */
    public CheckinJsonWriter(){
        super(ApiGsonFactory.createCheckinGson());
    }

    @Override
    public void writeJson(Checkin entity, Gson gson, OutputStreamWriter writer) {
        // The declared type is CheckinImpl, so callers are expected to pass a CheckinImpl.
        gson.toJson(entity, new TypeToken<CheckinImpl>(){}.getType(), writer);
    }

}
