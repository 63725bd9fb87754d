/*
 * Holds a device hardware revision as a string. It comes from a characteristic's trimmed value
 * string, a given string, or an int in decimal text, and every constructor funnels into the string
 * constructor.
 */
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;

public class HardwareRevisionPacket extends Packet {

    private final String hardwareRevision;

    public HardwareRevisionPacket(BTLECharacteristic pCharacteristic) {
        this(readValueString(pCharacteristic));
    }

    public HardwareRevisionPacket(String pHardwareRevision) {
        super(Type.HardwareRevisionPacket);

        hardwareRevision = pHardwareRevision;
    }

    public HardwareRevisionPacket(int pHardwareRevision) {
        this(String.valueOf(pHardwareRevision));
    }

    /**
     * Static so it can run inside the this(...) call, before the object is constructed.
     */
    private static String readValueString(BTLECharacteristic pCharacteristic) {
        return pCharacteristic.getValueString().trim();
    }

    public String getHardwareRevision() {
        return hardwareRevision;
    }

    @Override
    public String toString() {
        return "HardwareRevisionPacket [hardwareRevision=" + hardwareRevision + "]";
    }

}
