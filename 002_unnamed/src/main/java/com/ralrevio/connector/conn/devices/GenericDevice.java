/*
 * Base for any device: it keeps the connection params, an observer for lifecycle events and the
 * characteristic helpers, keyed by their concrete class. Subclasses add helpers with
 * registerHelper and pass incoming packets to processPacket, which hands each packet to every
 * helper. Capability queries then read back what the helpers report. Name, product type and RSSI
 * are read through the connection params, not stored on the device.
 */
package com.ralrevio.connector.conn.devices;

import android.content.Context;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.packets.Packet;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Abstract class representing generic device (not necessarily a HardwareConnector device)
 */
public abstract class GenericDevice {

    /**
     * Receives error, connection-state, new-capability and firmware notices; each callback carries
     * the device, so one observer can serve several devices.
     */
    public static interface Observer {

        /**
         * @param genericDevice
         * @param error         Error that occurred
         */
        void onDeviceError(GenericDevice genericDevice, HardwareConnectorEnums.SensorConnectionError error);

        void onDeviceConnecting(GenericDevice genericDevice);

        void onDeviceConnected(GenericDevice genericDevice);

        void onDeviceDisconnecting(GenericDevice genericDevice);

        void onDeviceDisconnected(GenericDevice genericDevice);

        void onNewCapabilityDetected(GenericDevice genericDevice, Capability.CapabilityType capabilityType);

        void onFirmwareUpdateRequired(GenericDevice genericDevice, String currentVersion, String recommendedVersion);
    }

    private final ConnectionParams connectionParams;
    private final Logger logger;
    private final Observer observer;
    /**
     * A ConcurrentHashMap lets the map be iterated while it changes without
     * ConcurrentModificationException; it accepts no null keys or values.
     */
    protected final Map<Class<? extends CharacteristicHelper>, CharacteristicHelper> mHelpers = new ConcurrentHashMap<>();
    private final Context context;

    protected GenericDevice(Context context, ConnectionParams connectionParams, Observer observer) {
        // This check must run first, because the logger name below calls
        // connectionParams.getName().
        if (connectionParams == null)
            throw new IllegalArgumentException();

        this.context = context;
        this.connectionParams = connectionParams;
        this.observer = observer;
        this.logger = new Logger("GenericDevice " + connectionParams.getName());
    }

    public String getName() {
        return getConnectionParams().getName();
    }

    public Context getContext() {
        return context;
    }

    public int getRssi() {
        return connectionParams.getRssiMeasurement().getRssi();
    }

    public ConnectionParams getConnectionParams() {
        return connectionParams;
    }

    public Observer getObserver() {
        return observer;
    }

    public Collection<Capability.CapabilityType> getCurrentCapabilities() {
        // A HashSet merges capability types that several helpers report, so each type appears
        // once; with no helpers the result is empty.
        Collection<Capability.CapabilityType> type = new HashSet<>();
        for (CharacteristicHelper helper : mHelpers.values()) {
            type.addAll(helper.getCapabilities());
        }
        return type;
    }

    public Capability getCurrentCapability(Capability.CapabilityType type) {
        for (CharacteristicHelper helper : mHelpers.values()) {
            Capability capability;
            // Returns the first non-null answer; the map's iteration order is not fixed, so if two
            // helpers offer the same type, which one wins is not defined.
            if ((capability = helper.getCapability(type)) != null) {
                return capability;
            }
        }
        return null;
    }

    protected Map<Class<? extends CharacteristicHelper>, CharacteristicHelper> copyHelpers() {
        // A HashMap snapshot: later registrations do not show up in it, but the helper objects in
        // it are the same ones.
        return new HashMap<>(mHelpers);
    }

    /**
     * Get characteristic helper of specific type.
     *
     * @param clazz
     * @return null if no instance of CharacteristicType is present
     */
    public CharacteristicHelper getCharacteristicHelper(Class<? extends CharacteristicHelper> clazz) {
        // Lookup is by exact class, so asking with a superclass of a registered helper returns
        // null, and a null class makes ConcurrentHashMap throw NullPointerException.
        return mHelpers.get(clazz);
    }

    /**
     * Get characteristic helpers.
     *
     * @return Map of CharacteristicType to Characteristic.
     */
    public Map<Class<? extends CharacteristicHelper>, CharacteristicHelper> getCharacteristicHelpers() {
        // Returns the live map, so changes the caller makes affect this device.
        return mHelpers;
    }

    protected void registerHelper(CharacteristicHelper helper) {
        // Keyed by runtime class, so each concrete helper class may appear once; registering a
        // second helper of the same class ends in an AssertionError.
        CharacteristicHelper prev = mHelpers.put(helper.getClass(), helper);

        if (prev != null) {
            throw new AssertionError("Helper already registered for type " + helper.getClass().getSimpleName());
        }
        logger.i("registerHelper", helper.getClass().getSimpleName());
    }

    protected void processPacket(Packet packet) {
        for (CharacteristicHelper helper : mHelpers.values()) {
            helper.processPacket(packet);
        }
    }

    public abstract HardwareConnectorEnums.SensorConnectionState getConnectionState();

    public final ProductType getProductType() {
        return getConnectionParams().getProductType();
    }

    public abstract String getDeviceManufacturer();

    public abstract void disconnect();

}
