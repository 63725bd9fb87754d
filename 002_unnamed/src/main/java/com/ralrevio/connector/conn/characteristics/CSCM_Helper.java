package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.connector.packets.Packet;

/**
 * CSCM - Cycling Speed & Cadence Measurement
 * <p>
 * Bluetooth GATT Measurement Characteristic Helper responsible for
 * BIKE capabilities.
 */
public class CSCM_Helper extends CrankWheelRevsHelper {

    public CSCM_Helper(CharacteristicHelper.Observer observer) {
        super(observer);
    }

    /* CSCM Packets
     ---------------------------------------------------------------------------------------------------- */

    @Override
    public void processPacket(Packet packet) {
        // Only crank and wheel revolution handling from the base class applies, so packets are
        // passed straight through.
        super.processPacket(packet);
    }
}
