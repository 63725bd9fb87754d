package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceTypeNotSupportedException;
import com.ua.dalnelia.ble.BleDevice;
import com.ua.dalnelia.ble.BleUtil;

/**
 * The device manager's module for plain BLE devices: builds a {@link BleDevice} for any valid
 * address while the phone has a Bluetooth adapter (the other form of ShoeDeviceType(context)).
 */
public class BleDeviceWrapperFactory implements DeviceFactory {
    private final Context context;

    public BleDeviceWrapperFactory(Context context) {
        this.context = context;
    }

    @Override
    public Device createDevice(int deviceId, String bluetoothSerialNumber, String modelFromBleScan) {
        BluetoothAdapter adapter = BleUtil.getAdapter(context);
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(bluetoothSerialNumber)) {
            return null;
        }
        try {
            return new BleDevice(adapter.getRemoteDevice(bluetoothSerialNumber));
        } catch (DeviceTypeNotSupportedException e) {
            DeviceLog.error(e.getMessage());
            return null;
        }
    }
}
