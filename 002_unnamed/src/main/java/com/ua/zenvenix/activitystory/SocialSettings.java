/*
 * Sharing flags for a story, read by Gson from "facebook". A missing field leaves the flag at the
 * primitive default of false, and a Parcel carries it as one byte.
 */
package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sharing settings of an activity story.
 */
public class SocialSettings implements Parcelable {

    /** Whether the story or workout is shared to Facebook. */
    @com.google.gson.annotations.SerializedName("facebook")
    boolean facebook;

    public SocialSettings() {
    }

    private SocialSettings(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        facebook = in.readByte() != 0;
    }

    public boolean isFacebookEnabled() {
        return facebook;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (facebook ? 1 : 0));
    }

    public static final Parcelable.Creator<SocialSettings> CREATOR = new Parcelable.Creator<SocialSettings>() {
        @Override
        public SocialSettings createFromParcel(Parcel in) {
            return new SocialSettings(in);
        }

        @Override
        public SocialSettings[] newArray(int size) {
            return new SocialSettings[size];
        }
    };
}
