package com.ua.zenvenix.activitystory.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.activitystory.ActivityStoryHighlight;
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject;
import com.ua.zenvenix.activitystory.fitnesssession.FitnessSessionImpl;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.privacy.PrivacyHelper;
import com.ua.zenvenix.workout.WorkoutRef;

import java.util.List;

/**
 * The workout a story is about, read from the object's "self" link.
 */
public class ActivityStoryWorkoutObjectImpl extends BaseEntity implements ActivityStoryWorkoutObject {

    /** Where the workout was recorded or came from (e.g. "Garmin"); null when the server gives none. */
    String source;

    /** The fitness session (gym workout) the workout was done from; null when it has none. */
    @com.google.gson.annotations.SerializedName("fitness_session")
    FitnessSessionImpl fitnessSession;

    /** The story's highlights of the workout; null when the server gives none. */
    List<ActivityStoryHighlight> highlights;

    /** The workout's totals as the story gives them (metres, seconds, joules, metres a second). */
    Double distance;

    Integer steps;

    double duration;

    @com.google.gson.annotations.SerializedName("energy_burned")
    Double energyBurned;

    @com.google.gson.annotations.SerializedName("avg_speed")
    Double avgSpeed;

    public ActivityStoryWorkoutObjectImpl() {
    }

    private ActivityStoryWorkoutObjectImpl(Parcel in) {
        super(in);
        source = in.readString();
        String templateId = in.readString();
        fitnessSession = templateId == null ? null : new FitnessSessionImpl(templateId);
        highlights = in.readArrayList(ActivityStoryHighlight.class.getClassLoader());
        distance = (Double) in.readValue(null);
        steps = (Integer) in.readValue(null);
        duration = in.readDouble();
        energyBurned = (Double) in.readValue(null);
        avgSpeed = (Double) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(source);
        dest.writeString(fitnessSession == null ? null : fitnessSession.getTemplateId());
        dest.writeList(highlights);
        dest.writeValue(distance);
        dest.writeValue(steps);
        dest.writeDouble(duration);
        dest.writeValue(energyBurned);
        dest.writeValue(avgSpeed);
    }

    @Override
    public ObjectType getType() {
        return ObjectType.WORKOUT;
    }

    /**
     * The workout's ref, or null when the object has no self link.
     */
    public WorkoutRef getWorkoutRef() {
        Link link = getLink("self");
        return link == null ? null : new WorkoutRef(link.getId(), -1, link.getHref(), 0);
    }

    /**
     * The workout's activity type, from the object's "activity_type" link; null when it has none.
     */
    public ActivityTypeRef getActivityTypeRef() {
        Link link = getLink("activity_type");
        return link == null ? null : new ActivityTypeRef(link.getId(), link.getHref());
    }

    public String getSource() {
        return source;
    }

    public FitnessSessionImpl getFitnessSession() {
        return fitnessSession;
    }

    public List<ActivityStoryHighlight> getHighlights() {
        return highlights;
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getSteps() {
        return steps;
    }

    public double getDuration() {
        return duration;
    }

    public Double getEnergyBurned() {
        return energyBurned;
    }

    public Double getAvgSpeed() {
        return avgSpeed;
    }

    /**
     * The privacy option that the workout's "privacy" link names by its id, or null.
     */
    public Privacy getPrivacy() {
        Link privacy = getLink("privacy");
        return privacy == null || privacy.getId() == null ? null : PrivacyHelper.fromId(Integer.parseInt(privacy.getId()));
    }

    /**
     * The workout's attributions, one per "attribution" link.
     */
    public java.util.List<com.ua.zenvenix.workout.WorkoutAttributionRef> getAttribution() {
        java.util.List<com.ua.zenvenix.workout.WorkoutAttributionRef> refs = new java.util.ArrayList<>();
        java.util.List<Link> links = getLinks("attribution");
        if (links != null) {
            for (Link link : links) {
                refs.add(new com.ua.zenvenix.workout.WorkoutAttributionRef(link.getId(), link.getHref()));
            }
        }
        return refs;
    }

    public static final Parcelable.Creator<ActivityStoryWorkoutObjectImpl> CREATOR = new Parcelable.Creator<ActivityStoryWorkoutObjectImpl>() {
        @Override
        public ActivityStoryWorkoutObjectImpl createFromParcel(Parcel source) {
            return new ActivityStoryWorkoutObjectImpl(source);
        }

        @Override
        public ActivityStoryWorkoutObjectImpl[] newArray(int size) {
            return new ActivityStoryWorkoutObjectImpl[size];
        }
    };
}
