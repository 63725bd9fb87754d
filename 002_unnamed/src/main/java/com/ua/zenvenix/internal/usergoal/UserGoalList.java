/*
 * The list of user goals, built on AbstractEntityList. It supplies "user_goals" as its list key
 * and creates a UserGoalListRef from a given href. The Parcel constructor only delegates to the
 * base class, and CREATOR goes through it.
 */
package com.ua.zenvenix.internal.usergoal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

public class UserGoalList extends AbstractEntityList<UserGoal, UserGoalListRef> {

    private static final String LIST_KEY = "user_goals";

    public UserGoalList() {
    }

    private UserGoalList(Parcel in) {
        super(in);
    }

    public UserGoalList(Parcel in, int flags) {
        this(in);
    }

    public static final Parcelable.Creator<UserGoalList> CREATOR = new Parcelable.Creator<UserGoalList>() {
        public UserGoalList createFromParcel(Parcel source) {
            return new UserGoalList(source, 0);
        }

        public UserGoalList[] newArray(int size) {
            return new UserGoalList[size];
        }
    };

    @Override
    public final String getListKey() {
        return LIST_KEY;
    }

    @Override
    public final EntityListRef createRef(String href) {
        return new UserGoalListRef(href);
    }
}
