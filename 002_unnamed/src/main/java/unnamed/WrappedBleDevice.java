/*
 * Gives a BleDevice a connection built from the fields of a NetworkMonitor. It is parcelable
 * through a VariantParcelCreator constructed with the byte 15. createConnection picks the GATT
 * callback and then passes it, together with the monitor's context, config, device callback and
 * observer, to a BleDeviceConnection2.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ua.dalnelia.ble.BleDevice;

public final class WrappedBleDevice extends BleDevice {
    public static final Parcelable.Creator<BleDevice> CREATOR = new VariantParcelCreator((byte) 15);

    /**
     * The constructor declares BleDeviceException, so callers must handle a failing superclass
     * constructor.
     */
    public WrappedBleDevice(BluetoothDevice bluetoothDevice, String str, String str2, int i) throws BleDeviceException {
        super(bluetoothDevice, str, str2, i);
    }

    @Override
    public final BleDeviceConnection createConnection(NetworkMonitor networkMonitor) {
        BleCallback callback;
        Context context = (Context) networkMonitor.context;
        // Each monitor field is cast to the type this method needs, so a field of another type
        // fails with ClassCastException.
        MenuActionHandler menuActionHandler = (MenuActionHandler) networkMonitor.callbackFactory;
        // Without a callback factory a default GATT callback is used.
        if (menuActionHandler == null) {
            callback = new BleGattCallback(this, context);
        } else {
            callback = menuActionHandler.createCallback(this, context);
        }
        // The context is read from the monitor again here rather than reusing the local.
        return new BleDeviceConnection2(this, (Context) networkMonitor.context, (ConnectionConfig) networkMonitor.config, (DeviceCallback) networkMonitor.deviceCallback, (ConnectionObserver) networkMonitor.observer, callback);
    }

    /**
     * Rebuilds the device from a Parcel through the BleDevice parcel constructor.
     */
    public WrappedBleDevice(Parcel parcel) {
        super(parcel);
    }
}
