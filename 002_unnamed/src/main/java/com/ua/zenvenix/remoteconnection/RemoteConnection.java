package com.ua.zenvenix.remoteconnection;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

import java.util.Date;

/**
 * A user's connection to an outside service that shares workouts with the web API.
 */
public interface RemoteConnection extends Entity<EntityRef<RemoteConnection>> {
    String getType();

    Date getLastSyncTime();
}
