/*
 * Wraps a period string as the API sends it. Equality, hashing and parcelling all use that string
 * alone, and the text is never parsed or checked, so any string is accepted. PeriodAdapter maps a
 * Period to and from a JSON string, using JSON null for a null Period.
 */
package com.ua.zenvenix.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A span of time as the API writes it: an ISO 8601 period such as "P1W".
 */
public final class Period implements Parcelable {

    /**
     * These are shared constants; because equals compares strings, new Period("P1W") equals
     * ONE_WEEK.
     */
    public static final Period ONE_DAY = new Period("P1D");
    public static final Period ONE_WEEK = new Period("P1W");
    public static final Period ONE_MONTH = new Period("P1M");

    private final String value;

    public Period(String value) {
        this.value = value;
    }

    private Period(Parcel in) {
        this.value = in.readString();
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Two periods are equal only when their strings match exactly, case included, so "P7D" and
        // "P1W" differ.
        return o instanceof Period && value.equals(((Period) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }

    public static final Creator<Period> CREATOR = new Creator<Period>() {
        @Override
        public Period createFromParcel(Parcel in) {
            return new Period(in);
        }

        @Override
        public Period[] newArray(int size) {
            return new Period[size];
        }
    };

    /**
     * Reads and writes a period as its ISO 8601 string.
     */
    public static class PeriodAdapter extends TypeAdapter<Period> {
        @Override
        public void write(JsonWriter out, Period period) throws IOException {
            if (period == null) {
                out.nullValue();
            } else {
                out.value(period.value);
            }
        }

        @Override
        public Period read(JsonReader in) throws IOException {
            // The JSON null is consumed so that the reader moves past it, and null is returned
            // instead of a Period.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // nextString returns a number token as its text and throws on any other non-string
            // token.
            return new Period(in.nextString());
        }
    }
}
