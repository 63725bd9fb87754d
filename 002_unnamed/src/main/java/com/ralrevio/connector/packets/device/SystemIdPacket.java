/*
 * Holds a device system ID as the raw bytes of a characteristic's value.
 */
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;

import java.util.Arrays;

public class SystemIdPacket extends Packet {

    private final byte[] systemId;

    public SystemIdPacket(BTLECharacteristic pCharacteristic) {
        super(Type.SystemIdPacket);

        byte[] value = pCharacteristic.getValue();
        // The array is copied on the way in, and getSystemId copies it on the way out, so callers
        // cannot change the stored bytes.
        systemId = Arrays.copyOf(value, value.length);
    }

    public byte[] getSystemId() {
        return Arrays.copyOf(systemId, systemId.length);
    }

    @Override
    public String toString() {
        return "SystemIdPacket [systemId=" + Arrays.toString(systemId) + "]";
    }

}
