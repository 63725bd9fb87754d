/*
 * Subclasses receive newly bonded devices through onDeviceBonded; start registers a receiver for
 * bond state broadcasts and stop unregisters it, with the saved context marking whether it is
 * registered.
 */
package com.ralrevio.connector.conn.stacks.btle;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports each Bluetooth device that becomes bonded while started.
 */
abstract class BTLEBondMonitor {

    private Context context;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras count as not bonded, and only a change to bonded with a device
            // present is passed on.
            int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (state == BluetoothDevice.BOND_BONDED && device != null) {
                onDeviceBonded(device);
            }
        }
    };

    protected abstract void onDeviceBonded(BluetoothDevice btleDevice);

    synchronized void start(Context context) {
        // Repeated starts register only once; stop uses the same saved context to unregister.
        if (this.context == null) {
            this.context = context;
            context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        }
    }

    synchronized void stop() {
        if (context != null) {
            context.unregisterReceiver(receiver);
            context = null;
        }
    }
}
