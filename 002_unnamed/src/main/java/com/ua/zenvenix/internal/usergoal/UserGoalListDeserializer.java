package com.ua.zenvenix.internal.usergoal;

import unnamed.AdapterFactory;
import unnamed.JsonInput;
import unnamed.JsonModelAdapter;

public class UserGoalListDeserializer extends JsonModelAdapter<UserGoalList> {

    public UserGoalListDeserializer() {
        // Uses the shared adapter setup from AdapterFactory.
        super(AdapterFactory.create());
    }

    @Override
    public UserGoalList parseReader(com.google.gson.a json, JsonInput reader) {
        // The result is cast to UserGoalList, so the parsed type must match it.
        return (UserGoalList) json.c(reader, new UserGoalListJsonParser$1(this).getType());
    }
}
