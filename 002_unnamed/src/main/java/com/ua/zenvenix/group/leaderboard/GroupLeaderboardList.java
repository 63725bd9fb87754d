/*
 * Holds one page of group leaderboards. The entries are read from the "group_leaderboards" member
 * of the JSON, and the paging hrefs become GroupLeaderboardListRefs.
 */
package com.ua.zenvenix.group.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * A page of group leaderboards.
 */
public class GroupLeaderboardList extends AbstractEntityList<GroupLeaderboard, GroupLeaderboardListRef> {

    /**
     * The JSON member that holds this page's entries; getListKey returns it to the base list.
     */
    private static final String LIST_KEY = "group_leaderboards";

    public GroupLeaderboardList() {
    }

    private GroupLeaderboardList(Parcel in) {
        super(in);
    }

    /**
     * Restores a page through the base list's parcel constructor; this class adds no fields of its
     * own.
     */
    public static Parcelable.Creator<GroupLeaderboardList> CREATOR = new Parcelable.Creator<GroupLeaderboardList>() {
        @Override
        public GroupLeaderboardList createFromParcel(Parcel source) {
            return new GroupLeaderboardList(source);
        }

        @Override
        public GroupLeaderboardList[] newArray(int size) {
            return new GroupLeaderboardList[size];
        }
    };

    @Override
    public final String getListKey() {
        return LIST_KEY;
    }

    /**
     * Each href the base list meets while paging, such as the next page, is wrapped as a
     * leaderboard list ref.
     */
    @Override
    public final GroupLeaderboardListRef createRef(String href) {
        return new GroupLeaderboardListRef(href);
    }
}
