/*
 * Turns a JSON stream into a list of UserGear using the gear-specific Gson from ApiGsonFactory.
 */
package com.ua.zenvenix.gear.user;

import com.ua.zenvenix.EntityList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import unnamed.JsonModelAdapter;

import com.ua.zenvenix.net.json.ApiGsonFactory;

public class UserGearListJsonParser extends JsonModelAdapter<EntityList<UserGear>> {

	public UserGearListJsonParser() {
		super(ApiGsonFactory.createGearGson());
	}

	@Override
	public final EntityList<UserGear> parseReader(Gson gson, JsonReader reader) {

		// The anonymous TypeToken subclass makes Gson build a UserGearListImpl, which is returned
		// as an EntityList<UserGear>.
		TypeToken<UserGearListImpl> typeToken = new TypeToken<UserGearListImpl>() {};

		EntityList<UserGear> aUserGear = gson.fromJson(reader, typeToken.getType());

		return aUserGear;
	}
}
