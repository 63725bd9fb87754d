/*
 * Reference to a single notification registration identified by its id. The Builder from
 * getBuilder takes the id, passes it to SdkInitializer.checkNotNull and copies it into the ref.
 * getHref and getId derive their results from that id alone, and both treat a null or empty id as
 * absent. Parceling writes and reads only the id string.
 */
package com.ua.zenvenix.internal.notifications.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;

import unnamed.SdkInitializer;
import unnamed.StringFormatter;
import unnamed.UrlTemplate;

public class NotificationRegistrationRef implements EntityRef<NotificationRegistration> {
    private final String id;

    private NotificationRegistrationRef(NotificationRegistrationRef.Builder builder) {
        this.id = builder.getId();
    }


    /**
     * Returns href for the notification registration.
     *
     * @return href.
     */
    @Override
    public final String getHref() {
        // For id "abc", StringFormatter.concat receives three pieces: the base registration path,
        // "abc" and "/". A null or empty id gives null instead of a path.
        if (id != null && !id.isEmpty()){
            return StringFormatter.concat("/v7.2/notification_registration/", id, "/");
        }
        return null;
    }

    @Override
    public final String getId() {
        // An empty id is treated the same as null, so an id of "" reads back as null.
        if(id != null && id.length() > 0) {
            return id;
        } else {
            return null;
        }
    }

    public static Parcelable.Creator<NotificationRegistrationRef> CREATOR = new Parcelable.Creator<NotificationRegistrationRef>() {
        public NotificationRegistrationRef createFromParcel(Parcel in) {
            return new NotificationRegistrationRef(in);
        }

        public NotificationRegistrationRef[] newArray(int size) {
            return new NotificationRegistrationRef[size];
        }
    };

    private NotificationRegistrationRef(Parcel in) {
        id = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    /**
     * Builds an instance of {@link NotificationRegistrationRef}
     *
     * <p>
     * <b>Required parameters:</b>
     * <ul>
     * <li>{@link #setId(String)}</li>
     * </ul>
     * </p>
     * 
     */
    public static final class Builder extends UrlTemplate {
        private String id;

        private Builder() {
            super("/v7.2/notification_registration/%s/");
        }

        final String getId() {
            return id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        /**
         * Creates an {@link NotificationRegistrationRef} object.
         *
         * @return an {@link NotificationRegistrationRef} object.
         */
        public final NotificationRegistrationRef create() {
            // The constructor copies only the id from the builder, not any url from the
            // UrlTemplate base, so getHref is rebuilt from the id every time.
            SdkInitializer.checkNotNull(id, "Registration Id");
            synchronized (NotificationRegistrationRef.class) {
                NotificationRegistrationRef ref = new NotificationRegistrationRef(this);
                return ref;
            }

        }
    }
}
