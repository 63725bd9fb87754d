/*
 * Writes one NotificationSubscription as a JSON body to the given writer. It uses the profile Gson
 * from ApiGsonFactory, the same factory method that both subscription parsers pass to their base
 * class.
 */
package com.ua.zenvenix.internal.notifications.subscription;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

import unnamed.JsonBodyWriter;

public class NotificationSubscriptionJsonWriter extends JsonBodyWriter<NotificationSubscription> {

    public NotificationSubscriptionJsonWriter() {
        super(ApiGsonFactory.createProfileGson());
    }

    @Override
    public final void writeJson(NotificationSubscription item, Gson gson, OutputStreamWriter writer) {
        Type type = new TypeToken<NotificationSubscription>() {
        }.getType();
        gson.toJson(item, type, writer);
    }
}
