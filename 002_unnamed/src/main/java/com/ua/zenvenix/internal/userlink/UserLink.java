/*
 * Marker type for a linked user entity whose reference is an EntityRef of itself.
 */
package com.ua.zenvenix.internal.userlink;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

public interface UserLink extends Entity<EntityRef<UserLink>> {

}
