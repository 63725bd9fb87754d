/*
 * Parses one page of aggregates from an in-memory JSON string with AggregateListJsonParser and
 * checks the period, summary value, self id and total count of its single entry.
 */
package com.ua.zenvenix.aggregate;

import static org.junit.Assert.assertEquals;

import com.ua.zenvenix.internal.Period;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * A page of aggregates as the API sends it: each aggregate with its period and summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AggregateListJsonParserTest {

    @Test
    public void aggregatesAreReadWithPeriodAndSummary() {
        String json = "{\"total_count\":1,\"_embedded\":{\"aggregates\":[{\"period\":\"P1D\","
                + "\"summary\":{\"datetime\":\"2020-03-01T00:00:00Z\",\"value\":{\"steps_sum\":1200}},"
                + "\"_links\":{\"self\":[{\"href\":\"/v7.2/aggregate/7/\",\"id\":\"7\"}]}}]}}";

        AggregateList list = new AggregateListJsonParser()
                .parse(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));

        AggregateImpl aggregate = (AggregateImpl) list.get(0);
        // The ISO-8601 period P1D maps to Period.ONE_DAY.
        assertEquals(Period.ONE_DAY, aggregate.getPeriod());
        // Summary values are read as generic Numbers, so the step count is compared through
        // doubleValue with no tolerance.
        assertEquals(1200.0, ((Number) ((AggregateSummaryImpl) aggregate.getSummary()).value.get("steps_sum")).doubleValue(), 0.0);
        assertEquals("7", aggregate.getRef().getId());
        assertEquals(Integer.valueOf(1), list.getTotalCount());
    }
}
