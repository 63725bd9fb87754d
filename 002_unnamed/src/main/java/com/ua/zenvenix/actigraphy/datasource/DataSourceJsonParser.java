package com.ua.zenvenix.actigraphy.datasource;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import unnamed.JsonModelAdapter;

import com.ua.zenvenix.net.json.ApiGsonFactory;

/**
 * Reads one data source from the web API's answer.
 */
public class DataSourceJsonParser extends JsonModelAdapter<DataSource> {

    public DataSourceJsonParser() {
        super(ApiGsonFactory.createDataSourceGson());
    }

    @Override
    public final DataSource parseReader(Gson gson, JsonReader reader) {
        // Targets DataSourceImpl so Gson builds the concrete class the shoe's gear tasks cast to.
        TypeToken<DataSourceImpl> typeToken = new TypeToken<DataSourceImpl>() {};
        return gson.fromJson(reader, typeToken.getType());
    }
}
