package com.ralrevio.connector.conn.delegates;

import com.ralrevio.connector.conn.connections.SensorConnection;

/**
 * These are all the delegate methods that API user has to implement in order to get events from
 * a {@link SensorConnection}
 */
public interface SensorConnectionDelegate extends SensorConnection.Listener {

}
