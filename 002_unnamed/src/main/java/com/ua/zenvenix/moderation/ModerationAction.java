package com.ua.zenvenix.moderation;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * An action a user takes on a resource (such as flagging it), sent to the API.
 */
public interface ModerationAction extends Entity<EntityRef<ModerationAction>> {
}
