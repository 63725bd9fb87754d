package com.ua.zenvenix.alldayactivitytimeseries;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.IOException;

/**
 * The time zones of a day's series as the API writes them: [epoch, zone] pairs, read and written back.
 */
public class AllDayTimeZonesTypeAdapterTest {

    @Test
    public void zonePairsAreReadAndWrittenBack() throws IOException {
        String json = "[[1583020800,\"America/Denver\"],[1583107200,\"Europe/Berlin\"]]";
        AllDayTimeZonesTypeAdapter adapter = new AllDayTimeZonesTypeAdapter();

        TimeZones zones = (TimeZones) adapter.fromJson(json);

        assertArrayEquals(new long[] {1583020800L, 1583107200L}, zones.epochs);
        assertArrayEquals(new String[] {"America/Denver", "Europe/Berlin"}, zones.designations);
        assertEquals(json, adapter.toJson(zones));
    }
}
