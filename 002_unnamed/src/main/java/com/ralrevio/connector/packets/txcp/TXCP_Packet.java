/*
 * Base type for TXCP packets and the entry point for parsing them. create reads the leading type
 * byte and looks it up among the event and response codes. It then hands the same decoder, now
 * past that byte, to TXCPR_Packet or TXCPE_Packet to read the rest. The nested enums map constants
 * to their wire bytes. Reverse lookup goes through a SparseArray that each enum fills once in its
 * static initializer. Request encoders use the opcodes as the first request byte.
 */
package com.ralrevio.connector.packets.txcp;

import android.util.SparseArray;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.packets.Packet;

/**
 * All TXCP packets start with a 1-byte type code.
 * 
 * Followed by the type-specific packet data
 */
public abstract class TXCP_Packet extends Packet {

    private static final Logger logger = new Logger("TXCP_Packet");

    protected TXCP_Packet(Type type) {
        super(type);
    }

    /**
     * The byte at the start of every message.
     */
    public static enum TXCP_TypeCode {
        EventPacket(0xFD),

        ResponsePacket(0xFE);

        /**
         * Keyed by the signed byte widened to int, so 0xFD is stored under -3; fromCode widens its
         * byte the same way and finds it.
         */
        private static final SparseArray<TXCP_TypeCode> codesByValue = new SparseArray<>();

        static {
            for (TXCP_TypeCode s : TXCP_TypeCode.values()) {
                codesByValue.put(s.getCode(), s);
            }
        }

        private final byte code;

        private TXCP_TypeCode(int c) {
            // Values above 0x7F wrap to negative bytes, e.g. 0xFE becomes -2, so comparisons must
            // use byte values rather than the int literals.
            code = (byte) c;
        }

        public byte getCode() {
            return code;
        }

        public static TXCP_TypeCode fromCode(byte code) {
            // Returns null for a byte that matches no type code.
            return codesByValue.get(code);
        }
    }

    /**
     * Core OpCodes.
     */
    public static enum TXCP_OpCode {
        // Device operations ---------------------------------------------------
        GetDeviceTime(0x01),

        SetDeviceTime(0x02),

        // Activity type -------------------------------------------------------
        GetActivityType(0x0B),

        SetActivityType(0x0C),

        // Calibration ---------------------------------------------------------
        GetActivityCalibration(0x15),

        SetActivityCalibration(0x16),

        ResetActivityCalibration(0x17),

        // Activity operations -------------------------------------------------
        GetCurrentSummary(0x1F),

        StopActivity(0x20),

        EraseActivities(0x21),

        GetSummaries(0x29),

        GetActivity(0x2A),

        // App Config ---------------------------------------------------------------
        GetAppConfig(0x33),

        SetAppConfig(0x34),

        ResetAppConfig(0x35),

        // Action operations ---------------------------------------------------
        Vibrate(0x3D),

        // Debugging -----------------------------------------------------------
        GetDump(0x47),

        // Meta operations -----------------------------------------------------
        AbortOperation(0xFC);

        /**
         * Same signed keying as the type codes; e.g. AbortOperation, 0xFC, is stored under -4.
         */
        private static final SparseArray<TXCP_OpCode> codesByValue = new SparseArray<>();

        static {
            for (TXCP_OpCode s : TXCP_OpCode.values()) {
                codesByValue.put(s.getCode(), s);
            }
        }

        private final byte code;

        private TXCP_OpCode(int code) {
            this.code = (byte) code;
        }

        public byte getCode() {
            return code;
        }

        public static TXCP_OpCode fromCode(byte code) {
            // Returns null for an unknown opcode.
            return codesByValue.get(code);
        }
    }

    /**
     * @param decoder will by @ next byte
     */
    public static TXCP_Packet create(Decoder decoder) {
        // uint8 gives 0 to 255, and the cast back to byte matches the signed keys; e.g. 253
        // becomes -3, EventPacket.
        byte typeCode = (byte) decoder.uint8();

        TXCP_TypeCode type = TXCP_TypeCode.fromCode(typeCode);

        // An unknown type byte is logged and yields null, with that one byte already consumed from
        // the decoder.
        if (type == null) {
            logger.e("create invalid type code", typeCode);
            return null;
        }

        final TXCP_Packet txcp;

        switch (type) {
        case ResponsePacket:
            txcp = TXCPR_Packet.create(decoder);
            break;
        case EventPacket:
            txcp = TXCPE_Packet.create(decoder);
            break;
        // Reachable only if a type code gains a constant without a branch here.
        default:
            throw new AssertionError("Unexpected type code " + type);
        }

        return txcp;
    }
}
