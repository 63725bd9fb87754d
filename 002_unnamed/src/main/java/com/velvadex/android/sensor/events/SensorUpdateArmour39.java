/*
 * Immutable snapshot of one Armour39Data reading. The constructor turns each metric into a String
 * once, and the getters return those strings unchanged. Later changes to the source data therefore
 * never show up in an event that already exists.
 */
package com.velvadex.android.sensor.events;

import com.velvadex.android.sensor.btle.Armour39Data;

public class SensorUpdateArmour39 {

    private final String initHr;
    private final String avgHr;
    private final String maxHr;
    private final String minHr;
    private final String calories;
    private final String steps;
    private final String posture;
    private final String stride;
    private final String willpower;
    private final String intensity;

    /**
     * armour39Data must be non-null because every field reads from it; willpower takes the
     * source's own formatted text, while the other nine fields go through String.valueOf.
     */
    public SensorUpdateArmour39(Armour39Data armour39Data) {
        // initHr holds the current heart rate at the moment of construction, not an average.
        initHr = String.valueOf(armour39Data.getCurrentHeartRate());
        avgHr =  String.valueOf(armour39Data.getBpmAvg());
        maxHr =  String.valueOf(armour39Data.getBpmMax());
        minHr =  String.valueOf(armour39Data.getBpmMin());
        steps =  String.valueOf(armour39Data.getSteps());
        posture =  String.valueOf(armour39Data.getPosture());
        stride =  String.valueOf(armour39Data.getStride());
        calories =  String.valueOf(armour39Data.getCalories());
        willpower =  armour39Data.getFormattedWillpower();
        intensity =  String.valueOf(armour39Data.getIntensity());
    }

    public String getInitHr() {
        return initHr;
    }

    public String getAvgHr() {
        return avgHr;
    }

    public String getMaxHr() { return maxHr; }

    public String getMinHr() { return minHr; }

    public String getCalories() { return calories; }

    public String getPosture()  { return posture; }

    public String getStride() { return stride; }

    public String getSteps() {
        return steps;
    }

    public String getWillpower() { return willpower; }

    public String getIntensity() { return intensity; }
}
