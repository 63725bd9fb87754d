/*
 * Gson converter between JSON data points and DataPointImpl. Reading walks the object with a
 * streaming JsonReader, parses ISO 8601 dates and types each entry of the nested "value" object as
 * Long, Double or String from its text. Writing emits the dates in UTC and picks each field's
 * output by its DataFieldImpl type name. Field keys come from BaseDataTypes.getField on read and
 * from DataFieldImpl.getId on write.
 */
package com.ua.zenvenix.datapoint;

import java.io.IOException;

import com.google.gson.TypeAdapter;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class DataPointTypeAdapter extends TypeAdapter {

    /**
     * Writes always use UTC, so a Date is rendered with a Z offset whatever the device time zone.
     */
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Parsing starts at position 0, and a ParseException is rewrapped so a bad date surfaces as
     * Gson's unchecked JsonParseException.
     */
    private static Date parseDate(String text) {
        try {
            return ISO8601Utils.parse(text, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        DataPointImpl dataPoint = new DataPointImpl();

        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();

            if ("start_datetime".equals(name)) {
                dataPoint.setStartDatetime(parseDate(in.nextString()));
            } else if ("datetime".equals(name)) {
                dataPoint.setDatetime(parseDate(in.nextString()));
            } else if ("value".equals(name)) {

                in.beginObject();
                while (in.hasNext()) {
                    String fieldName = in.nextName();

                    // values whose token kind is 9 are skipped
                    if (in.peek() == JsonToken.NULL) {
                        in.skipValue();
                    } else {
                        // nextString also returns numeric tokens as text, so 42 and "42" are
                        // handled alike.
                        String fieldValue = in.nextString();
                        // Empty text stores nothing, so the field ends up absent rather than
                        // holding an empty string.
                        if(fieldValue == null || fieldValue.isEmpty()) {
                            // do nothing
                        } else if (fieldValue.matches("-?\\d+(\\.\\d+)?")) { // number?
                            // Determine whether this is an integer value or not.
                            if (fieldValue.indexOf('.') > 0) {
                                // The regex guarantees a digit before any dot: "3.5" becomes
                                // Double 3.5, "-7" becomes Long -7, and "1e3" fails the regex and
                                // is kept as a String.
                                dataPoint.putDoubleValue(BaseDataTypes.getField(fieldName), Double.parseDouble(fieldValue));
                            } else {
                                dataPoint.putLongValue(BaseDataTypes.getField(fieldName), Long.parseLong(fieldValue));
                            }
                        } else { // it's a string
                            dataPoint.putStringValue(BaseDataTypes.getField(fieldName), fieldValue);
                        }
                    }
                }
                in.endObject();
            } else {
                // Unknown top-level names are skipped, so extra keys do not break parsing.
                in.skipValue();
            }
        }
        in.endObject();

        return dataPoint;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        out.beginObject();

        DataPointImpl point = (DataPointImpl) value;

        if ( point.getStartDatetime() != null) {
            out.name("start_datetime").value(ISO8601Utils.format(point.getStartDatetime(), true, UTC));
        }

        out.name("datetime").value(ISO8601Utils.format(point.getDatetime(), true, UTC));

        out.name("value");
        out.beginObject();

        // Iterates a copy of the field map rather than the point's own map.
        HashMap<DataField, Object> fields = (HashMap<DataField, Object>) point.getFieldsCopy();
        for (DataField entry : fields.keySet()) {
            DataFieldImpl dataField = (DataFieldImpl) entry;

            out.name(dataField.getId());
            if ("string".equals(dataField.getType())) {
                out.value(point.getStringValue(dataField));
            } else if ("float".equals(dataField.getType())) {
                // getDoubleValue also converts a stored Long, so a "float" field holding 5 is
                // written as 5.0.
                out.value(point.getDoubleValue(dataField));
            } else if ("int".equals(dataField.getType())) {
                out.value(point.getLongValue(dataField));
            }
        }

        out.endObject();
        out.endObject();
    }
}
