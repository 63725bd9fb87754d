/*
 * Paged list of notification subscriptions built on AbstractEntityList, which holds the items and
 * does the parcel work. This class adds only the list key "subscriptions", the mapping from an
 * href to a NotificationSubscriptionPageRef, and a CREATOR whose Parcel constructor defers
 * entirely to the base class.
 */
package com.ua.zenvenix.internal.notifications.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

public class NotificationSubscriptionList extends AbstractEntityList<NotificationSubscription, NotificationSubscriptionPageRef> implements Parcelable {

    public NotificationSubscriptionList() {
        super();
    }

    private NotificationSubscriptionList(Parcel in) {
        super(in);
    }

    @Override
    public final String getListKey() {
        return "subscriptions";
    }

    @Override
    public final EntityListRef createRef(String href) {
        return new NotificationSubscriptionPageRef(href);
    }

    public static final Creator<NotificationSubscriptionList> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new NotificationSubscriptionList(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationSubscriptionList[size];
        }
    };

    /**
     * Zero means the parcel carries no flagged special contents such as file descriptors.
     */
    @Override
        public final int describeContents() {
            return 0;
        }
}
