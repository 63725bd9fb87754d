/*
 * Tells the shared list base class how to read a page of user gear. getListKey names the JSON key
 * whose items are the gear, and createRef turns each href the base class finds into a typed
 * UserGearListRef.
 */
package com.ua.zenvenix.gear.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * A page of a user's gear.
 */
public class UserGearListImpl extends AbstractEntityList<UserGear, UserGearListRef> {

    private static final String LIST_KEY = "user_gear";

    public UserGearListImpl() {
    }

    /**
     * All list state is restored by the base class's Parcel constructor.
     */
    private UserGearListImpl(Parcel in) {
        super(in);
    }

    public static Parcelable.Creator<UserGearListImpl> CREATOR = new Parcelable.Creator<UserGearListImpl>() {
        @Override
        public UserGearListImpl createFromParcel(Parcel source) {
            return new UserGearListImpl(source);
        }

        @Override
        public UserGearListImpl[] newArray(int size) {
            return new UserGearListImpl[size];
        }
    };

    @Override
    public final String getListKey() {
        return LIST_KEY;
    }

    @Override
    public final UserGearListRef createRef(String href) {
        return new UserGearListRef(href);
    }
}
