/*
 * Holds a trainer's reply code for a sim-mode command. A static helper builds that command as an
 * op code followed by three scaled 16-bit values, each sent low byte first.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.packets.cpmcpw.CPMCPW_Packet;
import com.ralrevio.connector.util.WFUtility;

public class CPMCPWR_SetSimModePacket extends CPMCPWR_Packet {

	public CPMCPWR_SetSimModePacket(CPMCPWR_RspCode responseCode) {
		super(Type.CPMCPWR_SetSimModePacket, responseCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_SetSimModePacket [" + getRspCode() + "]";
	}

	/**
	 * Weight is scaled by 100 and both coefficients by 1000, and each result is truncated toward
	 * zero; for example 75.5 kg gives 7550, sent as 0x7E then 0x1D.
	 */
	public static byte[] encodeRequest(float bikeWeightKg, float crr, float windResistCoefficient) {
		int bikeWeightKgX100 = WFUtility.USHORT((int) (bikeWeightKg * 100));
		int crrX1000 = WFUtility.USHORT((int) (crr * 1000));
		int windResistCoefficientX1000 = WFUtility.USHORT((int) (windResistCoefficient * 1000));

		byte[] rspBytes = new byte[] { CPMCPW_Packet.CPMCPW_OpCode.TRAINER_SET_SIM_MODE.getCode(), (byte) bikeWeightKgX100,
				(byte) (bikeWeightKgX100 >> 8), (byte) crrX1000, (byte) (crrX1000 >> 8), (byte) windResistCoefficientX1000,
				(byte) (windResistCoefficientX1000 >> 8) };
		return rspBytes;
	}
}
