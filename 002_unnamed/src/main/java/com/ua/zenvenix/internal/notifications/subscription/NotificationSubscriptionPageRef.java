/*
 * Reference to a page of subscriptions for one registration that holds only an href string. It is
 * made from an href, as NotificationSubscriptionList.createRef does, or from the Builder that
 * getBuilder returns. That Builder sets a registration_id parameter on the UrlTemplate for the
 * subscription path and keeps the resulting url. The single string is the whole parcel content,
 * and getId returns null.
 */
package com.ua.zenvenix.internal.notifications.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.SdkInitializer;
import unnamed.UrlTemplate;

public class NotificationSubscriptionPageRef implements EntityListRef<NotificationSubscription> {
    private String params;

    public NotificationSubscriptionPageRef(String params) {
        this.params = params;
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

    public static Parcelable.Creator<NotificationSubscriptionPageRef> CREATOR = new Parcelable.Creator<NotificationSubscriptionPageRef>() {
        public NotificationSubscriptionPageRef createFromParcel(Parcel in) {
            return new NotificationSubscriptionPageRef(in);
        }

        public NotificationSubscriptionPageRef[] newArray(int size) {
            return new NotificationSubscriptionPageRef[size];
        }
    };

    private NotificationSubscriptionPageRef(Parcel in) {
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

    /**
     * Takes the builder's url as the href; create() is the only caller.
     */
    private NotificationSubscriptionPageRef(NotificationSubscriptionPageRef.Builder builder) {
        this.params = builder.getUrl();
    }

    /** The builder of a registration's subscription page (its id: setRegId). */
    public static Builder getBuilder() {
        return new Builder();
    }

    public static final class Builder extends UrlTemplate {
        private String regId;

        private Builder() {
            super("/v7.2/notification_subscription/");
        }

        public final void setRegId(String regId) {
            this.regId = regId;
        }

        /**
         * regId goes through SdkInitializer.checkNotNull labelled "Registration Id" before
         * anything else. setParam comes before the constructor reads getUrl(), so the stored href
         * is taken after registration_id has been set.
         */
        public final NotificationSubscriptionPageRef create() {
            SdkInitializer.checkNotNull(regId, "Registration Id");
            setParam("registration_id", regId);
            synchronized (NotificationSubscriptionPageRef.class) {
                NotificationSubscriptionPageRef ref = new NotificationSubscriptionPageRef(this);
                return ref;
            }

        }
    }
}
