/*
 * Deserializes an activity type with the default field binding, then stores the "mets_speed" and
 * "template" members as their json text.
 */
package com.ua.zenvenix.activitytype;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class ActivityTypeAdapter implements JsonDeserializer {
	private static final String EMPTY_METS_SPEED = "[]";
	private static final String EMPTY_TEMPLATE = "{}";
    @Override
    public Object deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context){
    	ActivityTypeImpl activityType = (ActivityTypeImpl) context.deserialize(json, ActivityTypeImpl.class);

    	boolean isObject = json instanceof JsonObject;

    	JsonElement mets_speed = isObject ? json.getAsJsonObject().get("mets_speed") : null;
    	// A missing or json-null member, or input that is not an object, gives "[]" (or "{}" for
    	// template); otherwise toString gives compact json, for example [1.5,3] for that array.
    	activityType.metsSpeedRaw = mets_speed == null || mets_speed instanceof JsonNull ? EMPTY_METS_SPEED : mets_speed.toString();
    	
    	JsonElement template = isObject ? json.getAsJsonObject().get("template") : null;
    	activityType.templateRaw = template == null || template instanceof JsonNull ? EMPTY_TEMPLATE : template.toString();
    	
    	return activityType;
    }
}
