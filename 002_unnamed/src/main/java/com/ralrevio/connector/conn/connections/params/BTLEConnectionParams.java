/*
 * Describes a Bluetooth Low Energy sensor connection by pairing the base class's network type,
 * sensor type and name with a BluetoothDevice. It is built either from a live device or from JSON,
 * where only the device address is stored and the device object is rebuilt through the default
 * Bluetooth adapter. The product type comes from matching the name against ProductType patterns,
 * falling back to the sensor type. Capabilities are then read from BTLEProductCapabilityLookup for
 * that product type.
 */
package com.ralrevio.connector.conn.connections.params;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorTypes.NetworkType;
import com.ralrevio.connector.HardwareConnectorTypes.SensorType;
import com.ralrevio.connector.capabilities.Capability.CapabilityType;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class BTLEConnectionParams extends ConnectionParams {
    @SuppressWarnings("unused")
    private static final Logger log = new Logger("BTLEConnectionParams");

    private final BluetoothDevice device;

    public BTLEConnectionParams(BluetoothDevice device, SensorType sensorType) {
        // Uses the device's own name as the connection name; the base constructor turns a null
        // name into an empty string.
        this(device.getName(), device, sensorType);
    }

    public BTLEConnectionParams(String name, BluetoothDevice device, SensorType sensorType) {
        super(NetworkType.BTLE, sensorType, name);
        if (device == null)
            throw new AssertionError("BluetoothDevice cannot be null");
        this.device = device;
    }

    /**
     * Reads the JSON written by toJson, where the "bluetoothDevice" key holds the address that
     * rebuilds the device.
     */
    protected BTLEConnectionParams(JSONObject json) throws JSONException {
        super(json);
        {
            String address = json.getString("bluetoothDevice");
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            device = adapter.getRemoteDevice(address);
        }
        if (device == null)
            throw new AssertionError("BluetoothDevice cannot be null");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        
        BTLEConnectionParams other = (BTLEConnectionParams) obj;
        // Adds device identity to the base comparison of network and sensor type, so the same
        // sensor type on two different devices is not equal.
        if (device == null) {
            if (other.device != null)
                return false;
        } else if (!device.equals(other.device))
            return false;
        return true;
    }

    public BluetoothDevice getBluetoothDevice() {
        return device;
    }

    @Override
    public Collection<CapabilityType> getCapabilities() {
        return BTLEProductCapabilityLookup.getCapabilities(getProductType());
    }

    @Override
    public String getId() {
        // The "BTLE-" prefix keeps ids distinct across network types: a device with address A gets
        // the id "BTLE-A".
        return "BTLE-" + device.getAddress();
    }

    @Override
    public String getManufacturer() {
        return null;
    }

    @Override
    public ProductType getProductType() {
        // A name match wins: for example, "TICKR X 1A2B" skips WAHOO_TICKR, whose patterns need
        // exactly four hex digits after "TICKR ", and matches WAHOO_TICKR_X. An unmatched name
        // with sensor type HEARTRATE falls back to GENERIC_HEARTRATE.
        ProductType productType = ProductType.fromName(getName());
        if (productType == null) {
            productType = ProductType.fromSensorType(mSensorType);
        }
        return productType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((device == null) ? 0 : device.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String ret;

        // Any exception from the device getters is caught, so toString returns an error marker
        // instead of throwing.
        try {
            ret = "BTLEConnectionParams [name=" + device.getName() + ", addr=" + device.getAddress() + "]";
        } catch (Exception e) {
            e.printStackTrace();
            ret = "BTLEConnectionParams [error]";
        }
        return ret;
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        // Only the address is written, because a BluetoothDevice is rebuilt from its address when
        // the JSON is read back.
        json.put("bluetoothDevice", device.getAddress());
        return json;
    }
}
