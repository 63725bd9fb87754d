package com.ua.zenvenix.actigraphy.datasource;

import java.io.OutputStreamWriter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import unnamed.JsonBodyWriter;

import com.ua.zenvenix.net.json.ApiGsonFactory;

/**
 * Writes a data source as the web API takes it (DataSourceAdapter writes it by its runtime class).
 */
public class DataSourceJsonWriter extends JsonBodyWriter<DataSource> {

    public DataSourceJsonWriter() {
        super(ApiGsonFactory.createDataSourceGson());
    }

    @Override
    public final void writeJson(DataSource entity, Gson gson, OutputStreamWriter writer) {
        TypeToken<DataSource> token = new TypeToken<DataSource>() {};
        gson.toJson(entity, token.getType(), writer);
    }
}
