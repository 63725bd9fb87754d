package com.ua.zenvenix.page.association;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A page's association with another resource, carried by its links.
 */
public interface PageAssociation extends Entity<EntityRef<PageAssociation>> {
}
