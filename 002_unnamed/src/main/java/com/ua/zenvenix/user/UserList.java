package com.ua.zenvenix.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.internal.LinkListRef;

/**
 * One page of users as the web API gives it under "_embedded.user" (a user's friends, or the users
 * a search finds).
 */
public class UserList extends AbstractEntityList<User, LinkListRef<User>> {

    private static final String LIST_KEY = "user";

    public UserList() {
        super();
    }

    private UserList(Parcel in) {
        super(in);
    }

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public EntityListRef createRef(String href) {
        return new LinkListRef<User>(href);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserList> CREATOR = new Parcelable.Creator<UserList>() {
        public UserList createFromParcel(Parcel in) {
            return new UserList(in);
        }

        public UserList[] newArray(int size) {
            return new UserList[size];
        }
    };
}
