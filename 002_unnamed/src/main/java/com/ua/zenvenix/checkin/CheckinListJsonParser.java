package com.ua.zenvenix.checkin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

/**
 * A helper checkin list parser class that will convert JSON into a {@link CheckinList} object.
 */
public class CheckinListJsonParser extends JsonModelAdapter<EntityList<Checkin>> {

    /**
     * Creates a new CheckinListJsonParser instance.
     *
     */
    public CheckinListJsonParser(){
        super(ApiGsonFactory.createCheckinGson());
    }

    @Override
    public EntityList<Checkin> parseReader(Gson gson, JsonReader jsonReader) {
        // The anonymous TypeToken keeps the Checkin and CheckinListRef type arguments. The checkin
        // gson then resolves entries and refs to those types.
        return gson.fromJson(jsonReader, new
                TypeToken<AbstractEntityList<Checkin,CheckinListRef>>(){}.getType());
    }
}
