/*
 * Holds the connection parameters for a device on the SIM network type, adding a linked product
 * type and a device ID to the base ConnectionParams. An instance is built either directly,
 * starting at RSSI -55, or from JSON written by toJson, so the two keys used in toJson and in the
 * JSON constructor must stay the same. Equality, hashing and the capability lookup all depend on
 * these two added fields.
 */
package com.ralrevio.connector.conn.connections.params;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.capabilities.Capability;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMConnectionParams extends ConnectionParams {

    private static final Logger logger = new Logger("SIMConnectionParams");

    protected static final String KEY_PRODUCT_TYPE_NAME = "ProductType";

    private final ProductType linkedDeviceProductType;

    private final String deviceId;

    public SIMConnectionParams(HardwareConnectorTypes.SensorType sensorType, ProductType linkedDeviceProductType, String deviceId) {
        super(HardwareConnectorTypes.NetworkType.SIM, sensorType, deviceId);

        this.linkedDeviceProductType = linkedDeviceProductType;
        this.deviceId = deviceId;

        setRssi(-55);
    }

    protected SIMConnectionParams(JSONObject json) throws JSONException {
        super(json);

        // Enum valueOf needs the exact constant name that toJson writes; an unknown name throws
        // IllegalArgumentException, and a missing key makes getString throw JSONException.
        this.linkedDeviceProductType = ProductType.valueOf(json.getString(KEY_PRODUCT_TYPE_NAME));
        this.deviceId = json.getString("ID");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!super.equals(obj)) return false;
        // The exact-class check stops a subclass instance from comparing equal, which keeps equals
        // in line with hashCode.
        if (getClass() != obj.getClass()) return false;
        SIMConnectionParams other = (SIMConnectionParams) obj;
        if (deviceId == null) {
            if (other.deviceId != null)
                return false;
        } else if (!deviceId.equals(other.deviceId))
            return false;
        if (linkedDeviceProductType != other.linkedDeviceProductType)
            return false;
        return true;
    }

    @Override
    public Collection<Capability.CapabilityType> getCapabilities() {
        // Capabilities come only from the linked product type, so two params with the same product
        // type report the same capabilities whatever their IDs.
        return BTLEProductCapabilityLookup.getCapabilities(linkedDeviceProductType);
    }

    @Override
    public String getId() {
        return deviceId;
    }

    @Override
    public String getManufacturer() {
        return "Manufacturer";
    }

    @Override
    public ProductType getProductType() {
        return linkedDeviceProductType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result
                + ((deviceId == null) ? 0 : deviceId.hashCode());
        // Both fields are folded in with the prime 31, giving 31*(31*super.hashCode() + deviceId
        // hash) + product type hash, with a null field counting as 0; these are the same fields
        // that equals compares.
        result = prime
                * result
                + ((linkedDeviceProductType == null) ? 0 : linkedDeviceProductType
                .hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SIMConnectionParams [mProductType=" + linkedDeviceProductType
                + ", mID=" + deviceId + "]";
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put(KEY_PRODUCT_TYPE_NAME, linkedDeviceProductType.name());
        json.put("ID", deviceId);

        return json;
    }
}
