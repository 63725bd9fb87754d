package com.ua.zenvenix.friendship;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.user.User;

/**
 * A friendship named by its two users rather than by its id, as a push notification names a friend request: the user
 * asked and the id of the user who asked.
 */
public class FriendshipRef {

    private final EntityRef<User> toUser;
    private final String fromUserId;

    private FriendshipRef(EntityRef<User> toUser, String fromUserId) {
        this.toUser = toUser;
        this.fromUserId = fromUserId;
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    /** The user the friendship was asked of. */
    public EntityRef<User> getToUser() {
        return toUser;
    }

    /** The id of the user who asked for the friendship. */
    public String getFromUserId() {
        return fromUserId;
    }

    public static class Builder {
        private EntityRef<User> toUser;
        private String fromUserId;

        public Builder setToUser(EntityRef<User> toUser) {
            this.toUser = toUser;
            return this;
        }

        public Builder setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
            return this;
        }

        public FriendshipRef build() {
            return new FriendshipRef(toUser, fromUserId);
        }
    }
}
