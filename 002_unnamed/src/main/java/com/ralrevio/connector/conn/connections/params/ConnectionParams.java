/*
 * Abstract description of a sensor connection: network type, sensor type, display name and the
 * latest RSSI reading, with conversion to and from JSON. Subclasses supply id, manufacturer,
 * product type and capabilities. They also extend toJson and the JSON constructor with their own
 * keys. deserialize reads "networkType" and hands the JSON to the matching subclass. Name and RSSI
 * live in a ConnectionState whose monitor guards every read and write. The network and sensor
 * types are fixed at construction.
 */
package com.ralrevio.connector.conn.connections.params;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorTypes.NetworkType;
import com.ralrevio.connector.HardwareConnectorTypes.SensorType;
import com.ralrevio.connector.capabilities.Capability.CapabilityType;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @see ANTConnectionParams
 * @see BTLEConnectionParams
 * @see SIMConnectionParams
 */
@SuppressWarnings("javadoc")
public abstract class ConnectionParams {

    private static final Logger log = new Logger("ConnectionParams");

    /**
     * An immutable pair of an RSSI value and the wall-clock time in milliseconds when it was
     * taken. setRssi replaces the whole object, so a reader never sees a value and a time from
     * different readings.
     */
    public static class RssiMeasurement {

        private final int rssi;

        private final long measurementTime;

        /**
         * A fresh ConnectionParams therefore reports RSSI_UNKNOWN, with its age counted from
         * construction.
         */
        public RssiMeasurement() {
            this(RSSI_UNKNOWN);
        }

        public RssiMeasurement(int rssi) {
            this(rssi, System.currentTimeMillis());
        }

        public RssiMeasurement(int rssi, long measurementTime) {
            this.rssi = rssi;
            this.measurementTime = measurementTime;
        }

        /**
         * @return age in milliseconds
         */
        public long getAgeMs() {
            // A reading taken at 1000 ms and read at 1500 ms is 500 ms old.
            return System.currentTimeMillis() - measurementTime;
        }

        public int getRssi() {
            return rssi;
        }
    }

    /**
     * Groups the mutable fields so that one lock covers both of them.
     */
    private static class ConnectionState {
        String name;
        RssiMeasurement rssiMeasurement = new RssiMeasurement();
    }

    public static final int RSSI_UNKNOWN = 0;

    private final NetworkType networkType;

    private final ConnectionState state = new ConnectionState();

    protected final SensorType mSensorType;

    protected ConnectionParams(NetworkType networkType, SensorType sensorType, String name) {
        if (networkType == null)
            throw new AssertionError("NetworkType cannot be null");
        if (sensorType == null)
            throw new AssertionError("SensorType cannot be null");

        this.networkType = networkType;
        this.mSensorType = sensorType;
        // A null name is stored as an empty string, so getName never returns null for objects
        // built this way.
        if (name != null)
            state.name = name;
        else
            state.name = "";
    }

    /**
     * Expects the keys that toJson writes. A missing key throws JSONException, and an unknown enum
     * name throws IllegalArgumentException from valueOf.
     */
    protected ConnectionParams(JSONObject json) throws JSONException {
        {
            networkType = NetworkType.valueOf(NetworkType.class, json.getString("networkType"));
        }
        {
            mSensorType = SensorType.valueOf(SensorType.class, json.getString("sensorType"));
        }
        {
            state.name = json.getString("deviceName");
        }
    }

    /**
     * Only network and sensor type count here; name and RSSI are ignored, so a rename or a new
     * reading never changes equality or the hash code.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;

        ConnectionParams other = (ConnectionParams) obj;
        if (networkType != other.networkType)
            return false;
        if (mSensorType != other.mSensorType)
            return false;

        return true;
    }

    public abstract Collection<CapabilityType> getCapabilities();

    public final String getName() {
        synchronized (state) {
            return state.name;
        }
    }

    /**
     * @return unique Id across network types
     */
    public abstract String getId();

    public abstract String getManufacturer();

    public abstract ProductType getProductType();

    public final NetworkType getNetworkType() {
        return networkType;
    }

    public final int getRssi() {
        synchronized (state) {
            return state.rssiMeasurement.getRssi();
        }
    }

    public final RssiMeasurement getRssiMeasurement() {
        synchronized (state) {
            return state.rssiMeasurement;
        }
    }

    public final SensorType getSensorType() {
        return mSensorType;
    }

    /**
     * Calls getCapabilities on every check; for BTLE that is a synchronized cache lookup.
     */
    public final boolean hasCapability(CapabilityType capabilityType) {
        return getCapabilities().contains(capabilityType);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((networkType == null) ? 0 : networkType.hashCode());
        result = prime * result + ((mSensorType == null) ? 0 : mSensorType.hashCode());
        return result;
    }

    /**
     * @return json encoded ConnectionParams
     */
    public final String serialize() {
        String ret;
        try {
            ret = toJson().toString();
            log.i("serialize", ret);
        } catch (JSONException e) {
            log.es("serialize", e.getMessage());
            ret = null;
        }
        return ret;
    }

    public final void setRssi(int rssi) {
        log.v("setRssi", rssi);
        synchronized (state) {
            // Swaps in a new measurement stamped with the current time rather than changing the
            // old one, which other threads may still hold.
            state.rssiMeasurement = new RssiMeasurement(rssi);
        }
    }

    //////////////////////////////////////////////////////////////////////
    // Json serialization
    //////////////////////////////////////////////////////////////////////

    protected JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        {
            json.put("networkType", getNetworkType().name());
        }
        {
            json.put("sensorType", getSensorType().name());
        }
        {
            json.put("deviceName", getName());
        }
        return json;
    }

    //////////////////////////////////////////////////////////////////////
    // static
    //////////////////////////////////////////////////////////////////////

    public static final ConnectionParams fromString(String str) {
        return ConnectionParams.deserialize(str);
    }

    public static final ConnectionParams deserialize(String str) {
        ConnectionParams ret;
        try {
            JSONObject json = new JSONObject(str);
            NetworkType networkType = NetworkType.valueOf(NetworkType.class, json.getString("networkType"));
            // The switch picks the subclass from the stored network type. An AssertionError from
            // the default case is an Error, so the catch below does not take it and it reaches the
            // caller.
            switch (networkType) {
                case ANT:
                    ret = ANTConnectionParams.create(json);
                    break;
                case BTLE:
                    ret = new BTLEConnectionParams(json);
                    break;
                case SIM:
                    ret = new SIMConnectionParams(json);
                    break;
                default:
                    throw new AssertionError(networkType.name());
            }
        } catch (Exception e) {
            log.es("deserialize", e.getMessage());
            ret = null;
        }
        return ret;
    }
}
