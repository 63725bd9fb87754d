/*
 * Holds one highlight's name and optional image URL. Gson fills it from the API response, and
 * writeToParcel and the CREATOR carry it between Android components as a Parcelable.
 */
package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A story highlight as the API returns it.
 */
public class ActivityStoryHighlightImpl implements ActivityStoryHighlight {

    /** What the highlight is of ("distance", "avg_pace", "route" ...). */
    String name;

    /** The highlight's image (a route's map), or null. */
    @com.google.gson.annotations.SerializedName("image_url")
    String imageUrl;

    /**
     * Left empty so Gson can create the object before it sets the fields.
     */
    public ActivityStoryHighlightImpl() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them, name then imageUrl; changing
     * either order alone swaps the two fields.
     */
    private ActivityStoryHighlightImpl(Parcel in) {
        name = in.readString();
        imageUrl = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imageUrl);
    }

    public static final Parcelable.Creator<ActivityStoryHighlightImpl> CREATOR = new Parcelable.Creator<ActivityStoryHighlightImpl>() {
        @Override
        public ActivityStoryHighlightImpl createFromParcel(Parcel in) {
            return new ActivityStoryHighlightImpl(in);
        }

        @Override
        public ActivityStoryHighlightImpl[] newArray(int size) {
            return new ActivityStoryHighlightImpl[size];
        }
    };
}
