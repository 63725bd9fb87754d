/*
 * Assembles a TrainingPlanRecurringImpl through chained setters that write straight into one held
 * plan and return the builder. build hands back that same plan object, so later setter calls still
 * change it. For a new plan, build first runs validate, which checks type, start and end dates,
 * repeats, non-empty week days and the reminder flag. The builder is Parcelable: it writes the
 * plan and then the patch flag, and the private parcel constructor reads them back in that order.
 */
package com.ua.zenvenix.internal.trainingplan.recurring;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;

import java.util.List;

import unnamed.PlanType;
import unnamed.RepeatFrequency;
import unnamed.SdkInitializer;

public class TrainingPlanRecurringBuilderImpl implements TrainingPlanRecurringBuilder {

    // Lifecycle

    public TrainingPlanRecurringBuilderImpl() {
        // A new plan starts with isPatch false, so build validates it.
        trainingPlan = new TrainingPlanRecurringImpl();
        isPatch = false;
    }

    /**
     * Validates the given plan up front and marks the builder as a patch, so build later skips
     * validation. The cast fails with ClassCastException for any other TrainingPlanRecurring
     * implementation.
     */
    public TrainingPlanRecurringBuilderImpl(TrainingPlanRecurring trainingPlan) {
        TrainingPlanRecurringBuilderImpl.validate((TrainingPlanRecurringImpl) trainingPlan);
        this.isPatch = true;
        this.trainingPlan = new TrainingPlanRecurringImpl();
    }


    // Object Overrides

    @Override
    public int describeContents() {
        return 0;
    }

    private TrainingPlanRecurringBuilderImpl(Parcel in) {
        // this() creates an empty plan first; the next line replaces it with the plan read from
        // the parcel, which is null if null was written.
        this();
        this.trainingPlan = in.readParcelable(TrainingPlanRecurringImpl.class.getClassLoader());
        // Any non-zero byte counts as true, matching the 1 or 0 written in writeToParcel.
        this.isPatch = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The plan and the patch flag are written. The field order here must match the parcel constructor.
        dest.writeParcelable(this.trainingPlan, flags);
        dest.writeByte(this.isPatch ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses this to rebuild the builder from a parcel through the private constructor.
     */
    public static final Parcelable.Creator<TrainingPlanRecurringBuilderImpl> CREATOR = new Parcelable.Creator<TrainingPlanRecurringBuilderImpl>() {
        public TrainingPlanRecurringBuilderImpl createFromParcel(Parcel source) {
            return new TrainingPlanRecurringBuilderImpl(source);
        }

        public TrainingPlanRecurringBuilderImpl[] newArray(int size) {
            return new TrainingPlanRecurringBuilderImpl[size];
        }
    };


    // Public Interface:

    public TrainingPlanRecurringBuilderImpl setType(PlanType type) {
        this.trainingPlan.type = type;
        return this;
    }

    public TrainingPlanRecurringBuilderImpl setRepeats(RepeatFrequency repeats) {
        this.trainingPlan.repeats = repeats;
        return this;
    }

    public TrainingPlanRecurringBuilderImpl setNotificationReminder(Boolean notificationReminder) {
        this.trainingPlan.notificationReminder = notificationReminder;
        return this;
    }

    public TrainingPlanRecurringBuilderImpl setNotificationReminderTime(String notificationReminderTime) {
        this.trainingPlan.notificationReminderTime = notificationReminderTime;
        return this;
    }

    public TrainingPlanRecurringBuilderImpl setWeekDays(List weekDays) {
        this.trainingPlan.weekDays = weekDays;
        return this;
    }

    public TrainingPlanRecurringBuilderImpl setStartDate(LocalDate startDate) {
        this.trainingPlan.startDate = startDate;
        return this;
    }

    public TrainingPlanRecurringBuilderImpl setEndDate(LocalDate endDate) {
        this.trainingPlan.endDate = endDate;
        return this;
    }

    public TrainingPlanRecurringBuilderImpl setName(String name) {
        this.trainingPlan.name = name;
        return this;
    }

    public TrainingPlanRecurringBuilderImpl setSessionTemplate(TrainingPlanSessionImpl sessionTemplate) {
        this.trainingPlan.sessionTemplate = sessionTemplate;
        return this;
    }

    /**
     * Marks this training plan as stopped.
     * @return an instance of the builder
     */
    public TrainingPlanRecurringBuilderImpl stop() {
        this.trainingPlan.stopped = true;
        return this;
    }

    /**
     * Constructs an instance of {@code TrainingPlanRecurring} object to update
     * @return Instantiated {@code TrainingPlanRecurring} object
     */
    public TrainingPlanRecurringImpl build() {
        // Patch builders skip validation, so build returns the plan with whatever fields were set.
        if(!isPatch) {
            TrainingPlanRecurringBuilderImpl.validate(trainingPlan);
        }

        // Returns the held plan itself, not a copy, so the builder and the caller share it.
        return this.trainingPlan;
    }








    // Fields:
    // -------------------------------------------------------------------------------------------------------------

    private TrainingPlanRecurringImpl trainingPlan;
    /**
     * True when the builder was made from an existing plan; it turns off validation in build.
     */
    private boolean isPatch;












    // Validation
    // -------------------------------------------------------------------------------------------------------------

    /**
     * Checks that the mandatory attributes of a {@code TrainingPlanRecurring} object are set.
     *
     * @param trainingPlan the plan to check
     */
    public static void validate(TrainingPlanRecurringImpl trainingPlan) {

        // Validate attributes
        SdkInitializer.checkNotNull(trainingPlan.type, "Training plan type");
        SdkInitializer.checkNotNull(trainingPlan.startDate, "Training plan start date");
        SdkInitializer.checkNotNull(trainingPlan.endDate, "Training plan end date");
        SdkInitializer.checkNotNull(trainingPlan.repeats, "Training plan repeats");
        // The argument order differs from the checkNotNull calls: the label comes first, then the
        // list.
        SdkInitializer.checkNotEmpty("Training plan weekdays", trainingPlan.weekDays);
        SdkInitializer.checkNotNull(trainingPlan.notificationReminder, "Training plan reminder");

    }




}
