package io.uacf.dataseries.sdk.datapoint.generated;

import com.google.gson.annotations.Expose;

import io.uacf.userday.sdk.Time;

/**
 * The user's own rating of how they feel, taken with a jump test: muscle soreness, energy level and
 * sleep quality, each from 1 to 10, and when it was given.
 */
public class SelfAssessment {

    @Expose
    private Time start;
    @Expose
    private int muscleSoreness;
    @Expose
    private int energyLevel;
    @Expose
    private int sleepQuality;

    public Time getStart() {
        return start;
    }

    public void setStart(Time start) {
        this.start = start;
    }

    public int getMuscleSoreness() {
        return muscleSoreness;
    }

    public void setMuscleSoreness(int muscleSoreness) {
        this.muscleSoreness = muscleSoreness;
    }

    public int getEnergyLevel() {
        return energyLevel;
    }

    public void setEnergyLevel(int energyLevel) {
        this.energyLevel = energyLevel;
    }

    public int getSleepQuality() {
        return sleepQuality;
    }

    public void setSleepQuality(int sleepQuality) {
        this.sleepQuality = sleepQuality;
    }
}
