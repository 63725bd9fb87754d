/*
 * Maps one-byte CPMCPW op codes to an enum and builds packet objects from a BLE characteristic.
 * create resolves the characteristic's op code through CPMCPW_OpCode.fromCode and hands RESPONSE
 * bytes to the response factory in CPMCPWR_Packet. Three other op codes get their own request-side
 * packet, and every other code is logged and yields null. The response classes use the same enum
 * to decode the op code a response answers and to build request bytes.
 */
package com.ralrevio.connector.packets.cpmcpw;

import android.util.SparseArray;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_Packet;

public abstract class CPMCPW_Packet extends Packet {

	private static final Logger log = new Logger("CPMCPW_Packet");

	/** 
	 *  CPMCPW Op Code
	 */
	public enum CPMCPW_OpCode {
		
		RESPONSE(01),
		RESERVED_02(02),
		FACTORY_CALIBRATE(03),
		SET_SLOPE(04),
		SET_TEMP_SLOPE(05),
		ENABLE_ANT_RADIO(06),
		ASSIGN_DEVICE_INFO(07),
		READ_TEMPERATURE(8),
		READ_CALIBRATION(9),
		READ_DEVICE_INFO(10),
		SET_DEVICE_CAPABILITIES(11),
		READ_DEVICE_CAPABILITIES(12),
		RESERVED_20(32),
		READ_ACCELEROMETER(33),
		
		TRAINER_SET_RESISTANCE_MODE(64),
		TRAINER_SET_STANDARD_MODE(65),
		TRAINER_SET_ERG_MODE(66),
		TRAINER_SET_SIM_MODE(67),
		TRAINER_SET_CRR_ROLLING_RESISTANCE_COEF(68),
		TRAINER_SET_C(69),
		TRAINER_SET_GRADE(70),
		TRAINER_SET_WIND_SPEED(71),
		TRAINER_SET_WHEEL_CIRCUMFERENCE(72),
		TRAINER_INIT_SPINDOWN(73),
		TRAINER_READ_MODE(74),
		TRAINER_SET_FTP_MODE(75),
		
		TRAINER_CONNECT_ANT_SENSOR(79),
		TRAINER_TEST_OP(80),
		
		TRAINER_SET_CONTROL_PASSCODE(81),
		TRAINER_RESET_CONTROL_PASSCODE(82),
		TRAINER_ENABLE_CONTROL(83),
		
		TRAINER_SPINDOWN_RESULT(90),
		
		KURT_SET_DRIVE_CIRCUMFERENCE(128),
		KURT_SET_SPINDOWN_PARAMS(129),
		KURT_SET_DRAG_PARAMS(130),
		KURT_SET_MOMENT_OF_INERTIA(131),
		KURT_SPINDOWN_RESULT(138),
		
		NULL(255),
		;
		
		/**
		 * Keyed by the signed byte value, so codes of 128 and above sit under negative keys:
		 * KURT_SET_DRIVE_CIRCUMFERENCE (128) is stored under -128 and NULL (255) under -1.
		 * fromCode looks up with the same byte, so the two sides match.
		 */
		private static SparseArray<CPMCPW_OpCode> codesByValue = new SparseArray<CPMCPW_Packet.CPMCPW_OpCode>();
		static {
			for (CPMCPW_OpCode code : CPMCPW_OpCode.values()) {
				codesByValue.put(code.getCode(), code);
			}
		}
		
		private final byte code;
		
		private CPMCPW_OpCode(int code) {
			this.code = (byte) code;
		}
		
		public byte getCode() {
			return this.code;
		}
		
		public static CPMCPW_OpCode fromCode(byte code) {
			CPMCPW_OpCode op = codesByValue.get(code);
			// Unknown codes fall back to NULL rather than null, so a switch on the result never
			// sees a null value.
			return op != null ? op : CPMCPW_OpCode.NULL;
		}
	}
	
	// //////////////////////////////////////////////////////////////////////
	// Begin Instance
	
	protected CPMCPW_Packet(Packet.Type type) { 
		super(type);
	}
	
	public static CPMCPW_Packet create(BTLECharacteristic characteristic) {
		byte[] data = characteristic.getCommandResponseBytes();
		CPMCPW_OpCode opCode = CPMCPW_OpCode.fromCode(characteristic.getOpCode());
		
		switch (opCode) {
		case RESPONSE:
			return CPMCPWR_Packet.create(data);
		case TRAINER_SPINDOWN_RESULT:
			return new CPMCPW_SpindownResultPacket(data);
		case TRAINER_SET_GRADE:
			return new CPMCPW_SetGradePacket(data);
		case  TRAINER_SET_CRR_ROLLING_RESISTANCE_COEF:
			return new CPMCPW_SetRollingResistancePacket(data);
		default:
			// Reached for NULL and for every op code not listed above, so callers must handle a
			// null return.
			log.e("create unrecognized op code", opCode);	
			return null;
		}
	}
	
}
