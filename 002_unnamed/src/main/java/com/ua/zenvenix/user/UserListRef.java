package com.ua.zenvenix.user;

import android.os.Parcel;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkListRef;

import unnamed.UrlTemplate;
import unnamed.UserListType;

/**
 * Reference to a page of {@link User}s: given users by id, a name search, or the friends
 * suggested for a user.
 */
public class UserListRef extends LinkListRef<User> {

    private UserListRef(String href) {
        super(href);
    }

    private UserListRef(Parcel in) {
        super(in);
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static final Creator<UserListRef> CREATOR = new Creator<UserListRef>() {
        @Override
        public UserListRef createFromParcel(Parcel in) {
            return new UserListRef(in);
        }

        @Override
        public UserListRef[] newArray(int size) {
            return new UserListRef[size];
        }
    };

    public static class Builder extends UrlTemplate {
        private final StringBuilder ids = new StringBuilder();

        Builder() {
            super("/v7.2/user/");
        }

        /** Adds a user to the list by id; the ids go as one comma-separated parameter. */
        public Builder addUserId(String id) {
            if (id != null) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(id);
            }
            return this;
        }

        public Builder setQueryFilter(String query) {
            setParam("q", query);
            return this;
        }

        public Builder setLimit(int limit) {
            setParam("limit", String.valueOf(limit));
            return this;
        }

        /** The offset of the first user of the page (a search's later pages). */
        public Builder setNextPage(int offset) {
            setParam("offset", String.valueOf(offset));
            return this;
        }

        public Builder setSuggestedFriendsFor(EntityRef<User> user) {
            setParam("suggested_friends_for", user == null ? null : user.getId());
            return this;
        }

        public Builder setSuggestedFriendsSource(UserListType source) {
            setParam("suggested_friends_source", source == null ? null : source.getValue());
            return this;
        }

        public UserListRef build() {
            if (ids.length() > 0) {
                setParam("id", ids.toString());
            }
            return new UserListRef(getUrl());
        }
    }
}
