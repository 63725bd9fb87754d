/*
 * Queues a characteristic write: execute copies the stored bytes into the raw characteristic and
 * asks the GATT client to send them. The packet type travels with the command so later code and
 * logs can tell which request it carried.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGatt;

import com.ralrevio.connector.packets.Packet;

/**
 * Writes a value to a characteristic; the packet type tells which request the value is.
 */
public class BTLEWriteCommand extends BTLECommand {

    private final byte[] value;

    private final Packet.Type packetType;

    public BTLEWriteCommand(BTLECharacteristic characteristic, byte[] value, Packet.Type packetType) {
        super(characteristic);
        this.value = value;
        this.packetType = packetType;
    }

    @Override
    public CommandType getCommandType() {
        return CommandType.WRITE;
    }

    public Packet.Type getPacketType() {
        return packetType;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean execute(BluetoothGatt gatt) {
        // The value is set right before writing because the characteristic object may still hold a
        // value from an earlier command.
        getRawCharacteristic().setValue(value);
        return gatt.writeCharacteristic(getRawCharacteristic());
    }

    @Override
    public String toString() {
        return "BTLEWriteCommand [" + getCharacteristic().getType() + " " + packetType + "]";
    }
}
