package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.velvadex.android.common.MmfLogger;

/**
 * The device's Bluetooth adapter, and the removal of a system bond (the shoe manager drops a
 * shoe's bond before it connects to it again).
 */
public final class BluetoothUtils {

    private BluetoothUtils() {
    }

    /** The adapter, or null when the device has no Bluetooth. */
    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /** Removes the bond through BluetoothDevice's hidden removeBond(); false when it cannot. */
    public static boolean removeBond(BluetoothDevice device) {
        try {
            return (Boolean) device.getClass().getMethod("removeBond").invoke(device);
        } catch (ReflectiveOperationException | RuntimeException e) {
            MmfLogger.error("Could not remove bond: " + e);
            return false;
        }
    }
}
