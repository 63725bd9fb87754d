package com.ralrevio.connector.conn.connections;

import android.content.Context;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums.SensorConnectionError;
import com.ralrevio.connector.HardwareConnectorEnums.SensorConnectionState;
import com.ralrevio.connector.HardwareConnectorTypes.NetworkType;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.Capability.CapabilityType;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.GenericDevice;
import com.ralrevio.connector.conn.devices.GenericDeviceFactory;
import com.ralrevio.connector.util.log.GoogleAnalytics;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A SensorConnection is an active connection between the phone and a sensor.
 * <p>
 * The SensorConnection wraps a conn.devices.GenericDevice to provide a stable API to client code, 
 * while the conn.devices.GenericDevice handles the nitty-gritty of an underlying "link" (BLE or ANT) 
 * connection to the actual hardware. 
 */
public final class SensorConnection {

    private final Observer observer;

    private final Context context;

    private final GenericDevice device;

    private final Logger logger;

    private final ConnectionStateHolder connectionStateHolder = new ConnectionStateHolder();

    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<Listener>();

    /**
     * Translates GenericDevice callbacks into Listener and Observer calls. Each state callback is
     * dropped when the state it reports equals the last one recorded here, so a repeated CONNECTED
     * from the device reaches listeners and the observer only once.
     */
    private final GenericDevice.Observer deviceObserver = new GenericDevice.Observer() {

        @Override
        public void onDeviceConnecting(GenericDevice genericDevice) {
            logger.d("<< onDeviceConnecting");

            // The state is recorded before any listener runs, so a listener that triggers another
            // callback sees the new state and a duplicate is filtered out.
            final boolean newState = setConnectionState(SensorConnectionState.CONNECTING);
            if (!newState)
                return;

            // Listeners are always notified before the single observer for the same transition.
            for (Listener listener : listeners) {
                listener.onSensorConnectionStateChanged(SensorConnection.this, SensorConnectionState.CONNECTING);
            }
            observer.onDeviceConnecting(SensorConnection.this);
        }

        @Override
        public void onDeviceConnected(GenericDevice genericDevice) {
            logger.d("<< onDeviceConnected");

            final boolean newState = setConnectionState(SensorConnectionState.CONNECTED);
            if (!newState)
                return;

            for (Listener listener : listeners) {
                listener.onSensorConnectionStateChanged(SensorConnection.this, SensorConnectionState.CONNECTED);
            }
            observer.onDeviceConnected(SensorConnection.this);
        }

        @Override
        public void onDeviceDisconnecting(GenericDevice genericDevice) {
            logger.d("<< onDeviceDisconnecting");

            final boolean newState = setConnectionState(SensorConnectionState.DISCONNECTING);
            if (!newState)
                return;

            for (Listener listener : listeners) {
                listener.onSensorConnectionStateChanged(SensorConnection.this, SensorConnectionState.DISCONNECTING);
            }
            observer.onDeviceDisconnecting(SensorConnection.this);
        }

        @Override
        public void onDeviceDisconnected(GenericDevice genericDevice) {
            logger.d("<< onDeviceDisconnected");

            final boolean newState = setConnectionState(SensorConnectionState.DISCONNECTED);
            if (!newState)
                return;

            for (Listener listener : listeners) {
                listener.onSensorConnectionStateChanged(SensorConnection.this, SensorConnectionState.DISCONNECTED);
            }
            observer.onDeviceDisconnected(SensorConnection.this);
        }

        // Errors bypass the state filter: every error reaches all listeners and is reported to
        // analytics, even when repeated.
        @Override
        public void onDeviceError(GenericDevice genericDevice, SensorConnectionError error) {
            logger.w("<< onDeviceError", error);

            for (Listener listener : listeners) {
                listener.onSensorConnectionError(SensorConnection.this, error);
            }

            GoogleAnalytics.deviceError(getContext(), device.getProductType(), error);
        }

        // Forwarded only to the observer; listeners never receive firmware notices.
        @Override
        public void onFirmwareUpdateRequired(GenericDevice genericDevice, String currentFirmwareVersion,
                String recommendedFirmwareVersion) {
            logger.d("<< onFirmwareUpdateRequired", currentFirmwareVersion, recommendedFirmwareVersion);

            observer.onFirmwareUpdateRequired(SensorConnection.this, currentFirmwareVersion,
                    recommendedFirmwareVersion);
        }

        // Returns true only when the state actually changed. The check and the write happen under
        // one lock so two threads reporting the same state cannot both see a change.
        private boolean setConnectionState(SensorConnectionState newConnectionState) {
            logger.d("setConnectionState", newConnectionState);
            synchronized (connectionStateHolder) {
                final boolean update = connectionStateHolder.connectionState != newConnectionState;
                if (update) {
                    connectionStateHolder.connectionState = newConnectionState;
                }
                return update;
            }
        }

        // Listeners are notified even when the capability is not in the expected set; the mismatch
        // is only logged.
        @Override
        public void onNewCapabilityDetected(GenericDevice genericDevice, CapabilityType capabilityType) {
            logger.d("<< onNewCapabilityDetected", capabilityType);

            for (Listener listener : listeners) {
                listener.onNewCapabilityDetected(SensorConnection.this, capabilityType);
            }

            final ConnectionParams connectionParams = getConnectionParams();
            final boolean found = connectionParams.hasCapability(capabilityType);
            if (!found) {
                logger.i("onNewCapabilityDetected", capabilityType, "not found in lookup for", getProductType());
            }

        }
    };

    /**
     * The listener, when not null, is registered before the device is created, so it can receive
     * callbacks the device issues during construction.
     */
    public SensorConnection(Context context, ConnectionParams connectionParams, Observer observer, Listener listener) {
        logger = new Logger("SensorConnection " + connectionParams.getName());
        this.context = context;
        this.observer = observer;
        if (listener != null)
            addListener(listener);

        // Must be the last step: the device observer uses logger, observer and listeners, which
        // are all assigned above.
        device = GenericDeviceFactory.create(context, connectionParams, deviceObserver);
    }

    /**
     * Adds the specified listener to receive sensor connection events.
     * 
     * @param listener SensorConnectionListener 
     */
    public void addListener(Listener listener) {
        // The copy-on-write set ignores duplicates and lets listeners be added or removed from
        // inside a callback without disturbing the iteration in progress.
        listeners.add(listener);
    }

    /**
     * Removes the specified listener, preventing further sensor connection events from being sent.
     * 
     * @param listener SensorConnectionListener
     */
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Disconnects from the sensor - passing the request down to the underlying link.
     * 
     * <br><b>Note</b>: The success of disconnect is not guaranteed.
     * The consumer should continue to monitor sensor connection events and capability updates in order to determine success.
     */
    public void disconnect() {
        logger.i("disconnect");
        // The observer is told about the request right after the device call returns; this is not
        // a confirmation that the link has dropped.
        device.disconnect();
        observer.onDeviceDisconnectRequested(this);
    }

    /**
     * @deprecated no longer used; only logs an error.
     */
    @Deprecated
    public void setSensorConnectionDelegate(Listener sensorConnectionDelegate) {
        logger.e("setSensorConnectionDelegate is deprecated and no longer used");
    }

    /**
     * Reads the device's state, not the deduplicated state held in connectionStateHolder, so the
     * two can briefly differ.
     */
    public boolean isConnected() {
        return getConnectionState() == SensorConnectionState.CONNECTED;
    }

    /**
     * @return the name of the sensor
     */
    public String getDeviceName() {
        return device.getName();
    }

    /**
     * @return the HardwareConnectorEnums.SensorConnectionState
     */
    public SensorConnectionState getConnectionState() {
        return device.getConnectionState();
    }

    /**
     * @return the underlying ConnectionParams
     */
    public ConnectionParams getConnectionParams() {
        return device.getConnectionParams();
    }

    public NetworkType getNetworkType() {
        final ConnectionParams connectionParams = getConnectionParams();
        return connectionParams.getNetworkType();
    }

    /**
     * @return the underlying GenericDevice
     */
    public GenericDevice getDevice() {
        return device;
    }

    /**
     * @return the current RSSI (Received Signal Strength Indicator) indicating the signal strength of the sensor radio.
     */
    public int getRssi() {
        return device.getRssi();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String toString() {
        return "SensorConnection [name=" + getDeviceName() + "]";
    }

    public String getDeviceManufacturer() {
        return device.getDeviceManufacturer();
    }

    /**
     * @return the capabilities types this sensor is <b>expected</b> to have. 
     * {@link CapabilityType CapabilityType} enum for supported capabilities
     * 
     * <br><b>Note</b>: This list is obtained from ConnectionParams.
     * 
     * @see ConnectionParams
     */
    public Collection<CapabilityType> getExpectedCapabilities() {
        return getConnectionParams().getCapabilities();
    }

    /**
     * @return the capabilities types this sensor <b>currently</b> has.
     * 
     * {@link CapabilityType CapabilityType} enum for supported capabilities
     * {@link #getCurrentCapability} Call getCurrentCapability() for a specific CapabilityType
     * @see Capability
     */
    public Collection<CapabilityType> getCurrentCapabilities() {
        return device.getCurrentCapabilities();
    }

    /**
     * @param capabilityType 
     * @return The current capability for the given CapabilityType.
     * 
     * Note - only call this after observing {@link com.ralrevio.connector.HardwareConnectorEnums.SensorConnectionState#CONNECTED}
     * and {@link SensorConnectionState state} change.
     * 
     * The specific sub-class of Capability can then be cast to the function interface of interest, e.g.  
     * if (capability instanceof SpeedCapability) SpeedCapability speedCapability = (SpeedCapability )getCurrentCapability(capabilityType);
     * {@link CapabilityType enum for supported capabilities}
     * {@link Capability Capability for capability interface}
     */
    public Capability getCurrentCapability(CapabilityType capabilityType) {
        return device.getCurrentCapability(capabilityType);
    }

    public ProductType getProductType() {
        return device.getProductType();
    }

    /**
     * @return Unique network type specific stable identifier.
     */
    public String getId() {
        return getConnectionParams().getId();
    }

    /**
     * Interface of object which wishes to know the state of SensorConnection objects. There can be multiple simultaneous
     * listeners.
     */
    public interface Listener {

        /**
         * Called when the underlying BLE/ANT+ connection state changes.
         *
         * @param sensorConnection the notifying SensorConnection.
         * @param changed the new connection state.
         */
        void onSensorConnectionStateChanged(SensorConnection sensorConnection, SensorConnectionState changed);

        /**
         * Called when the underlying BLE/ANT+ connection has an error.
         *
         * @param sensorConnection the notifying SensorConnection.
         * @param error the connection error.
         */
        void onSensorConnectionError(SensorConnection sensorConnection, SensorConnectionError error);

        /**
         * Called when a Capability is detected and ready for use.
         * @param sensorConnection the notifying SensorConnection.
         * @param changed the CapabilityType which has changed.
         */
        void onNewCapabilityDetected(SensorConnection sensorConnection, CapabilityType changed);

    }

    /**
     * Interface of object which wishes to know the state of SensorConnection objects.  
     * A SensorConnection has a single observer, passed in at construction.
     */
    public interface Observer {

        void onDeviceConnecting(SensorConnection sensorConnection);

        void onDeviceConnected(SensorConnection sensorConnection);

        void onDeviceDisconnecting(SensorConnection sensorConnection);

        void onDeviceDisconnectRequested(SensorConnection sensorConnection);

        void onDeviceDisconnected(SensorConnection sensorConnection);

        void onFirmwareUpdateRequired(SensorConnection sensorConnection, String currentFirmwareVersion,
                String recommendedFirmwareVersion);

    }

    /**
     * Holds the last state forwarded to listeners and also serves as the lock for it. The initial
     * DISCONNECTED means a first DISCONNECTED callback from the device is filtered out.
     */
    private static class ConnectionStateHolder {

        SensorConnectionState connectionState = SensorConnectionState.DISCONNECTED;

    }

}
