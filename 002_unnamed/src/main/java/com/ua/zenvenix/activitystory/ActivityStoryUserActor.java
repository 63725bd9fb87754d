package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A user who acted in an activity story.
 */
public class ActivityStoryUserActor implements ActivityStoryActor {

    @SerializedName("id")
    String id;

    public ActivityStoryUserActor() {
    }

    private ActivityStoryUserActor(Parcel in) {
        id = (String) in.readValue(ActivityStoryUserActor.class.getClassLoader());
    }

    public ActivityStoryUserActor(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public ActorType getType() {
        return ActorType.USER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
    }

    public static final Parcelable.Creator<ActivityStoryUserActor> CREATOR = new Parcelable.Creator<ActivityStoryUserActor>() {
        @Override
        public ActivityStoryUserActor createFromParcel(Parcel in) {
            return new ActivityStoryUserActor(in);
        }

        @Override
        public ActivityStoryUserActor[] newArray(int size) {
            return new ActivityStoryUserActor[size];
        }
    };
}
