/*
 * A named route entity with a length in metres.
 */
package com.ua.zenvenix.route;

import com.ua.zenvenix.Entity;

public interface Route extends Entity {

    String getName();

    /** Length in metres. */
    Double getDistance();
}
