/*
 * Holds no fields, so its parcel form is empty: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, which keeps the two in step.
 */
package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A story's group leaderboard as the API returns it.
 */
public class ActivityStoryGroupLeaderboardImpl implements ActivityStoryGroupLeaderboard {

    /**
     * No-argument constructor that Gson uses when ActivityStoryGroupLeaderboardAdapter asks for
     * this class.
     */
    public ActivityStoryGroupLeaderboardImpl() {
    }

    private ActivityStoryGroupLeaderboardImpl(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<ActivityStoryGroupLeaderboardImpl> CREATOR = new Parcelable.Creator<ActivityStoryGroupLeaderboardImpl>() {
        @Override
        public ActivityStoryGroupLeaderboardImpl createFromParcel(Parcel in) {
            return new ActivityStoryGroupLeaderboardImpl(in);
        }

        @Override
        public ActivityStoryGroupLeaderboardImpl[] newArray(int size) {
            return new ActivityStoryGroupLeaderboardImpl[size];
        }
    };
}
