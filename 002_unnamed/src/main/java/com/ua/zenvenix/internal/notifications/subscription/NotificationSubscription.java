/*
 * Holds a notification name and a nullable subscribed flag read from JSON, plus the base links,
 * and parcels them after the base fields. Its reference is built from the "self" link's id and
 * href, and is null when that link is missing.
 */
package com.ua.zenvenix.internal.notifications.subscription;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A user's choice to get, or not, one kind of notification.
 */
public class NotificationSubscription extends BaseEntity implements Entity<EntityRef<NotificationSubscription>> {

    @SerializedName("name")
    private String name;
    /**
     * This is boxed so that an absent "subscribed" key stays null, which is not the same as false.
     */
    @SerializedName("subscribed")
    private Boolean subscribed;

    public NotificationSubscription() {
    }

    /**
     * Reads in the order that writeToParcel writes: the base fields first, then the name, then the
     * flag.
     */
    private NotificationSubscription(Parcel in) {
        super(in);
        name = in.readString();
        // readValue pairs with writeValue, so a null flag is still null after the parcel.
        subscribed = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    @Override
    public EntityRef<NotificationSubscription> getRef() {
        // Only the first link under "self" is used.
        Link link = getLink("self");
        return link == null ? null : new LinkEntityRef<>(link.getId(), link.getHref());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeValue(subscribed);
    }

    public static final Creator<NotificationSubscription> CREATOR = new Creator<NotificationSubscription>() {
        @Override
        public NotificationSubscription createFromParcel(Parcel in) {
            return new NotificationSubscription(in);
        }

        @Override
        public NotificationSubscription[] newArray(int size) {
            return new NotificationSubscription[size];
        }
    };
}
