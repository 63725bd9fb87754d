/*
 * Reference to a page of notification registrations that holds only an href string. It is made
 * directly from an href, as NotificationRegistrationList.createRef does, or through the nested
 * Builder. The Builder sets a user_id parameter on the UrlTemplate for the registration path and
 * keeps the resulting url. Parceling writes and reads that single string, and getId returns null
 * because a page has no entity id.
 */
package com.ua.zenvenix.internal.notifications.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.SdkInitializer;
import unnamed.UrlTemplate;

public class NotificationRegistrationPageRef implements EntityListRef<NotificationRegistration> {
    private String params;

    public NotificationRegistrationPageRef(String params) {
        this.params = params;
    }

    private NotificationRegistrationPageRef(Builder builder) {
        this.params = builder.getUrl();
    }


    /**
     * Returns null as this ref is page ref and not a single entity.
     *
     * @return null.
     */
    @Override
    public final String getId() {
        return null;
    }

    @Override
    public final String getHref() {
        return params;
    }

    public static Parcelable.Creator<NotificationRegistrationPageRef> CREATOR = new Parcelable.Creator<NotificationRegistrationPageRef>() {
        public NotificationRegistrationPageRef createFromParcel(Parcel in) {
            return new NotificationRegistrationPageRef(in);
        }

        public NotificationRegistrationPageRef[] newArray(int size) {
            return new NotificationRegistrationPageRef[size];
        }
    };

    private NotificationRegistrationPageRef(Parcel in) {
        params = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(params);
    }

    public static final class Builder extends UrlTemplate {
        private String userId;

        private Builder() {
            super("/v7.2/notification_registration/");
        }

        public final void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * userId goes through SdkInitializer.checkNotNull labelled "User's Id" before the
         * parameter is set. setParam comes before the constructor reads getUrl(), so the url
         * captured in the ref is read after user_id has been set.
         */
        public final NotificationRegistrationPageRef create() {
            SdkInitializer.checkNotNull(userId, "User's Id");
            setParam("user_id", userId);
            synchronized (NotificationRegistrationPageRef.class) {
                NotificationRegistrationPageRef ref = new NotificationRegistrationPageRef(this);
                return ref;
            }

        }
    }
}
