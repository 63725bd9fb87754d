/*
 * A link to a page of friendships, made only through Builder or a parcel. Each builder setter sets
 * one query parameter on the "/v7.2/friendship/" template. build() takes the resulting URL as the
 * href. Parceling goes through the parent's parcel constructor and this class's creator.
 */
package com.ua.zenvenix.friendship;

import android.os.Parcel;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkListRef;
import com.ua.zenvenix.user.User;

import unnamed.FriendshipStatus;
import unnamed.UrlTemplate;

/**
 * Reference to a page of {@link Friendship}s, filtered by user and status.
 */
public class FriendshipListRef extends LinkListRef<Friendship> {

    /**
     * Private, so callers get refs only from the builder.
     */
    private FriendshipListRef(String href) {
        super(href);
    }

    private FriendshipListRef(Parcel in) {
        super(in);
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static final Creator<FriendshipListRef> CREATOR = new Creator<FriendshipListRef>() {
        @Override
        public FriendshipListRef createFromParcel(Parcel in) {
            return new FriendshipListRef(in);
        }

        @Override
        public FriendshipListRef[] newArray(int size) {
            return new FriendshipListRef[size];
        }
    };

    /** The order the friendships come in. */
    public enum OrderBy {
        /**
         * Carries the value sent as the order_by parameter.
         */
        FROM_USER_FIRST_LAST_NAME("from_user_first_last_name");

        private final String value;

        OrderBy(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Builder extends UrlTemplate {

        /**
         * Package-private; other code gets a builder from getBuilder.
         */
        Builder() {
            super("/v7.2/friendship/");
        }

        /** The friendships of this user. */
        public Builder setUser(EntityRef<User> user) {
            // Only the user's id goes into the URL, not its href. A null user passes null to
            // setParam instead of failing.
            setParam("user", user == null ? null : user.getId());
            return this;
        }

        /** The friendships this user asked for. */
        public Builder setFromUser(EntityRef<User> user) {
            setParam("from_user", user == null ? null : user.getId());
            return this;
        }

        /** The friendships asked of this user. */
        public Builder setToUser(EntityRef<User> user) {
            setParam("to_user", user == null ? null : user.getId());
            return this;
        }

        public Builder setStatus(FriendshipStatus status) {
            // The status's wire value is sent, not its enum name.
            setParam("status", status == null ? null : status.getValue());
            return this;
        }

        public Builder setOrderBy(OrderBy orderBy) {
            setParam("order_by", orderBy == null ? null : orderBy.getValue());
            return this;
        }

        public FriendshipListRef build() {
            // The href holds every parameter set before this call.
            return new FriendshipListRef(getUrl());
        }
    }
}
