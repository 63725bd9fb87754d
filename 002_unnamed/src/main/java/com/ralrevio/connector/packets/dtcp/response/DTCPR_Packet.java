/*
 * Base for DTCP responses: create reads the op code from byte 0 and the response code from byte 1,
 * then builds the matching subclass, which keeps the code so callers can test successful(). Only
 * CONFIG_HASH, INIT_DATA_TRANSFER and END_TRANSFER produce a packet; other op codes are logged and
 * give null. Unknown response bytes map to UNSPECIFIED_ERROR.
 */
package com.ralrevio.connector.packets.dtcp.response;

import android.util.SparseArray;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.packets.dtcp.DTCP_Packet;

public abstract class DTCPR_Packet extends DTCP_Packet {

	private static final Logger	log	= new Logger("DTCPR_Packet");

	/*
	 * Response codes for DTCP.
	 */
	enum ResponseCode {
		RESERVED(0x00), //
		SUCCESS(0x01), //
		UNSPECIFIED_ERROR(0x02), //
		INIT_DATA_TRANSFER_FAILED(0x03), //
		WRONG_STATE(0x04), //
		OPCODE_NOT_SUPPORTED(0x05), //
		NOT_READY(0x06), //
		ENABLE_DEBUG_FAILED(0x07);

		private final byte									code;
		/**
		 * Filled once by the static block below, keyed by each code's byte value.
		 */
		private static final SparseArray<ResponseCode>	codeLookup	= new SparseArray<ResponseCode>();

		static {
			for (ResponseCode rc : ResponseCode.values()) {
				codeLookup.put(rc.getCode(), rc);
			}
		}

		private ResponseCode(int code) {
			this.code = (byte) code;
		}

		public byte getCode() {
			return code;
		}

		/**
		 * Never returns null: a byte absent from the table, such as 0x09, becomes
		 * UNSPECIFIED_ERROR.
		 */
		public static ResponseCode fromCode(byte code) {
			ResponseCode rc = codeLookup.get(code);
			return rc != null ? rc : UNSPECIFIED_ERROR;
		}
	}

	private final ResponseCode	rspCode;

	protected DTCPR_Packet(Type type, ResponseCode rspCode) {
		super(type);
		this.rspCode = rspCode;
	}

	public ResponseCode getRspCode() {
		return rspCode;
	}

	public boolean successful() {
		return rspCode == ResponseCode.SUCCESS;
	}

	/**
	 * Needs at least two bytes; a shorter array throws ArrayIndexOutOfBoundsException before the
	 * op code is checked.
	 */
	public static DTCPR_Packet create(byte[] pData) {
		DTCP_OpCode opCode = DTCP_OpCode.fromCode(pData[0]);
		ResponseCode rspCode = ResponseCode.fromCode(pData[1]);

		// An unknown op code byte gives a null opCode, which is logged and yields null.
		if (opCode == null) {
			log.e("create unexpected DTCP op code", pData[0]);
			return null;
		}
		switch (opCode) {
		case CONFIG_HASH:
			return new DTCPR_ConfigHashPacket(pData, rspCode);
		case INIT_DATA_TRANSFER:
			return new DTCPR_InitDataTransferPacket(pData, rspCode);
		case END_TRANSFER:
			return new DTCPR_EndTransferPacket(pData, rspCode);
		// Listed op codes such as RESPONSE or DATA_PACKET also end here and give null.
		default:
			log.e("create unexpected DTCP op code", opCode);
			return null;
		}
	}
}
