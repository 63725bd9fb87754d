/*
 * Fluent builder that fills a TrainingPlanDynamicImpl field by field. Each setter writes straight
 * into the one plan it holds and returns the builder, so calls can be chained. Callers set the
 * fields they want and then take the result with getTrainingPlanDynamic, and clearChanges swaps in
 * a fresh empty plan. The builder is itself Parcelable, and only the plan under construction goes
 * into the Parcel.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.dynamic.fitness.TrainingPlanFitnessImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.goal.TrainingPlanGoalImpl;

import java.util.List;

import unnamed.PlanType;
import unnamed.TrainingPlanMotivation;
import unnamed.WeekDay;

public class TrainingPlanDynamicBuilderImpl implements Parcelable {

    /**
     * The plan being built. getTrainingPlanDynamic hands out this same object, so setters called
     * afterwards still change what the caller holds.
     */
    private TrainingPlanDynamicImpl trainingPlanDynamic;
    /**
     * Set by the constructors: true for the one taking a plan and false for the empty one. It is
     * not written to the Parcel, so a rebuilt builder gets false from this().
     */
    private boolean isPatch;


    /**
     * Marks the builder as a patch. The plan it ends up holding is a new empty
     * TrainingPlanDynamicImpl, so only fields set afterwards are in it.
     */
    public TrainingPlanDynamicBuilderImpl(TrainingPlanDynamic dynamic) {
        this.trainingPlanDynamic = (TrainingPlanDynamicImpl) dynamic;
        this.isPatch = true;
        this.trainingPlanDynamic = new TrainingPlanDynamicImpl();
    }

    public TrainingPlanDynamicBuilderImpl() {
        this.trainingPlanDynamic = new TrainingPlanDynamicImpl();
        this.isPatch = false;
    }


    /**
     * Drops every field set so far: the builder starts again from an empty plan.
     */
    public final TrainingPlanDynamicBuilderImpl clearChanges() {
        this.trainingPlanDynamic = new TrainingPlanDynamicImpl();
        return this;
    }

    /**
     * Returns the live plan, not a copy.
     */
    public final TrainingPlanDynamicImpl getTrainingPlanDynamic() {
        return trainingPlanDynamic;
    }

    /*************************************/
    /*                                   */
    /*           Parcelable section      */
    /*                                   */
    /*************************************/

    /**
     *  Parcelable interface methods and members.
     */
    private TrainingPlanDynamicBuilderImpl(Parcel in){
        // this() first sets isPatch to false and creates an empty plan, which the plan read from
        // the Parcel then replaces.
        this();
        this.trainingPlanDynamic = in.readParcelable(TrainingPlanDynamicImpl.class.getClassLoader());
    }

    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TrainingPlanDynamicBuilderImpl> CREATOR = new Parcelable.Creator<TrainingPlanDynamicBuilderImpl>() {
        public TrainingPlanDynamicBuilderImpl createFromParcel(Parcel in) {
            return new TrainingPlanDynamicBuilderImpl(in);
        }

        public TrainingPlanDynamicBuilderImpl[] newArray(int size) {
            return new TrainingPlanDynamicBuilderImpl[size];
        }
    };

    /**
     * Writes only the plan under construction, as a nested Parcelable, which the private
     * constructor reads back with readParcelable.
     */
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.trainingPlanDynamic, flags);
    }


    /**
     * The campaign answers.
     */
    public final TrainingPlanDynamicBuilderImpl setCampaign(String campaign) {
        trainingPlanDynamic.campaign = campaign;
        return this;
    }

    /**
     * Training Plan end date.
     */
    public final TrainingPlanDynamicBuilderImpl setEndDate(LocalDate endDate) {
        trainingPlanDynamic.endDate = endDate;
        return this;
    }

    /**
     * Training Plan User selected push notification; null counts as false.
     */
    public final TrainingPlanDynamicBuilderImpl setNotificationReminder(Boolean hasNotification) {
        trainingPlanDynamic.notificationReminder = null == hasNotification ? false : hasNotification;
        return this;
    }

    /**
     * Training Plan weekly long day.
     */
    public final TrainingPlanDynamicBuilderImpl setLongDay(WeekDay longDay) {
        trainingPlanDynamic.longDay = longDay;
        return this;
    }

    public final TrainingPlanDynamicBuilderImpl setTrainingPlanMotivation(TrainingPlanMotivation v) {
        trainingPlanDynamic.trainingPlanMotivation = v;
        return this;
    }

    /**
     * The time when reminder is set.
     */
    public final TrainingPlanDynamicBuilderImpl setNotificationReminderTime(String notificationReminderTime) {
        trainingPlanDynamic.notificationReminderTime = notificationReminderTime;
        return this;
    }

    /** The offering id. */
    public final TrainingPlanDynamicBuilderImpl setOfferingId(String offeringId) {
        trainingPlanDynamic.offeringId = offeringId;
        return this;
    }

    /**
     * Fitness level; the given value is copied.
     */
    public final TrainingPlanDynamicBuilderImpl setTrainingPlanFitness(TrainingPlanFitnessImpl fitness) {
        trainingPlanDynamic.trainingPlanFitness = new TrainingPlanFitnessImpl(fitness);
        return this;
    }

    /**
     * Goal answers.
     */
    public final TrainingPlanDynamicBuilderImpl setTrainingPlanGoal(TrainingPlanGoalImpl trainingPlanGoal) {
        // Unlike setTrainingPlanFitness, the goal is stored as given, so later changes to that
        // object show in the plan.
        trainingPlanDynamic.trainingPlanGoal = trainingPlanGoal;
        return this;
    }

    /**
     * User's Weekly distance selection.
     */
    public final TrainingPlanDynamicBuilderImpl setWeeklyDistance(Double weeklyDistance) {
        // Null is allowed. The plan's Parcel code writes a presence flag so that null survives a
        // round trip.
        trainingPlanDynamic.weeklyDistance = weeklyDistance;
        return this;
    }

    /**
     * Here's a link to program information.
     */
    public final TrainingPlanDynamicBuilderImpl setTrainingPlanProgramTypeHref(String href) {
        trainingPlanDynamic.trainingPlanProgramTypeHref = href;
        return this;
    }

    /**
     * Training Plan Date when started
     */
    public final TrainingPlanDynamicBuilderImpl setStartDate(LocalDate startDate) {
        trainingPlanDynamic.startDate = startDate;
        return this;
    }


    /**
     * No setter in this builder turns stopped back off. Only clearChanges, which replaces the
     * whole plan, undoes it.
     */
    public final TrainingPlanDynamicBuilderImpl markStopped() {
        trainingPlanDynamic.stopped = true;
        return this;
    }

    /**
     * Plan type.
     */
    public final TrainingPlanDynamicBuilderImpl setType(PlanType type) {
        trainingPlanDynamic.type = type;
        return this;
    }

    /**
     * Week days
     */
    public final TrainingPlanDynamicBuilderImpl setWeekDays(List<WeekDay> weekDays) {
        // The list is kept by reference, so changes the caller makes to it later show in the plan.
        trainingPlanDynamic.weekDays = weekDays;
        return this;
    }

}
