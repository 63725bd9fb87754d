package com.ua.zenvenix.activitytype;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A kind of activity (run, ride, walk ...) as the API lists them.
 */
public interface ActivityType extends Entity<EntityRef<ActivityType>> {

    String getName();

    boolean isLocationAware();

    ActivityTypeTemplate getTemplate();

    /** The type this one is a kind of (from its "parent" link); null for a root type. */
    ActivityTypeRef getParentRef();

    /** The root type of this one's family (from its "root" link). */
    ActivityTypeRef getRootRef();
}
