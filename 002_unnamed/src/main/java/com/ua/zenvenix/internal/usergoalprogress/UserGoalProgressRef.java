/*
 * Reference to one goal progress entity by id and href, built by UserGoalProgressImpl.getRef from
 * its self link. The Parcel form writes id then href, and the private constructor reads them in
 * that order.
 */
package com.ua.zenvenix.internal.usergoalprogress;

import android.os.Parcel;

import com.ua.zenvenix.EntityRef;

public class UserGoalProgressRef implements EntityRef<UserGoalProgress> {

    /**
     * Package-private, so code in this package can set these fields directly without the
     * constructor.
     */
    String id;
    String href;

    public UserGoalProgressRef(String id, String href) {
        super();
        this.id = id;
        this.href = href;
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public String getId() {
        return id;
    }


    //-------------------------------------------------
    // Parcelable
    //-------------------------------------------------

    private UserGoalProgressRef(Parcel in) {
        id = in.readString();
        href = in.readString();
    }

    public static final Creator<UserGoalProgressRef> CREATOR = new Creator<UserGoalProgressRef>() {
        @Override
        public UserGoalProgressRef createFromParcel(Parcel in) {
            return new UserGoalProgressRef(in);
        }

        @Override
        public UserGoalProgressRef[] newArray(int size) {
            return new UserGoalProgressRef[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order requires the same change in the Parcel constructor.
        dest.writeString(id);
        dest.writeString(href);
    }
}
