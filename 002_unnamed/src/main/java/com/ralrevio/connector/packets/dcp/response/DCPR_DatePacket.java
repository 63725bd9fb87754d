package com.ralrevio.connector.packets.dcp.response;

import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dcp.DCP_Packet;
import com.ralrevio.connector.util.Convert;

import java.util.Calendar;

/**
 * Device sent in direct response to a SET_DATE or GET_DATE request. The date is year (uint16),
 * month (1-12), day, hour, minute and second.
 *
 * @see DCP_OpCode#SET_DATE
 * @see DCP_OpCode#GET_DATE
 */
public class DCPR_DatePacket extends DCPR_Packet {

	private final Calendar date;

	public DCPR_DatePacket(byte[] pData, DCPR_RspCode rspCode) {
		super(Packet.Type.DCPR_DatePacket, rspCode);

		// Only a GET answer carries the date; a SET answer is the response code alone.
		if (successfull() && pData.length >= RESPONSE_PARAMS_OFFSET + 7) {
			int pos = RESPONSE_PARAMS_OFFSET;
			date = Calendar.getInstance();
			date.clear();
			date.set(Convert.decode2Bytes(pData[pos], pData[pos + 1]), Convert.decode1Byte(pData[pos + 2]) - 1,
					Convert.decode1Byte(pData[pos + 3]), Convert.decode1Byte(pData[pos + 4]),
					Convert.decode1Byte(pData[pos + 5]), Convert.decode1Byte(pData[pos + 6]));
		} else {
			date = null;
		}
	}

	/**
	 * @return the device's date, or null when the response carried none.
	 */
	public Calendar getDate() {
		return date;
	}

	@Override
	public String toString() {
		return "DCPR_DatePacket [date=" + (date != null ? date.getTime() : null) + ", getRspCode()=" + getRspCode() + "]";
	}

	public static byte[] encodeSetRequest(Calendar date) {
		int year = date.get(Calendar.YEAR);
		return new byte[] { DCP_Packet.DCP_OpCode.SET_DATE.getCode(), (byte) year, (byte) (year >> 8),
				(byte) (date.get(Calendar.MONTH) + 1), (byte) date.get(Calendar.DAY_OF_MONTH),
				(byte) date.get(Calendar.HOUR_OF_DAY), (byte) date.get(Calendar.MINUTE), (byte) date.get(Calendar.SECOND) };
	}

	public static byte[] encodeGetRequest() {
		return new byte[] { DCP_Packet.DCP_OpCode.GET_DATE.getCode() };
	}
}
