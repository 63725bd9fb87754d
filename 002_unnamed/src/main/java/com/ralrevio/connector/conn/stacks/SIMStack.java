/*
 * Simulated network stack. While discovering, a poller firing every 1000 ms reports seven fixed
 * devices to the discovery listener on each tick. getDiscoveredConnectionParams returns the same
 * seven only while that poller runs. The listener lives in a small state object that is also the
 * lock, and a non-null listener marks a session in progress. Hardware is always reported enabled
 * and ready. Connections are handled by the base Stack's connection manager.
 */
package com.ralrevio.connector.conn.stacks;

import android.content.Context;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.connections.params.SIMConnectionParams;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;
import com.ralrevio.connector.util.threading.Poller;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A Stack for the SIM Network.
 * <p>
 * Reports a fixed set of simulated devices while discovering.
 */
public class SIMStack extends Stack {

    @SuppressWarnings("unused")
    private static final Logger logger = new Logger("TestStack");

    /**
     * Every tick reports all seven again, so the listener gets repeats of devices it already
     * knows.
     */
    private final Poller poller = new Poller(1000) {
        @Override
        protected void onPoll() {
            reportSimulatedDevices();
        }
    };

    /**
     * Built once per stack, so every report passes the same instances.
     */
    private final ConnectionParams heartRateParams = new SIMConnectionParams(HardwareConnectorTypes.SensorType.HEARTRATE,
            ProductType.GENERIC_HEARTRATE, "HRM-1");

    private final ConnectionParams displayParams = new SIMConnectionParams(HardwareConnectorTypes.SensorType.DISPLAY,
            ProductType.WAHOO_RFLKT_PLUS, "RFLKT-PLUS-1");

    private final ConnectionParams bikePowerParams = new SIMConnectionParams(HardwareConnectorTypes.SensorType.BIKE_POWER,
            ProductType.GENERIC_BIKE_POWER, "PWR-1");

    private final ConnectionParams footpodParams = new SIMConnectionParams(HardwareConnectorTypes.SensorType.FOOTPOD,
            ProductType.GENERIC_FOOTPOD, "FOOTPOD-1");

    private final ConnectionParams rpmParams = new SIMConnectionParams(HardwareConnectorTypes.SensorType.BIKE_SPEED_CADENCE, ProductType.WAHOO_RPM, "RPM-1");

    private final ConnectionParams blueScParams = new SIMConnectionParams(HardwareConnectorTypes.SensorType.BIKE_SPEED_CADENCE, ProductType.WAHOO_BLUESC, "BLUE-SC-1");

    /**
     * Same sensor and product type as bikePowerParams; only the name differs, and the name is what
     * keeps it separate.
     */
    private final ConnectionParams bikePowerSpeedCadenceParams = new SIMConnectionParams(HardwareConnectorTypes.SensorType.BIKE_POWER,
            ProductType.GENERIC_BIKE_POWER, "PWR-SPD-CAD-1");

    /**
     * A non-null listener is the flag that start and stop use for an active session.
     */
    private static class SimState {

        DiscoveryListener listener;
    }

    private final SimState state = new SimState();

    public SIMStack(Context context, Observer observer) {
        super(context, observer);
    }

    private void reportSimulatedDevices() {
        // Holds the lock so stopDiscovery cannot clear the listener partway through a report.
        synchronized (state) {
            state.listener.onDeviceDiscovered(heartRateParams);
            state.listener.onDeviceDiscovered(displayParams);
            state.listener.onDeviceDiscovered(footpodParams);
            state.listener.onDeviceDiscovered(rpmParams);
            state.listener.onDeviceDiscovered(blueScParams);
            state.listener.onDeviceDiscovered(bikePowerParams);
            state.listener.onDeviceDiscovered(bikePowerSpeedCadenceParams);

        }
    }

    @Override
    public void destroy() {
        // Stopping discovery is all the teardown this stack needs.
        stopDiscovery();
    }

    @Override
    public DiscoveryResult.DiscoveryResultCode startDiscovery(DiscoveryListener listener) {
        synchronized (state) {
            // Only an idle stack accepts a listener; a second start returns
            // DISCOVERY_ALREADY_IN_PROGRESS and keeps the first one.
            if (state.listener == null) {
                state.listener = listener;
                poller.start();
                return DiscoveryResult.DiscoveryResultCode.SUCCESS;
            } else {
                return DiscoveryResult.DiscoveryResultCode.DISCOVERY_ALREADY_IN_PROGRESS;
            }
        }
    }

    @Override
    public void stopDiscovery() {
        synchronized (state) {
            // Clearing the listener lets the next startDiscovery succeed.
            state.listener = null;

            poller.stop();

        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public HardwareConnectorTypes.NetworkType getNetworkType() {
        return HardwareConnectorTypes.NetworkType.SIM;
    }

    @Override
    public HardwareConnectorEnums.HardwareConnectorState getHardwareState() {
        return HardwareConnectorEnums.HardwareConnectorState.HARDWARE_READY;
    }

    @Override
    public boolean isDiscovering() {
        // Follows the poller, not the listener field.
        return poller.isPolling();
    }

    @Override
    public Set<ConnectionParams> getDiscoveredConnectionParams() {
        // A new set on each call, so callers may change it freely.
        if (isDiscovering()) {
            return new HashSet<ConnectionParams>(Arrays.asList(
                    heartRateParams,
                    footpodParams,
                    rpmParams,
                    blueScParams,
                    bikePowerSpeedCadenceParams,
                    bikePowerParams,
                    displayParams
                    ));
        } else {
            return new HashSet<ConnectionParams>();
        }
    }

}
