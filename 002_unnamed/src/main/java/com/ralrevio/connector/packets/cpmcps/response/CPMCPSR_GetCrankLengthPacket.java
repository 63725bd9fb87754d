/*
 * Decodes the response to a crank length request and builds that request. A successful response
 * yields the length in millimetres; any other response code yields -1.0.
 */
package com.ralrevio.connector.packets.cpmcps.response;

import com.ralrevio.connector.packets.cpmcps.CPMCPS_Packet;
import com.ralrevio.connector.util.Convert;

public class CPMCPSR_GetCrankLengthPacket extends CPMCPSR_Packet
{
	private final double crankLengthMm;
	
	public CPMCPSR_GetCrankLengthPacket(CPMCPSR_RspCode rspCode, byte[] pData)
	{
		super(Type.CPMCPSR_GetCrankLengthPacket, rspCode);
		
		if (success())
		{
			// The two parameter bytes start at byte 2 and give tenths of a millimetre, so 1725
			// becomes 172.5.
			byte index         = CPMCPS_Packet.CPMCP_RESPONSE_PARAMETER_OFFSET;
			byte pLengthInt    = pData[index++];
			byte pLengthFract  = pData[index++];
			
			int pLength = Convert.decode2Bytes(pLengthInt, pLengthFract);
			
			this.crankLengthMm = ((double)pLength)/10.0;
		}
		else
		{
			// On failure no parameter bytes are read, and -1.0 marks the length as unavailable.
			this.crankLengthMm = -1.0;
		}
	}
	
	public double getCrankLengthMm()
	{
		return this.crankLengthMm;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("CPMCPSR_RequestCrankLengthPacket [crankLengthMilliMeters=");
		builder.append(this.crankLengthMm);
		builder.append(", getRspCode()=");
		builder.append(this.getRspCode());
		builder.append("]");
		return builder.toString();
	}

	/**
	 * The request is the single REQUEST_CRANK_LENGTH op code byte (0x05), with no parameters.
	 */
	public static byte[] encodeRequest()
	{
		return new byte[] 
        { 
                CPMCPS_OpCode.REQUEST_CRANK_LENGTH.getCode()
        };
	}
}
