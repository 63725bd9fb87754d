/*
 * A page of activity types whose items and parcel layout AbstractEntityList handles. This subclass
 * supplies only the list key "activity_types" and builds an ActivityTypeListRef for a page href.
 */
package com.ua.zenvenix.activitytype;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * A page of activity types.
 */
public class ActivityTypeList extends AbstractEntityList<ActivityType, ActivityTypeListRef> {

    private static final String LIST_KEY = "activity_types";

    public ActivityTypeList() {
    }

    /**
     * All state is read by AbstractEntityList, so the parcel layout is the one it defines.
     */
    private ActivityTypeList(Parcel in) {
        super(in);
    }

    public static Parcelable.Creator<ActivityTypeList> CREATOR = new Parcelable.Creator<ActivityTypeList>() {
        @Override
        public ActivityTypeList createFromParcel(Parcel source) {
            return new ActivityTypeList(source);
        }

        @Override
        public ActivityTypeList[] newArray(int size) {
            return new ActivityTypeList[size];
        }
    };

    /**
     * Final, so subclasses such as AllActivityTypesList report the same key.
     */
    @Override
    public final String getListKey() {
        return LIST_KEY;
    }

    @Override
    public final ActivityTypeListRef createRef(String href) {
        return new ActivityTypeListRef(href);
    }
}
