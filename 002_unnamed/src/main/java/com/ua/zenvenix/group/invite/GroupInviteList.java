/*
 * Holds a page of group invites as an entity list that can be passed through an Android Parcel.
 * The base class reads the parcel; this subclass supplies the key its entries are listed under and
 * turns a query string into a list reference.
 */
package com.ua.zenvenix.group.invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

public class GroupInviteList extends AbstractEntityList<GroupInvite, GroupInviteListRef> {

    /**
     * createFromParcel passes the parcel to the private constructor, which leaves reading to the
     * base class.
     */
    public static Parcelable.Creator<GroupInviteList> CREATOR = new Parcelable.Creator<GroupInviteList>() {
        public GroupInviteList createFromParcel(Parcel source) {
            return new GroupInviteList(source);
        }
        public GroupInviteList[] newArray(int size) {
            return new GroupInviteList[size];
        }
    };

    private GroupInviteList(Parcel in) {
        super(in);
    }

    public GroupInviteList()
    {

    }

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public GroupInviteListRef createRef(String queryString) {
        return new GroupInviteListRef(queryString);
    }

    private static final String LIST_KEY = "group_invites";

}
