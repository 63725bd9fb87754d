package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sharing settings of an activity story.
 */
public class SocialSettings implements Parcelable {

    public SocialSettings() {
    }

    private SocialSettings(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
