/*
 * Entry point for WCCP traffic: defines the opcode set and turns a received characteristic into a
 * packet. create reads the characteristic's opcode and body. It passes RESPONSE bodies to
 * WCCPR_Packet.create and builds a WCCP_ConnectionConfirmPacket for CONNECTION_CONFIRM. SHUTDOWN
 * and PING give body-less packets, and every other opcode is logged and yields null.
 */
package com.ralrevio.connector.packets.wccp;

import android.util.SparseArray;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;

public class WCCP_Packet extends Packet {

    private static final Logger classLogger = new Logger("WCCP_Packet");
    
    public static enum WCCP_OpCode {
        CONNECTION_APP_NAME(0x05),
        CONNECTION_APP_UUID(0x03),
        CONNECTION_CONFIRM(0x06),
        CONNECTION_DEVICE_NAME(0x04),
        CONNECTION_INIT(0x02),
        NULL(0x00),
        RESPONSE(0x01),
        SHUTDOWN(0x07),
        SW_RESET(0x08),
        PING(0x09),
        ;
     
        private static final SparseArray<WCCP_OpCode> opCodesByValue = new SparseArray<WCCP_OpCode>();
        
        static {
            for (final WCCP_OpCode opCode : WCCP_OpCode.values()) {
                opCodesByValue.put(opCode.getCode(), opCode);
            }
        }
        
        private final byte code;

        private WCCP_OpCode(int code) {
            this.code = (byte) code;
        }
        
        public byte getCode() { return code; }
        
        /**
         * Unknown codes map to NULL rather than to a null reference.
         */
        public static WCCP_OpCode fromCode(int code) {
            final WCCP_OpCode opCode = opCodesByValue.get(code);
            return (opCode != null) ? opCode : NULL;
        }
    }
    
    public WCCP_Packet(Type type, long receptionTimeMsSinceRef) {
        super(type, receptionTimeMsSinceRef);
    }
    
    /**
     * Used by subclasses that record no reception time.
     */
    protected WCCP_Packet(Type type) {
        super(type);
    }
    
    /**
     * Both the RESPONSE path and an unrecognized opcode can return null, so the result must be
     * null-checked.
     */
    public static Packet create(BTLECharacteristic characteristic) {
        
        final Packet packet;
        
        // The byte is sign-extended when passed to fromCode, so a value of 0x80 or above becomes a
        // negative key. It then matches nothing, maps to NULL and falls to the default branch.
        final byte opCodeValue = characteristic.getOpCode();
        final WCCP_OpCode opCode = WCCP_OpCode.fromCode(opCodeValue);
        
        final byte[] commandResponseBytes = characteristic.getCommandResponseBytes();
        
        switch (opCode) {
        case RESPONSE:
            packet = WCCPR_Packet.create(commandResponseBytes);
            break;
        case CONNECTION_CONFIRM:
            packet = new WCCP_ConnectionConfirmPacket(commandResponseBytes);
            break;
        case SHUTDOWN:
            packet = new WCCP_ShutdownPacket();
            break;
        case PING:
            packet = new WCCP_PingPacket();
            break;
        default:
            classLogger.e("create unrecognized op code", opCode, opCodeValue);
            packet = null;
            break;
        }

        return packet;
    }
}
