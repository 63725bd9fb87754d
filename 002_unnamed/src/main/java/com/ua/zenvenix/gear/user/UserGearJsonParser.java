/*
 * Turns a JSON stream into one UserGear using the gear-specific Gson built by ApiGsonFactory.
 */
package com.ua.zenvenix.gear.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import unnamed.JsonModelAdapter;

import com.ua.zenvenix.net.json.ApiGsonFactory;

public class UserGearJsonParser extends JsonModelAdapter<UserGear> {

	public UserGearJsonParser() {
		super(ApiGsonFactory.createGearGson());
	}

	@Override
	public final UserGear parseReader(Gson gson, JsonReader reader) {

		// The anonymous TypeToken subclass keeps UserGearImpl as the target type, so Gson builds
		// that concrete class even though UserGear is returned.
		TypeToken<UserGearImpl> typeToken = new TypeToken<UserGearImpl>() {};

		UserGear userGear;
		userGear = gson.fromJson(reader, typeToken.getType());

		return userGear;
	}
}
