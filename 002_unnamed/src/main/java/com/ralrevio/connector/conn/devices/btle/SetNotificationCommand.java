/*
 * Changes notification delivery for one characteristic inside execute: the local Android
 * subscription is set first, then the enable or disable value is written to the given descriptor
 * on the peripheral.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;

/**
 * Turns notifications of a characteristic on or off: locally, and in its client characteristic
 * configuration descriptor on the peripheral.
 */
public class SetNotificationCommand extends BTLECommand {

    private final BTLEDescriptor cccDescriptor;

    private final boolean enable;

    public SetNotificationCommand(BTLECharacteristic characteristic, BTLEDescriptor cccDescriptor, boolean enable) {
        super(characteristic);
        this.cccDescriptor = cccDescriptor;
        this.enable = enable;
    }

    @Override
    public CommandType getCommandType() {
        return CommandType.SET_NOTIF;
    }

    public BTLEDescriptor getDescriptor() {
        return cccDescriptor;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean execute(BluetoothGatt gatt) {
        // When the local change is refused, false is returned and no descriptor write is
        // attempted.
        if (!gatt.setCharacteristicNotification(getRawCharacteristic(), enable)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = cccDescriptor.getRawDescriptor();
        // Enabling sets only the notification value, unlike SetIndicateCommand; the disable value
        // is the same for both commands.
        descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(descriptor);
    }

    @Override
    public String toString() {
        return "SetNotificationCommand [" + getCharacteristic().getType() + " " + enable + "]";
    }
}
