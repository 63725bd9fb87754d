package com.ralrevio.connector.packets.dcp;

import android.util.SparseArray;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dcp.response.DCPR_Packet;
import com.ralrevio.connector.packets.dcp.response.DCPR_PageIndexPacket;

public abstract class DCP_Packet extends Packet {
	private static final Logger log = new Logger("DCP_Packet");

	protected DCP_Packet(Type type) {
		super(type);
	}

	/**
	 * @param characteristic
	 *            - the characteristic holding the op code and response bytes
	 * @return null if packet failed to create.
	 */
	public static DCP_Packet create(BTLECharacteristic characteristic) {
		byte[] bytes = characteristic.getCommandResponseBytes();
		DCP_OpCode opCode = DCP_OpCode.fromCode(characteristic.getOpCode());
		if (opCode == null) {
			log.e("create unknown DCP op code", characteristic.getOpCode());
			return null;
		}
		final DCP_Packet packet;
		// fromCode returns null for unknown codes, which are logged and give null above, so the
		// default branch only sees listed codes without a case here.
		switch (opCode) {
		case DISPLAY_STATE:
			packet = new DCP_DisplayStatePacket(bytes);
			break;
		case SET_PAGE:
			// SET_PAGE arrives unsolicited, so it is reported as a page packet with a fixed
			// SUCCESS code rather than parsed as a response.
			packet = new DCPR_PageIndexPacket(bytes, 1, DCPR_Packet.DCPR_RspCode.SUCCESS); // Isn't a response
			break;
		case RESPONSE:
			packet = DCPR_Packet.create(bytes);
			break;
		default:
			log.e("create unexpected DCP op code", opCode);
			packet = null;
			break;
		}
		return packet;
	}

	public static enum DCP_OpCode {
		NULL(0x00),
		RESPONSE(0x09),
		DISPLAY_STATE(0x01),
		GET_DISPLAY_STATE(0x04),
		SET_BACKLIGHT(0x02),
		GET_BACKLIGHT(0x05),
		SET_PAGE(0x03),
		GET_PAGE(0x06),
		SET_DATE(0x07),
		GET_DATE(0x08),
		SET_COLOR_INVERTED(0x0a),
		GET_COLOR_INVERTED(0x0b),
		GET_CONFIG_VERSIONS(0x0c),
		SET_AUTO_PAGE_SCROLL(0x0d),
		SET_DATE_DISPLAY_OPTIONS(0x0e),
		GET_DATE_DISPLAY_OPTIONS(0x0f),
		SET_SLEEP_ON_DISCONNECT(0x10),
		GET_SLEEP_ON_DISCONNECT(0x11),
		PLAY_SOUND(0x12),
		;

		private final byte code;

		/**
		 * Lookup table from wire byte to opcode, built once when the enum loads; codes must stay
		 * unique or a later entry replaces an earlier one.
		 */
		private static final SparseArray<DCP_OpCode> codesByValue = new SparseArray<DCP_OpCode>();
		static {
			for (DCP_OpCode code : values()) {
				codesByValue.put(code.getCode(), code);
			}
		}

		private DCP_OpCode(int code) {
			this.code = (byte) code;
		}

		public byte getCode() {
			return code;
		}

		public static DCP_OpCode fromCode(byte code) {
			return codesByValue.get(code);
		}
	}

}
