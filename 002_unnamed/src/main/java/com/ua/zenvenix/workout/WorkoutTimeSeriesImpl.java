/*
 * Holds one sample series per measure, twelve in all. Each series is created by add() through
 * append() when its first sample arrives, and stays null otherwise. The JSON adapter and the
 * Parcel creator both rebuild an instance only through add(), which picks the series from the
 * entry's interface. writeToParcel flattens all series into a count followed by the entries, and
 * CREATOR feeds them back into add(), so the parcel needs no per-series headers. The getters
 * return the fields themselves.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Workout time series as the API returns them or as the workout builder collects them: one series
 * a measure, each in offset order; a series the workout did not record is null.
 */
public class WorkoutTimeSeriesImpl implements TimeSeriesData {

    /**
     * Package-private and null until a first sample arrives; each getter passes that null on for a
     * series with no samples.
     */
    TimeSeriesImpl<WorkoutDistanceEntry> distance;
    TimeSeriesImpl<WorkoutPositionEntry> position;
    TimeSeriesImpl<WorkoutSpeedEntry> speed;
    TimeSeriesImpl<WorkoutHeartRateEntry> heartRate;
    TimeSeriesImpl<WorkoutStrideCadenceEntry> strideCadence;
    TimeSeriesImpl<WorkoutStepsEntry> steps;
    TimeSeriesImpl<WorkoutPowerEntry> power;
    TimeSeriesImpl<WorkoutCyclingCadenceEntry> cyclingCadence;
    TimeSeriesImpl<WorkoutTorqueEntry> torque;
    TimeSeriesImpl<WorkoutStrideLengthEntry> strideLength;
    TimeSeriesImpl<WorkoutGroundContactTimeEntry> groundContactTime;
    TimeSeriesImpl<WorkoutFootStrikeAngleEntry> footStrikeAngle;

    public WorkoutTimeSeriesImpl() {
    }

    @Override
    public TimeSeries<WorkoutDistanceEntry> getDistanceTimeSeries() {
        return distance;
    }

    @Override
    public TimeSeries<WorkoutPositionEntry> getPositionTimeSeries() {
        return position;
    }

    @Override
    public TimeSeries<WorkoutSpeedEntry> getSpeedTimeSeries() {
        return speed;
    }

    @Override
    public TimeSeries<WorkoutHeartRateEntry> getHeartRateTimeSeries() {
        return heartRate;
    }

    @Override
    public TimeSeries<WorkoutStrideCadenceEntry> getStrideCadenceTimeSeries() {
        return strideCadence;
    }

    @Override
    public TimeSeries<WorkoutStepsEntry> getStepsTimeSeries() {
        return steps;
    }

    @Override
    public TimeSeries<WorkoutPowerEntry> getPowerTimeSeries() {
        return power;
    }

    @Override
    public TimeSeries<WorkoutCyclingCadenceEntry> getCyclingCadenceTimeSeries() {
        return cyclingCadence;
    }

    public TimeSeries<WorkoutTorqueEntry> getTorqueTimeSeries() {
        return torque;
    }

    @Override
    public TimeSeries<WorkoutStrideLengthEntry> getStrideLengthTimeSeries() {
        return strideLength;
    }

    public TimeSeries<WorkoutGroundContactTimeEntry> getGroundContactTimeTimeSeries() {
        return groundContactTime;
    }

    public TimeSeries<WorkoutFootStrikeAngleEntry> getFootStrikeAngleTimeSeries() {
        return footStrikeAngle;
    }

    /**
     * Adds a sample to its series, starting the series with its first sample.
     */
    public void add(BaseTimeSeriesEntry entry) {
        // The first matching interface in this chain decides the series. An entry that matches
        // none of the twelve is dropped without error.
        if (entry instanceof WorkoutDistanceEntry) distance = append(distance, (WorkoutDistanceEntry) entry);
        else if (entry instanceof WorkoutPositionEntry) position = append(position, (WorkoutPositionEntry) entry);
        else if (entry instanceof WorkoutSpeedEntry) speed = append(speed, (WorkoutSpeedEntry) entry);
        else if (entry instanceof WorkoutHeartRateEntry) heartRate = append(heartRate, (WorkoutHeartRateEntry) entry);
        else if (entry instanceof WorkoutStrideCadenceEntry) strideCadence = append(strideCadence, (WorkoutStrideCadenceEntry) entry);
        else if (entry instanceof WorkoutStepsEntry) steps = append(steps, (WorkoutStepsEntry) entry);
        else if (entry instanceof WorkoutPowerEntry) power = append(power, (WorkoutPowerEntry) entry);
        else if (entry instanceof WorkoutCyclingCadenceEntry) cyclingCadence = append(cyclingCadence, (WorkoutCyclingCadenceEntry) entry);
        else if (entry instanceof WorkoutTorqueEntry) torque = append(torque, (WorkoutTorqueEntry) entry);
        else if (entry instanceof WorkoutStrideLengthEntry) strideLength = append(strideLength, (WorkoutStrideLengthEntry) entry);
        else if (entry instanceof WorkoutGroundContactTimeEntry) groundContactTime = append(groundContactTime, (WorkoutGroundContactTimeEntry) entry);
        else if (entry instanceof WorkoutFootStrikeAngleEntry) footStrikeAngle = append(footStrikeAngle, (WorkoutFootStrikeAngleEntry) entry);
    }

    /**
     * Creates the series when it is null and returns it, so the caller can store it in its field.
     * For example, the first heart-rate sample turns heartRate from null into a one-sample series,
     * and the second sample is appended to that same series.
     */
    private static <T extends BaseTimeSeriesEntry> TimeSeriesImpl<T> append(TimeSeriesImpl<T> series, T entry) {
        TimeSeriesImpl<T> result = series == null ? new TimeSeriesImpl<T>() : series;
        result.add(entry);
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Every sample of every series, each series in offset order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order sets only the order of entries in the parcel. Reading does not depend on it,
        // because add() routes each entry by its type.
        TimeSeriesImpl<?>[] all = {distance, position, speed, heartRate, strideCadence, steps, power,
                cyclingCadence, torque, strideLength, groundContactTime, footStrikeAngle};
        // The total goes first because createFromParcel reads exactly that many entries. For
        // example, 3 distance samples and 2 heart-rate samples write 5, then five parcelables.
        int count = 0;
        for (TimeSeriesImpl<?> series : all) {
            count += series == null ? 0 : series.getSize();
        }
        dest.writeInt(count);
        for (TimeSeriesImpl<?> series : all) {
            if (series != null) {
                // Entries are written series by series in their stored order, so re-adding them
                // keeps each series' order.
                for (BaseTimeSeriesEntry entry : series) {
                    dest.writeParcelable(entry, flags);
                }
            }
        }
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel.
     */
    public static final Parcelable.Creator<WorkoutTimeSeriesImpl> CREATOR = new Parcelable.Creator<WorkoutTimeSeriesImpl>() {
        @Override
        public WorkoutTimeSeriesImpl createFromParcel(Parcel in) {
            WorkoutTimeSeriesImpl timeSeries = new WorkoutTimeSeriesImpl();
            // The count comes from writeToParcel; a count of zero yields an instance with every
            // series null.
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                // This class's loader is used to find the entry classes. Each parcelable read must
                // be a BaseTimeSeriesEntry, or the cast throws.
                timeSeries.add((BaseTimeSeriesEntry) in.readParcelable(WorkoutTimeSeriesImpl.class.getClassLoader()));
            }
            return timeSeries;
        }

        @Override
        public WorkoutTimeSeriesImpl[] newArray(int size) {
            return new WorkoutTimeSeriesImpl[size];
        }
    };
}
