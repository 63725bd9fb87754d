package com.ua.zenvenix.checkin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

/**
 * A helper Checkin parser class that will convert JSON into a {@link Checkin} object.
 */
public class CheckinJsonParser extends JsonModelAdapter<Checkin> {

    /**
     * Creates a new CheckinJsonParser instance.
     *
     */
    public CheckinJsonParser(){
        super(ApiGsonFactory.createCheckinGson());
    }

    @Override
    public Checkin parseReader(Gson gson, JsonReader jsonReader) {
        // Parses into the concrete CheckinImpl, because Gson cannot instantiate the Checkin
        // interface.
        return gson.fromJson(jsonReader, new TypeToken<CheckinImpl>(){}.getType());
    }
}
