/*
 * Converts Date values for Gson: writing formats them as ISO 8601 text in UTC, reading parses such
 * text back, and a parse failure surfaces as Gson's JsonParseException.
 */
package com.ua.zenvenix.net.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.TimeZone;

/**
 * Dates as the web API writes them: ISO 8601 text, sent in UTC.
 */
public class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // The false flag leaves out milliseconds, so a date that is written and read back loses
        // its sub-second part.
        return new JsonPrimitive(ISO8601Utils.format(src, false, UTC));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // Parsing starts at the text's first character, and the offset written in the text
            // decides the instant, not the UTC zone used for writing.
            return ISO8601Utils.parse(json.getAsString(), new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
