/*
 * Program entity for a dynamic training plan, filled by Gson from the serialized names and read
 * through plain getters. getRef turns the base entity's self link into a TrainingPlanProgramRef.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them, after
 * the BaseEntity part handled by the superclass, so adding or moving a field means changing both
 * methods together.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;

import unnamed.FitnessLevel;
import com.google.gson.annotations.SerializedName;

public class TrainingPlanProgramImpl extends BaseEntity implements TrainingPlanProgram {

    @SerializedName("id")
    Integer id;

    @SerializedName("is_recommended")
    Boolean isRecommended;

    @SerializedName("enabled")
    Boolean enabled;

    @SerializedName("type")
    String type;

    @SerializedName("title")
    String title;

    @SerializedName("description")
    String description;

    @SerializedName("week_days")
    TrainingPlanDurationDescriptor weekDays;

    @SerializedName("duration_in_weeks")
    TrainingPlanDurationDescriptor durationInWeeks;

    @SerializedName("fitness_level")
    FitnessLevel fitnessLevel;

    @SerializedName("rank_value")
    Double rankValue;

    @SerializedName("duration_description")
    String durationDescription;

    @SerializedName("difficulty")
    String difficulty;

    @SerializedName("week_days_max")
    Integer weekDaysMax;

    @SerializedName("week_days_min")
    Integer weekDaysMin;

    @SerializedName("weeks_max")
    Integer weeksMax;

    @SerializedName("weeks_min")
    Integer weeksMin;

    @SerializedName("week_days_recommended")
    Integer weekDaysRecommended;

    @SerializedName("weeks")
    Integer weeks;

    public TrainingPlanProgramImpl() {
        super();
    }

    public String getTitle() {

        return title;
    }

    public TrainingPlanDurationDescriptor getWeekDays() {

        return weekDays;
    }

    public String getDescription() {

        return description;
    }

    public String getDurationDescription() {

        return durationDescription;
    }

    public String getType() {

        return type;
    }

    public TrainingPlanDurationDescriptor getDurationInWeeks() {

        return durationInWeeks;
    }

    public Integer getWeeksMin() {

        return weeksMin;
    }

    public Integer getWeeksMax() {

        return weeksMax;
    }

    public Integer getWeekDaysMax() {

        return weekDaysMax;
    }

    public Integer getWeekDaysMin() {

        return weekDaysMin;
    }

    public Integer getWeekDaysRecommended() {

        return weekDaysRecommended;
    }

    public String getDifficulty() {

        return difficulty;
    }

    @Override
    public int describeContents() {

        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public TrainingPlanProgramRef getRef(){
        // Only the link named self is used; an entity without it has no ref, so callers must
        // handle null.
        Link link = getLink("self");
        if(link == null){
            return null;
        }
        // The ref holds just the href string from that link.
        return new TrainingPlanProgramRef(link.getHref());
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The superclass part goes first because the Parcel constructor calls super(in) before
        // reading any field here.
        super.writeToParcel(dest, flags);
        // writeValue tags each value with its type, so null boxed fields such as id or weeks
        // round-trip as null without a separate presence flag.
        dest.writeValue(this.id);
        dest.writeValue(this.isRecommended);
        dest.writeValue(this.enabled);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Flags of 0 are passed; a null descriptor is written as null and readParcelable gives
        // null back for it.
        dest.writeParcelable(this.weekDays, 0);
        dest.writeParcelable(this.durationInWeeks, 0);
        // -1 stands for a null level; any other value is an ordinal, so FitnessLevel must have the
        // same order when written and when read.
        dest.writeInt(this.fitnessLevel == null ? -1 : this.fitnessLevel.ordinal());
        dest.writeValue(this.rankValue);
        dest.writeString(this.durationDescription);
        dest.writeString(this.difficulty);
        dest.writeValue(this.weekDaysMax);
        dest.writeValue(this.weekDaysMin);
        dest.writeValue(this.weeksMax);
        dest.writeValue(this.weeksMin);
        dest.writeValue(this.weekDaysRecommended);
        dest.writeValue(this.weeks);
    }

    public TrainingPlanProgramImpl(android.os.Parcel in) {
        super(in);
        // Each readValue call consumes exactly one writeValue entry, and the cast must match the
        // type written at the same position.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isRecommended = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.type = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        // The descriptor class's loader lets the Parcel find TrainingPlanDurationDescriptor's
        // CREATOR.
        this.weekDays = in.readParcelable(TrainingPlanDurationDescriptor.class.getClassLoader());
        this.durationInWeeks = in.readParcelable(TrainingPlanDurationDescriptor.class.getClassLoader());
        int tmpFitnessLevel = in.readInt();
        // Example: a written 2 becomes FitnessLevel.values()[2], while -1 becomes null.
        this.fitnessLevel = tmpFitnessLevel == -1 ? null : FitnessLevel.values()[tmpFitnessLevel];
        this.rankValue = (Double) in.readValue(Double.class.getClassLoader());
        this.durationDescription = in.readString();
        this.difficulty = in.readString();
        this.weekDaysMax = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weekDaysMin = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weeksMax = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weeksMin = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weekDaysRecommended = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weeks = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild the entity through the Parcel constructor and to make
     * typed arrays.
     */
    public static final Parcelable.Creator<TrainingPlanProgramImpl> CREATOR = new Parcelable.Creator<TrainingPlanProgramImpl>() {
        @Override
        public TrainingPlanProgramImpl createFromParcel(android.os.Parcel source) {
            return new TrainingPlanProgramImpl(source);
        }

        @Override
        public TrainingPlanProgramImpl[] newArray(int size) {
            return new TrainingPlanProgramImpl[size];
        }
    };
}
