/*
 * Builds the href of the suggested-friends list for one user and wraps it as a LinkListRef. Both
 * constructors are private, so a new reference comes only from Builder.build or from a Parcel
 * through CREATOR. The href is the only state, and the parent class stores and parcels it.
 */
package com.ua.zenvenix.suggestedfriends;

import android.os.Parcel;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkListRef;
import com.ua.zenvenix.user.User;

import unnamed.UrlTemplate;

/**
 * Reference to the page of friends the API suggests for one user.
 */
public class SuggestedFriendsListRef extends LinkListRef<SuggestedFriends> {

    private SuggestedFriendsListRef(String href) {
        super(href);
    }

    private SuggestedFriendsListRef(Parcel in) {
        super(in);
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static final Creator<SuggestedFriendsListRef> CREATOR = new Creator<SuggestedFriendsListRef>() {
        @Override
        public SuggestedFriendsListRef createFromParcel(Parcel in) {
            return new SuggestedFriendsListRef(in);
        }

        @Override
        public SuggestedFriendsListRef[] newArray(int size) {
            return new SuggestedFriendsListRef[size];
        }
    };

    public static class Builder extends UrlTemplate {

        public Builder() {
            super("/v7.2/suggested_friends/");
        }

        /** The user whose suggested friends the list holds. */
        public Builder setUser(EntityRef<User> user) {
            // The user enters the query by id only; a null user passes a null value to setParam.
            setParam("user", user == null ? null : user.getId());
            return this;
        }

        public SuggestedFriendsListRef build() {
            return new SuggestedFriendsListRef(getUrl());
        }
    }
}
