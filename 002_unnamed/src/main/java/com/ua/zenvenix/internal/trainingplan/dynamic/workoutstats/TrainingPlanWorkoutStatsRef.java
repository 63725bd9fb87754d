/*
 * Reference to a workout stats entity, identified by the href of its self link; all state and its
 * reading from a Parcel live in LinkEntityRef, and this class only adds the public constructor and
 * the CREATOR that Android needs to rebuild instances.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;

public class TrainingPlanWorkoutStatsRef extends LinkEntityRef<TrainingPlanProgram> implements EntityRef<TrainingPlanProgram> {

    /**
     * Create a TrainingPlanWorkoutStatsRef.
     *
     * @param href the self link of the workout stats.
     */
    public TrainingPlanWorkoutStatsRef(String href) {
        super(href);
    }

    /**
     * Private because only CREATOR rebuilds refs from parcel data.
     */
    private TrainingPlanWorkoutStatsRef(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TrainingPlanWorkoutStatsRef> CREATOR = new Parcelable.Creator<TrainingPlanWorkoutStatsRef>() {

        @Override
        public TrainingPlanWorkoutStatsRef createFromParcel(Parcel parcel) {
            return new TrainingPlanWorkoutStatsRef(parcel);
        }

        @Override
        public TrainingPlanWorkoutStatsRef[] newArray(int size) {
            return new TrainingPlanWorkoutStatsRef[size];
        }
    };
}
