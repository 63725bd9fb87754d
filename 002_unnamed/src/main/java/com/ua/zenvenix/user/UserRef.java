/*
 * Holds a reference to one user by its id string and passes it between Android components as a
 * parcel that carries only that id. A Builder collects the id, runs a not-null check, and then
 * constructs the reference. getId and getHref both treat an empty id as absent and return null.
 */
package com.ua.zenvenix.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;

import unnamed.UrlTemplate;
import unnamed.SdkInitializer;
import unnamed.StringFormatter;

public class UserRef implements EntityRef<User> {
    private final String id;

    private UserRef(Builder builder) {
        this.id = builder.id;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final String getId() {
        // Empty and null ids both come back as null, so callers test for one absent value only: ""
        // gives null, "42" gives "42".
        return id != null && id.length() > 0 ? id : null;
    }

    @Override
    public final String getHref() {
        String result = null;
        if (id != null && !id.isEmpty()) {
            // For id "42" this yields "/v7.2/user/42/".
            result = StringFormatter.concat("/v7.2/user/", id, "/");
        }
        return result;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The id is the only value written, so the parcel constructor must read exactly one string
        // back.
        dest.writeString(this.id);
    }

    private UserRef(Parcel source) {
        this.id = source.readString();
    }

    public static Parcelable.Creator<UserRef> CREATOR = new Parcelable.Creator<UserRef>() {
        @Override
        public final UserRef createFromParcel(Parcel source) {
            return new UserRef(source);
        }

        @Override
        public final UserRef[] newArray(int size) {
            return new UserRef[size];
        }
    };

    public static final class Builder extends UrlTemplate {
        private String id;

        private Builder() {
            // This template has the same shape as the path that getHref builds.
            super("/v7.2/user/%s/");
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final UserRef build() {
            SdkInitializer.checkNotNull(id, "User Id");
            return new UserRef(this);
        }
    }
}
