/*
 * Base for control point responses. It keeps the decoded response code and chooses the subclass
 * from the request op code echoed in the response. create reads byte 0 as the request op code and
 * byte 1 as the response code, then builds a start sensor offset, set crank length or get crank
 * length packet. Any other op code returns null. Subclasses check success() before reading
 * parameter bytes.
 */
package com.ralrevio.connector.packets.cpmcps.response;

import android.util.SparseArray;

import com.ralrevio.connector.packets.cpmcps.CPMCPS_Packet;

public class CPMCPSR_Packet extends CPMCPS_Packet
{
	public enum CPMCPSR_RspCode 
	{
		INVALID_PARAMETER       (0x03),
		NULL                    (0x00),
		OPCODE_NOT_SUPPORTED    (0x02),
		OPERATION_FAILED        (0x04),
		SUCCESS                 (0x01),
		WF_CALIBRATION_ERROR    (0x05);

		private static SparseArray<CPMCPSR_RspCode> codeLookup = new SparseArray<CPMCPSR_RspCode>();

		private final byte code;

		static {
			for (final CPMCPSR_RspCode t : CPMCPSR_RspCode.values()) {
				codeLookup.put(t.getCode(), t);
			}
		}

		private CPMCPSR_RspCode(final int code) {
			this.code = (byte)code;
		}

		public byte getCode() {
			return this.code;
		}

		/**
		 * Unlisted bytes map to NULL, so success() is false for them and subclasses skip parameter
		 * parsing.
		 */
		public static CPMCPSR_RspCode fromCode(final byte code) {
			final CPMCPSR_RspCode rspCode = codeLookup.get(code);
			return (rspCode != null) ? rspCode : NULL;
		}
	}
	
	private final CPMCPSR_RspCode rspCode;

	public CPMCPSR_RspCode getRspCode()
	{
		return this.rspCode;
	}

	public CPMCPSR_Packet(Type type, CPMCPSR_RspCode rspCode)
	{
		super(type);
		this.rspCode = rspCode;
	}
	
    public boolean success() 
    {
        return (this.rspCode == CPMCPSR_RspCode.SUCCESS);
    }

	/**
	 * Needs at least two bytes. Parameter bytes are read only by the chosen subclass, and only on
	 * SUCCESS.
	 */
	public static CPMCPSR_Packet create(byte[] pData)
	{
		CPMCPSR_Packet packet = null;
		
		byte opCodeByte = pData[CPMCP_RESPONSE_TO_OPCODE_OFFSET];
		byte rspCodeByte = pData[CPMCP_RESPONSE_CODE_OFFSET];
		
		CPMCPS_OpCode requestOpCode = CPMCPS_OpCode.fromCode(opCodeByte);
		CPMCPSR_RspCode rspCode     = CPMCPSR_RspCode.fromCode(rspCodeByte);
		
		switch (requestOpCode)
		{
			case START_SENSOR_OFFSET_COMPENSATION:
			{
				packet = new CPMCPSR_StartSensorOffsetPacket(rspCode, pData);
				break;
			}
			
			case SET_CRANK_LENGTH:
			{
				packet = new CPMCPSR_SetCrankLengthPacket(rspCode);
				break;
			}
			
			case REQUEST_CRANK_LENGTH:
			{
				packet = new CPMCPSR_GetCrankLengthPacket(rspCode, pData);
				break;
			}
			
			// Any other echoed op code, including unknown ones mapped to NULL, leaves packet null.
			default:
			{
				break;
			}
		}
		
		return packet;
	}
}
