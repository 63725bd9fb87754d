/*
 * Decodes the trainer's answer to a read calibration request and offers it as calibration info,
 * while encodeRequest builds the request itself. The response code decides in the constructor
 * whether the fields are decoded or all set to -1, so callers should check the code before using
 * the values.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.connector.capabilities.BikeTrainer;

/**
 * Calibration read back from the trainer: slope (uint16), digital pot (uint8), temperature slope
 * (sint16, x1000) and strain gauge slope (uint16, x1000), from the params offset.
 */
public class CPMCPWR_ReadCalibrationPacket extends CPMCPWR_Packet implements BikeTrainer.CalibrationInfo {

	private final int slope;
	private final int dpot;
	private final double temperatureSlope;
	private final double strainGaugeSlope;

	public CPMCPWR_ReadCalibrationPacket(CPMCPWR_RspCode mRspCode, byte[] pData) {
		super(Type.CPMCPWR_ReadCalibrationPacket, mRspCode);
		// Bytes 0 to 2 are skipped; a successful response needs at least 10 bytes or the decode
		// throws.
		if (mRspCode.success()) {
			slope = Decode.uint16(pData[3], pData[4]);
			dpot = Decode.uint8(pData[5]);
			// The signed raw value is divided by 1000, so a raw value of 2500 gives 2.5 and -1500
			// gives -1.5.
			temperatureSlope = Decode.sint16(pData[6], pData[7]) / 1000.0;
			strainGaugeSlope = Decode.uint16(pData[8], pData[9]) / 1000.0;
		} else {
			// Slope and dpot are unsigned when decoded, so -1 in them can only mean a failed
			// response.
			slope = -1;
			dpot = -1;
			temperatureSlope = -1;
			strainGaugeSlope = -1;
		}
	}

	@Override
	public int getSlope() {
		return slope;
	}

	@Override
	public int getDpot() {
		return dpot;
	}

	@Override
	public double getTemperatureSlope() {
		return temperatureSlope;
	}

	@Override
	public double getStrainGaugeSlope() {
		return strainGaugeSlope;
	}

	@Override
	public String toString() {
		return "CPMCPWR_ReadCalibrationPacket [slope=" + slope + ", dpot=" + dpot + ", temperatureSlope="
				+ temperatureSlope + ", strainGaugeSlope=" + strainGaugeSlope + ", getResponseCode()=" + getRspCode() + "]";
	}

	/**
	 * Op code, then the passcode low byte first; bits above 16 are dropped, so 0x12345 is sent as
	 * 0x45, 0x23.
	 */
	public static byte[] encodeRequest(int passcode) {
		return new byte[] { CPMCPW_OpCode.READ_CALIBRATION.getCode(), (byte) passcode, (byte) (passcode >> 8) };
	}
}
