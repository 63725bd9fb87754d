package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.ua.dalnelia.DeviceConnectionSettings;
import com.ua.dalnelia.DeviceTypeNotSupportedException;
import com.ua.dalnelia.ble.BleDevice;

/**
 * The second kind of shoe pod ("UA FP", or its bootloader while updating). The device manager looks
 * for it when no AtlasV2Device is connected.
 */
public class AtlasV2FallbackDevice extends BleDevice {

    public AtlasV2FallbackDevice(BluetoothDevice bluetoothDevice) throws DeviceTypeNotSupportedException {
        super(bluetoothDevice);
    }

    protected AtlasV2FallbackDevice(Parcel in) {
        super(in);
    }

    /** A pod connects as the shoe (AtlasDeviceConnection), which makes the shoe's features. */
    @Override
    public BleDeviceConnection createBleConnection(DeviceConnectionSettings settings) {
        return AtlasDeviceConnection.create(this, settings);
    }

    /** Reads a parcelled pod back as an AtlasV2FallbackDevice. */
    public static final Parcelable.Creator<AtlasV2FallbackDevice> CREATOR = new Parcelable.Creator<AtlasV2FallbackDevice>() {
        @Override
        public AtlasV2FallbackDevice createFromParcel(Parcel in) {
            return new AtlasV2FallbackDevice(in);
        }

        @Override
        public AtlasV2FallbackDevice[] newArray(int size) {
            return new AtlasV2FallbackDevice[size];
        }
    };
}
