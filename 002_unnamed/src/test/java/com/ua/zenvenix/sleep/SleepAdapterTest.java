/*
 * Reads a sleep record through a Gson with DateAdapter and SleepAdapter, checking the time-series
 * flag, an event state, aggregates and the self link. The second test fills a SleepBuilderImpl,
 * turns it into a SleepPostImpl and writes it with SleepPostAdapter, checking the series flag, the
 * data-source link and the start time.
 */
package com.ua.zenvenix.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ua.zenvenix.actigraphy.datasource.DataSourceImpl;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.net.json.DateAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

/**
 * A sleep record: read from the API with its aggregates and time series, and a new one built for
 * posting with a link to the data source that recorded it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SleepAdapterTest {

    /**
     * DateAdapter handles Date fields and SleepAdapter handles anything asked for as the Sleep
     * interface.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateAdapter())
            .registerTypeAdapter(Sleep.class, new SleepAdapter())
            .create();

    @Test
    public void sleepIsReadWithAggregatesAndTimeSeries() {
        // The single event has state 3; the aggregates give a total of 28800 and a deep-sleep sum
        // of 7200.
        SleepImpl sleep = (SleepImpl) gson.fromJson("{\"has_time_series\":true,"
                + "\"start_datetime_utc\":\"2020-03-01T22:00:00Z\","
                + "\"time_series\":{\"events\":[{\"time\":1583100000,\"state\":3}]},"
                + "\"aggregates\":{\"sum\":28800,\"details\":{\"deep_sleep\":{\"sum\":7200}}},"
                + "\"_links\":{\"self\":[{\"href\":\"/v7.2/sleep/3/\",\"id\":\"3\"}]}}", Sleep.class);

        assertTrue(sleep.hasTimeSeries);
        // The event's numeric state 3 must equal the constant Sleep.DEEP.
        assertEquals(Sleep.DEEP, sleep.timeSeries.events.get(0).state);
        // aggregates, details and deepSleep are plain fields reached directly from the test's
        // package.
        assertEquals(28800, sleep.aggregates.sum);
        assertEquals(7200, sleep.aggregates.details.deepSleep.sum);
        assertEquals("3", sleep.getRef().getId());
    }

    @Test
    public void postedSleepLinksItsDataSourceAndFlagsItsSeries() {
        DataSourceImpl dataSource = new DataSourceImpl();
        // The data source needs a self link, since the post links to it by that link's id.
        dataSource.setLink("self", new Link("/v7.2/data_source/9/", "9"));
        SleepBuilderImpl builder = new SleepBuilderImpl();
        builder.startDateTime = new Date(0);
        builder.dataSource = dataSource;
        // An empty TimeSeries with no events is set.
        builder.timeSeries = new BaseSleepImpl.TimeSeries();

        SleepPostImpl post = new SleepPostImpl(builder);
        // Posting uses SleepPostAdapter, a separate Gson from the reading one above.
        JsonObject written = JsonParser.parseString(
                new GsonBuilder().registerTypeAdapter(Date.class, new DateAdapter())
                        .registerTypeAdapter(Sleep.class, new SleepPostAdapter()).create().toJson(post, Sleep.class))
                .getAsJsonObject();

        // With the empty series set above, has_time_series is expected to be written as false.
        assertFalse(written.get("has_time_series").getAsBoolean());
        // The data source is written as _links.data_source[0] with its self id "9".
        assertEquals("9", written.getAsJsonObject("_links").getAsJsonArray("data_source").get(0)
                .getAsJsonObject().get("id").getAsString());
        // new Date(0) is written in UTC as "1970-01-01T00:00:00Z".
        assertEquals("1970-01-01T00:00:00Z", written.get("start_datetime_utc").getAsString());
    }
}
