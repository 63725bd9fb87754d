package com.ua.zenvenix.internal.notifications.registration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

import unnamed.JsonBodyWriter;

public class NotificationRegistrationJsonWriter extends JsonBodyWriter<NotificationRegistration> {

    public NotificationRegistrationJsonWriter() {
        // Serializes with the same profile Gson used by the parser, so SerializedName names match both
        // ways.
        super(ApiGsonFactory.createProfileGson());
    }

    @Override
    public final void writeJson(NotificationRegistration item, Gson gson, OutputStreamWriter writer) {
        Type type = new TypeToken<NotificationRegistration>() {
        }.getType();
        gson.toJson(item, type, writer);
    }
}
