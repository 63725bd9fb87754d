package unnamed;

import android.content.Context;

import com.ua.dalnelia.Device;

/**
 * The device manager's module for the first shoe pods: builds a device only for the names they
 * advertise ("UA Footpod ..."), the other form of ShoeDeviceType().
 */
public class DeviceWrapperFactory extends BleDeviceWrapperFactory {

    public DeviceWrapperFactory(Context context) {
        super(context);
    }

    @Override
    public Device createDevice(int deviceId, String bluetoothSerialNumber, String modelFromBleScan) {
        if (modelFromBleScan == null || !modelFromBleScan.startsWith("UA Footpod ")) {
            return null;
        }
        return super.createDevice(deviceId, bluetoothSerialNumber, modelFromBleScan);
    }
}
