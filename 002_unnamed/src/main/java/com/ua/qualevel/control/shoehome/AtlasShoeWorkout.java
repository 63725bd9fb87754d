package com.ua.qualevel.control.shoehome;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One workout recorded with a shoe, as the shoe home and calibration screens show it. Times are in
 * seconds, the date in epoch milliseconds and the distance in meters.
 */
public class AtlasShoeWorkout implements Parcelable {

    private final String name;
    private final long date;
    private final long time;
    private final double totalDistance;
    private final int cadence;
    private final double calibrationFactor;
    /** The saved workout's id, or null for one still pending on the phone. */
    public String workoutId;
    /** A pending workout's reference key, by which its details open while it has no id. */
    public String referenceKey;

    public AtlasShoeWorkout(String name, long date, long time, double totalDistance, int cadence,
                            double calibrationFactor) {
        this.name = name;
        this.date = date;
        this.time = time;
        this.totalDistance = totalDistance;
        this.cadence = cadence;
        this.calibrationFactor = calibrationFactor;
    }

    protected AtlasShoeWorkout(Parcel in) {
        this(in.readString(), in.readLong(), in.readLong(), in.readDouble(), in.readInt(), in.readDouble());
        workoutId = in.readString();
        referenceKey = in.readString();
    }

    public String getName() {
        return name;
    }

    public long getDate() {
        return date;
    }

    public long getTime() {
        return time;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public int getCadence() {
        return cadence;
    }

    public double getCalibrationFactor() {
        return calibrationFactor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(date);
        dest.writeLong(time);
        dest.writeDouble(totalDistance);
        dest.writeInt(cadence);
        dest.writeDouble(calibrationFactor);
        dest.writeString(workoutId);
        dest.writeString(referenceKey);
    }

    public static final Parcelable.Creator<AtlasShoeWorkout> CREATOR = new Parcelable.Creator<AtlasShoeWorkout>() {
        @Override
        public AtlasShoeWorkout createFromParcel(Parcel source) {
            return new AtlasShoeWorkout(source);
        }

        @Override
        public AtlasShoeWorkout[] newArray(int size) {
            return new AtlasShoeWorkout[size];
        }
    };
}
