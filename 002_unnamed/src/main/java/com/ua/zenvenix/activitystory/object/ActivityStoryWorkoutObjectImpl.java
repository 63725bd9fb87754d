package com.ua.zenvenix.activitystory.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.privacy.PrivacyHelper;

/**
 * The workout a story is about, read from the object's "self" link.
 */
public class ActivityStoryWorkoutObjectImpl extends BaseEntity implements ActivityStoryWorkoutObject {

    public ActivityStoryWorkoutObjectImpl() {
    }

    private ActivityStoryWorkoutObjectImpl(Parcel in) {
        super(in);
    }

    @Override
    public ObjectType getType() {
        return ObjectType.WORKOUT;
    }

    /**
     * The workout's ref, or null when the object has no self link.
     */
    public LinkEntityRef getWorkoutRef() {
        Link link = getLink("self");
        return link == null ? null : new LinkEntityRef(link.getId(), link.getHref());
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
