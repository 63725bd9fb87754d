/*
 * Base for DFU control point packets, and the factory that turns a characteristic notification
 * into one. create maps the characteristic's op code byte through DFUCP_OpCode. It then builds a
 * product ID packet or a receipt notification packet, or hands the response bytes to
 * DFUCPR_Packet.create; any other op code yields null.
 */
package com.ralrevio.connector.packets.dfu;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dfu.response.DFUCPR_Packet;

public abstract class DFUCP_Packet extends Packet {

    protected static final int DFUCP_RECEIPT_NOTIFICATION_PARAMS_OFFSET = 0;

    public DFUCP_Packet(Type pType) {
        super(pType);
    }

    public enum DFUCP_OpCode {
        START_DFU((byte) 0x01),
        INIT_DFU_PARAMS((byte) 0x02),
        RECEIVE_FIRMWARE_IMAGE((byte) 0x03),
        VALIDATE_FIRMWARE((byte) 0x04),
        ACTIVATE_AND_RESET((byte) 0x05),
        RESET_SYSTEM((byte) 0x06),
        REPORT_RECEIVED_SIZE((byte) 0x07),
        RECEIPT_NOTIFICATION_REQUEST((byte) 0x08),
        RESPONSE_CODE((byte) 0x10),
        RECEIPT_NOTIFICATION((byte) 0x11),
        REQUEST_PRODUCT_ID((byte) 0x30),
        EXIT_DFU((byte) 0x31),
        HARD_RESET((byte) 0x32),
        NULL((byte) 0x00);

        private final byte code;

        DFUCP_OpCode(byte code) {
            this.code = code;
        }

        public byte getCode() {
            return code;
        }

        /**
         * Cached once because values() returns a new array on each call.
         */
        private static final DFUCP_OpCode[] allCodes = DFUCP_OpCode.values();

        /**
         * Linear scan over the cached array. An unmatched byte maps to NULL, which also has code
         * 0x00, so 0x00 and unknown bytes give the same result.
         */
        public static DFUCP_OpCode fromCode(byte pCode) {
            for (DFUCP_OpCode op : allCodes) {
                if (op.getCode() == pCode) {
                    return op;
                }
            }
            return NULL;
        }
    }

    /**
     * Returns null for NULL and for every op code other than the three handled, so callers need a
     * null check.
     */
    public static DFUCP_Packet create(BTLECharacteristic pCharacteristic) {
        DFUCP_Packet packet = null;

        byte[] data = pCharacteristic.getCommandResponseBytes();
        DFUCP_OpCode opCode = DFUCP_OpCode.fromCode(pCharacteristic.getOpCode());
        switch (opCode) {
        case REQUEST_PRODUCT_ID: {
            packet = new DFUCP_RequestProductIdPacket(data);
            break;
        }
        case RECEIPT_NOTIFICATION: {
            packet = new DFUCP_ReceiptNotificationPacket(data);
            break;
        }
        case RESPONSE_CODE: {
            packet = DFUCPR_Packet.create(data);
            break;
        }
        default:
        }
        return packet;
    }

}
