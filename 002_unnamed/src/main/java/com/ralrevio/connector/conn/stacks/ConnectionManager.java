/*
 * Tracks the sensor connections made through it and passes each connection's lifecycle events to
 * one Observer. Each SensorConnection it creates gets the internal connectionObserver. That
 * observer drops the connection from the registry when it reports disconnecting, disconnected or a
 * disconnect request, then forwards the event. Every read and write of the set locks the registry
 * object. Public reads return copies, so callers can iterate while connections come and go. After
 * each add or removal the logger prefix is set to the current count.
 */
package com.ralrevio.connector.conn.stacks;

import android.content.Context;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.SensorConnection;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds and manages a set of device {@link SensorConnection}s.
 */
public class ConnectionManager {

    private static final Logger logger = new Logger("ConnectionManager");

    public interface Observer {

        void onDeviceConnecting(SensorConnection sensorConnection);

        void onDeviceConnected(SensorConnection sensorConnection);

        void onDeviceDisconnecting(SensorConnection sensorConnection);

        void onDeviceDisconnected(SensorConnection sensorConnection);

        void onFirmwareUpdateRequired(SensorConnection sensorConnection,
                                      String currentVersion, String recommendedVersion);
    }

    private final Context context;

    private final Observer observer;

    /**
     * Its instance is both the connection store and the lock that guards it.
     */
    private static class ConnectionRegistry {

        final Set<SensorConnection> connections = new HashSet<SensorConnection>();
    }

    private final ConnectionRegistry registry = new ConnectionRegistry();

    /**
     * Handed to every SensorConnection built in requestSensorConnection, so all connection events
     * reach the manager first.
     */
    private final SensorConnection.Observer connectionObserver = new SensorConnection.Observer() {

        // SensorConnection.Observer

        @Override
        public void onDeviceConnecting(SensorConnection sensorConnection) {
            logger.d("<< onDeviceConnecting", sensorConnection);
            observer.onDeviceConnecting(sensorConnection);
        }

        @Override
        public void onDeviceConnected(SensorConnection sensorConnection) {
            logger.d("<< onDeviceConnected", sensorConnection);
            observer.onDeviceConnected(sensorConnection);
        }

        @Override
        public void onDeviceDisconnecting(SensorConnection sensorConnection) {
            logger.d("<< onDeviceDisconnecting", sensorConnection);
            // The connection is removed before the observer hears of it, so from then on
            // getSensorConnection no longer finds it. A new request with equal params then builds
            // a fresh connection.
            removeSensorConnection(sensorConnection);
            observer.onDeviceDisconnecting(sensorConnection);
        }

        @Override
        public void onDeviceDisconnected(SensorConnection sensorConnection) {
            logger.d("<< onDeviceDisconnected", sensorConnection);
            removeSensorConnection(sensorConnection);
            observer.onDeviceDisconnected(sensorConnection);
        }

        @Override
        public void onDeviceDisconnectRequested(SensorConnection sensorConnection) {
            logger.d("<< onDeviceDisconnectRequested", sensorConnection);
            // Only drops the connection from tracking; the outer Observer has no matching callback
            // and is not told.
            removeSensorConnection(sensorConnection);
        }

        @Override
        public void
        onFirmwareUpdateRequired(SensorConnection sensorConnection, String currentVersion, String recommendedVersion) {
            logger.d("<< onFirmwareUpdateRequired", currentVersion, recommendedVersion);
            observer.onFirmwareUpdateRequired(sensorConnection, currentVersion, recommendedVersion);
        }
    };

    public ConnectionManager(Context context, Observer observer) {
        this.context = context;
        this.observer = observer;
    }

    /**
     * Stop keeping track of the SensorConnection (but do not disconnect it)
     */
    private void removeSensorConnection(SensorConnection sensorConnection) {
        logger.d("removeSensorConnection", sensorConnection);
        synchronized (registry) {
            // remove returns false when the connection is already gone. That happens when a
            // disconnecting and a disconnected event both arrive, or after
            // requestSensorDisconnection or disconnectAll removed it first. Repeated calls
            // therefore only log.
            if (registry.connections.remove(sensorConnection)) {
                // The prefix is the remaining count, e.g. removing one of 3 connections sets it to
                // "2".
                logger.setPrefix(Integer.toString(registry.connections.size()));
            } else {
                logger.i("removeSensorConnection SensorConnection already removed", sensorConnection);
            }
        }
    }

    /**
     * Find a tracked SensorConnection whose ConnectionParams equal the given ones.
     *
     * @return the matching SensorConnection, or null if none is tracked.
     */
    public SensorConnection getSensorConnection(ConnectionParams connectionParams) {
        // Scans a copy, taking the registry lock briefly. When called from requestSensorConnection
        // the lock is already held, and Java locks are re-entrant. Since new connections are added
        // only when no equal params exist, at most one can match.
        for (SensorConnection connection : copyConnections()) {
            if (connection.getConnectionParams().equals(connectionParams)) {
                return connection;
            }
        }
        return null;
    }

    public SensorConnection requestSensorConnection(ConnectionParams connectionParams,
                                                    SensorConnection.Listener listener) {
        logger.i("requestSensorConnection", connectionParams);

        // Holding the lock across lookup and insert means two concurrent requests with equal
        // params get the same connection.
        synchronized (registry) {
            SensorConnection sensorConnection = getSensorConnection(connectionParams);

            if (sensorConnection == null) {
                logger.i("requestSensorConnection not found, creating");
                // The listener is used only when creating; if a connection already exists it is
                // returned and this listener is not attached.
                sensorConnection = new SensorConnection(context, connectionParams, connectionObserver, listener);
                registry.connections.add(sensorConnection);
                logger.setPrefix(Integer.toString(registry.connections.size()));
            } else {
                logger.i("requestSensorConnection already exists", sensorConnection);
            }

            return sensorConnection;
        }
    }

    public void requestSensorDisconnection(SensorConnection sensorConnection) {
        logger.i("requestSensorDisconnection", sensorConnection);

        // Removed before disconnect, so any disconnect callbacks that follow find it already gone
        // and only log.
        removeSensorConnection(sensorConnection);

        sensorConnection.disconnect();
    }

    private Collection<SensorConnection> copyConnections() {
        synchronized (registry) {
            return new HashSet<SensorConnection>(registry.connections);
        }
    }

    public void disconnectAll() {
        logger.d("disconnectAll");

        final Collection<SensorConnection> copy;

        synchronized (registry) {
            // The set is copied and cleared under the lock, and disconnect runs on the copy after
            // the lock is released.
            copy = new HashSet<SensorConnection>(registry.connections);
            registry.connections.clear();
        }

        for (SensorConnection conn : copy) {
            conn.disconnect();
        }

        logger.setPrefix("0");
    }

    /**
     * Returns a snapshot; later adds or removals do not change it.
     */
    public Collection<SensorConnection> getSensorConnections() {
        return copyConnections();
    }
}
