/*
 * Base type and factory for responses to requests sent to the sensor. create reads an op-code byte
 * and a response-code byte, maps each through its lookup table and passes the response code and
 * the same decoder to the subclass for that op code. That subclass reads any additional data, and
 * it starts after both header bytes have been consumed. Subclasses call success() to decide
 * whether optional fields follow, and each builds its own request bytes through a static
 * encodeRequest.
 */
package com.ralrevio.connector.packets.txcp;

import android.util.SparseArray;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.log.Logger;

/**
 * Response Message Format
 * 
 * <pre>
 * [ op code ] [ rsp ] [ additional data - optional ]         
 * 
 *   Byte 0    Byte 1  
 * </pre>
 * 
 * <p>[ {@link TXCP_RspCode} ]
 */
public abstract class TXCPR_Packet extends TXCP_Packet {
	
	private static final Logger logger = new Logger("TXCPR_Packet");

	/**
	 * Response codes as sent in the rsp byte; only Success makes success() true, and the other
	 * four make subclasses skip their success-only fields.
	 */
	public static enum TXCP_RspCode {
		Success(1),
		OpCodeNotSupported(2),
		InvalidParameter(3),
		OperationFailed(4),
		BusyPerformingOperation(5),
		;
		
		private final byte code;
		
		TXCP_RspCode(int code) {
			this.code = (byte) code;
		}
		
		public byte getCode() {
			return code;
		}
		
		public boolean success() {
			return (this == Success);
		}
		
		/**
		 * Built once from all constants in the static block; any byte not listed maps to null.
		 */
		private static final SparseArray<TXCP_RspCode> codesByValue = new SparseArray<TXCP_RspCode>();
		
		static {
			for (TXCP_RspCode code : TXCP_RspCode.values()) {
				codesByValue.put(code.getCode(), code);
			}
		}
		
		public static TXCP_RspCode fromCode(byte code) {
			return codesByValue.get(code);
		}
	};
	
	/**
	 * Set once from the decoded rsp byte; create never passes null here, because an unknown byte
	 * stops it before any subclass is built.
	 */
	private final TXCP_RspCode rspCode;
	
	protected TXCPR_Packet(Type type, TXCP_RspCode rspCode) {
		super(type);
		
		this.rspCode = rspCode;
	}

	public TXCP_RspCode getRspCode() {
		return rspCode;
	}

	public boolean success() {
		return rspCode.success();
	}

	public static TXCPR_Packet create(Decoder decoder) {

		TXCPR_Packet packet = null;
		
		// Checked before either header byte is read; the op code and rsp byte follow in that
		// order.
		decoder.assertPosition(1);

		// [ op code ] - byte
		final byte opCodeByte = (byte) decoder.uint8();
		final TXCP_OpCode code = TXCP_OpCode.fromCode(opCodeByte);

		// An unknown op code returns at once and leaves the rsp byte unread.
		if (code == null) {
			logger.e("create invalid op code", opCodeByte);
			return null;
		}

		// [ rsp ] - byte ([ response code ])
		final byte rspCodeByte = (byte) decoder.uint8();
		final TXCP_RspCode rspCodeValue = TXCP_RspCode.fromCode(rspCodeByte);

		// An unknown response code is only logged, so packet stays null and is returned; callers
		// get null for either bad byte. For example, rsp byte 1 maps to Success, while 6 maps to
		// nothing.
		if (rspCodeValue == null) {
			logger.e("create invalid rsp code", rspCodeByte);
		} else {
			
			switch (code) {
			case AbortOperation:
				packet = new TXCPR_AbortOperationPacket(rspCodeValue, decoder);
				break;

			case EraseActivities:
				packet = new TXCPR_EraseActivitiesPacket(rspCodeValue, decoder);
				break;

			case GetActivity:
				packet = new TXCPR_GetActivityPacket(rspCodeValue, decoder);
				break;

			case GetActivityCalibration:
				packet = new TXCPR_GetActivityCalibrationPacket(rspCodeValue, decoder);
				break;

			case GetActivityType:
				packet = new TXCPR_GetActivityTypePacket(rspCodeValue, decoder);
				break;

			case GetAppConfig:
				packet = new TXCPR_GetAppConfigPacket(rspCodeValue, decoder);
				break;

			case GetCurrentSummary:
				packet = new TXCPR_GetCurrentSummaryPacket(rspCodeValue, decoder);
				break;

			case GetDeviceTime:
				packet = new TXCPR_GetDeviceTimePacket(rspCodeValue, decoder);
				break;

			case GetDump:
				packet = new TXCPR_GetDumpPacket(rspCodeValue, decoder);
				break;

			case GetSummaries:
				packet = new TXCPR_GetSummariesPacket(rspCodeValue, decoder);
				break;

			case ResetActivityCalibration:
				packet = new TXCPR_ResetActivityCalibrationPacket(rspCodeValue, decoder);
				break;

			case ResetAppConfig:
				packet = new TXCPR_ResetAppConfigPacket(rspCodeValue, decoder);
				break;

			case SetActivityCalibration:
				packet = new TXCPR_SetActivityCalibrationPacket(rspCodeValue, decoder);
				break;

			case SetActivityType:
				packet = new TXCPR_SetActivityTypePacket(rspCodeValue, decoder);
				break;

			case SetAppConfig:
				packet = new TXCPR_SetAppConfigPacket(rspCodeValue, decoder);
				break;

			case SetDeviceTime:
				packet = new TXCPR_SetDeviceTimePacket(rspCodeValue, decoder);
				break;

			case StopActivity:
				packet = new TXCPR_StopActivityPacket(rspCodeValue, decoder);
				break;

			case Vibrate:
				packet = new TXCPR_VibratePacket(rspCodeValue, decoder);
				break;

			// Thrown only if TXCP_OpCode has a constant without a case above.
			default:
				throw new AssertionError("Unexpected op code " + code);
			}
		}

		return packet;
	}
	
}
