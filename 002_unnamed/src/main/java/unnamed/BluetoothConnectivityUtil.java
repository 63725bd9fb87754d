package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.ua.dalnelia.ble.BleUtil;

/** Whether Bluetooth is on, and the system's request to turn it on. */
public class BluetoothConnectivityUtil {

    public static final int REQUEST_ENABLE_BLUETOOTH = 1001;

    private final Context context;

    public BluetoothConnectivityUtil(Context context) {
        this.context = context;
    }

    public boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = BleUtil.getAdapter(context != null ? context : this.context);
        try {
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException noPermission) {
            return false;
        }
    }

    /** Shows the system dialog that asks to turn Bluetooth on. */
    public void showBluetoothDialog(Activity activity) {
        try {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUETOOTH);
        } catch (ActivityNotFoundException | SecurityException unavailable) {
            // no Bluetooth settings on this device
        }
    }
}
