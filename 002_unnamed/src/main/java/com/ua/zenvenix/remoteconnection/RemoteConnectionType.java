package com.ua.zenvenix.remoteconnection;

import com.ua.zenvenix.Entity;

/**
 * An outside service that the user can connect to share workouts: its type key and its name.
 */
public interface RemoteConnectionType extends Entity {
    String getType();

    String getName();
}
