package com.ralrevio.connector.packets.dfu;

import com.ralrevio.connector.util.Convert;

/**
 * Packet receipt notification: the number of firmware bytes the device has received (uint32).
 */
public class DFUCP_ReceiptNotificationPacket extends DFUCP_Packet {

    private final long bytesReceived;

    public DFUCP_ReceiptNotificationPacket(byte[] pData) {
        super(Type.DFUCP_ReceiptNotificationPacket);
        bytesReceived = Convert.decode4Bytes(pData[0], pData[1], pData[2], pData[3]);
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    @Override
    public String toString() {
        return "DFUCP_ReceiptNotificationPacket [bytesReceived=" + bytesReceived + "]";
    }
}
