/*
 * Holds the recurring-specific fields of a training plan, which are repeat frequency, session
 * template and description, on top of BaseTrainingPlan. It maps these fields to JSON names through
 * SerializedName. Its parcel form is the base class fields followed by repeats, session template
 * and description. getRef derives the plan's reference from its self link.
 */
package com.ua.zenvenix.internal.trainingplan.recurring;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;

import unnamed.BaseTrainingPlan;
import com.google.gson.annotations.SerializedName;
import unnamed.RepeatFrequency;
import unnamed.TrainingPlan;

public class TrainingPlanRecurringImpl extends BaseTrainingPlan implements TrainingPlan, TrainingPlanRecurring {


    // Constructors:

    public TrainingPlanRecurringImpl() {
        super();
    }

    /**
     * Copy constructor
     * @param source the plan to copy
     */
    public TrainingPlanRecurringImpl(TrainingPlanRecurringImpl source) {
        // Copies field references, so the week-day list and session template are shared with the
        // source rather than duplicated.
        this();
        this.name = source.name;
        this.notificationReminder = source.notificationReminder;
        this.notificationReminderTime = source.notificationReminderTime;
        this.weekDays = source.weekDays;
        this.endDate = source.endDate;
        this.startDate = source.startDate;
        this.stopped = source.stopped;
        this.description = source.description;
        this.sessionTemplate = source.sessionTemplate;
        this.repeats = source.repeats;
    }

















    // Public Interface:
    // -------------------------------------------------------------------------------------------------------------

    @Override
    public String getName() {
        return name;
    }

    @Override
    public TrainingPlanRef getRef() {
        Link self = getLink("self");
        // A plan without a self link yields null instead of a reference.
        if(self == null) return null;
        return new TrainingPlanRef(self.getId(), self.getHref());
    }

    public RepeatFrequency getRepeats() {
        return repeats;
    }

    public void setRepeats(RepeatFrequency repeats) {
        this.repeats = repeats;
    }










    // Object Overrides:
    // -------------------------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    private TrainingPlanRecurringImpl(Parcel in) {
        // The base class reads its fields first; the three reads that follow must stay in the same
        // order as writeToParcel.
        super(in);
        this.repeats = (RepeatFrequency) in.readSerializable();
        // readValue returns null when no template was written.
        this.sessionTemplate = (TrainingPlanSession) in.readValue(TrainingPlanSession.class.getClassLoader());
        this.description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must be written before the subclass fields so the parcel constructor reads
        // them back in step.
        super.writeToParcel(dest, flags);
        // repeats goes through Java serialization, so RepeatFrequency must stay Serializable.
        dest.writeSerializable(this.repeats);
        dest.writeValue(this.sessionTemplate);
        dest.writeString(this.description);
    }

    public static final Parcelable.Creator<TrainingPlanRecurringImpl> CREATOR = new Parcelable.Creator<TrainingPlanRecurringImpl>() {
        public TrainingPlanRecurringImpl createFromParcel(Parcel source) {
            return new TrainingPlanRecurringImpl(source);
        }

        public TrainingPlanRecurringImpl[] newArray(int size) {
            return new TrainingPlanRecurringImpl[size];
        }
    };










    // Fields:
    // -------------------------------------------------------------------------------------------------------------

    @SerializedName("repeats")
    RepeatFrequency repeats;

    /**
     * The JSON key session_template maps to this field, whose declared type is the interface
     * TrainingPlanSession.
     */
    @SerializedName("session_template")
    TrainingPlanSession sessionTemplate;

    @SerializedName("description")
    String description;



}
