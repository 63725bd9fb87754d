/*
 * Holds a group as the target of an activity story, as an id plus a target type, and carries it
 * through Gson field binding and Android Parcel passing.
 */
package com.ua.zenvenix.activitystory.target;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.activitystory.ActivityStoryTarget;

import com.google.gson.annotations.SerializedName;

public class ActivityStoryGroupTarget implements ActivityStoryTarget {

    @SerializedName("id")
    String id;

    @SerializedName("type")
    ActivityStoryTarget.TargetType type;

    /**
     * Gson uses this no-argument form and fills id and type from the "id" and "type" json keys.
     */
    public ActivityStoryGroupTarget() {
    }

    /**
     * The type is fixed to GROUP, so an object built here always describes a group, whatever the
     * id.
     */
    public ActivityStoryGroupTarget(String groupId) {
        this.id = groupId;
        this.type = ActivityStoryTarget.TargetType.GROUP;
    }

    /**
     * Reads id and then type, the order writeToParcel writes them in; changing one order without
     * the other mixes up the fields.
     */
    private ActivityStoryGroupTarget(Parcel in) {
        this.id = in.readString();
        this.type = (ActivityStoryTarget.TargetType) in.readValue(ActivityStoryTarget.TargetType.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeValue(this.type);
    }

    public static Parcelable.Creator<ActivityStoryGroupTarget> CREATOR = new Creator<ActivityStoryGroupTarget>() {

        @Override
        public ActivityStoryGroupTarget createFromParcel(Parcel source) {
            return new ActivityStoryGroupTarget(source);
        }

        @Override
        public ActivityStoryGroupTarget[] newArray(int size) {
            return new ActivityStoryGroupTarget[size];
        }
    };
}
