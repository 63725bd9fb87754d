/*
 * Models a page that acts in an activity story, filled from JSON through the SerializedName fields
 * or rebuilt from a parcel. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: id, name, a presence flag, then the photo's two URL strings when the
 * flag is 1.
 */
package com.ua.zenvenix.activitystory.actor;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.activitystory.ActivityStoryPageActor;
import com.ua.zenvenix.activitystory.PhotoAttachmentImpl;

/**
 * A page actor as the API returns it: its id, its name and its sized profile photo URLs.
 */
public class ActivityStoryPageActorImpl implements ActivityStoryPageActor {

    @SerializedName("id")
    String id;

    @SerializedName("title")
    String name;

    @SerializedName("profile_photo")
    PhotoAttachmentImpl.ImageUrl profilePhotoUrl;

    public ActivityStoryPageActorImpl() {
    }

    private ActivityStoryPageActorImpl(Parcel in) {
        id = in.readString();
        name = in.readString();
        // A 1 means writeToParcel followed the flag with the two photo strings. On 0 nothing
        // follows and the photo stays null.
        if (in.readInt() == 1) {
            // Java evaluates arguments left to right, so the two strings are taken in the order
            // writeToParcel wrote them: small first, custom template second.
            profilePhotoUrl = new PhotoAttachmentImpl.ImageUrl(in.readString(), in.readString());
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public ActorType getType() {
        // Always PAGE, whatever the JSON held, since no type field is read.
        return ActorType.PAGE;
    }

    @Override
    public String getName() {
        return name;
    }

    /** Null when the API sent no profile photo. */
    public PhotoAttachmentImpl.ImageUrl getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // The flag tells the reader whether the two URL strings follow. A null photo writes only
        // the 0, and the reader then skips the string reads.
        dest.writeInt(profilePhotoUrl == null ? 0 : 1);
        if (profilePhotoUrl != null) {
            dest.writeString(profilePhotoUrl.getSmall());
            dest.writeString(profilePhotoUrl.getCustomTemplate());
        }
    }

    public static final Parcelable.Creator<ActivityStoryPageActorImpl> CREATOR = new Parcelable.Creator<ActivityStoryPageActorImpl>() {
        @Override
        public ActivityStoryPageActorImpl createFromParcel(Parcel in) {
            return new ActivityStoryPageActorImpl(in);
        }

        @Override
        public ActivityStoryPageActorImpl[] newArray(int size) {
            return new ActivityStoryPageActorImpl[size];
        }
    };
}
