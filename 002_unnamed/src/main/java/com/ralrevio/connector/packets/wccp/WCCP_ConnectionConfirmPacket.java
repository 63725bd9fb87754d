/*
 * Parses a connection-confirm command sent by the device: byte 0 is the connection id and byte 1
 * is a Result code. Unlike a WCCPR response, the body has no opcode byte. WCCP_Packet.create takes
 * the opcode from the characteristic and has already chosen this class.
 */
package com.ralrevio.connector.packets.wccp;

import android.util.SparseArray;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.connector.packets.Packet;

public class WCCP_ConnectionConfirmPacket extends Packet {

    public static enum Result {
        UNKNOWN(0),
        SUCCESS(1),
        USER_REJECT(2),
        APP_CONNECTED(3),
        ;
    
        private final byte code;
        
        public byte getCode() { return code; }
        
        public boolean success() { return this == SUCCESS; }
    
        private Result(int code) {
            this.code = (byte) code;
        }
        
        private static final SparseArray<Result> resultsByCode = new SparseArray<Result>();
        
        static {
            for (final Result result : Result.values()) {
                resultsByCode.put(result.getCode(), result);
            }
        }
        
        /**
         * An unknown code, such as 5, falls back to UNKNOWN, so success() is false for it.
         */
        public static Result fromCode(int code) {
            final Result result = resultsByCode.get(code);
            return result != null ? result : UNKNOWN;
        }
    }
    
    private final int connectionId;
    
    private final Result result;
    
    /**
     * Needs at least two bytes, or array indexing throws ArrayIndexOutOfBoundsException. No
     * reception time is recorded.
     */
    public WCCP_ConnectionConfirmPacket(byte[] cmdRspBytes) {
        super(Type.WCCP_ConnectionConfirmPacket);
        
        connectionId = Decode.uint8(cmdRspBytes[0]);
        
        result = Result.fromCode(Decode.uint8(cmdRspBytes[1]));
    }

    public int getConnectionId() {
        return connectionId;
    }

    public Result getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "WCCP_ConnectionConfirmPacket [connectionId=" + connectionId + ", result=" + result + "]";
    }
}
