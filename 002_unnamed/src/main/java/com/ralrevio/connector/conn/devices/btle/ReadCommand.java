/*
 * Asks the GATT client to read one characteristic; execute only starts the read and returns false
 * when it could not be started, and the value arrives later through the GATT callback.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGatt;

/**
 * Reads the value of a characteristic.
 */
public class ReadCommand extends BTLECommand {

    public ReadCommand(BTLECharacteristic characteristic) {
        super(characteristic);
    }

    @Override
    public CommandType getCommandType() {
        return CommandType.READ;
    }

    @Override
    public boolean execute(BluetoothGatt gatt) {
        return gatt.readCharacteristic(getRawCharacteristic());
    }

    @Override
    public String toString() {
        return "ReadCommand [" + getCharacteristic().getType() + "]";
    }
}
