/*
 * Entity interface for a place, typed with an EntityRef of Place.
 */
package com.ua.zenvenix.place;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

public interface Place extends Entity<EntityRef<Place>> {

}
