/*
 * Response to REPORT_RECEIVED_SIZE that, on success, carries the image size the device reports as
 * received.
 */
package com.ralrevio.connector.packets.dfu.response;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.connector.packets.dfu.DFUCP_Packet;

public class DFUCPR_ReportReceivedSizePacket extends DFUCPR_Packet {

    private final long reportedImageSize;

    public DFUCPR_ReportReceivedSizePacket(byte[] pData) {
        super(Type.DFUCPR_ReportReceivedSizePacket, pData);

        // Params are read only on success, so a failed response may be two bytes long; a
        // successful one needs at least six bytes, since indexes 2 to 5 go to Decode.uint32.
        if (successfull()) {
            reportedImageSize = Decode.uint32(pData[DFUCP_RESPONSE_PARAMS_OFFSET],
                    pData[DFUCP_RESPONSE_PARAMS_OFFSET + 1],
                    pData[DFUCP_RESPONSE_PARAMS_OFFSET + 2],
                    pData[DFUCP_RESPONSE_PARAMS_OFFSET + 3]);
        } else {
            // -1 stands for a failed response, and getReportedImageSize returns it as is.
            reportedImageSize = -1;
        }
    }

    public long getReportedImageSize() {
        return reportedImageSize;
    }

    @Override
    public String toString() {
        return "DFUCPR_ReportReceivedSizePacket [mReportedImageSize=" + reportedImageSize + ", getRspCode()=" + getRspCode() + "]";
    }

    public static byte encodeRequest() {
        return DFUCP_Packet.DFUCP_OpCode.REPORT_RECEIVED_SIZE.getCode();
    }

}
