package com.ua.zenvenix.group.leaderboard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.lang.reflect.Type;

import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

/**
 * Parses a JSON stream into a single GroupLeaderboardList, using the Gson configuration built for
 * groups.
 */
public class GroupLeaderboardListJsonParser extends JsonModelAdapter<GroupLeaderboardList> {

    /**
     * Create a GroupLeaderboardListJsonParser.
     */
    public GroupLeaderboardListJsonParser() {
        super(ApiGsonFactory.createGroupGson());
    }

    /**
     * Parse a json input stream into model object(s).
     *
     * @param gson gson to use for parsing
     * @param jsonReader json reader
     * @return model object(s)
     */
    @Override
    public GroupLeaderboardList parseReader(Gson gson, JsonReader jsonReader) {
        // The anonymous TypeToken subclass fixes the result type to GroupLeaderboardList.
        final Type type = new TypeToken<GroupLeaderboardList>() {}.getType();
        return gson.fromJson(jsonReader, type);
    }
}
