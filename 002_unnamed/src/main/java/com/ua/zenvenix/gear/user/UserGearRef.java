/*
 * Refers to one piece of user gear by its id alone. The href is derived from the id on each call,
 * so only the id is stored and written to a Parcel. The Builder passes the id to
 * SdkInitializer.checkNotNull before building, while the Parcel constructor takes whatever id was
 * written.
 */
package com.ua.zenvenix.gear.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;

import unnamed.SdkInitializer;
import unnamed.StringFormatter;

/**
 * Reference to one piece of the user's gear by its id; its href is the user gear's API path.
 */
public class UserGearRef implements EntityRef<UserGear> {
    private final String id;

    private UserGearRef(Builder builder) {
        this.id = builder.id;
    }

    private UserGearRef(Parcel source) {
        this.id = source.readString();
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getHref() {
        // For an id of 12345 the href is /v7.2/usergear/12345/; a null id gives a null href rather
        // than a path that contains null.
        return id == null ? null : StringFormatter.concat("/v7.2/usergear/", id, "/");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final Parcelable.Creator<UserGearRef> CREATOR = new Parcelable.Creator<UserGearRef>() {
        @Override
        public UserGearRef createFromParcel(Parcel source) {
            return new UserGearRef(source);
        }

        @Override
        public UserGearRef[] newArray(int size) {
            return new UserGearRef[size];
        }
    };

    public static final class Builder {
        private String id;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public UserGearRef build() {
            // The label names the missing value in the check's message, so only an id that has
            // been set reaches the private constructor.
            SdkInitializer.checkNotNull(id, "User Gear Id");
            return new UserGearRef(this);
        }
    }
}
