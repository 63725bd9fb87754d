/*
 * Writes a friendship as JSON with a Gson from ApiGsonFactory.
 */
package com.ua.zenvenix.friendship;

import com.google.gson.Gson;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.io.OutputStreamWriter;

import unnamed.JsonBodyWriter;

public class FriendshipJsonWriter extends JsonBodyWriter<Friendship> {

    public FriendshipJsonWriter() {
        super(ApiGsonFactory.createGson(false));
    }

    @Override
    public void writeJson(Friendship model, Gson gson, OutputStreamWriter writer) {
        // The runtime class makes Gson write the concrete class's fields, such as status and
        // message, which the interface type does not declare.
        gson.toJson(model, model.getClass(), writer);
    }
}
