/*
 * Holds a device software revision read from a characteristic's value string, with surrounding
 * whitespace trimmed. It offers no constructor taking a plain string.
 */
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;

public class SoftwareRevisionPacket extends Packet {

    private final String softwareRevision;

    public SoftwareRevisionPacket(BTLECharacteristic pCharacteristic) {
        super(Type.SoftwareRevisionPacket);

        softwareRevision = pCharacteristic.getValueString().trim();
    }

    public String getSoftwareRevision() {
        return softwareRevision;
    }

    @Override
    public String toString() {
        return "SoftwareRevisionPacket [softwareRevision=" + softwareRevision + "]";
    }

}
