/*
 * Listens for adapter state broadcasts. When Bluetooth turns off, it calls the connection's
 * onConnectionStateChange with status 78 and state 0, unless the tracked state is already 0.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Ends a connection that is not already disconnected when Bluetooth is switched off (status 78,
 * state 0).
 */
public final class BluetoothOffReceiver extends BroadcastReceiver {
    public final BleDeviceConnection connection;

    public BluetoothOffReceiver(BleDeviceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing EXTRA_STATE reads as 0, which is not STATE_OFF, so such an intent is ignored.
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_OFF) {
            ConnectionStateTracker tracker = connection.connectionTracker;
            int state;
            // The tracker's state is read under the tracker's own lock.
            synchronized (tracker) {
                state = tracker.state;
            }
            // A state of 0 is skipped, so a connection that is already disconnected is not told
            // again.
            if (state != 0) {
                connection.onConnectionStateChange(78, 0);
            }
        }
    }
}
