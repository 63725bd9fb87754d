/*
 * Parses a JSON page into an EntityList of NotificationSubscription with the profile Gson. The
 * anonymous TypeToken subclass keeps the element type, which a plain class literal would lose to
 * erasure, so Gson is told the list items are NotificationSubscription objects.
 */
package com.ua.zenvenix.internal.notifications.subscription;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.lang.reflect.Type;

import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

public class NotificationSubscriptionPageJsonParser extends JsonModelAdapter<EntityList<NotificationSubscription>> {

    public NotificationSubscriptionPageJsonParser() {
        super(ApiGsonFactory.createProfileGson());
    }

    @Override
    public final EntityList<NotificationSubscription> parseReader(Gson gson, JsonReader reader) {
        Type type = new TypeToken<EntityList<NotificationSubscription>>() {
        }.getType();
        return gson.fromJson(reader, type);
    }
}
