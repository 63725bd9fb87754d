package com.ralrevio.connector.packets.dcp.response;

import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dcp.DCP_Packet;
import com.ralrevio.connector.util.Convert;

/**
 * Device sent in direct response to a SET_SLEEP_ON_DISCONNECT request.
 * 
 * @see DCP_OpCode#SET_SLEEP_ON_DISCONNECT
 */
public class DCPR_SleepOnDisconnectPacket extends DCPR_Packet {

	private final int sleepOnDisconnect;

	/**
	 * Constructor.
	 * 
	 * @param pData
	 *            Java Packet raw data.
	 * 
	 * @param rspCode
	 *            Java Packet response code.
	 */
	public DCPR_SleepOnDisconnectPacket(byte[] pData, DCPR_RspCode rspCode) {
		super(Packet.Type.DCPR_SleepOnDisconnectPacket, rspCode);

		if (successfull()) {
			// The flag is read only on success, from the first parameter byte.
			sleepOnDisconnect = Convert.decode1Byte(pData[RESPONSE_PARAMS_OFFSET]);
		} else {
			// On failure this reads as 0, the same as OFF, so callers should check successfull()
			// first.
			sleepOnDisconnect = 0;
		}
	}

	/**
	 * @return 1 - Sleep feature ON<br>
	 *         0 - Sleep feature OFF
	 */
	public int getSleepOnDisconnect() {
		return sleepOnDisconnect;
	}

	public boolean isSleepOnDisconnect() {
		// Only exactly 1 counts as on.
		return (sleepOnDisconnect == 1);
	}

	@Override
	public String toString() {
		return "DCPR_SleepOnDisconnectPacket [sleepOnDisconnect=" + sleepOnDisconnect + ", getRspCode()="
				+ getRspCode() + "]";
	}

	/**
	 * Java Packet Encoder for request SET_SLEEP_ON_DISCONNECT.
	 * 
	 * @param sleepOnDisconnectIn
	 *            true - Sleep feature ON<br>
	 *            false - Sleep feature OFF
	 * @return encoded packet.
	 */
	public static byte[] encodeRequest(boolean sleepOnDisconnectIn) {
		return new byte[] { DCP_Packet.DCP_OpCode.SET_SLEEP_ON_DISCONNECT.getCode(), (byte) (sleepOnDisconnectIn ? 1 : 0) };
	}
}
