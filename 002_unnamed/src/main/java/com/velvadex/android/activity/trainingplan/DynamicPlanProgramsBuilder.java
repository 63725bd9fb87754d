/*
 * Gathers a dynamic training plan's answers in a mutable object whose setters return it for
 * chaining, and carries it between screens as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The offering is written as a Gson JSON
 * string and parsed back, and the workout stats are written as their implementation class. The
 * fitness level, race distance and race duration have only getters, so outside a parcel they keep
 * their defaults of null and 0.
 */
package com.velvadex.android.activity.trainingplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStats;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStatsImpl;

import javax.inject.Inject;

import unnamed.FitnessLevel;
import unnamed.TrainingPlanMotivation;
import unnamed.TrainingPlanOffering;
import unnamed.TrainingPlanType;

/**
 * Collects the user's answers across the dynamic training plan signup screens; it travels between
 * them in the fragments' arguments.
 */
public class DynamicPlanProgramsBuilder implements Parcelable {

    /**
     * Read back with LocalDate's class loader.
     */
    private LocalDate startDate;
    private TrainingPlanType trainingPlanGoalType;
    private String campaignRef;
    /**
     * A primitive double, so an unset distance reads as 0, never null.
     */
    private double targetDistance;
    private TrainingPlanOffering offering;
    private TrainingPlanMotivation motivation;
    /**
     * Must be a TrainingPlanWorkoutStatsImpl or null: getWeeklyDistance and writeToParcel both
     * cast to that class.
     */
    private TrainingPlanWorkoutStats trainingPlanWorkoutStats;
    private String fitnessWorkout;
    private FitnessLevel fitnessLevel;
    private double fitnessRaceDistance;
    private double fitnessRaceDuration;

    /**
     * The empty constructor lets injection hand out a new instance with every field unset.
     */
    @Inject
    public DynamicPlanProgramsBuilder() {
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public DynamicPlanProgramsBuilder setStartDate(LocalDate startDate) {
        this.startDate = startDate;
        return this;
    }

    public TrainingPlanType getTrainingPlanGoalType() {
        return trainingPlanGoalType;
    }

    public DynamicPlanProgramsBuilder setTrainingPlanGoalType(TrainingPlanType trainingPlanGoalType) {
        this.trainingPlanGoalType = trainingPlanGoalType;
        return this;
    }

    public String getCampaignRef() {
        return campaignRef;
    }

    public DynamicPlanProgramsBuilder setCampaignRef(String campaignRef) {
        this.campaignRef = campaignRef;
        return this;
    }

    /**
     * In meters.
     */
    public double getTargetDistance() {
        return targetDistance;
    }

    public DynamicPlanProgramsBuilder setTargetDistance(double targetDistance) {
        this.targetDistance = targetDistance;
        return this;
    }

    public TrainingPlanOffering getOffering() {
        return offering;
    }

    public DynamicPlanProgramsBuilder setOffering(TrainingPlanOffering offering) {
        this.offering = offering;
        return this;
    }

    public TrainingPlanMotivation getMotivation() {
        return motivation;
    }

    public DynamicPlanProgramsBuilder setMotivation(TrainingPlanMotivation motivation) {
        this.motivation = motivation;
        return this;
    }

    public TrainingPlanWorkoutStats getTrainingPlanWorkoutStats() {
        return trainingPlanWorkoutStats;
    }

    public DynamicPlanProgramsBuilder setTrainingPlanWorkoutStats(TrainingPlanWorkoutStats trainingPlanWorkoutStats) {
        this.trainingPlanWorkoutStats = trainingPlanWorkoutStats;
        return this;
    }

    /**
     * The weekly distance of the user's recent workouts, from the workout stats.
     */
    public Double getWeeklyDistance() {
        // Returns null rather than 0 when no stats are set.
        return trainingPlanWorkoutStats == null ? null : ((TrainingPlanWorkoutStatsImpl) trainingPlanWorkoutStats).getWeeklyDistance();
    }

    public String getFitnessWorkout() {
        return fitnessWorkout;
    }

    /**
     * Stores into fitnessWorkout, which getFitnessWorkout returns.
     */
    public DynamicPlanProgramsBuilder setFitnessWorkoutHref(String fitnessWorkout) {
        this.fitnessWorkout = fitnessWorkout;
        return this;
    }

    public FitnessLevel getFitnessLevel() {
        return fitnessLevel;
    }

    public double getFitnessRaceDistance() {
        return fitnessRaceDistance;
    }

    public double getFitnessRaceDuration() {
        return fitnessRaceDuration;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(startDate, flags);
        // writeValue tags the value with its type, so readValue can restore the enum or a null;
        // the constructor casts it back.
        out.writeValue(trainingPlanGoalType);
        out.writeString(campaignRef);
        out.writeDouble(targetDistance);
        // The offering is not Parcelable; it travels as its JSON.
        out.writeString(offering == null ? null : new Gson().toJson(offering));
        out.writeValue(motivation);
        // Null stats are written as a null parcelable, which readParcelable returns as null.
        out.writeParcelable((TrainingPlanWorkoutStatsImpl) trainingPlanWorkoutStats, flags);
        out.writeString(fitnessWorkout);
        out.writeValue(fitnessLevel);
        out.writeDouble(fitnessRaceDistance);
        out.writeDouble(fitnessRaceDuration);
    }

    /**
     * Reads the eleven fields in exactly writeToParcel's order. A field added to one method must
     * go in the same place in the other, or every later read gets the wrong data.
     */
    protected DynamicPlanProgramsBuilder(Parcel in) {
        startDate = in.readParcelable(LocalDate.class.getClassLoader());
        trainingPlanGoalType = (TrainingPlanType) in.readValue(TrainingPlanType.class.getClassLoader());
        campaignRef = in.readString();
        targetDistance = in.readDouble();
        // A null string stands for no offering; otherwise Gson rebuilds a TrainingPlanOffering
        // from the JSON.
        String offeringJson = in.readString();
        offering = offeringJson == null ? null : new Gson().fromJson(offeringJson, TrainingPlanOffering.class);
        motivation = (TrainingPlanMotivation) in.readValue(TrainingPlanMotivation.class.getClassLoader());
        trainingPlanWorkoutStats = in.readParcelable(TrainingPlanWorkoutStatsImpl.class.getClassLoader());
        fitnessWorkout = in.readString();
        fitnessLevel = (FitnessLevel) in.readValue(FitnessLevel.class.getClassLoader());
        fitnessRaceDistance = in.readDouble();
        fitnessRaceDuration = in.readDouble();
    }

    /**
     * The static creator Android uses to rebuild the object, and arrays of it, from a parcel.
     */
    public static final Creator<DynamicPlanProgramsBuilder> CREATOR = new Creator<DynamicPlanProgramsBuilder>() {
        @Override
        public DynamicPlanProgramsBuilder createFromParcel(Parcel in) {
            return new DynamicPlanProgramsBuilder(in);
        }

        @Override
        public DynamicPlanProgramsBuilder[] newArray(int size) {
            return new DynamicPlanProgramsBuilder[size];
        }
    };
}
