package com.ua.zenvenix.group.invite;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * An invitation of a user, or of an email address, into a group.
 */
public interface GroupInvite extends Entity<EntityRef<GroupInvite>> {
}
