/*
 * Holds one repetition of a training plan: its duration, distance, speed, intensity, and warm-up
 * and cool-down flags. These are read from JSON through SerializedName and written to Android
 * parcels. The parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.ua.zenvenix.internal.trainingplan.repetition;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import unnamed.RepetitionIntensity;

public class TrainingPlanRepetitionImpl implements TrainingPlanRepetition {


    public TrainingPlanRepetitionImpl() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private TrainingPlanRepetitionImpl(Parcel in) {
        // readValue with a null loader restores the Double, or null if null was written, so
        // missing numbers survive the round trip.
        this.duration = (Double) in.readValue(null);
        this.distance = (Double) in.readValue(null);
        this.speed = (Double) in.readValue(null);
        this.intensity = (RepetitionIntensity) in.readValue(RepetitionIntensity.class.getClassLoader());
        // The flags come back as non-null Boolean values even if they were null when written.
        this.coolDown = in.readByte() != 0;
        this.warmUp = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.duration);
        dest.writeValue(this.distance);
        dest.writeValue(this.speed);
        dest.writeValue(this.intensity);
        // A null flag is written as 0, the same as false.
        dest.writeByte((byte) (this.coolDown != null && this.coolDown ? 1 : 0));
        dest.writeByte((byte) (this.warmUp != null && this.warmUp ? 1 : 0));
    }

    public static final Parcelable.Creator<TrainingPlanRepetitionImpl> CREATOR = new Parcelable.Creator<TrainingPlanRepetitionImpl>() {
        public TrainingPlanRepetitionImpl createFromParcel(Parcel source) {
            return new TrainingPlanRepetitionImpl(source);
        }

        public TrainingPlanRepetitionImpl[] newArray(int size) {
            return new TrainingPlanRepetitionImpl[size];
        }
    };



    public Double getDistance() {
        return distance;
    }

    public Double getDuration() {
        return duration;
    }

    public RepetitionIntensity getIntensity() {
        // A missing intensity is replaced by UNKNOWN and stored, so this getter changes the object
        // the first time it sees null.
        if(this.intensity == null) this.intensity = RepetitionIntensity.UNKNOWN;

        return intensity;
    }

    public Double getSpeed() {
        return speed;
    }






    // Fields:
    // -------------------------------------------------------------------------------------------------------------

    @SerializedName("duration")
    Double duration;

    @SerializedName("distance")
    Double distance;

    @SerializedName("speed")
    Double speed;

    @SerializedName("intensity")
    RepetitionIntensity intensity;

    /**
     * Starts as FALSE before any JSON or parcel data is applied.
     */
    @SerializedName("cool_down")
    Boolean coolDown = Boolean.FALSE;

    @SerializedName("warm_up")
    Boolean warmUp = Boolean.FALSE;





}
