/*
 * Provides the shared base for helpers that turn device notifications into capabilities.
 * Subclasses handle packets in processPacket, call registerCapability for each kind of data they
 * see, and post listener callbacks through mCallbackHandler. A private state object, guarded by
 * its own monitor, holds the capability types seen so far and an enabled flag that starts true.
 * The first registration of a type posts onNewCapabilityDetected to the observer, and
 * getCapability then hands out the helper itself. Every connection callback except
 * onDeviceConnected leads to onDeviceNotConnected, and onDeviceDisconnecting clears listeners
 * first.
 */
package com.ralrevio.connector.conn.characteristics;

import android.os.Handler;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.packets.Packet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Base class for Bluetooth GATT Characteristic helpers responsible for capabilities.
 */
public abstract class CharacteristicHelper implements Capability {

    private static final Logger logger = new Logger("CharacteristicHelper");

	/* State
	 ---------------------------------------------------------------------------------------------------- */

    private final class State {

        /**
         * Never emptied in this class, so registered types stay registered across disconnects and
         * reconnects.
         */
        final Set<CapabilityType> capabilities = new HashSet<>();

        /**
         * Starts true and is changed only by enable and disable.
         */
        boolean enabled = true;
    }

	/* Observer
	 ---------------------------------------------------------------------------------------------------- */

    public static interface Observer {

        boolean isConnected();

        ProductType getProductType();

        Capability getCurrentCapability(CapabilityType capabilityType);

        /**
         * Called on the callback handler, at most once per capability type for each helper
         * instance.
         */
        void onNewCapabilityDetected(CapabilityType capabilityType);
    }

	/* Misc
	 ---------------------------------------------------------------------------------------------------- */

    private final State state = new State();
    private final Observer observer;

	/* Lifecycle
	 ---------------------------------------------------------------------------------------------------- */

    protected final Handler mCallbackHandler = new Handler();

    /**
     * mCallbackHandler is created with the no-argument Handler constructor, so it uses the Looper
     * of the thread that builds this helper. That thread must have a Looper, or construction
     * throws.
     */
    public CharacteristicHelper(Observer observer) {
        this.observer = observer;
    }

    /**
     * @see #isEnabled()
     */
    public void disable() {
        boolean enabled;
        // The old value is read and replaced in one locked step, so only a real change is logged.
        // The log call runs after the lock is released.
        synchronized (state) {
            enabled = state.enabled;
            state.enabled = false;
        }
        if (enabled) {
            logger.i("disable", this.getClass().getSimpleName());
        }
    }

    /**
     * @see #isEnabled()
     */
    public void enable() {
        boolean enabled;
        synchronized (state) {
            enabled = state.enabled;
            state.enabled = true;
        }
        if (!enabled) {
            logger.i("enable", this.getClass().getSimpleName());
        }
    }

    public Collection<CapabilityType> getCapabilities() {
        synchronized (state) {
            // Returns a copy, so callers can iterate it while packets register new types.
            return new ArrayList<>(state.capabilities);
        }
    }

    public Capability getCapability(CapabilityType capabilityType) {
        // Subclasses implement the capability interfaces themselves, so the helper is returned
        // once that type has been registered, and null otherwise.
        return getCapabilities().contains(capabilityType) ? this : null;
    }

    /**
     * @return true if this helper is enabled
     * @see #disable()
     * @see #enable()
     */
    public boolean isEnabled() {
        synchronized (state) {
            return state.enabled;
        }
    }

    /**
     * Clear any listeners etc.
     */
    protected abstract void clearListeners();

    /* Connection state
     ---------------------------------------------------------------------------------------------------- */

    public void onDeviceConnected() {
    }

    /**
     * Empty hook shared by the connecting, disconnected and disconnecting callbacks.
     */
    protected void onDeviceNotConnected() {
    }

    public void onDeviceConnecting() {
        onDeviceNotConnected();
    }

    public void onDeviceDisconnected() {
        onDeviceNotConnected();
    }

    public void onDeviceDisconnecting() {
        // Only this path clears listeners; onDeviceConnecting and onDeviceDisconnected go straight
        // to onDeviceNotConnected.
        clearListeners();
        onDeviceNotConnected();
    }

    /* Packets
     ---------------------------------------------------------------------------------------------------- */

    /**
     * Subclasses MUST override this to process any notifications received from the device.
     *
     * @param packet Packet to process
     */
    public abstract void processPacket(Packet packet);

    /**
     * Called when a write to the device has completed.
     *
     * @param packetType Types of packet that have been written.
     * @param success    Success.
     */
    public void onCharacteristicWriteComplete(Packet.Type packetType, boolean success) {
    }
	
	/* Protected
	 ---------------------------------------------------------------------------------------------------- */

    protected Observer getObserver() {
        return observer;
    }

    protected boolean isConnected() {
        return observer.isConnected();
    }

    protected void registerCapability(final CapabilityType capabilityType) {
        // The check and the add happen under the lock, so two threads registering the same type
        // post only one notification. The observer is called later on the handler, outside the
        // lock.
        synchronized (state) {
            if (!state.capabilities.contains(capabilityType)) {
                state.capabilities.add(capabilityType);
                logger.i("registerCapability", capabilityType.name());
                mCallbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getObserver().onNewCapabilityDetected(capabilityType);
                    }
                });
            }
        }
    }
}
