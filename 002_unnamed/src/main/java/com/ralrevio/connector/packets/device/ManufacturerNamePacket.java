/*
 * Holds a device manufacturer name, read as a characteristic's trimmed value string or given
 * directly. The characteristic constructor delegates to the string one, which sets the packet
 * type.
 */
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;

public class ManufacturerNamePacket extends Packet {

    private final String manufacturerName;

    public ManufacturerNamePacket(BTLECharacteristic pCharacteristic) {
        this(readValueString(pCharacteristic));
    }

    public ManufacturerNamePacket(String pManufacturerName) {
        super(Type.ManufacturerNamePacket);

        this.manufacturerName = pManufacturerName;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    /**
     * Static because it is called in the argument of this(...), where instance methods cannot be
     * used.
     */
    private static String readValueString(BTLECharacteristic pCharacteristic) {
        return pCharacteristic.getValueString().trim();
    }

    @Override
    public String toString() {
        return "ManufacturerNamePacket [manufacturerName=" + manufacturerName + "]";
    }

}
