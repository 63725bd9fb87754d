/*
 * Holds the reply code for a wind-speed command and builds that three-byte command from a signed
 * speed in metres per second, limited to plus or minus 32.768.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.packets.cpmcpw.CPMCPW_Packet;
import com.ralrevio.connector.util.WFUtility;

public class CPMCPWR_SetWindSpeedPacket extends CPMCPWR_Packet {
	private static final Logger log = new Logger("CPMCPWR_SetWindSpeedPacket");

	public CPMCPWR_SetWindSpeedPacket(CPMCPWR_RspCode responseCode) {
		super(Type.CPMCPWR_SetWindSpeedPacket, responseCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_SetWindSpeedPacket [" + getRspCode() + "]";
	}

	/**
	 * After the offset, -32.768 maps to 0, still air to about 32768, and 32.768 to about 65536;
	 * Math.min caps that at 65535 so the value stays inside 16 bits.
	 */
	public static byte[] encodeRequest(float mps) {
		// Out-of-range speeds are logged as errors and clamped rather than rejected, so the caller
		// still gets a command.
		if (mps > 32.768) {
			log.e("encodeRequest", mps, "mps too big, using", 32.768f);
			mps = 32.768f;
		} else if (mps < -32.768) {
			log.e("encodeRequest", mps, "mps too small, using", -32.768f);
			mps = -32.768f;
		}
		// Offset by 32.768 so the signed speed fits an unsigned 16-bit value
		int mpsX1000 = WFUtility.USHORT((int) Math.min(Math.max(mps + 32.768f, 0) * 1000.0, 65535));
		
		byte[] rspBytes = new byte[] { CPMCPW_Packet.CPMCPW_OpCode.TRAINER_SET_WIND_SPEED.getCode(), (byte) mpsX1000,
				(byte) (mpsX1000 >> 8) };
		return rspBytes;
	}

}
