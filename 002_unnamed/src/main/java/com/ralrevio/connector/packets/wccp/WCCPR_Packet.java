/*
 * Base for responses to WCCP commands; each response holds a response code and a connection id.
 * create parses a raw response body by mapping byte 0 to the opcode being answered and byte 1 to a
 * WCCPR_RspCode. It reads the connection id only on success, then picks the subclass that matches
 * the opcode.
 */
package com.ralrevio.connector.packets.wccp;

import android.util.SparseArray;

import com.ralrevio.common.codecs.Decode;

public class WCCPR_Packet extends WCCP_Packet {
    
    private final WCCPR_RspCode rspCode;
    
    /**
     * create sets this to -1 when the response code is not SUCCESS.
     */
    private final int connectionId;
    
    public WCCPR_Packet(Type type, WCCPR_RspCode rspCode, int connectionId) {
        super(type);
        this.rspCode = rspCode;
        this.connectionId = connectionId;
    }

    public int getConnectionId() {
        return connectionId;
    }

    public WCCPR_RspCode getRspCode() {
        return rspCode;
    }
    
    public static enum WCCPR_RspCode {
        RESERVED(0), 
        SUCCESS(1), 
        UNKNOWN_OPCODE(2), 
        NOT_SUPPORTED(3), 
        UNSPECIFIED_ERROR(4),
        ;
        
        /**
         * Maps each numeric code to its constant and is filled once by the static block below; the
         * keys are the codes widened from byte.
         */
        private static final SparseArray<WCCPR_RspCode> codesByValue = new SparseArray<WCCPR_RspCode>();
    
        static {
            for (final WCCPR_RspCode rspCode : values()) {
                codesByValue.put(rspCode.getCode(), rspCode);
            }
        }
        
        private final byte code;

        private WCCPR_RspCode(int code) {
            this.code = (byte) code;
        }
        
        public byte getCode() { return code; }
        
        public boolean success() { return this == SUCCESS; }
        
        /**
         * A code with no constant, such as 7, maps to UNSPECIFIED_ERROR rather than null.
         */
        public static WCCPR_RspCode fromCode(int code) {
            final WCCPR_RspCode rspCode = codesByValue.get(code);
            return rspCode != null ? rspCode : UNSPECIFIED_ERROR;
        }
    }
    
    public static WCCPR_Packet create(byte[] cmdRspBytes) {
        final WCCPR_Packet packet;
        
        final int opCodeValue = Decode.uint8(cmdRspBytes[0]);
        final int rspCodeValue = Decode.uint8(cmdRspBytes[1]);
        
        final WCCP_OpCode opCode = WCCP_OpCode.fromCode(opCodeValue);
        final WCCPR_RspCode rspCode = WCCPR_RspCode.fromCode(rspCodeValue);
        final int connectionId;
        
        // Byte 2 is read only for SUCCESS, so a failure response may be just two bytes. RESERVED
        // (0) also counts as failure and gives id -1.
        if (rspCode.success()) {
            connectionId = Decode.uint8(cmdRspBytes[2]);
        } else {
            connectionId = -1;
        }
        
        switch (opCode) {
            case CONNECTION_APP_NAME:
                packet = new WCCPR_ConnectionAppNamePacket(rspCode, connectionId);
                break;
            case CONNECTION_APP_UUID:
                packet = new WCCPR_ConnectionAppUuidPacket(rspCode, connectionId);
                break;
            case CONNECTION_CONFIRM:
                packet = new WCCPR_ConnectionConfirmPacket(rspCode, connectionId);
                break;
            case CONNECTION_DEVICE_NAME:
                packet = new WCCPR_ConnectionDeviceNamePacket(rspCode, connectionId);
                break;
            case CONNECTION_INIT:
                packet = new WCCPR_ConnectionInitPacket(rspCode, connectionId);
                break;
            // Opcodes without a response subclass return null, and callers must handle it. These
            // include NULL, which unknown values map to.
            default:
                packet = null;
                break;
        }
        
        return packet;
    }
}
