package com.ralrevio.connector.packets.dtcp;

import android.util.SparseArray;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dtcp.response.DTCPR_Packet;

/**
 * All the DTCP (display transfer control protocol) packets that can be sent or received.
 */
public abstract class DTCP_Packet extends Packet {

	private static final Logger	log	= new Logger("DTCP_Packet");

	public static enum DTCP_OpCode {
		NULL(0x00), //
		RESPONSE(0x01), //
		PACKET_RESPONSE(0x02), //
		INIT_DATA_TRANSFER(0x03), //
		DATA_PACKET(0x05), //
		END_TRANSFER(0x07), //
		CONFIG_HASH(0x0A), //
		CONFIG_DELETE(0x0C), //
		ELEMENTS_UPDATE(0x0B), //
		UNKNOWN(0xff);

		private final byte									code;
		private static final SparseArray<DTCP_OpCode>	codeLookup	= new SparseArray<DTCP_OpCode>();

		static {
			for (DTCP_OpCode op : DTCP_OpCode.values()) {
				// Keys are the signed byte values, so codes 0x80 and above are stored as negative
				// keys; lookups must pass the same signed byte.
				codeLookup.put(op.getCode(), op);
			}
		}

		private DTCP_OpCode(int code) {
			this.code = (byte) code;
		}

		public byte getCode() {
			return code;
		}

		/**
		 * Returns null for any byte not listed here, not UNKNOWN.
		 */
		public static DTCP_OpCode fromCode(byte code) {
			return codeLookup.get(code);
		}
	}

	protected DTCP_Packet(Type type) {
		super(type);
	}

	public static DTCP_Packet create(BTLECharacteristic characteristic) {
		byte[] data = characteristic.getCommandResponseBytes();

		// An op code not in the enum makes fromCode return null, which is switched on as UNKNOWN
		// so that the default branch handles it.
		DTCP_OpCode opCode = DTCP_OpCode.fromCode(characteristic.getOpCode());
		switch (opCode == null ? DTCP_OpCode.UNKNOWN : opCode) {
		case RESPONSE:
			return DTCPR_Packet.create(data);

		case PACKET_RESPONSE:
			return new DTCP_PacketResponsePacket(data);

		default:
			log.e("create unexpected DCP op code", DTCP_OpCode.fromCode(characteristic.getOpCode()));
			return null;
		}
	}
}
