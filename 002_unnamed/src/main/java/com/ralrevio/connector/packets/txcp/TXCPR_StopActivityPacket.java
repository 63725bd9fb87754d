/*
 * Decodes the response to a stop-activity command and builds its one-byte request. On success the
 * response carries a format byte and, when bytes remain, a session summary that TXCP_Summary
 * decodes using that format.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;

/**
 * Structure of a STOP_ACTIVITY Response Packet
 */
public class TXCPR_StopActivityPacket extends TXCPR_Packet {

    private final int format;

    private final TXCP_Summary summary;

    public TXCPR_StopActivityPacket(TXCP_RspCode rspCode, Decoder decoder) {
        super(Type.TXCPR_StopActivityPacket, rspCode);

        // A failed response is not read further: format stays -1 and summary null, so callers must
        // check for null.
        if (success()) {
            format = decoder.uint8();
            // Any leftover byte triggers summary decoding, and a format other than 0 makes
            // decodeSessionSummaryInfo throw AssertionError.
            if (decoder.remaining() > 0) {
                summary = TXCP_Summary.decodeSessionSummaryInfo(format, decoder);
            } else {
                summary = null; // Response contains no summary info.
            }
        } else {
            format = -1;
            summary = null;
        }
    }

    public int getFormat() {
        return format;
    }

    public TXCP_Summary getSummary() {
        return summary;
    }

    @Override
    public String toString() {
        return "TXCPR_StopActivityPacket [format=" + format + ", summary=" + summary + ", getRspCode()="
                + getRspCode() + "]";
    }

    public static byte encodeRequest() {
        return TXCP_OpCode.StopActivity.getCode();
    }
}
