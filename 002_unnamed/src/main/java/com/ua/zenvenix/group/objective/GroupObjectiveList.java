/*
 * Holds a page of group objectives as an entity list that can be passed through an Android Parcel.
 * The base class reads the parcel; this subclass supplies the key its entries are listed under and
 * turns a query string into a list reference.
 */
package com.ua.zenvenix.group.objective;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

public class GroupObjectiveList extends AbstractEntityList<GroupObjective, GroupObjectiveListRef> {

    /**
     * createFromParcel passes the parcel to the private constructor, which leaves reading to the
     * base class.
     */
    public static Parcelable.Creator<GroupObjectiveList> CREATOR = new Parcelable.Creator<GroupObjectiveList>() {
        public GroupObjectiveList createFromParcel(Parcel source) {
            return new GroupObjectiveList(source);
        }

        public GroupObjectiveList[] newArray(int size) {
            return new GroupObjectiveList[size];
        }
    };

    private GroupObjectiveList(Parcel in) {
        super(in);
    }

    public GroupObjectiveList(){
        
    }

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public GroupObjectiveListRef createRef(String queryString) {
        return new GroupObjectiveListRef(queryString);
    }

    private static final String LIST_KEY = "group_objectives";
}
