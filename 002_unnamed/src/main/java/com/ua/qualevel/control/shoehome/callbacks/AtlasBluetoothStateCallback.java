package com.ua.qualevel.control.shoehome.callbacks;

/**
 * Told when Bluetooth settles on or off (BluetoothAdapter.STATE_ON / STATE_OFF), as the shoe
 * manager forwards it to the shoe page.
 */
public interface AtlasBluetoothStateCallback {
    void onBluetoothStateChanged(int state);
}
