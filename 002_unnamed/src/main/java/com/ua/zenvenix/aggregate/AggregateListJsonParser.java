/*
 * Parses aggregate-list JSON into an AggregateList with a Gson instance built once, in the
 * constructor. createConfig skips static and transient fields and registers custom adapters for
 * dates, periods, aggregates and aggregate summaries. parseReader then reads the whole stream as
 * one AggregateList.
 */
package com.ua.zenvenix.aggregate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.internal.Period;
import com.ua.zenvenix.net.json.DateAdapter;

import java.lang.reflect.Modifier;
import java.util.Date;

import unnamed.JsonModelAdapter;

public class AggregateListJsonParser extends JsonModelAdapter<AggregateList> {

    public AggregateListJsonParser() {
        super(createConfig().create());
    }

    private static GsonBuilder createConfig() {
        GsonBuilder config = new GsonBuilder();
        // Skipping static fields keeps members such as the CREATOR fields from ever being read
        // from or written to JSON.
        config.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);
        config.registerTypeAdapter(Date.class, new DateAdapter());
        config.registerTypeAdapter(Period.class, new Period.PeriodAdapter());
        config.registerTypeAdapter(Aggregate.class, new AggregateAdapter());
        // AggregateSummary is an interface, since AggregateSummaryImpl implements it, so Gson
        // needs this adapter to build it.
        config.registerTypeAdapter(AggregateSummary.class, new AggregateSummaryAdapter());
        return config;
    }

    @Override
    public final Object parseReader(Gson json, JsonReader reader) {
        AggregateList list = (AggregateList) json.fromJson(reader, new TypeToken<AggregateList>() {}.getType());
        return list;
    }
}
