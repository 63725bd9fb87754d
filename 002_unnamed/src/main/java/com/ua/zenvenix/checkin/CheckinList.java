/*
 * Parcelable page of Checkin entities whose loading and parceling live in AbstractEntityList; this
 * subclass only supplies the JSON list key "checkins" and builds CheckinListRef objects from
 * hrefs.
 */
package com.ua.zenvenix.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * Represents a list of {@link Checkin} entities.
 */
public class CheckinList extends AbstractEntityList<Checkin, CheckinListRef> implements Parcelable{

    private static final String LIST_KEY = "checkins";

    public static final Parcelable.Creator<CheckinList> CREATOR = new Creator<CheckinList>() {

        @Override
        public CheckinList createFromParcel(Parcel source) {
            return new CheckinList(source);
        }

        @Override
        public CheckinList[] newArray(int size) {
            return new CheckinList[size];
        }
    };

    /**
     * Creates a new empty CheckinList object.
     *
     */
    public CheckinList(){
        // Empty
    }

    /**
     * All state lives in AbstractEntityList, so the base constructor reads the whole Parcel.
     */
    private CheckinList(Parcel in) {
        super(in);
    }

    /**
     * Wraps the given href without checks, so a null href gives a ref whose getHref returns null.
     */
    @Override
    public CheckinListRef createRef(String href) {
        return new CheckinListRef(href);
    }

    @Override
    public String getListKey() {
        return LIST_KEY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
