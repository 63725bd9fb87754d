/*
 * Parses a JSON stream into a PlaceList with its own Gson. That Gson maps the Place and Location
 * interfaces to their adapters, so the list items can be built.
 */
package com.ua.zenvenix.place;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.location.Location;
import com.ua.zenvenix.location.LocationAdapter;

import java.lang.reflect.Modifier;

import com.google.gson.GsonBuilder;
import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

public class PlaceListAdapter extends JsonModelAdapter<PlaceList> {
    public PlaceListAdapter() {
        super(createGson());
    }

    private static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // Static and transient fields are left out of both reading and writing.
        builder.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);
        builder.registerTypeAdapter(Place.class, new PlaceAdapter());
        builder.registerTypeAdapter(Location.class, new LocationAdapter());
        return builder.create();
    }

    @Override
    public final PlaceList parseReader(Gson gson, JsonReader reader) {
        // The TypeToken names PlaceList as the target class.
        return (PlaceList) gson.fromJson(reader, new TypeToken<PlaceList>() {}.getType());
    }
}
