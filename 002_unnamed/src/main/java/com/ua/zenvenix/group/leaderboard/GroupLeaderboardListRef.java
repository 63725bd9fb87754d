/*
 * Identifies a list of group leaderboards by its href only, and carries only that href through a
 * parcel.
 */
package com.ua.zenvenix.group.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

/**
 * A list of group leaderboards, by href.
 */
public class GroupLeaderboardListRef implements EntityListRef<GroupLeaderboard> {

    private final String href;

    public GroupLeaderboardListRef(String href) {
        this.href = href;
    }

    private GroupLeaderboardListRef(Parcel in) {
        this.href = in.readString();
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public String getId() {
        // A list has no server id, so callers must go by getHref.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, and the parcel constructor reads it back in the same place.
        dest.writeString(href);
    }

    public static Parcelable.Creator<GroupLeaderboardListRef> CREATOR = new Parcelable.Creator<GroupLeaderboardListRef>() {
        @Override
        public GroupLeaderboardListRef createFromParcel(Parcel source) {
            return new GroupLeaderboardListRef(source);
        }

        @Override
        public GroupLeaderboardListRef[] newArray(int size) {
            return new GroupLeaderboardListRef[size];
        }
    };
}
