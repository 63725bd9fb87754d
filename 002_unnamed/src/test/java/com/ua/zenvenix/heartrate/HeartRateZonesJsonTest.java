/*
 * One Robolectric test reads heart rate zones with HeartRateZonesJsonParser from UTF-8 bytes and
 * writes them out with HeartRateZonesAdapter.writeTo. The first zone's name is checked after
 * reading, and its start and end after writing.
 */
package com.ua.zenvenix.heartrate;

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

import unnamed.HeartRateZonesAdapter;
import unnamed.HeartRateZonesJsonParser;

/**
 * Heart rate zones read by their parser and written back by their writer, both on the hub's heart
 * rate zones Gson.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HeartRateZonesJsonTest {

    @Test
    public void zonesKeepNameAndBoundsThroughParserAndWriter() {
        // The input holds one zone, Zone 1, running from 90 to 120, so getZone(0) is that zone.
        HeartRateZones zones = new HeartRateZonesJsonParser().parse(new ByteArrayInputStream(
                "{\"zones\":[{\"name\":\"Zone 1\",\"start\":90,\"end\":120}]}".getBytes(StandardCharsets.UTF_8)));
        assertEquals("Zone 1", zones.getZone(0).getName());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes into memory; the bytes are decoded as UTF-8, the same charset the input was
        // encoded with.
        new HeartRateZonesAdapter().writeTo(zones, out);
        JsonObject zone = JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("zones").get(0).getAsJsonObject();
        // The bounds come back as the numbers 90 and 120, read with getAsInt.
        assertEquals(90, zone.get("start").getAsInt());
        assertEquals(120, zone.get("end").getAsInt());
    }
}
