package unnamed;

import android.content.Context;

import com.ua.dalnelia.DeviceScanner;
import com.ua.dalnelia.ble.BleDevice;
import com.ua.dalnelia.ble.BleUtil;
import com.ua.dalnelia.ble.scan.BleLeScan;

/**
 * The device manager's Bluetooth adapter: it hands out the BLE scanner (made once) and makes the
 * GATT client of each connection. It has no second, non-BLE discovery scanner.
 * {@link BleConnectionManager} overrides all three with the mock BLE hub's.
 */
public class MenuActionHandler {
    public final Context context;
    private DeviceScanner bleScanner;

    public MenuActionHandler(Context context) {
        this.context = context;
    }

    /**
     * Kind 19 is the device manager's adapter (the plain one, or the mocked one of
     * {@link BleConnectionManager}).
     */
    public MenuActionHandler(Context context, byte kind) {
        this(context);
    }

    public synchronized DeviceScanner getBleScanner() {
        if (bleScanner == null) {
            bleScanner = new BleLeScan(context, BleUtil.getAdapter(context));
        }
        return bleScanner;
    }

    public DeviceScanner getDiscoveryScanner() {
        return null;
    }

    public GattConnection createGattWrapper(BleDevice device, Context context) {
        return new BleGattCallback(device, context);
    }
}
