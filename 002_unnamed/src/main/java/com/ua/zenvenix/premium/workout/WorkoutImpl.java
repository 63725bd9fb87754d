package com.ua.zenvenix.premium.workout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A premium workout that also carries the check-in link.
 */
public class WorkoutImpl extends com.ua.zenvenix.workout.WorkoutImpl implements Workout {

    /**
     * Filled from the "checkin" JSON key.
     */
    @SerializedName("checkin")
    String checkinHref;

    /**
     * To get a new <code>WorkoutImpl</code> based on a Parcel.
     */
    public static final Parcelable.Creator<WorkoutImpl> CREATOR
            = new Parcelable.Creator<WorkoutImpl>() {
        public WorkoutImpl createFromParcel(Parcel in) {
            return new WorkoutImpl(in);
        }

        public WorkoutImpl[] newArray(int size) {
            return new WorkoutImpl[size];
        }
    };

    public WorkoutImpl(){
        super();
    }

    /**
     * Copies the check-in link, which the base constructor does not handle.
     */
    public WorkoutImpl(WorkoutBuilderImpl workoutBuilder){
        super(workoutBuilder);
        this.checkinHref = workoutBuilder.checkinHref;
    }

    /**
     * Used to de-serialize the workout object from Parcel.
     * @param in Parcel to read information from.
     */
    private WorkoutImpl(Parcel in) {
        // Base fields come first, then checkinHref, as writeToParcel writes them.
        super(in);
        checkinHref = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: base fields, then checkinHref.
        super.writeToParcel(dest, flags);
        dest.writeString(checkinHref);
    }

}
