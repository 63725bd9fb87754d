/*
 * Parses DFU control point responses. create reads byte 0 as the op code being answered and picks
 * a subclass for it, and that subclass's constructor reads byte 1 as the response code. Five op
 * codes are handled; any other is logged and gives null. Subclasses can read further params
 * starting at the params offset.
 */
package com.ralrevio.connector.packets.dfu.response;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.packets.dfu.DFUCP_Packet;

/**
 * DFU control point response.
 * 
 * Byte 0 is the op code the response applies to, byte 1 the response code, and the response
 * params start at byte 2. */
public abstract class DFUCPR_Packet extends DFUCP_Packet {
    private static final Logger logger = new Logger("DFUCPR_Packet");

    protected static final int DFUCP_RESPONSE_TO_OPCODE_OFFSET = 0;
    protected static final int DFUCP_RESPONSE_CODE_OFFSET = 1;
    protected static final int DFUCP_RESPONSE_PARAMS_OFFSET = 2;

    public enum DFUCPR_RspCode {
        SUCCESS((byte) 0x01),
        INVALID_STATE((byte) 0x02),
        NOT_SUPPORTED((byte) 0x03),
        SIZE_EXCEEDS_LIMIT((byte) 0x04),
        CRC_ERROR((byte) 0x05),
        OPERATION_FAILED((byte) 0x06),
        NULL((byte) 0x00),
        UNSPECIFIED_ERROR((byte) 0xFF);

        private final byte code;

        DFUCPR_RspCode(byte code) {
            this.code = code;
        }

        public byte getCode() {
            return code;
        }

        private static final DFUCPR_RspCode[] allCodes = DFUCPR_RspCode.values();

        /**
         * Unlike the op code lookup, an unknown byte maps to UNSPECIFIED_ERROR rather than NULL,
         * so only a literal 0x00 gives NULL; for example, 0x07 gives UNSPECIFIED_ERROR.
         */
        public static DFUCPR_RspCode fromCode(byte pCode) {
            for (DFUCPR_RspCode e : allCodes) {
                if (e.getCode() == pCode) {
                    return e;
                }
            }
            return UNSPECIFIED_ERROR;
        }
    }

    private final DFUCPR_RspCode rspCode;

    /**
     * pData must hold at least two bytes. The response code at index 1 is parsed here, so every
     * subclass has it before its own constructor body runs; DFUCPR_ReportReceivedSizePacket relies
     * on this through successfull().
     */
    public DFUCPR_Packet(Type pType, byte[] pData) {
        super(pType);

        rspCode = DFUCPR_RspCode.fromCode(pData[DFUCP_RESPONSE_CODE_OFFSET]);
    }

    /**
     * True only for SUCCESS (0x01); every other code, including NULL, counts as failure.
     */
    public boolean successfull() {
        return rspCode == DFUCPR_RspCode.SUCCESS;
    }

    public DFUCPR_RspCode getRspCode() {
        return rspCode;
    }

    public static DFUCPR_Packet create(byte[] pData) {
        DFUCPR_Packet packet = null;

        DFUCP_OpCode rspToOpCode = DFUCP_OpCode.fromCode(pData[DFUCP_RESPONSE_TO_OPCODE_OFFSET]);
        switch (rspToOpCode) {
        case INIT_DFU_PARAMS:
            packet = new DFUCPR_InitDfuParamsPacket(pData);
            break;
        case RECEIVE_FIRMWARE_IMAGE:
            packet = new DFUCPR_RecieveFirmwareImagePacket(pData);
            break;
        case REPORT_RECEIVED_SIZE:
            packet = new DFUCPR_ReportReceivedSizePacket(pData);
            break;
        case START_DFU:
            packet = new DFUCPR_StartDfuPacket(pData);
            break;
        case VALIDATE_FIRMWARE:
            packet = new DFUCPR_ValidateFirmwarePacket(pData);
            break;
        default:
            logger.e("create unexpected FCPR op code", rspToOpCode);
            break;
        }
        return packet;
    }

}
