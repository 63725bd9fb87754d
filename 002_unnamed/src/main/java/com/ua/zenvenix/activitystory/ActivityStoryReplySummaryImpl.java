/*
 * Gson fills this reply summary from a story's "count", "replied" and "items" fields. The getters
 * turn missing values into 0, false and an empty list, so callers need no null checks, and the
 * Parcel constructor reads the fields in writeToParcel's order.
 */
package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The count of replies (comments or likes) to a story, and whether the user gave one.
 */
public class ActivityStoryReplySummaryImpl implements Parcelable {

    @SerializedName("count")
    Integer totalCount;

    @SerializedName("replied")
    Boolean replied;

    @SerializedName("items")
    List<ActivityStoryImpl> highlightedReplies;

    public ActivityStoryReplySummaryImpl() {
    }

    private ActivityStoryReplySummaryImpl(Parcel in) {
        // readValue keeps a null count or flag as null, which a primitive read could not do, so
        // the defaults stay in the getters.
        totalCount = (Integer) in.readValue(ActivityStoryReplySummaryImpl.class.getClassLoader());
        replied = (Boolean) in.readValue(ActivityStoryReplySummaryImpl.class.getClassLoader());
        highlightedReplies = in.createTypedArrayList(ActivityStoryImpl.CREATOR);
    }

    /**
     * A missing count counts as 0.
     */
    public final int getTotalCount() {
        return totalCount == null ? 0 : totalCount;
    }

    public final boolean isLiked() {
        // True only when the API sent true; a missing flag reads as not liked.
        return replied != null && replied;
    }

    /** The few replies the API sends along with the count (e.g. the latest likes); empty when none came. */
    public final List<ActivityStoryImpl> getHighlightedReplies() {
        return highlightedReplies == null ? Collections.<ActivityStoryImpl>emptyList() : highlightedReplies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalCount);
        dest.writeValue(replied);
        // A null list is written as a marker that createTypedArrayList reads back as null, which
        // getHighlightedReplies then turns into an empty list.
        dest.writeTypedList(highlightedReplies);
    }

    public static final Parcelable.Creator<ActivityStoryReplySummaryImpl> CREATOR = new Parcelable.Creator<ActivityStoryReplySummaryImpl>() {
        @Override
        public ActivityStoryReplySummaryImpl createFromParcel(Parcel in) {
            return new ActivityStoryReplySummaryImpl(in);
        }

        @Override
        public ActivityStoryReplySummaryImpl[] newArray(int size) {
            return new ActivityStoryReplySummaryImpl[size];
        }
    };
}
