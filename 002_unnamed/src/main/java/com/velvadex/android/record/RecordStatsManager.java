/*
 * Holds one set of workout stats in plain fields, each read and written through its own getter and
 * setter with no checks or conversion, and resets them all in clearStats. The class is a singleton
 * with an injected no-argument constructor, so every injection point in the same component gets
 * this one instance. A value set by one caller stays visible to later readers until it is set
 * again or cleared. Nothing here computes one value from another: averages, maxima and totals are
 * stored exactly as given.
 */
package com.velvadex.android.record;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The live stats of the workout being recorded, as RecordTimer copies them from the studio's
 * emitters; the workout is saved from them.
 */
@Singleton
public class RecordStatsManager {
    /**
     * The heart rate values and the intensity percentage are kept as text, with whatever
     * formatting the caller gives them; null means not set.
     */
    private String heartRateAvg;
    private String heartRateMax;
    private String heartRateMin;
    private String heartRateInit;
    private String intensityPercentage;
    /**
     * Cadence uses double, while speeds, strides and distance use float, so a cadence such as
     * 172.5 keeps its full double precision here.
     */
    private double cadenceAvg;
    private double cadenceMax;
    private double cadenceMin;
    private double cadenceInit;
    private double cadenceMed;
    /**
     * Speeds are in meters per second, so a caller showing km/h multiplies by 3.6; for example,
     * 2.5 m/s reads as 9 km/h.
     */
    private float maxSpeedMetersPerSec;
    private float minSpeedMetersPerSec;
    private float medSpeedMetersPerSec;
    private float avgSpeedMetersPerSec;
    private float curSpeedMetersPerSec;
    private float curStrideLength;
    private float avgStrideLength;
    private float medStrideLength;
    /**
     * Distance, steps and calories are totals, but no method adds to them. A caller that wants a
     * running total must read the value, add to it and set it back.
     */
    private float totalDistanceMeters;
    /**
     * Steps is the only int field, so it is a whole count with no fraction.
     */
    private int totalSteps;
    private float totalCalories;
    /**
     * The footstrike angle is text like the heart rate fields, so it starts and resets to null
     * rather than zero.
     */
    private String avgFootstrikeAngle;
    private float avgGroundContactTime;
    private float avgGpsAccuracy;

    /**
     * Java's field defaults give a new instance the same state that clearStats restores: null for
     * text and zero for numbers.
     */
    @Inject
    public RecordStatsManager() {
    }

    /** The heart rate stats as their emitter gives them (beats per minute). */
    public String getHeartRateAvg() {
        // Returns the field as stored; before any setter runs, or after clearStats, the text
        // getters return null.
        return heartRateAvg;
    }

    public void setHeartRateAvg(String heartRateAvg) {
        // Each setter overwrites the previous value outright; no setter merges or validates
        // values, so a minimum larger than the maximum is kept as given.
        this.heartRateAvg = heartRateAvg;
    }

    public String getHeartRateMax() {
        return heartRateMax;
    }

    public void setHeartRateMax(String heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    public String getHeartRateMin() {
        return heartRateMin;
    }

    public void setHeartRateMin(String heartRateMin) {
        this.heartRateMin = heartRateMin;
    }

    public String getHeartRateInit() {
        return heartRateInit;
    }

    public void setHeartRateInit(String heartRateInit) {
        this.heartRateInit = heartRateInit;
    }

    public String getIntensityPercentage() {
        return intensityPercentage;
    }

    public void setIntensityPercentage(String intensityPercentage) {
        this.intensityPercentage = intensityPercentage;
    }

    /** Cadence in steps per minute. */
    public double getCadenceAvg() {
        return cadenceAvg;
    }

    public void setCadenceAvg(double cadenceAvg) {
        this.cadenceAvg = cadenceAvg;
    }

    public double getCadenceMax() {
        return cadenceMax;
    }

    public void setCadenceMax(double cadenceMax) {
        this.cadenceMax = cadenceMax;
    }

    public double getCadenceMin() {
        return cadenceMin;
    }

    public void setCadenceMin(double cadenceMin) {
        this.cadenceMin = cadenceMin;
    }

    public double getCadenceInit() {
        return cadenceInit;
    }

    public void setCadenceInit(double cadenceInit) {
        this.cadenceInit = cadenceInit;
    }

    public double getCadenceMed() {
        return cadenceMed;
    }

    public void setCadenceMed(double cadenceMed) {
        this.cadenceMed = cadenceMed;
    }

    public float getMaxSpeedMetersPerSec() {
        return maxSpeedMetersPerSec;
    }

    public void setMaxSpeedMetersPerSec(float maxSpeedMetersPerSec) {
        this.maxSpeedMetersPerSec = maxSpeedMetersPerSec;
    }

    public float getMinSpeedMetersPerSec() {
        return minSpeedMetersPerSec;
    }

    public void setMinSpeedMetersPerSec(float minSpeedMetersPerSec) {
        this.minSpeedMetersPerSec = minSpeedMetersPerSec;
    }

    public float getMedSpeedMetersPerSec() {
        return medSpeedMetersPerSec;
    }

    public void setMedSpeedMetersPerSec(float medSpeedMetersPerSec) {
        this.medSpeedMetersPerSec = medSpeedMetersPerSec;
    }

    public float getAvgSpeedMetersPerSec() {
        return avgSpeedMetersPerSec;
    }

    public void setAvgSpeedMetersPerSec(float avgSpeedMetersPerSec) {
        this.avgSpeedMetersPerSec = avgSpeedMetersPerSec;
    }

    public float getCurSpeedMetersPerSec() {
        return curSpeedMetersPerSec;
    }

    public void setCurSpeedMetersPerSec(float curSpeedMetersPerSec) {
        this.curSpeedMetersPerSec = curSpeedMetersPerSec;
    }

    /** Stride length in meters. */
    public float getCurStrideLength() {
        return curStrideLength;
    }

    public void setCurStrideLength(float curStrideLength) {
        this.curStrideLength = curStrideLength;
    }

    public float getAvgStrideLength() {
        return avgStrideLength;
    }

    public void setAvgStrideLength(float avgStrideLength) {
        this.avgStrideLength = avgStrideLength;
    }

    public float getMedStrideLength() {
        return medStrideLength;
    }

    public void setMedStrideLength(float medStrideLength) {
        this.medStrideLength = medStrideLength;
    }

    public float getTotalDistanceMeters() {
        return totalDistanceMeters;
    }

    public void setTotalDistanceMeters(float totalDistanceMeters) {
        this.totalDistanceMeters = totalDistanceMeters;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public float getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(float totalCalories) {
        this.totalCalories = totalCalories;
    }

    public String getAvgFootstrikeAngle() {
        return avgFootstrikeAngle;
    }

    public void setAvgFootstrikeAngle(String avgFootstrikeAngle) {
        this.avgFootstrikeAngle = avgFootstrikeAngle;
    }

    public float getAvgGroundContactTime() {
        return avgGroundContactTime;
    }

    public void setAvgGroundContactTime(float avgGroundContactTime) {
        this.avgGroundContactTime = avgGroundContactTime;
    }

    public float getAvgGpsAccuracy() {
        return avgGpsAccuracy;
    }

    public void setAvgGpsAccuracy(float avgGpsAccuracy) {
        this.avgGpsAccuracy = avgGpsAccuracy;
    }

    /** Clears the stats between workouts. */
    public void clearStats() {
        // Putting every field back to its starting value keeps one workout's stats out of the
        // next; a field added to the class but left out of this list would carry over.
        heartRateAvg = null;
        heartRateMax = null;
        heartRateMin = null;
        heartRateInit = null;
        intensityPercentage = null;
        // A reset cadence reads 0.0, the same as a real zero reading, so callers cannot tell an
        // unset value from a measured zero.
        cadenceAvg = 0.0;
        cadenceMax = 0.0;
        cadenceMin = 0.0;
        cadenceInit = 0.0;
        cadenceMed = 0.0;
        maxSpeedMetersPerSec = 0f;
        minSpeedMetersPerSec = 0f;
        medSpeedMetersPerSec = 0f;
        avgSpeedMetersPerSec = 0f;
        curSpeedMetersPerSec = 0f;
        curStrideLength = 0f;
        avgStrideLength = 0f;
        medStrideLength = 0f;
        totalDistanceMeters = 0f;
        // The step count goes back to zero, as an int, alongside the float totals below.
        totalSteps = 0;
        totalCalories = 0f;
        avgFootstrikeAngle = null;
        avgGroundContactTime = 0f;
        avgGpsAccuracy = 0f;
    }
}
