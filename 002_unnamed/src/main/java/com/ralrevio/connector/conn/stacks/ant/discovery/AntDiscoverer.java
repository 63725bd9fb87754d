package com.ralrevio.connector.conn.stacks.ant.discovery;

import android.content.Context;

import com.ralrevio.connector.conn.connections.params.ANTConnectionParams;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;

/**
 * One way of finding ANT+ sensors; reports each sensor found and the signal strength it is heard
 * with.
 */
abstract class AntDiscoverer {

    interface AntDiscoveryCallback {
        void onDeviceDiscovered(ANTConnectionParams.AntNetworkType networkType,
                ANTSensorConnectionParams.AntSensorType sensorType, int deviceNumber, boolean preferredPairingNumber,
                String name);

        void onRssiReceived(int rssi, ANTConnectionParams.AntNetworkType networkType,
                ANTSensorConnectionParams.AntSensorType sensorType, int deviceNumber);
    }

    protected final Context context;

    protected final AntDiscoveryCallback callback;

    AntDiscoverer(Context context, AntDiscoveryCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** @return true when the search started */
    abstract boolean start();

    abstract void cancel();

    abstract boolean isDiscovering();

    void destroy() {
        cancel();
    }

    /** The sensor type of an ANT+ device type, or null for a type the connector does not use. */
    static ANTSensorConnectionParams.AntSensorType sensorTypeForDeviceType(int deviceType) {
        switch (deviceType) {
            case 11:
                return ANTSensorConnectionParams.AntSensorType.ANTPLUS_BIKE_POWER_SENSOR;
            case 120:
                return ANTSensorConnectionParams.AntSensorType.ANTPLUS_HEART_RATE_SENSOR;
            case 121:
                return ANTSensorConnectionParams.AntSensorType.ANTPLUS_COMBINED_BIKE_SPEED_CADENCE_SENSOR;
            case 122:
                return ANTSensorConnectionParams.AntSensorType.ANTPLUS_BIKE_CADENCE_SENSOR;
            case 123:
                return ANTSensorConnectionParams.AntSensorType.ANTPLUS_BIKE_SPEED_SENSOR;
            case 124:
                return ANTSensorConnectionParams.AntSensorType.ANTPLUS_STRIDE_SPEED_DISTANCE_MONITOR;
            default:
                return null;
        }
    }
}
