/*
 * Holds one workout stats record: Gson fills the three fields from the JSON keys in their
 * SerializedName annotations, and the Parcelable methods copy the same fields, after BaseEntity's
 * own state, between Android components. writeToParcel and the private Parcel constructor must
 * handle the fields in the same order, since Parcel data carries no field names. getRef derives
 * the reference from the entity's self link.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout.TrainingPlanFitnessWorkout;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.WeekDay;

/**
 * Workout stats entity read from JSON through the SerializedName names and moved between components as
 * a Parcelable.
 */
public class TrainingPlanWorkoutStatsImpl  extends BaseEntity implements TrainingPlanWorkoutStats{

    @SerializedName("fitness_workouts")
    List<TrainingPlanFitnessWorkout> trainingPlanFitnessWorkouts;

    @SerializedName("weekly_distance")
    Double weeklyDistance;

    @SerializedName("week_days_priority")
    List<List<WeekDay>> weekDaysPriority;

    public TrainingPlanWorkoutStatsImpl() {}

    public final List getWeekDaysPriority() {
        return weekDaysPriority;
    }

    public final List getTrainingPlanFitnessWorkouts() {
        return trainingPlanFitnessWorkouts;
    }

    public final Double getWeeklyDistance() {
        return weeklyDistance;
    }

    @Override
    public final TrainingPlanWorkoutStatsRef getRef() {
        // Without a self link there is no href to build a reference from, so callers get null
        // rather than a ref.
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        return new TrainingPlanWorkoutStatsRef(link.getHref());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(trainingPlanFitnessWorkouts);
        // Presence flag lets a null weeklyDistance survive the trip: null writes only 0, while
        // 12.5 writes 1 followed by 12.5.
        dest.writeByte((byte) (weeklyDistance == null ? 0x00 : 0x01));
        if (weeklyDistance != null) {
            dest.writeDouble(weeklyDistance);
        }
        dest.writeList(weekDaysPriority);
    }

    public static final Parcelable.Creator<TrainingPlanWorkoutStatsImpl> CREATOR = new Parcelable.Creator<TrainingPlanWorkoutStatsImpl>() {
        @Override
        public TrainingPlanWorkoutStatsImpl createFromParcel(final Parcel source) {
            return new TrainingPlanWorkoutStatsImpl(source);
        }

        @Override
        public TrainingPlanWorkoutStatsImpl[] newArray(final int size) {
            return new TrainingPlanWorkoutStatsImpl[size];
        }
    };

    private TrainingPlanWorkoutStatsImpl(final Parcel parcel) {
        super(parcel);
        // The list is created before readList because readList appends into an existing list, so a
        // null list sent through writeList comes back empty rather than null.
        this.trainingPlanFitnessWorkouts = new ArrayList<>();
        parcel.readList(trainingPlanFitnessWorkouts, TrainingPlanFitnessWorkout.class.getClassLoader());

        // Any nonzero flag means a double follows; on 0 the field stays null.
        if (parcel.readByte() != 0) {
            this.weeklyDistance = parcel.readDouble();
        }
        this.weekDaysPriority = new ArrayList<>();
        parcel.readList(weekDaysPriority, WeekDay.class.getClassLoader());

    }
}
