/*
 * A user in a story, read by Gson from "id", "username" and "profile_photo" and sent through a
 * Parcel. The Parcel constructor must read the fields in the order writeToParcel writes them,
 * including the flag before the optional photo.
 */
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

    @SerializedName("username")
    String userName;

    @SerializedName("profile_photo")
    PhotoAttachmentImpl.ImageUrl profilePhotoUrl;

    public ActivityStoryUserActor() {
    }

    private ActivityStoryUserActor(Parcel in) {
        id = (String) in.readValue(ActivityStoryUserActor.class.getClassLoader());
        userName = in.readString();
        // A 1 flag means writeToParcel wrote the photo's small URL and then its custom template,
        // so both strings are read in that order; a 0 leaves the photo null.
        if (in.readInt() == 1) {
            profilePhotoUrl = new PhotoAttachmentImpl.ImageUrl(in.readString(), in.readString());
        }
    }

    /**
     * Builds an actor known only by id, with no name or photo, so getUserName then returns an
     * empty string.
     */
    public ActivityStoryUserActor(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    /** The user's name as stories show it; empty when the API sent none. */
    public String getUserName() {
        return userName == null ? "" : userName;
    }

    /** Null when the API sent no profile photo. */
    public PhotoAttachmentImpl.ImageUrl getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    @Override
    public ActorType getType() {
        // Always USER whatever the JSON holds, since the type comes from the class.
        return ActorType.USER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(userName);
        dest.writeInt(profilePhotoUrl == null ? 0 : 1);
        if (profilePhotoUrl != null) {
            dest.writeString(profilePhotoUrl.getSmall());
            dest.writeString(profilePhotoUrl.getCustomTemplate());
        }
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
