/*
 * Reports whether the Bluetooth adapter is enabled. As a broadcast receiver, it also shows or
 * dismisses a dialog when the adapter state changes. onReceive reads dialogHolder on every
 * matching broadcast, so that field must be assigned before the receiver is registered.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

public final class BluetoothStateReceiver extends BroadcastReceiver {
    public WeakReference contextRef;
    public AlertDialog dialogHolder;

    /**
     * Returns false when either the BluetoothManager service or its adapter is absent, so a device
     * without Bluetooth counts as disabled.
     */
    public static boolean isBluetoothEnabled(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
        BluetoothAdapter bluetoothAdapter;
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        } else {
            bluetoothAdapter = null;
        }
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // dialogHolder must be set before a broadcast arrives, since it is used without a null
        // check. Actions other than the state change are ignored.
        AlertDialog holder = this.dialogHolder;
        if (intent != null && intent.getAction().equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // A missing state extra defaults to 10 and takes the same path as an explicit 10,
            // which shows the dialog. State 12 dismisses the dialog. Every other state returns
            // with nothing changed.
            int bluetoothState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 10);
            if (bluetoothState != 10) {
                if (bluetoothState != 12) {
                    return;
                }

                holder.dismiss();
                return;
            }

            // The dialog is not shown again while it is already visible, and it is not shown when
            // no context was passed. In both cases the receiver logs and returns.
            if (context == null || holder.isShowing()) {
                Log.e("gz0", "Context is null please provide a non-null context");
                return;
            }

            holder.show();
        }

    }
}
