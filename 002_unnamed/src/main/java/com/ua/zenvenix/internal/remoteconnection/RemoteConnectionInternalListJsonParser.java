/*
 * Turns a JSON stream into a RemoteConnectionInternalList with the shared Gson from GsonProvider,
 * which the constructor hands to JsonModelAdapter.
 */
package com.ua.zenvenix.internal.remoteconnection;

import com.google.gson.reflect.TypeToken;

import unnamed.GsonProvider;
import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

/**
 * Parses the json for a RemoteConnectionInternalList
 */
public class RemoteConnectionInternalListJsonParser extends JsonModelAdapter<RemoteConnectionInternalList> {


    public RemoteConnectionInternalListJsonParser() {
        super(GsonProvider.getGson());
    }

    @Override
    public RemoteConnectionInternalList parseReader(com.google.gson.Gson gson, JsonReader reader) {
        // The TypeToken passes the full list type, so Gson targets the list class itself.
        RemoteConnectionInternalList list = (RemoteConnectionInternalList) gson.fromJson(reader,
                new TypeToken<RemoteConnectionInternalList>() {
                }.getType());
        return list;
    }

}
