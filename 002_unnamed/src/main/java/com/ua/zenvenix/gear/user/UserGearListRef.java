/*
 * Names a list of a user's gear by its href alone. The href is either given directly or built by
 * the Builder from the user gear list URL template with a user parameter. getId always returns
 * null because the list has no id of its own, and the href is the only value written to and read
 * from a Parcel.
 */
package com.ua.zenvenix.gear.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;

import unnamed.BaseUrlBuilder;
import unnamed.UrlTemplate;

/**
 * A list of a user's gear, by href.
 */
public class UserGearListRef implements EntityListRef<UserGear> {

    private final String href;

    public UserGearListRef(String href) {
        this.href = href;
    }

    private UserGearListRef(Parcel in) {
        this.href = in.readString();
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }

    public static Parcelable.Creator<UserGearListRef> CREATOR = new Parcelable.Creator<UserGearListRef>() {
        @Override
        public UserGearListRef createFromParcel(Parcel source) {
            return new UserGearListRef(source);
        }

        @Override
        public UserGearListRef[] newArray(int size) {
            return new UserGearListRef[size];
        }
    };

    /**
     * The query of the user gear list: the user whose gear is read.
     */
    public static class Builder extends UrlTemplate {

        Builder() {
            super(BaseUrlBuilder.USER_GEAR_LIST);
        }

        public Builder setUser(EntityRef<?> user) {
            // Only the given ref's id is used; a null ref throws NullPointerException here.
            setParam("user", user.getId());
            return this;
        }

        public UserGearListRef build() {
            // The built ref holds the URL text the template produced from the parameters set so
            // far.
            return new UserGearListRef(getUrl());
        }
    }
}
