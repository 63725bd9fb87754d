/*
 * Parses a JSON reader into a DataSourcePriorityList, using a Gson set up for dates and for
 * entries typed as the DataSourcePriority interface.
 */
package com.ua.zenvenix.actigraphy.datasourcepriority;

import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.net.json.DateAdapter;

import java.lang.reflect.Type;
import java.util.Date;

import com.google.gson.GsonBuilder;
import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

public class DataSourcePriorityListJsonParser extends JsonModelAdapter<DataSourcePriorityList> {
    
    public DataSourcePriorityListJsonParser() {
        super(createGson());
    }
    
    private static com.google.gson.Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // 8 and 128 are the java.lang.reflect.Modifier values for static and transient, so
        // constants and cached ref fields are neither read nor written.
        builder.excludeFieldsWithModifiers(8, 128);
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        // Entries typed as the DataSourcePriority interface go through this adapter, which picks
        // DataSourcePriorityImpl as the class Gson builds.
        builder.registerTypeAdapter(DataSourcePriority.class, new DataSourcePriorityAdapter());
        return builder.create();
    }
    
    @Override
    public final Object parseReader(final com.google.gson.Gson gson, final JsonReader reader) {
        final Type type = new TypeToken<DataSourcePriorityList>() { }.getType();
        DataSourcePriorityList list = (DataSourcePriorityList) gson.fromJson(reader, type);
        return list;
    }
    
}
