package com.ralrevio.connector;

/**
 * Enum types exposed by the HardwareConnector API.  Collected into a single class for easy reference.
 */
public class HardwareConnectorTypes {

    /**
     * The type of network being discovered (or null for all networks).
     */
    public enum NetworkType {
        /**
         * Each id equals the constant's own name.
         */
        BTLE("BTLE"), ANT("ANT"), SIM("SIM");

        private final String id;

        private NetworkType(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }

        public boolean isBtle() {
            return this == BTLE;
        }

        public boolean isAnt() {
            return this == ANT;
        }

        public boolean isSim() {
            return this == SIM;
        }
    }

    /**
     * The type of sensor being discovered (or null for all sensors).
     */
    public enum SensorType {
        /**
         * Used only by the deprecated overloads, which ignore it.
         */
        BIKE_POWER, BIKE_SPEED, BIKE_CADENCE, BIKE_SPEED_CADENCE, FOOTPOD, HEARTRATE, DISPLAY
    }
}
