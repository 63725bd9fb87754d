/*
 * Represents the response to a set crank length command, which carries only a response code. It
 * also encodes that command: the op code followed by the length in tenths of a millimetre.
 */
package com.ralrevio.connector.packets.cpmcps.response;

import com.ralrevio.connector.util.WFUtility;

public class CPMCPSR_SetCrankLengthPacket extends CPMCPSR_Packet
{
	public CPMCPSR_SetCrankLengthPacket(CPMCPSR_RspCode rspCode)
	{
		super(Type.CPMCPSR_SetCrankLengthPacket, rspCode);
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("CPMCPSR_SetCrankLengthPacket [getRspCode()=");
		builder.append(this.getRspCode());
		builder.append("]");
		return builder.toString();
	}

	public static byte[] encodeRequest(double crankLengthMm)
	{
		// Multiplying by 10 and casting truncates, e.g. 172.55 mm gives 1725.5 and then 1725.
		int scaled = (int)((10.0 * crankLengthMm));
		int crankLengthMilliMeters = WFUtility.USHORT(scaled);
		
        // Set Crank Length command, value in tenths of a millimetre, low byte first
        return new byte[] 
        { 
                CPMCPS_OpCode.SET_CRANK_LENGTH.getCode(), 
                (byte)(crankLengthMilliMeters), 
                (byte)(crankLengthMilliMeters >> 8)
        };
	}
}
