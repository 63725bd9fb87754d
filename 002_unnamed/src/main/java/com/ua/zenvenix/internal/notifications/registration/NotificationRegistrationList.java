/*
 * Paged list of notification registrations built on AbstractEntityList, which holds the items and
 * does the parcel work. This class adds only the list key "registrations", the mapping from an
 * href to a NotificationRegistrationPageRef, and a CREATOR whose Parcel constructor defers
 * entirely to the base class.
 */
package com.ua.zenvenix.internal.notifications.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

public class NotificationRegistrationList extends AbstractEntityList<NotificationRegistration, NotificationRegistrationPageRef> implements Parcelable {

    public NotificationRegistrationList() {
        super();
    }

    private NotificationRegistrationList(Parcel in) {
        super(in);
    }

    @Override
    public final String getListKey() {
        return "registrations";
    }

    /**
     * The href is stored as given; the resulting ref returns it unchanged from getHref and returns
     * null from getId.
     */
    @Override
    public final EntityListRef createRef(String href) {
        return new NotificationRegistrationPageRef(href);
    }

    public static final Creator<NotificationRegistrationList> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new NotificationRegistrationList(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationRegistrationList[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

}
