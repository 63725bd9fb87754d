package com.ua.zenvenix.group.invite;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.user.User;

/**
 * An invitation of a user, or of an email address, into a group.
 */
public interface GroupInvite extends Entity<EntityRef<GroupInvite>> {

    /** The invited user; null for an invite sent by email. */
    EntityRef<User> getUserRef();
}
