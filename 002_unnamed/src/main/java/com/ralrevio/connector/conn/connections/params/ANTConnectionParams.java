/*
 * Holds the ANT-specific part of a sensor's connection parameters on top of ConnectionParams. The
 * connection type is fixed when the object is built, while the manufacturer and model number are
 * learned later and can each be set only once. create reads the "antConnectionTypeId" key,
 * resolves it with AntConnectionType.fromId and builds the matching subclass; toJson writes that
 * same key, so the two must keep using the same name. equals and hashCode add connectionType to
 * the superclass checks.
 */
package com.ralrevio.connector.conn.connections.params;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorTypes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SensorConnection information for ANT.
 * 
 */
public abstract class ANTConnectionParams extends ConnectionParams {

    private static final Logger logger = new Logger("ANTConnectionParams");

    /**
     * A null manufacturer and a modelNumber of -1 mean "not yet known". Every read and write locks
     * on the deviceInfo instance, so setters and toString see a consistent pair.
     */
    private static class DeviceInfo {
        String manufacturer = null;
        int modelNumber = -1;
    }

    private final AntConnectionType connectionType;

    private final DeviceInfo deviceInfo = new DeviceInfo();

    public enum AntNetworkType {

        ANT_PLUS("ANT_PLUS"), ;

        private final String idValue;

        AntNetworkType(String id) {
            idValue = id;
        }

        public String getId() {
            return idValue;
        }

        /**
         * Does a linear scan over the constants. Any id that matches none of them, including null,
         * ends in IllegalArgumentException.
         */
        public static AntNetworkType fromId(String id) {
            for (AntNetworkType networkType : AntNetworkType.values()) {
                if (networkType.getId().equals(id)) {
                    return networkType;
                }
            }
            throw new IllegalArgumentException("Not a known ID");
        }

    }

    public enum AntConnectionType {

        /**
         * Used by ANT+ sensors
         */
        SENSOR("SENSOR"), ;

        private final String idValue;

        AntConnectionType(String id) {
            idValue = id;
        }

        public String getId() {
            return idValue;
        }

        /**
         * Uses the same lookup rule as AntNetworkType.fromId. An unknown id throws instead of
         * returning null.
         */
        public static AntConnectionType fromId(String id) {
            for (AntConnectionType antConnectionType : AntConnectionType.values()) {
                if (antConnectionType.getId().equals(id)) {
                    return antConnectionType;
                }
            }
            throw new IllegalArgumentException("Not a known ID");
        }

    }

    /**
     * Always passes NetworkType.ANT to the superclass, whatever the subclass is.
     */
    protected ANTConnectionParams(HardwareConnectorTypes.SensorType sensorType, String name,
            AntNetworkType networkType, AntConnectionType connectionType) {
        super(HardwareConnectorTypes.NetworkType.ANT, sensorType, name);
        this.connectionType = connectionType;
    }

    /**
     * The connection type is supplied by the caller, normally create, which has already parsed it
     * from the same JSON.
     */
    protected ANTConnectionParams(AntConnectionType connectionType, JSONObject jsonObj) throws JSONException {
        super(jsonObj);
        this.connectionType = connectionType;
    }

    /**
     * The exact getClass comparison means an ANTConnectionParams never equals an instance of a
     * different subclass, even when the fields match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ANTConnectionParams other = (ANTConnectionParams) obj;
        if (connectionType != other.connectionType)
            return false;
        return true;
    }

    public AntConnectionType getAntConnectionType() {
        return connectionType;
    }

    @Override
    public final String getManufacturer() {
        synchronized (deviceInfo) {
            return deviceInfo.manufacturer;
        }
    }

    public final int getModelNumber() {
        synchronized (deviceInfo) {
            return deviceInfo.modelNumber;
        }
    }

    /**
     * Folds connectionType into the superclass hash with the usual factor of 31. This keeps
     * hashCode consistent with equals, which compares the same field.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((connectionType == null) ? 0 : connectionType.hashCode());
        return result;
    }

    /**
     * The first non-null name wins and later calls are ignored. A null argument leaves the field
     * unset, so a later call can still fill it.
     */
    public void setManufacturer(String manufacturerName) {
        synchronized (deviceInfo) {
            if (null == deviceInfo.manufacturer) {
                deviceInfo.manufacturer = manufacturerName;
                logger.i("Manufacturer: " + manufacturerName);
            }
        }
    }

    /**
     * Sets the model number only once. For example, setModelNumber(5) followed by
     * setModelNumber(7) keeps 5, while passing -1 leaves it unknown.
     */
    public void setModelNumber(int modelNumber) {
        synchronized (deviceInfo) {
            if (-1 == deviceInfo.modelNumber) {
                deviceInfo.modelNumber = modelNumber;
                logger.i("Model Number: " + modelNumber);
            }
        }
    }

    /**
     * Omits fields that are still unknown. A fresh sensor params object prints " [name=N,
     * type=SENSOR]".
     */
    @Override
    public String toString() {
        synchronized (deviceInfo) {
            StringBuilder sb = new StringBuilder();
            sb.append(" [name=" + getName());
            sb.append(", type=" + getAntConnectionType());
            if (null != deviceInfo.manufacturer) {
                sb.append(", manufacturer=" + deviceInfo.manufacturer);
            }
            if (-1 != deviceInfo.modelNumber) {
                sb.append(", model=" + deviceInfo.modelNumber);
            }
            sb.append("]");
            return sb.toString();
        }
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        final JSONObject jsonObj = super.toJson();
        jsonObj.put("antConnectionTypeId", connectionType.getId());
        return jsonObj;
    }

    /**
     * The default branch throws if an AntConnectionType constant has no case here.
     */
    protected static ANTConnectionParams create(JSONObject params) throws JSONException {
        final String antConnectionTypeId = params.getString("antConnectionTypeId");
        final AntConnectionType antConnectionType = AntConnectionType.fromId(antConnectionTypeId);

        switch (antConnectionType) {
        case SENSOR:
            return new ANTSensorConnectionParams(antConnectionType, params);
        default:
            throw new AssertionError(antConnectionType.name());
        }
    }

}
