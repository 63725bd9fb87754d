/*
 * Models one notification registration: a client identifier, channel type, enabled flag, user href
 * and app type. Gson fills it from JSON, a Parcel carries it between Android components, or the
 * nested Builder assembles it. The Builder copies its fields into the entity and reduces the user
 * ref to its href string. Links inherited from BaseEntity supply the self id, the entity ref and,
 * when the user field is blank, a fallback user href. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.ua.zenvenix.internal.notifications.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.user.User;

import unnamed.ChannelType;
import com.google.gson.annotations.SerializedName;
import unnamed.NotificationAppType;

/**
 * Registration entity for notifications. Fields map to JSON keys through SerializedName, and the entity
 * travels between components as a Parcelable.
 */
public class NotificationRegistration extends BaseEntity implements Entity, Parcelable {
    private static final String REF_SELF = "self";

    @SerializedName("client_identifier")
    private String clientId;
    @SerializedName("client_type")
    private ChannelType clientType;
    @SerializedName("enabled")
    private Boolean enabled;
    @SerializedName("user")
    private String userHref;
    @SerializedName("app")
    private NotificationAppType app;

    public NotificationRegistration() {
    }

    /**
     * Copies the builder state and reduces the user ref to its href. build() therefore needs
     * setUserHref to have been called first; otherwise getUserHref() returns null and this
     * dereference throws NullPointerException.
     */
    private NotificationRegistration(Builder builder) {
        clientId = builder.getClientId();
        enabled = builder.isEnabled();
        userHref = builder.getUserHref().getHref();
        app = builder.getApp();
        clientType = builder.getClientType();
    }

    /**
     * Reads the base part first, then clientId, app, clientType, enabled and userHref, mirroring
     * writeToParcel. A change to either side must change both, or later fields are read from the
     * wrong positions.
     */
    private NotificationRegistration(Parcel in) {
        super(in);

        clientId = in.readString();
        app = (NotificationAppType) in.readSerializable();
        clientType = (ChannelType) in.readSerializable();
        // readValue keeps a null enabled as null instead of turning it into false.
        enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        userHref = in.readString();
    }

    /**
     * Yields the self link's id, or an empty string when there is no self link, whereas getRef
     * yields null in that case.
     */
    public final String getSelfId() {
        Link link = getLink(REF_SELF);
        if (link != null) {
            return link.getId();
        }
        return "";
    }

    @Override
    public final EntityRef getRef() {
        Link link = getLink(REF_SELF);
        if (link == null) {
            return null;
        }
        return new LinkEntityRef<>(link.getId(),link.getHref());
    }

    public final String getClientId() {
        return clientId;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final ChannelType getClientType() {
        return clientType;
    }

    public final NotificationAppType getApp() {
        return app;
    }

    public final Boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Falls back lazily: when userHref is null or empty, the href of the "user" link is taken and
     * stored in the field. writeToParcel writes the field directly, so it sees that value only
     * after this getter has run. With no such link, the null or empty value is returned unchanged.
     */
    public final String getUserHref() {
        if(userHref == null || userHref.isEmpty()) {
            Link link = getLink("user");
            if(link != null) {
                userHref = link.getHref();
            }
        }
        return userHref;
    }

    public static final Parcelable.Creator<NotificationRegistration> CREATOR = new Parcelable.Creator() {
        public NotificationRegistration createFromParcel(Parcel in) {
            return new NotificationRegistration(in);
        }

        public NotificationRegistration[] newArray(int size) {
            return new NotificationRegistration[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(clientId);
        dest.writeSerializable(app);
        dest.writeSerializable(clientType);
        dest.writeValue(enabled);
        dest.writeString(userHref);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Used to construct a {@link NotificationRegistration} object.
     * <pre>
     * example:
     *
     * {@code
     * Builder builder = new Builder("ClientID");
     * builder.setClientType(ChannelType.ANDROID);
     * builder.enable();
     * builder.setUserHref(userRef); // userRef = LinkEntityRef to the User.
     *}
     * </pre>
     */
    public static class Builder {
        private final String clientId;
        private EntityRef<User> userHref;
        /**
         * Defaults: enabled starts true and clientType starts as ANDROID, so callers set only what
         * differs; app and userHref start null.
         */
        private boolean enabled = true;
        private ChannelType clientType = ChannelType.ANDROID;
        private NotificationAppType app;

        public Builder(String clientId) {
            this.clientId = clientId;
        }

        public final void setApp(NotificationAppType app) {
            this.app = app;
        }

        public final void setClientType(ChannelType clientType) {
            this.clientType = clientType;
        }

        public final void enable() {
            this.enabled = true;
        }

        public final void setUserHref(LinkEntityRef userHref) {
            this.userHref = userHref;
        }

        String getClientId() {
            return clientId;
        }

        EntityRef getUserHref() {
            return userHref;
        }

        boolean isEnabled() {
            return enabled;
        }

        ChannelType getClientType() {
            return clientType;
        }

        NotificationAppType getApp() {
            return app;
        }

        public final NotificationRegistration build() {
            return new NotificationRegistration(this);
        }
    }
}
