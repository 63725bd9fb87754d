/*
 * Reference to one fitness workout, identified by the href of its self link. All stored state and
 * the parcel reading come from LinkEntityRef; this class adds the public href constructor and the
 * CREATOR that Android uses to rebuild refs from a Parcel.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;

public class TrainingPlanFitnessWorkoutRef extends LinkEntityRef<TrainingPlanProgram> implements EntityRef<TrainingPlanProgram> {

    /**
     * Create a TrainingPlanFitnessWorkoutRef.
     *
     * @param href the self link of the fitness workout.
     */
    public TrainingPlanFitnessWorkoutRef(String href) {
        super(href);
    }

    /**
     * Private so that, besides the href constructor, parcel data read through CREATOR is the only
     * way to create one.
     */
    private TrainingPlanFitnessWorkoutRef(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TrainingPlanFitnessWorkoutRef> CREATOR = new Parcelable.Creator<TrainingPlanFitnessWorkoutRef>() {

        @Override
        public TrainingPlanFitnessWorkoutRef createFromParcel(Parcel parcel) {
            return new TrainingPlanFitnessWorkoutRef(parcel);
        }

        @Override
        public TrainingPlanFitnessWorkoutRef[] newArray(int size) {
            return new TrainingPlanFitnessWorkoutRef[size];
        }
    };
}
