/*
 * Leaderboard type whose state comes entirely from AggregateImpl. It adds only Parcelable support:
 * CREATOR rebuilds instances through the private Parcel constructor, which passes the parcel
 * straight to the superclass to read.
 */
package com.ua.zenvenix.group.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.aggregate.AggregateImpl;

public class GroupLeaderboardImpl extends AggregateImpl implements GroupLeaderboard {

    public static Parcelable.Creator<GroupLeaderboardImpl> CREATOR = new Parcelable.Creator<GroupLeaderboardImpl>() {
        @Override
        public GroupLeaderboardImpl createFromParcel(Parcel source) {
            return new GroupLeaderboardImpl(source);
        }

        @Override
        public GroupLeaderboardImpl[] newArray(int size) {
            return new GroupLeaderboardImpl[size];
        }
    };

    public GroupLeaderboardImpl() {
        super();
    }

    /**
     * Reads nothing itself, so the parcel layout is whatever AggregateImpl defines.
     */
    private GroupLeaderboardImpl(Parcel in) {
        super(in);
    }
}
