package com.ua.zenvenix.remoteconnection;

import com.ua.zenvenix.Entity;

/**
 * Marker type with no members beyond Entity.
 */
public interface RemoteConnectionType extends Entity {
}
