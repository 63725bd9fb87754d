package com.ralrevio.connector.conn.stacks;

import android.content.Context;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.conn.connections.SensorConnection;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;

import java.util.Collection;
import java.util.Set;

/**
 * <p>
 * A Stack manages discovery of and connection to devices on a specific network.
 * <p>
 * Connections are tracked by a {@link ConnectionManager} and their events are forwarded to the
 * stack's {@link Observer}.
 */
public abstract class Stack {

    @SuppressWarnings("unused")
    private static final Logger logger = new Logger("Stack");

    public interface Observer {

        /**
         * Notified of changes to a stack's hardware state.
         */
        void onHardwareStateChanged(Stack stack, HardwareConnectorEnums.HardwareConnectorState state);

        /**
         * Notify about newly created connections.
         */
        void onDeviceConnecting(Stack stack, SensorConnection sensorConnection);

        /**
         * Notify about newly connected device connections.
         */
        void onDeviceConnected(Stack stack, SensorConnection sensorConnection);

        /**
         * Notify about disconnecting devices.
         */
        void onDeviceDisconnecting(Stack stack, SensorConnection sensorConnection);

        /**
         * Notify about a disconnected devices.
         */
        void onDeviceDisconnected(Stack stack, SensorConnection sensorConnection);

        /**
         * Notify that a firmware update is required.
         */
        void onFirmwareUpdateRequired(Stack stack, SensorConnection sensorConnection,
                                      String currentVersion, String recommendedVersion);
    }

    protected final Context mContext;

    protected final Observer mObserver;

    protected final ConnectionManager mConnectionManager;

    /**
     * Re-sends ConnectionManager events to the stack observer, adding this stack as the source.
     */
    private final ConnectionManager.Observer connectionObserver = new ConnectionManager.Observer() {
        @Override
        public void onDeviceConnecting(SensorConnection sensorConnection) {
            logger.d("<< onDeviceConnecting", sensorConnection);
            mObserver.onDeviceConnecting(Stack.this, sensorConnection);
        }
        
        @Override
        public void onDeviceConnected(SensorConnection sensorConnection) {
            logger.d("<< onDeviceConnected", sensorConnection);
            mObserver.onDeviceConnected(Stack.this, sensorConnection);
        }
        
        @Override
        public void onDeviceDisconnecting(SensorConnection sensorConnection) {
            logger.d("<< onDeviceDisconnecting", sensorConnection);
            mObserver.onDeviceDisconnecting(Stack.this, sensorConnection);
        }

        @Override
        public void onDeviceDisconnected(SensorConnection sensorConnection) {
            logger.d("<< onDeviceDisconnected", sensorConnection);
            mObserver.onDeviceDisconnected(Stack.this, sensorConnection);
        }

        @Override
        public void onFirmwareUpdateRequired(SensorConnection sensorConnection,
                                             String currentVersion, String recommendedVersion) {
            logger.d("<< onFirmwareUpdateRequired", recommendedVersion);
            mObserver.onFirmwareUpdateRequired(Stack.this, sensorConnection, currentVersion, recommendedVersion);
        }
    };

    public Stack(Context context, Stack.Observer observer) {
        mContext = context;
        mObserver = observer;
        mConnectionManager = new ConnectionManager(context, connectionObserver);
        // Runs inside the base constructor, before subclass fields are set, so getHardwareState()
        // must not depend on those fields.
        mObserver.onHardwareStateChanged(this, getHardwareState());
    }

    public Collection<SensorConnection> getSensorConnections() {
        return mConnectionManager.getSensorConnections();
    }

    public SensorConnection getSensorConnection(ConnectionParams connectionParams) {
        return mConnectionManager.getSensorConnection(connectionParams);
    }

    protected abstract void destroy();

    public SensorConnection requestSensorConnection(ConnectionParams connectionParams, SensorConnection.Listener deviceListener) {
        logger.i("requestSensorConnection", connectionParams);

        return mConnectionManager.requestSensorConnection(connectionParams, deviceListener);
    }

    /**
     * @deprecated use {@link SensorConnection#disconnect()} instead
     */
    @Deprecated
    public final void requestSensorDisconnection(SensorConnection sensorConnection) {
        // Stops tracking and disconnects; see ConnectionManager.requestSensorDisconnection.
        mConnectionManager.requestSensorDisconnection(sensorConnection);
    }

    public void disconnectAll() {
        logger.d("disconnectAll");
        mConnectionManager.disconnectAll();
    }

    /**
     * shutdown connection manager then stack.
     */
    public final void shutdown() {
        // Connections are disconnected before destroy(), so teardown of the stack runs only after
        // all tracked connections were asked to disconnect.
        mConnectionManager.disconnectAll();
        destroy();
    }

    /**
     * 
     * @return true if this stack's network is enabled and ready.
     */
    public abstract boolean isEnabled();

    public abstract HardwareConnectorTypes.NetworkType getNetworkType();

    /**
     * 
     * @return the hardware state for this stack.
     */
    public abstract HardwareConnectorEnums.HardwareConnectorState getHardwareState();

    /**
     * 
     * @return true if a device discovery is in progress.
     */
    public abstract boolean isDiscovering();

    /**
     * 
     * @return set of discovered devices.
     */
    public abstract Set<ConnectionParams> getDiscoveredConnectionParams();

    /**
     * The sensor type is ignored.
     * 
     * @return list of discovered devices
     */
    @Deprecated
    public final Collection<ConnectionParams> getDiscoveredConnectionParams(HardwareConnectorTypes.SensorType sensorType) {
        // Returns all discovered devices whatever sensor type is passed.
        return getDiscoveredConnectionParams();
    }

    /**
     * (Re)Start device discovery.
     * 
     * @return {@link DiscoveryResult.DiscoveryResultCode#SUCCESS} if OK.
     */
    public abstract DiscoveryResult.DiscoveryResultCode startDiscovery(DiscoveryListener listener);

    /**
     * Stop device discovery.
     */
    public abstract void stopDiscovery();
}
