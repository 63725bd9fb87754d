package com.ua.zenvenix.group.purpose;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * What a group is for (e.g. a challenge), as the API lists the purposes.
 */
public interface GroupPurpose extends Entity<EntityRef<GroupPurpose>> {
}
