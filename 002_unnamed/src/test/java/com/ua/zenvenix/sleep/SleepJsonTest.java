/*
 * Checks that a sleep's aggregates survive a round trip. A JSON post body holding total_sleep and
 * times_awakened is parsed by SleepPostJsonParser into a Sleep. SleepJsonWriter then writes that
 * Sleep into an in-memory buffer, and Gson parses the written bytes again so the test can read the
 * aggregates object.
 */
package com.ua.zenvenix.sleep;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A sleep in the posted shape, read by the post parser and written back by the sleep writer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SleepJsonTest {

    @Test
    public void postedSleepKeepsItsTotalsThroughParserAndWriter() {
        Sleep sleep = new SleepPostJsonParser().parse(new ByteArrayInputStream(
                "{\"aggregates\":{\"total_sleep\":3600,\"times_awakened\":2}}".getBytes(StandardCharsets.UTF_8)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new SleepJsonWriter().writeTo(sleep, out);

        JsonObject aggregates = JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("aggregates");
        // Both values are compared as integers: the 3600 and 2 in the input must come back
        // unchanged. No other aggregate field is checked.
        assertEquals(3600, aggregates.get("total_sleep").getAsInt());
        assertEquals(2, aggregates.get("times_awakened").getAsInt());
    }
}
