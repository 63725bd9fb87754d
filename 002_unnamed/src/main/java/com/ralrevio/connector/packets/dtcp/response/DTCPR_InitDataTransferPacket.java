/*
 * Init-data-transfer response carrying only a response code, with a static encoder for the request
 * that announces a config.
 */
package com.ralrevio.connector.packets.dtcp.response;

import com.ralrevio.connector.data.BTLEDataStream;

public class DTCPR_InitDataTransferPacket extends DTCPR_Packet {

	public DTCPR_InitDataTransferPacket(byte[] pData, ResponseCode rspCode) {
		super(Type.DTCPR_InitDataTransferPacket, rspCode);
	}

	@Override
	public String toString() {
		return "DTCPR_InitDataTransferPacket [getRspCode()=" + getRspCode() + "]";
	}

	/**
	 * Seven bytes: op code 0x03, 1, config length low/high, CRC16 of config low/high, then 2; a
	 * 300-byte config gives length bytes 0x2C 0x01, and lengths above 65535 lose their high bits.
	 */
	public static byte[] encodeRequest(byte[] config) {
		int HashedCRC = BTLEDataStream.computeCRC16(config);

		byte[] ret = new byte[7];
		ret[0] = DTCP_OpCode.INIT_DATA_TRANSFER.getCode();
		ret[1] = 1;
		ret[2] = (byte) config.length;
		ret[3] = (byte) (config.length >> 8);
		ret[4] = (byte) HashedCRC;
		ret[5] = (byte) (HashedCRC >> 8);
		ret[6] = 2;
		return ret;
	}

}
