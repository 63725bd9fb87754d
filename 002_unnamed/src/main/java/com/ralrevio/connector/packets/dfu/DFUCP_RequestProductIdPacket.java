/*
 * Decodes a product ID from the first two bytes of a DFU control point payload using
 * Convert.decode2Bytes.
 */
package com.ralrevio.connector.packets.dfu;

import com.ralrevio.connector.util.Convert;

public class DFUCP_RequestProductIdPacket extends DFUCP_Packet {

    private final int productId;

    public DFUCP_RequestProductIdPacket(byte[] pData) {
        super(Type.DFUCP_RequestProductIdPacket);

        // pData needs at least two bytes; a shorter array throws ArrayIndexOutOfBoundsException.
        productId = Convert.decode2Bytes(pData[0], pData[1]);
    }

    public int getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "DFUCP_RequestProductIdPacket [mProductId=" + productId + "]";
    }

}
