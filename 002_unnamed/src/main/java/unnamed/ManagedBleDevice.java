/*
 * Specializes BleDevice so that its connection is assembled from the fields of a NetworkMonitor,
 * and so that Android can rebuild it from a Parcel through CREATOR and the Parcel constructor.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ua.dalnelia.ble.BleDevice;

public final class ManagedBleDevice extends BleDevice {
    public static final Parcelable.Creator<BleDevice> CREATOR = new ParcelCreator((byte) 13);

    @Override // com.ua.dalnelia.ble.BleDevice
    public final BleDeviceConnection createConnection(NetworkMonitor networkMonitor) {
        MenuActionHandler menuActionHandler = (MenuActionHandler) networkMonitor.handlerFactory;
        Context context = (Context) networkMonitor.context;
        // With no handler factory set, a BleGattCallback for this device is used; otherwise the
        // factory builds the callback.
        BleCallback handler = menuActionHandler == null ? new BleGattCallback(this, context) : menuActionHandler.createCallback(this, context);
        // Each monitor field is cast to the type DeviceFeatureLookup takes, so a field holding
        // another type throws ClassCastException.
        return new DeviceFeatureLookup(this, (Context) networkMonitor.context, (DeviceConfig) networkMonitor.config, (DeviceCallback) networkMonitor.callback, (DeviceOptions) networkMonitor.options, handler);
    }

    public ManagedBleDevice(BluetoothDevice bluetoothDevice) throws LeTypeException {
        super(bluetoothDevice);
    }

    public ManagedBleDevice(BluetoothDevice bluetoothDevice, String deviceName, String deviceAddress, int deviceType) throws LeTypeException {
        super(bluetoothDevice, deviceName, deviceAddress, deviceType);
    }

    public ManagedBleDevice(Parcel parcel) {
        super(parcel);
    }
}
