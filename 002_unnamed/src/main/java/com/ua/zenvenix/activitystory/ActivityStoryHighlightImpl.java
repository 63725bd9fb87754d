package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A story highlight as the API returns it.
 */
public class ActivityStoryHighlightImpl implements ActivityStoryHighlight {

    public ActivityStoryHighlightImpl() {
    }

    private ActivityStoryHighlightImpl(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
