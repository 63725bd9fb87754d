/*
 * Holds a device model number as a string, taken from a characteristic's trimmed value string, a
 * given string, or an int turned into its decimal text. Each constructor ends in the string
 * constructor.
 */
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;

public class ModelNumberPacket extends Packet {

    private final String modelNumber;

    public ModelNumberPacket(BTLECharacteristic pCharacteristic) {
        this(readValueString(pCharacteristic));
    }

    public ModelNumberPacket(String pModelNumber) {
        super(Type.ModelNumberPacket);

        this.modelNumber = pModelNumber;
    }

    /**
     * An int such as 42 is stored as the string "42".
     */
    public ModelNumberPacket(int pModelNumber) {
        this(String.valueOf(pModelNumber));
    }

    private static String readValueString(BTLECharacteristic pCharacteristic) {
        return pCharacteristic.getValueString().trim();
    }

    public String getModelNumber() {
        return modelNumber;
    }

    @Override
    public String toString() {
        return "ModelNumberPacket [modelNumber=" + modelNumber + "]";
    }

}
