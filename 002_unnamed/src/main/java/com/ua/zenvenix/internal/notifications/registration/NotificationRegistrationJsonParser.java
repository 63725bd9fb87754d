/*
 * Turns a JSON stream into one NotificationRegistration using the profile Gson from
 * ApiGsonFactory. The anonymous TypeToken subclass supplies the target type, and the entity's
 * SerializedName annotations decide which JSON keys fill which fields.
 */
package com.ua.zenvenix.internal.notifications.registration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.lang.reflect.Type;

import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

public class NotificationRegistrationJsonParser extends JsonModelAdapter<NotificationRegistration> {

    public NotificationRegistrationJsonParser() {
        super(ApiGsonFactory.createProfileGson());
    }

    @Override
    public final NotificationRegistration parseReader(Gson gson, JsonReader reader) {
        Type type = new TypeToken<NotificationRegistration>() {
        }.getType();
        return gson.fromJson(reader, type);
    }
}
