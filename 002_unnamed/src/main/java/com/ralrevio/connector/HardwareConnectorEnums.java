package com.ralrevio.connector;

/**
 * Enums exposed by the HardwareConnector API.  Collected into a single class for easy reference.
 */
public class HardwareConnectorEnums {

    /**
     * Possible errors of a sensor connection.
     */
    public enum SensorConnectionError {

        /**
         * Each BTLE constant names the GATT step or condition that ended the connection.
         */
        BTLE_CONFIGURE_CHARACTERISTICS_ERROR,

        BTLE_READ_CHARACTERISTICS_ERROR,

        BTLE_WRITE_DESCRIPTOR_ERROR,

        BTLE_DISCOVER_SERVICES_FAILURE,

        BTLE_CONNECT_GATT_TIMEOUT,

        BTLE_DISCOVER_SERVICES_TIMEOUT,

        BTLE_CONNECTION_LOST,

        BTLE_CONNECT_GATT_FAILURE,

        BTLE_CONNECT_GATT_EXCEPTION,

        BTLE_UNEXPECTED_DISCONNECT,

        BTLE_CONNECT_GATT_ENCRYPTED_NO_MITM,

        BTLE_CONNECT_GATT_UNKNOWN_ERROR,

        BTLE_DISABLED,

        BTLE_DESCRIPTOR_SET_VALUE_ERROR,

        BTLE_SET_CHARACTERISTIC_NOTIFICATION_ERROR,

        BTLE_CHARACTERISTIC_SET_VALUE_ERROR,

        BTLE_INTERUPTED,

        BTLE_UNEXPECTED_DFU_DEVICE,

        BTLE_WRITE_CHARACTERISTICS_ERROR,
    }

    /**
     * The current state of a sensor connection.
     */
    public enum SensorConnectionState {
        /**
         * Disconnected, and not processing a connection request.
         */
        DISCONNECTED,

        /**
         * Connection request in progress.
         */
        CONNECTING,

        /**
         * Currently connected.
         */
        CONNECTED,

        /**
         * Disconnecting from sensor
         */
        DISCONNECTING;
    }

    /**
     * The current state of a hardware connector.
     */
    public enum HardwareConnectorState {

        /**
         * Ready to perform discovery and connect to sensors.
         */
        HARDWARE_READY,

        /**
         * This hardware not supported on this Android platform.
         */
        HARDWARE_NOT_SUPPORTED,

        /**
         * This hardware is supported but not enabled.
         */
        HARDWARE_NOT_ENABLED;

        /**
         * Only HARDWARE_READY allows discovery and connecting; both other states return false.
         */
        public boolean ready() {
            return this == HARDWARE_READY;
        }

    }

}
