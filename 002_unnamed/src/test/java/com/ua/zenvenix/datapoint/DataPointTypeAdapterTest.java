package com.ua.zenvenix.datapoint;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * A data point as the API sends it: numbers with a point are read as doubles, others as longs,
 * and each field is written back as its kind says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DataPointTypeAdapterTest {

    @Test
    public void valuesAreReadByTheirFormAndWrittenByTheirField() throws IOException {
        DataPointTypeAdapter adapter = new DataPointTypeAdapter();
        DataPointImpl point = (DataPointImpl) adapter.fromJson(
                "{\"datetime\":\"2020-03-01T10:30:00Z\",\"value\":{\"steps_sum\":\"1200\",\"distance_sum\":\"3.5\",\"note\":null}}");

        assertEquals(Long.valueOf(1200), point.getLongValue(BaseDataTypes.FIELD_STEPS_SUM));
        assertEquals(3.5, point.getDoubleValue(BaseDataTypes.FIELD_DISTANCE_SUM), 0.0);
        assertEquals(2, point.getFieldsCopy().size());

        JsonObject written = JsonParser.parseString(adapter.toJson(point)).getAsJsonObject();
        assertEquals("2020-03-01T10:30:00.000Z", written.get("datetime").getAsString());
        assertEquals(1200, written.getAsJsonObject("value").get("steps_sum").getAsLong());
        assertEquals(3.5, written.getAsJsonObject("value").get("distance_sum").getAsDouble(), 0.0);
    }
}
