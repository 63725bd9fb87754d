/*
 * Holds string keys, one per metric (time, distance, calories, heart rate, power, cadence, pace,
 * music), each built as the metric name followed by ".ValueString".
 */
package com.velvadex.android.remote;

public class ExternalDisplayValueKeys {

    public static final String TIME = "Time.ValueString";
    public static final String DISTANCE = "Distance.ValueString";
    public static final String CALORIES = "Calories.ValueString";

    public static final String HEARTRATE = "Heartrate.ValueString";
    public static final String POWER = "Power.ValueString";
    public static final String CADENCE = "Cadence.ValueString";

    public static final String PACE = "Pace.ValueString";

    public static final String MUSIC = "Music.ValueString";

}
