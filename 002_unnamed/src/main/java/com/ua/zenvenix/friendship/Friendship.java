package com.ua.zenvenix.friendship;

import android.os.Parcelable;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.user.User;

import unnamed.FriendshipStatus;

/**
 * Represents a friendship.
 */
public interface Friendship extends Entity, Parcelable {

    /** The other user of the friendship. */
    EntityRef<User> getFriendRef();

    FriendshipStatus getStatus();

    /** The user the friendship was asked of. */
    EntityRef<User> getToUser();

    /** The user who asked for the friendship. */
    EntityRef<User> getFromUserEntityRef();
}
