/*
 * Decodes a read-mode response into a BikeTrainerMode and builds the one-byte read-mode request.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.capabilities.BikeTrainer.BikeTrainerMode;
import com.ralrevio.connector.util.Convert;

public class CPMCPWR_ReadModePacket extends CPMCPWR_Packet {
	
	private final BikeTrainerMode mBikeTrainerMode;
		
	public CPMCPWR_ReadModePacket(CPMCPWR_RspCode mRspCode, byte[] pData) { 
		super(Type.CPMCPWR_ReadModePacket, mRspCode);
		// Read even when the response code is a failure, so the array needs a fourth byte in every
		// case.
		int mode  = Convert.decode1Byte(pData[3]);
		
		// This numbering follows its own order, not the set-mode op codes: a byte of 4 gives
		// RESISTANCE, though TRAINER_SET_RESISTANCE_MODE is the first set-mode op code.
		switch (mode) {
		case 0:
			mBikeTrainerMode = BikeTrainerMode.NONE;
			break;
		case 1:
			mBikeTrainerMode = BikeTrainerMode.STANDARD;
			break;
		case 2:
			mBikeTrainerMode = BikeTrainerMode.ERG;
			break;
		case 3:
			mBikeTrainerMode = BikeTrainerMode.SIM;
			break;
		case 4:
			mBikeTrainerMode = BikeTrainerMode.RESISTANCE;
			break;
		case 5:
			mBikeTrainerMode = BikeTrainerMode.FTP;
			break;
		default:
			// Any other value leaves the mode null, so callers of getBikeTrainerMode must check
			// for null.
			mBikeTrainerMode = null;
			break;
		}
		
	}

	public BikeTrainerMode getBikeTrainerMode() {
		return mBikeTrainerMode;
	}

	@Override
	public String toString() {
		return "CPMCPWR_ReadModePacket" + " [bikeTrainerMode=" + mBikeTrainerMode + ", getResponseCode()=" + getRspCode() + "]";
	}
	
	public static byte encodeRequest() {
		return CPMCPW_OpCode.TRAINER_READ_MODE.getCode();
	}
}
