/*
 * Refers to the signed-in user without knowing their id, so getId returns null while the href is a
 * fixed path. The object carries no state: writeToParcel writes nothing, and CREATOR reads nothing
 * and returns a new instance each time.
 */
package com.ua.zenvenix.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;

/**
 * The signed-in user before their id is known; the user store asks for "self".
 */
public class CurrentUserRef implements EntityRef<User> {

    public CurrentUserRef() {
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getHref() {
        return "/v7.2/user/self/";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<CurrentUserRef> CREATOR = new Parcelable.Creator<CurrentUserRef>() {
        @Override
        public CurrentUserRef createFromParcel(Parcel in) {
            return new CurrentUserRef();
        }

        @Override
        public CurrentUserRef[] newArray(int size) {
            return new CurrentUserRef[size];
        }
    };
}
