package com.ralrevio.connector.packets.dcp.response;

import android.util.SparseArray;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dcp.DCP_Packet;

/**
 * Device sent in direct response to a request.
 * 
 * @see DCP_Packet
 * @see DCP_OpCode for list of available commands
 */
public class DCPR_Packet extends DCP_Packet {

	private static final Logger logger = new Logger("DCPR_Packet");

	/**
	 * Every response starts with the request opcode it answers, then the response code, then any
	 * parameters.
	 */
	protected static final byte RESPONSE_TO_OPCODE_OFFSET = 0;

	protected static final byte RESPONSE_ERROR_OFFSET = 1;

	protected static final byte RESPONSE_PARAMS_OFFSET = 2;

	/**
	 * DCP response code.
	 */
	public static enum DCPR_RspCode { // uint8_t
		/**
		 * The constants are not in code order, so decode through fromCode rather than ordinal().
		 */
		NOT_SUPPORTED(3), // 0x3 - The request is understood, but not supported
		RESERVED(0), // 0x0
		SUCCESS(1), // 0x1 - called Response successful
		UNKNOWN_OPCODE(2), // 0x2
		UNSPECIFIED_ERROR(4); // 0x4

		private final static SparseArray<DCPR_RspCode> byCode = new SparseArray<>();

		static {
			for (DCPR_RspCode rspCode : values()) {
				byCode.put(rspCode.getCode(), rspCode);
			}
		}

		private final byte code;

		private DCPR_RspCode(int code) {
			this.code = (byte) code;
		}

		public byte getCode() {
			return code;
		}

		public static DCPR_RspCode fromCode(byte code) {
			// SparseArray is keyed by int, so the byte is widened with its sign kept; a code of
			// 0x80 or above looks up a negative key and falls back.
			DCPR_RspCode result = byCode.get(code);
			// An unknown code maps to UNSPECIFIED_ERROR instead of null, so subclasses never see a
			// null response code from this path.
			return (result == null) ? UNSPECIFIED_ERROR : result;
		}
	};

	/**
	 * One of {@link DCPR_RspCode}
	 */
	private final DCPR_RspCode rspCode;

	/**
	 * Constructor.
	 * 
	 * @param type
	 *            Packet type.
	 * @param rspCode
	 *            Java Packet response code.
	 */
	protected DCPR_Packet(Packet.Type type, DCPR_RspCode rspCode) {
		super(type);

		this.rspCode = rspCode;
	}

	/**
	 * @return true if the response code is {@link DCPR_RspCode#SUCCESS}, false otherwise.
	 */
	public boolean successfull() {
		return rspCode == DCPR_RspCode.SUCCESS;
	}

	/**
	 * @return Response code
	 */
	public DCPR_RspCode getRspCode() {
		return rspCode;
	}

	/**
	 * Packet factory.
	 * 
	 * @param data
	 *            Java Packet raw data.
	 * 
	 * @return the newly created DCP packet.
	 */
	public static DCPR_Packet create(byte[] data) {
		// This stays null for opcodes that have no response class here, so callers must handle a
		// null result.
		DCPR_Packet packet = null;

		// The data must hold at least the opcode and response code bytes, or this read throws.
		DCP_OpCode dcpOpCode = DCP_OpCode.fromCode(data[RESPONSE_TO_OPCODE_OFFSET]);
		DCPR_RspCode rspCode = DCPR_RspCode.fromCode(data[RESPONSE_ERROR_OFFSET]);

		// fromCode returns null for an unknown opcode, which is logged and gives null.
		if (dcpOpCode == null) {
			logger.e("create unknown DCPR op code", data[RESPONSE_TO_OPCODE_OFFSET]);
			return null;
		}
		switch (dcpOpCode) {
		case GET_CONFIG_VERSIONS:
			packet = new DCPR_ConfigVersionsPacket(data, rspCode);
			break;
		case GET_COLOR_INVERTED:
		case SET_COLOR_INVERTED:
			packet = new DCPR_ColorInvertedPacket(data, rspCode);
			break;
		case GET_BACKLIGHT:
		case SET_BACKLIGHT:
			packet = new DCPR_BacklightPacket(data, rspCode);
			break;
		case GET_PAGE:
		case SET_PAGE:
			// Unlike the other responses, this one is given the parameter offset explicitly.
			packet = new DCPR_PageIndexPacket(data, RESPONSE_PARAMS_OFFSET, rspCode);
			break;
		case GET_DATE_DISPLAY_OPTIONS:
		case SET_DATE_DISPLAY_OPTIONS:
			packet = new DCPR_DateDisplayOptionsPacket(data, rspCode);
			break;
		case GET_DATE:
		case SET_DATE:
			packet = new DCPR_DatePacket(data, rspCode);
			break;
		case SET_AUTO_PAGE_SCROLL:
			packet = new DCPR_AutoPageScrollPacket(data, rspCode);
			break;
		case SET_SLEEP_ON_DISCONNECT:
			packet = new DCPR_SleepOnDisconnectPacket(data, rspCode);
			break;
		case PLAY_SOUND:
			packet = new DCPR_PlaySoundPacket(data, rspCode);
			break;
		default:
			logger.e("create unexpected DCPR op code", dcpOpCode);
			break;
		}

		return packet;
	}

}
