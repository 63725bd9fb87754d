package com.ua.zenvenix.internal.usergoal;

import unnamed.AdapterFactory;
import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

public class UserGoalListDeserializer extends JsonModelAdapter<UserGoalList> {

    public UserGoalListDeserializer() {
        // Uses the shared adapter setup from AdapterFactory.
        super(AdapterFactory.create());
    }

    @Override
    public UserGoalList parseReader(com.google.gson.Gson json, JsonReader reader) {
        // The result is cast to UserGoalList, so the parsed type must match it.
        return (UserGoalList) json.c(reader, new UserGoalListJsonParser$1(this).getType());
    }
}
