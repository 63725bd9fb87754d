package com.ua.zenvenix.aggregate;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A data type's values summed up over a period, as the API gives them.
 */
public interface Aggregate extends Entity<EntityRef<Aggregate>> {
}
