/*
 * Paged list of goal progress entities built on AbstractEntityList. This class supplies the base
 * class with the JSON key for its items and a factory for list refs. Parcel handling is left
 * entirely to the base class.
 */
package com.ua.zenvenix.internal.usergoalprogress;

import android.os.Parcel;

import com.ua.zenvenix.internal.AbstractEntityList;

public class UserGoalProgressList extends AbstractEntityList<UserGoalProgress, UserGoalProgressListRef> {

    private static final String LIST_KEY = "user_goal_progresses";

    public UserGoalProgressList() {
    }

    @Override
    public UserGoalProgressListRef createRef(String href) {
        // Wraps any href handed in by the base class as a UserGoalProgressListRef, without
        // validation.
        return new UserGoalProgressListRef(href);
    }

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    //-------------------------------------------------
    // Parcelable
    //-------------------------------------------------

    private UserGoalProgressList(Parcel in) {
        super(in);
    }

    public static final Creator<UserGoalProgressList> CREATOR = new Creator<UserGoalProgressList>() {
        @Override
        public UserGoalProgressList createFromParcel(Parcel in) {
            return new UserGoalProgressList(in);
        }

        @Override
        public UserGoalProgressList[] newArray(int size) {
            return new UserGoalProgressList[size];
        }
    };
}
