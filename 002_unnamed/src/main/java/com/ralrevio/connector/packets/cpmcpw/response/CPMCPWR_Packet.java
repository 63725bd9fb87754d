/*
 * Base class and factory for CPMCPW response packets. create reads the op code the response
 * answers from byte 0 and the response code from byte 1, converts both through their enums, and
 * picks the subclass for that op code. Every subclass stores its response code here, and success()
 * is true only for SUCCESS.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.packets.cpmcpw.CPMCPW_Packet;

public abstract class CPMCPWR_Packet extends CPMCPW_Packet {

	private static final Logger log = new Logger("CPMCPWR_Packet");

	// [0] CPMCPW OpCode
	// [1] RspCode
	// [2] Error
	// [3+] Params
	
	protected final static byte WCPMCP_RESPONSE_TO_OPCODE_OFFSET = 0;
    protected final static byte WCPMCP_RESPONSE_CODE_OFFSET = 1;
    protected final static byte WCPMCP_RESPONSE_ERROR_OFFSET = 2;
    protected final static byte WCPMCP_RESPONSE_PARAMS_OFFSET = 3;
	
	protected enum CPMCPWR_RspCode {
		RESERVED(0),
		SUCCESS(1),
		OPCODE_NOT_SUPPORTED(2),
		UNSPECIFIED_ERROR(3),
		AUTHENTICATE_FAILED(4),
		CALIBRATION_ERROR(5),
		TRAINER_ERROR(0x40),
		
		;
				
		private final byte code;
		
		private CPMCPWR_RspCode(int code) {
			this.code = (byte) code;
		}
		
		public byte getCode() {
			return this.code;
		}
		
		public boolean success() {
			return this == SUCCESS;
		}
		
		/**
		 * Linear scan over the constants. An unrecognised code is logged and mapped to
		 * UNSPECIFIED_ERROR rather than null, so such a response counts as a failure through
		 * success().
		 */
		public static CPMCPWR_RspCode fromCode(byte code) {
			for (CPMCPWR_RspCode rspCode : CPMCPWR_RspCode.values()) {
				if (rspCode.getCode() == code) {
					return rspCode;
				}
			}
			log.e("Unrecognized code "+code);
			return UNSPECIFIED_ERROR;
		}
	}
	
	private final CPMCPWR_RspCode rspCode;

	protected CPMCPWR_Packet(Type type, CPMCPWR_RspCode responseCode) { 
		super(type);
		this.rspCode = responseCode;
	}
	
	public CPMCPWR_RspCode getRspCode() {
		return rspCode;
	}
	
	public boolean success() {
		return rspCode.success();
	}
	
	/**
	 * Needs at least two bytes, since bytes 0 and 1 are read before any check; a shorter array
	 * throws ArrayIndexOutOfBoundsException. An unknown op code becomes CPMCPW_OpCode.NULL and
	 * lands in the default branch.
	 */
	public static CPMCPWR_Packet create(byte[] pData) {
		byte oc = pData[0];
		byte rc = pData[1];
		
		CPMCPW_OpCode responseToOpCode = CPMCPW_OpCode.fromCode(oc);
		CPMCPWR_RspCode rspCode = CPMCPWR_RspCode.fromCode(rc);

		// Cases that pass pData on read their parameters from index 3 onward, so the array must
		// cover each type's fields; the rest keep only the response code.
		switch (responseToOpCode) {
		case READ_CALIBRATION:
			return new CPMCPWR_ReadCalibrationPacket(rspCode,pData);
		case FACTORY_CALIBRATE:
			return new CPMCPWR_FactoryCalibratePacket(rspCode,pData);
		case ENABLE_ANT_RADIO:
			return new CPMCPWR_EnableAntRadioPacket(rspCode);
		case SET_SLOPE:
			return new CPMCPWR_SetSlopePacket(rspCode);
		case SET_TEMP_SLOPE:
			return new CPMCPWR_SetTempSlopePacket(rspCode);
		case ASSIGN_DEVICE_INFO:
			return new CPMCPWR_AssignDeviceInfoPacket(rspCode);
		case READ_TEMPERATURE:
			return new CPMCPWR_ReadTemperaturePacket(rspCode,pData);
		case READ_DEVICE_INFO:
			return new CPMCPWR_ReadDeviceInfoPacket(rspCode,pData);
		case READ_ACCELEROMETER:
			return new CPMCPWR_ReadAcceleromoterPacket(rspCode,pData);
		case TRAINER_SET_RESISTANCE_MODE:
			return new CPMCPWR_SetResistanceModePacket(rspCode);
		case TRAINER_SET_STANDARD_MODE:
			return new CPMCPWR_SetStandardModePacket(rspCode);
		case TRAINER_SET_ERG_MODE:
			return new CPMCPWR_SetErgModePacket(rspCode);
		case TRAINER_SET_SIM_MODE:
			return new CPMCPWR_SetSimModePacket(rspCode);
		case TRAINER_SET_CRR_ROLLING_RESISTANCE_COEF:
			return new CPMCPWR_SetRollingResistancePacket(rspCode);
		case TRAINER_SET_C:
			return new CPMCPWR_SetWindResistancePacket(rspCode);
		case TRAINER_SET_GRADE:
			return new CPMCPWR_SetGradePacket(rspCode);
		case TRAINER_SET_WIND_SPEED:
			return new CPMCPWR_SetWindSpeedPacket(rspCode);
		case TRAINER_SET_WHEEL_CIRCUMFERENCE:
			return new CPMCPWR_SetWheelCircumferencePacket(rspCode);
		case TRAINER_READ_MODE:
			return new CPMCPWR_ReadModePacket(rspCode, pData);
		case TRAINER_TEST_OP:
			return new CPMCPWR_TestOpPacket(rspCode);
		case TRAINER_INIT_SPINDOWN:
			return new CPMCPWR_InitSpindownPacket(rspCode);
		case READ_DEVICE_CAPABILITIES:
			return new CPMCPWR_ReadDeviceCapabilitiesPacket(rspCode, pData);
		// Covers op codes with no response type here, such as RESPONSE, TRAINER_SET_FTP_MODE and
		// NULL; the caller gets null.
		default:
			log.e("create unexpected inner op code", responseToOpCode);
			return null;
		}
	}

}
