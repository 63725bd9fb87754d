/*
 * Holds a device serial number as a string, from a characteristic's trimmed value string, a given
 * string, or a long in decimal text. Every constructor routes through the string constructor,
 * which sets the packet type.
 */
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;

public class SerialNumberPacket extends Packet {

    private final String serialNumber;

    public SerialNumberPacket(BTLECharacteristic pCharacteristic) {
        this(readValueString(pCharacteristic));
    }

    public SerialNumberPacket(String pSerialNumber) {
        super(Type.SerialNumberPacket);

        this.serialNumber = pSerialNumber;
    }

    /**
     * The long overload accepts serials beyond the int range, so 5000000000 is stored as
     * "5000000000".
     */
    public SerialNumberPacket(long pSerialNumber) {
        this(String.valueOf(pSerialNumber));
    }

    private static String readValueString(BTLECharacteristic pCharacteristic) {
        return pCharacteristic.getValueString().trim();
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public String toString() {
        return "SerialNumberPacket [serialNumber=" + serialNumber + "]";
    }

}
