/*
 * Writes one UserGear as JSON using the same gear-specific Gson that UserGearJsonParser reads
 * with.
 */
package com.ua.zenvenix.gear.user;

import java.io.OutputStreamWriter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import unnamed.JsonBodyWriter;

import com.ua.zenvenix.net.json.ApiGsonFactory;

public class UserGearJsonWriter extends JsonBodyWriter<UserGear> {

    public UserGearJsonWriter() {
        super(ApiGsonFactory.createGearGson());
    }

    @Override
    public final void writeJson(UserGear entity, Gson gson, OutputStreamWriter writer) {
    	// The token makes Gson serialize against the declared UserGear type rather than the
    	// entity's runtime class.
    	TypeToken<UserGear> token = new TypeToken<UserGear>() {};
        gson.toJson(entity, token.getType(), writer);
    }
}
