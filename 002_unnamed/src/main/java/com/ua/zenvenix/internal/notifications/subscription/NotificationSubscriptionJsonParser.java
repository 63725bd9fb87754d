/*
 * Turns a JSON stream into one NotificationSubscription using the profile Gson from
 * ApiGsonFactory. The anonymous TypeToken subclass supplies the target type, so Gson builds that
 * class from the stream.
 */
package com.ua.zenvenix.internal.notifications.subscription;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.lang.reflect.Type;

import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

public class NotificationSubscriptionJsonParser extends JsonModelAdapter<NotificationSubscription> {

    public NotificationSubscriptionJsonParser() {
        super(ApiGsonFactory.createProfileGson());
    }

    @Override
    public final NotificationSubscription parseReader(Gson gson, JsonReader reader) {
        Type type = new TypeToken<NotificationSubscription>() {
        }.getType();
        return gson.fromJson(reader, type);
    }
}
