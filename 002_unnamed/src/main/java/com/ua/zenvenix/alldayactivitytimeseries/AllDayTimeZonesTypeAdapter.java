/*
 * Converts TimeZones to and from JSON as an array of [epoch, designation] pairs. write walks the
 * two parallel arrays by index, and read gathers the pairs into growable lists before copying them
 * into arrays. For example [[1000,"X"]] reads as epochs {1000} and designations {"X"}.
 */
package com.ua.zenvenix.alldayactivitytimeseries;

import com.google.gson.TypeAdapter;
import com.ua.zenvenix.util.LongList;

import java.io.IOException;
import java.util.ArrayList;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class AllDayTimeZonesTypeAdapter extends TypeAdapter {

    public AllDayTimeZonesTypeAdapter() { }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        TimeZones timeZones = (TimeZones) value;

        // A null TimeZones is written as JSON null.
        if(timeZones != null) {
            out.beginArray();

            long [] epochs = timeZones.epochs;
            String [] designations = timeZones.designations;

            // With null epochs the output is the empty array [], which read turns into two
            // zero-length arrays rather than nulls.
            if (epochs != null) {
                int length = epochs.length;
                for(int i=0; i < length; i++) {
                    out.beginArray();
                    out.value(epochs[i]);
                    // Designations are read at the same index, so that array must be at least as
                    // long as epochs.
                    out.value(designations[i]);
                    out.endArray();
                }
            }

            out.endArray();
        } else {
            out.nullValue();
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        LongList epochs = new LongList();
        ArrayList<String> designations = new ArrayList<String>();

        TimeZones timeZones = new TimeZones();


        // beginArray throws if the next token is not an array, so a JSON null here fails instead
        // of giving a null result.
        in.beginArray();

        // each entry is an [epoch, designation] pair
        while(in.hasNext()) {
            in.beginArray();
            long epoch = in.nextLong();
            String designation = in.nextString();
            epochs.add(epoch);
            designations.add(designation);
            in.endArray();
        }

        // The arrays are sized to the number of pairs read, and both have the same length.
        timeZones.epochs = epochs.toArray();
        timeZones.designations = designations.toArray(new String[designations.size()]);


        in.endArray();

        return timeZones;
    }}
