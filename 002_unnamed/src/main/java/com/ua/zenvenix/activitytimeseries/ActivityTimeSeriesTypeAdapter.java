/*
 * Converts an activity time series between its in-memory form of parallel arrays and json with
 * "steps", "distance" and "calories" sections. Each section is an object whose "values" key holds
 * one inner group per sample, with the epoch first and the measured value second. Writing walks
 * each pair of epoch and value arrays by index. Reading refills shared lists and copies them into
 * the arrays one key at a time. Steps carry int values, while distance and calories carry doubles
 * through the shared helpers writeValues and readValues.
 */
package com.ua.zenvenix.activitytimeseries;

import com.google.gson.TypeAdapter;
import com.ua.zenvenix.util.DoubleList;
import com.ua.zenvenix.util.IntList;
import com.ua.zenvenix.util.LongList;

import com.google.gson.stream.JsonReader;
import unnamed.JsonWriter;

/**
 * Reads and writes an {@link ActivityTimeSeriesImpl.TimeSeries} as json.
 */
public class ActivityTimeSeriesTypeAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter jsonWriter, Object in) {
        ActivityTimeSeriesImpl.TimeSeries impl = (ActivityTimeSeriesImpl.TimeSeries) in;

        // A null series is written with the single call x() and no sections.
        if(impl == null){
            jsonWriter.x();
        }else{
            jsonWriter.d();

            long[] stepEpochs = impl.stepEpochs;
            int[] stepValues = impl.stepValues;
            // A null epoch array drops the whole "steps" section. stepValues must hold at least
            // stepEpochs.length entries, since both are read at the same index. Example: epochs
            // {1000, 2000} with values {5, 7} give two groups, (1000, 5) and then (2000, 7).
            if(stepEpochs != null){
                jsonWriter.u("steps");
                jsonWriter.d();
                jsonWriter.u("values");
                jsonWriter.c();
                for (int i = 0, n = stepEpochs.length; i < n; i++) {
                    jsonWriter.c();
                    jsonWriter.P(stepEpochs[i]);
                    jsonWriter.P(stepValues[i]);
                    jsonWriter.h();
                }
                jsonWriter.h();
                jsonWriter.j();
            }

            writeValues(jsonWriter, "distance", impl.distanceEpochs, impl.distanceValues);

            writeValues(jsonWriter, "calories", impl.calorieEpochs, impl.calorieValues);

            jsonWriter.j();

        }


    }

    /**
     * Uses the same layout as the steps section but writes double values; null epochs skip the
     * section, and values must be at least as long as epochs.
     */
    public static void writeValues(JsonWriter jsonWriter, String name, long[] epochs, double[] values){
        if(epochs != null){
            jsonWriter.u(name);
            jsonWriter.d();
            jsonWriter.u("values");
            jsonWriter.c();
            for (int i = 0, n = epochs.length; i < n; i++) {
                jsonWriter.c();
                jsonWriter.P(epochs[i]);
                jsonWriter.N(values[i]);
                jsonWriter.h();
            }
            jsonWriter.h();
            jsonWriter.j();
        }

    }



    @Override
    public Object read(JsonReader jsonReader){
        ActivityTimeSeriesImpl.TimeSeries impl = new ActivityTimeSeriesImpl.TimeSeries();

        // Used for parsing.
        long epoch;

        // A LongList and a list for each value type are created on first need and reused for later
        // sections; e() is called on a list before each reuse.
        LongList longList = null;
        IntList intList = null;
        DoubleList dblList = null;


        jsonReader.c();
        while (jsonReader.C()){
            String key = jsonReader.T();

            if ("steps".equals(key)){
                if(longList == null){
                    longList = new LongList();
                }else{
                    longList.e();
                }

                if(intList == null){
                    intList = new IntList();
                }else{
                    intList.e();
                }

                jsonReader.c();
                while (jsonReader.C()){
                    String innerKey = jsonReader.T();
                    if ("values".equals(innerKey)){
                        jsonReader.a();
                        while (jsonReader.C()){
                            jsonReader.a();
                            epoch = jsonReader.Q();
                            int value = jsonReader.P();
                            longList.b(epoch);
                            intList.b(value);
                            jsonReader.h();
                        }
                        jsonReader.h();
                    } else {
                        jsonReader.y0();
                    }
                }
                jsonReader.j();

                // The arrays are set right after each section is read, before any later section
                // reuses the same lists.
                impl.stepEpochs = longList.g();
                impl.stepValues = intList.g();

            } else if("distance".equals(key)){
                if(longList == null){
                    longList = new LongList();
                }else{
                    longList.e();
                }

                if(dblList == null){
                    dblList = new DoubleList();
                }else{
                    dblList.e();
                }

                readValues(jsonReader, longList, dblList);

                impl.distanceEpochs = longList.g();
                impl.distanceValues = dblList.g();

            } else if("calories".equals(key)){

                if(longList == null){
                    longList = new LongList();
                }else{
                    longList.e();
                }

                if(dblList == null){
                    dblList = new DoubleList();
                }else{
                    dblList.e();
                }

                readValues(jsonReader, longList, dblList);


                impl.calorieEpochs = longList.g();
                impl.calorieValues = dblList.g();

            } else {

                // Keys other than the three sections are passed to y0() and leave the series
                // unchanged.
                jsonReader.y0();
            }
        }

        jsonReader.j();


        return impl;
    }

    /**
     * Reads one section object for a double-valued series. Each group under "values" adds its
     * epoch to longList and its value to dblList in step, so both grow to the same length. Keys
     * other than "values" go to y0().
     */
    public static void readValues(JsonReader jsonReader, LongList longList, DoubleList dblList){
        // Used for parsing.
        long epoch;
        double value;

        // Get the epoch time series objects.
        jsonReader.c();
        while (jsonReader.C()){
            String innerKey = jsonReader.T();
            if ("values".equals(innerKey)){
                jsonReader.a();
                while (jsonReader.C()){
                    jsonReader.a();
                    epoch = jsonReader.Q();
                    value = jsonReader.N();
                    longList.b(epoch);
                    dblList.b(value);
                    jsonReader.h();
                }
                jsonReader.h();
            } else {
                jsonReader.y0();
            }
        }
        jsonReader.j();
    }

}
