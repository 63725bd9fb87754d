/*
 * Turns a JSON stream into a UserGoalList using the Gson from AdapterFactory.create(), which the
 * base adapter passes to parseReader.
 */
package com.ua.zenvenix.internal.usergoal;

import com.google.gson.reflect.TypeToken;

import unnamed.AdapterFactory;
import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

public class UserGoalListDeserializer extends JsonModelAdapter<UserGoalList> {

    public UserGoalListDeserializer() {
        super(AdapterFactory.create());
    }

    @Override
    public UserGoalList parseReader(com.google.gson.Gson json, JsonReader reader) {
        // The anonymous TypeToken subclass keeps the generic target type available to Gson at
        // runtime.
        return (UserGoalList) json.fromJson(reader, new TypeToken<UserGoalList>() {}.getType());
    }
}
