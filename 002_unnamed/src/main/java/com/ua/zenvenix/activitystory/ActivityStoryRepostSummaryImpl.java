/*
 * Carries a story's repost count from Gson into a Parcelable. Unlike the reply summary, the count
 * is handed out as the boxed value, so it can be null.
 */
package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The count of reposts of a story.
 */
public class ActivityStoryRepostSummaryImpl implements Parcelable {

    @SerializedName("count")
    Integer totalCount;

    public ActivityStoryRepostSummaryImpl() {
    }

    private ActivityStoryRepostSummaryImpl(Parcel in) {
        // readValue restores a null written by writeValue, so an absent count stays absent across
        // a Parcel.
        totalCount = (Integer) in.readValue(ActivityStoryRepostSummaryImpl.class.getClassLoader());
    }

    /**
     * Null when the API sent no count, so a caller that unboxes it must check for that first.
     */
    public final Integer getTotalCount() {
        return totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalCount);
    }

    public static final Parcelable.Creator<ActivityStoryRepostSummaryImpl> CREATOR = new Parcelable.Creator<ActivityStoryRepostSummaryImpl>() {
        @Override
        public ActivityStoryRepostSummaryImpl createFromParcel(Parcel in) {
            return new ActivityStoryRepostSummaryImpl(in);
        }

        @Override
        public ActivityStoryRepostSummaryImpl[] newArray(int size) {
            return new ActivityStoryRepostSummaryImpl[size];
        }
    };
}
