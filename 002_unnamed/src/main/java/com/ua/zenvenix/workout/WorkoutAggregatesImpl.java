/*
 * Plain holder of a workout's totals. It is filled from JSON through the no-argument constructor
 * or by its setters, and it travels between Android components as a Parcel. writeToParcel and the
 * Parcel constructor handle the same eighteen fields in the same order, each through writeValue
 * and readValue so that null totals survive. getIntensity derives a 0 to 100 score from the
 * average heart rate and the zones passed in.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Workout totals as the API returns them; a total the workout did not record is null.
 */
public class WorkoutAggregatesImpl implements WorkoutAggregates {

    /**
     * Metres.
     */
    Double distanceTotal;
    /**
     * Seconds moving.
     */
    Double activeTimeTotal;
    /**
     * Seconds from start to end.
     */
    Double elapsedTimeTotal;
    /**
     * Joules.
     */
    Double metabolicEnergyTotal;
    /**
     * Metres per second.
     */
    Double speedAvg;
    Double speedMin;
    Double speedMax;
    /**
     * Beats per minute.
     */
    Double heartRateAvg;
    Double heartRateMin;
    Double heartRateMax;
    /**
     * Watts.
     */
    Double powerAvg;
    Double powerMin;
    Double powerMax;
    /**
     * Steps or revolutions per minute.
     */
    Double cadenceAvg;
    Double cadenceMin;
    Double cadenceMax;
    Double strideLengthAvg;
    /**
     * This is an Integer while the other totals are Doubles, so it is parcelled with an Integer
     * tag and must be cast back to Integer when read.
     */
    Integer stepsTotal;

    public WorkoutAggregatesImpl() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. readValue returns the boxed
     * value or null, and a cast fails if the two orders drift apart, for example if stepsTotal is
     * read where a Double was written.
     */
    protected WorkoutAggregatesImpl(Parcel in) {
        ClassLoader loader = getClass().getClassLoader();
        distanceTotal = (Double) in.readValue(loader);
        activeTimeTotal = (Double) in.readValue(loader);
        elapsedTimeTotal = (Double) in.readValue(loader);
        metabolicEnergyTotal = (Double) in.readValue(loader);
        speedAvg = (Double) in.readValue(loader);
        speedMin = (Double) in.readValue(loader);
        speedMax = (Double) in.readValue(loader);
        heartRateAvg = (Double) in.readValue(loader);
        heartRateMin = (Double) in.readValue(loader);
        heartRateMax = (Double) in.readValue(loader);
        powerAvg = (Double) in.readValue(loader);
        powerMin = (Double) in.readValue(loader);
        powerMax = (Double) in.readValue(loader);
        cadenceAvg = (Double) in.readValue(loader);
        cadenceMin = (Double) in.readValue(loader);
        cadenceMax = (Double) in.readValue(loader);
        strideLengthAvg = (Double) in.readValue(loader);
        stepsTotal = (Integer) in.readValue(loader);
    }

    @Override
    public Double getDistanceTotal() {
        return distanceTotal;
    }

    public void setDistanceTotal(Double distanceTotal) {
        this.distanceTotal = distanceTotal;
    }

    @Override
    public Double getActiveTimeTotal() {
        return activeTimeTotal;
    }

    public void setActiveTimeTotal(Double activeTimeTotal) {
        this.activeTimeTotal = activeTimeTotal;
    }

    @Override
    public Double getElapsedTimeTotal() {
        return elapsedTimeTotal;
    }

    public void setElapsedTimeTotal(Double elapsedTimeTotal) {
        this.elapsedTimeTotal = elapsedTimeTotal;
    }

    @Override
    public Double getMetabolicEnergyTotal() {
        return metabolicEnergyTotal;
    }

    /**
     * Takes joules; Convert.joulesToCalories turns the total into kilocalories, so 10460 J becomes
     * 2.5.
     */
    public void setMetabolicEnergyTotal(Double metabolicEnergyTotal) {
        this.metabolicEnergyTotal = metabolicEnergyTotal;
    }

    @Override
    public Double getSpeedAvg() {
        return speedAvg;
    }

    public void setSpeedAvg(Double speedAvg) {
        this.speedAvg = speedAvg;
    }

    @Override
    public Double getSpeedMin() {
        return speedMin;
    }

    public void setSpeedMin(Double speedMin) {
        this.speedMin = speedMin;
    }

    @Override
    public Double getSpeedMax() {
        return speedMax;
    }

    public void setSpeedMax(Double speedMax) {
        this.speedMax = speedMax;
    }

    @Override
    public Double getHeartRateAvg() {
        return heartRateAvg;
    }

    public void setHeartRateAvg(Double heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    /**
     * The average heart rate as an intensity percentage, mapped as the live IntensityProcessor maps
     * heart rate: 0 at half the max heart rate (the last of the five zones' end), 100 at nine tenths
     * of it, clamped to 0..100. Null without an average heart rate.
     */
    public Double getIntensity(com.ua.zenvenix.heartrate.HeartRateZones zones) {
        // With no average the result is null rather than 0, so callers can tell missing data from
        // the lowest intensity. zones is only dereferenced past this point, so it may be null only
        // while heartRateAvg is null.
        if (heartRateAvg == null) return null;
        // Both bounds are fractions of the end of zone 4. With an end of 200, lower is 100 and
        // upper is 180, so the scale spans 80 beats.
        double max = zones.getZone(4).getEnd(), lower = 0.5 * max, upper = 0.9 * max;
        // The average is mapped linearly between the bounds and then clamped. With the bounds
        // above, 140 gives (140 − 100) / 80 × 100 = 50; 90 gives −12.5, which clamps to 0; 190
        // gives 112.5, which clamps to 100.
        return Math.max(0d, Math.min(100d, (heartRateAvg - lower) / (upper - lower) * 100));
    }

    @Override
    public Double getHeartRateMin() {
        return heartRateMin;
    }

    public void setHeartRateMin(Double heartRateMin) {
        this.heartRateMin = heartRateMin;
    }

    @Override
    public Double getHeartRateMax() {
        return heartRateMax;
    }

    public void setHeartRateMax(Double heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    @Override
    public Double getPowerAvg() {
        return powerAvg;
    }

    public void setPowerAvg(Double powerAvg) {
        this.powerAvg = powerAvg;
    }

    @Override
    public Double getPowerMin() {
        return powerMin;
    }

    public void setPowerMin(Double powerMin) {
        this.powerMin = powerMin;
    }

    @Override
    public Double getPowerMax() {
        return powerMax;
    }

    public void setPowerMax(Double powerMax) {
        this.powerMax = powerMax;
    }

    @Override
    public Double getCadenceAvg() {
        return cadenceAvg;
    }

    public void setCadenceAvg(Double cadenceAvg) {
        this.cadenceAvg = cadenceAvg;
    }

    @Override
    public Double getCadenceMin() {
        return cadenceMin;
    }

    public void setCadenceMin(Double cadenceMin) {
        this.cadenceMin = cadenceMin;
    }

    @Override
    public Double getCadenceMax() {
        return cadenceMax;
    }

    public void setCadenceMax(Double cadenceMax) {
        this.cadenceMax = cadenceMax;
    }

    @Override
    public Double getStrideLengthAvg() {
        return strideLengthAvg;
    }

    @Override
    public Integer getStepsTotal() {
        return stepsTotal;
    }

    public void setStepsTotal(Integer stepsTotal) {
        this.stepsTotal = stepsTotal;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue writes a type tag before each value, so a null total comes back as null and not
     * as 0. Adding a field means adding it here and in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(distanceTotal);
        dest.writeValue(activeTimeTotal);
        dest.writeValue(elapsedTimeTotal);
        dest.writeValue(metabolicEnergyTotal);
        dest.writeValue(speedAvg);
        dest.writeValue(speedMin);
        dest.writeValue(speedMax);
        dest.writeValue(heartRateAvg);
        dest.writeValue(heartRateMin);
        dest.writeValue(heartRateMax);
        dest.writeValue(powerAvg);
        dest.writeValue(powerMin);
        dest.writeValue(powerMax);
        dest.writeValue(cadenceAvg);
        dest.writeValue(cadenceMin);
        dest.writeValue(cadenceMax);
        dest.writeValue(strideLengthAvg);
        dest.writeValue(stepsTotal);
    }

    /**
     * Android looks up this field by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<WorkoutAggregatesImpl> CREATOR = new Parcelable.Creator<WorkoutAggregatesImpl>() {
        @Override
        public WorkoutAggregatesImpl createFromParcel(Parcel in) {
            return new WorkoutAggregatesImpl(in);
        }

        @Override
        public WorkoutAggregatesImpl[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which Android fills
            // when unparcelling arrays.
            return new WorkoutAggregatesImpl[size];
        }
    };
}
