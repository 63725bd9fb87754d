package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.ua.dalnelia.DeviceConnectionSettings;
import com.ua.dalnelia.DeviceTypeNotSupportedException;
import com.ua.dalnelia.ble.BleDevice;

/**
 * A first-generation shoe pod ("UA Footpod ..."). It connects as any BLE device does; its own class
 * is how the device manager finds the connected shoe (getConnectedDevices(AtlasV2Device.class)) and
 * how the shoe wrappers tell it from other sensors.
 */
public class AtlasV2Device extends BleDevice {

    public AtlasV2Device(BluetoothDevice bluetoothDevice) throws DeviceTypeNotSupportedException {
        super(bluetoothDevice);
    }

    protected AtlasV2Device(Parcel in) {
        super(in);
    }

    /** A pod connects as the shoe (AtlasDeviceConnection), which makes the shoe's features. */
    @Override
    public BleDeviceConnection createBleConnection(DeviceConnectionSettings settings) {
        return AtlasDeviceConnection.create(this, settings);
    }

    /** Reads a parcelled shoe pod back as an AtlasV2Device, so it keeps its kind across screens. */
    public static final Parcelable.Creator<AtlasV2Device> CREATOR = new Parcelable.Creator<AtlasV2Device>() {
        @Override
        public AtlasV2Device createFromParcel(Parcel in) {
            return new AtlasV2Device(in);
        }

        @Override
        public AtlasV2Device[] newArray(int size) {
            return new AtlasV2Device[size];
        }
    };
}
