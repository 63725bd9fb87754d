package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.ua.dalnelia.DeviceFilter;
import com.ua.dalnelia.DeviceTypeNotSupportedException;
import com.ua.dalnelia.ble.BleDevice;
import com.ua.dalnelia.ble.BleUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The phone's bonded Bluetooth devices, filtered as the shoe screens need, and unbonding. */
public final class DeviceScanUtil {

    private DeviceScanUtil() {
    }

    /**
     * The bonded devices the filter accepts; empty when Bluetooth is missing, off or not permitted.
     */
    public static List<BleDevice> getBondedDevices(Context context, DeviceFilter filter) {
        BluetoothAdapter adapter = BleUtil.getAdapter(context);
        if (adapter == null) {
            return Collections.emptyList();
        }
        List<BleDevice> matches = new ArrayList<>();
        try {
            for (BluetoothDevice bluetoothDevice : adapter.getBondedDevices()) {
                try {
                    BleDevice device = new BleDevice(bluetoothDevice);
                    if (filter == null || filter.isMatch(device)) {
                        matches.add(device);
                    }
                } catch (DeviceTypeNotSupportedException notBle) {
                    // not a device the filters can judge
                }
            }
        } catch (SecurityException | NullPointerException noAccess) {
            return Collections.emptyList();
        }
        return matches;
    }

    /** Asks the system to forget the bond (BluetoothDevice's hidden removeBond); false when it cannot. */
    public static boolean removeBond(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        try {
            Object result = device.getClass().getMethod("removeBond").invoke(device);
            return Boolean.TRUE.equals(result);
        } catch (ReflectiveOperationException | SecurityException e) {
            return false;
        }
    }
}
