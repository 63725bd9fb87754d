/*
 * Holds a story target whose kind has no class of its own, keeping its id and type so they survive
 * Gson parsing and Parcel passing; unlike the group target, the type comes from outside through
 * setType.
 */
package com.ua.zenvenix.activitystory.target;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.activitystory.ActivityStoryTarget;

import com.google.gson.annotations.SerializedName;

public class ActivityStoryUnknownTarget implements ActivityStoryTarget {

    @SerializedName("id")
    String id;

    @SerializedName("type")
    ActivityStoryTarget.TargetType type;

    /**
     * Gson uses this form; id and type stay null until the json or the setters fill them.
     */
    public ActivityStoryUnknownTarget() {
    }

    /**
     * Must read id and then type, the order writeToParcel writes them in.
     */
    private ActivityStoryUnknownTarget(Parcel in) {
        this.id = in.readString();
        this.type = (ActivityStoryTarget.TargetType) in.readValue(ActivityStoryTarget.TargetType.class.getClassLoader());
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setType(ActivityStoryTarget.TargetType type) {
        this.type = type;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // Parcel.writeValue also accepts null, so an object with no type set can still be
        // parcelled.
        dest.writeValue(this.type);
    }

    public static Parcelable.Creator<ActivityStoryUnknownTarget> CREATOR = new Creator<ActivityStoryUnknownTarget>() {

        @Override
        public ActivityStoryUnknownTarget createFromParcel(Parcel source) {
            return new ActivityStoryUnknownTarget(source);
        }

        @Override
        public ActivityStoryUnknownTarget[] newArray(int size) {
            return new ActivityStoryUnknownTarget[size];
        }
    };

}
