/*
 * Device factory that turns a scan result of signal strength, address and name into a BLE device,
 * in one of two modes set by which constructor ran. Mode 0 accepts only names the footpod filter
 * recognises and logs when no adapter exists; mode 1 accepts any valid address. Both return null
 * rather than throwing when the adapter is missing, the address is malformed or device creation
 * raises BleDeviceException.
 */
package unnamed;


import com.ua.logging.tags.UaLogTags;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.ble.BleDevice;

import java.util.Collections;

public final class ShoeDeviceType implements DeviceFactory {
    public final byte variant;
    public Context context;

    public ShoeDeviceType() {
        this.variant = 0;
    }

    public ShoeDeviceType(Context context) {
        this.variant = 1;
        // Keeps the application context, so the factory does not hold the shorter-lived context
        // passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public final Device createDevice(int rssi, String address, String deviceName) {
        byte variant = this.variant;
        BleDevice device = null;
        switch (variant) {
            case 0: {
                BluetoothAdapter adapter = BluetoothHelper.getAdapter(this.context);
                UaLogTags tag = UaLogTags.ATLASV2;
                if (adapter == null) {
                    Logger3.e(Collections.singletonList(tag), "og0", "Bluetooth not supported");
                } else if (BluetoothAdapter.checkBluetoothAddress(address)) {
                    try {
                        // A valid address whose name the filter rejects also yields null.
                        if (DefaultDeviceFilter.isFootpodName(deviceName)) {
                            device = new ManagedBleDevice(adapter.getRemoteDevice(address), address, deviceName, rssi);
                        }
                    } catch (BleDeviceException e) {
                        Logger3.e(Collections.singletonList(tag), "og0", e.getMessage());
                    }
                }
                return device;
            }
            default: {
                BluetoothAdapter adapter = BluetoothHelper.getAdapter(this.context);
                if (adapter != null) {
                    try {
                        if (BluetoothAdapter.checkBluetoothAddress(address)) {
                            device = new BleDevice(adapter.getRemoteDevice(address), address, deviceName, rssi);
                        }
                    } catch (BleDeviceException e) {
                        // Here a failed creation is only logged at debug level and null is
                        // returned.
                        Logger3.d(e.getMessage());
                    }
                }

                return device;
            }
        }
    }
}
