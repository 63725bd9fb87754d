/*
 * Marker interface for a page follow; it adds no members to Entity.
 */
package com.ua.zenvenix.page.follow;

import com.ua.zenvenix.Entity;

public interface PageFollow extends Entity {

}
