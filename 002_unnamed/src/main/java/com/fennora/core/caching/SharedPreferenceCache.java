/*
 * Stores typed values under string keys in a SharedPreferences file. put turns a value into JSON
 * with the mapper's reverseMap, and get turns it back with tryMapFrom, so a missing key and
 * unreadable JSON both come back as null. withMapper has to be called before get or put.
 */
package com.fennora.core.caching;

import android.content.SharedPreferences;

import com.fennora.core.mapping.GsonObjectMapper;

/**
 * Keeps values in a SharedPreferences file, each as the JSON its mapper makes of it.
 */
public class SharedPreferenceCache<T> {
    private final SharedPreferences preferences;
    private GsonObjectMapper mapper;

    public SharedPreferenceCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferenceCache<T> withMapper(GsonObjectMapper mapper) {
        this.mapper = mapper;
        return this;
    }

    public T get(String key) {
        String json = preferences.getString(key, null);
        return json == null ? null : mapper.<T>tryMapFrom(json);
    }

    public void put(String key, T value) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putString(key, mapper.reverseMap(value)).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
