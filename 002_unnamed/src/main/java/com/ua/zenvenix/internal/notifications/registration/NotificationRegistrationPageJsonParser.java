/*
 * Parses a JSON page into an EntityList of NotificationRegistration with the profile Gson. The
 * anonymous TypeToken subclass keeps the element type, which a plain class literal would lose to
 * erasure, so Gson is told the list items are NotificationRegistration objects.
 */
package com.ua.zenvenix.internal.notifications.registration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.lang.reflect.Type;

import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

public class NotificationRegistrationPageJsonParser extends JsonModelAdapter<EntityList<NotificationRegistration>> {

    public NotificationRegistrationPageJsonParser() {
        super(ApiGsonFactory.createProfileGson());
    }

    @Override
    public final EntityList<NotificationRegistration> parseReader(Gson gson, JsonReader reader) {
        Type type = new TypeToken<EntityList<NotificationRegistration>>() {
        }.getType();
        return gson.fromJson(reader, type);
    }
}
