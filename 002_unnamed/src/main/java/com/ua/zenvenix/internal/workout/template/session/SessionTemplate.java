/*
 * Session template entity type whose reference is a generic EntityRef to a session template.
 */
package com.ua.zenvenix.internal.workout.template.session;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

public interface SessionTemplate extends Entity<EntityRef<SessionTemplate>> {
}
