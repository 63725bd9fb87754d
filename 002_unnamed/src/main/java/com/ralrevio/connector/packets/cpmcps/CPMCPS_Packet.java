/*
 * Base for cycling power control point packets, with the response byte offsets and the request op
 * code table shared by its subclasses. create reads the op code and command response bytes from a
 * characteristic. Only RESPONSE is passed on to CPMCPSR_Packet.create, which picks the concrete
 * response type. Every other op code, unknown ones included, is logged and yields null, so callers
 * must handle a null packet.
 */
package com.ralrevio.connector.packets.cpmcps;

import android.util.SparseArray;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.cpmcps.response.CPMCPSR_Packet;

public abstract class CPMCPS_Packet extends Packet
{
	private static final Logger log = new Logger("CPMCPS_Packet");
	
    /**
     * Standard response layout: byte 0 echoes the request op code, byte 1 holds the response code,
     * and parameters start at byte 2.
     */
    protected static final byte CPMCP_RESPONSE_TO_OPCODE_OFFSET = 0;
    
    protected static final byte CPMCP_RESPONSE_CODE_OFFSET = 1;
    
    protected static final byte CPMCP_RESPONSE_PARAMETER_OFFSET = 2;
	
	/**
	 * In the WF layout, byte 2 carries an error value and parameters move to byte 3.
	 */
	protected static final byte CPMCP_RESPONSE_WF_ERROR_OFFSET = 2;
	
	protected static final byte CPMCP_RESPONSE_WF_PARAMS_OFFSET = 3; // Starting byte
	
	public enum CPMCPS_OpCode
	{
		NULL(0x00),
		
		SET_CUMMULATIVE_VALUE(0x01),
		UPDATE_SENSOR_LOCATION(0x02),
		REQUEST_SUPPORTED_SENSOR_LOCATIONS(0x03),
		SET_CRANK_LENGTH(0x04),
		REQUEST_CRANK_LENGTH(0x05),
		SET_CHAIN_LENGTH(0x06),
		REQUEST_CHAIN_LENGTH(0x07),
		SET_CHAIN_WEIGHT(0x08),
		REQUEST_CHAIN_WEIGHT(0x09),
		SET_SPAN_LENGTH(0x0A),
		REQUEST_SPAN_LENGTH(0x0B),
		START_SENSOR_OFFSET_COMPENSATION(0x0C),
		MASK_CPM_PM_CHARACTERISTIC_CONTENT(0x0D),
		REQUEST_SENSOR_SAMPLING_RATE(0x0E),
		REQUEST_FACTORY_CALIBRATION_DATE(0x0F),

		RESPONSE(0x20);

		/**
		 * Filled by the static block below, which runs after every constant exists. It maps each
		 * code byte back to its constant.
		 */
		private static final SparseArray<CPMCPS_OpCode> codeLookup = new SparseArray<CPMCPS_OpCode>();

		private final byte code;

		static 
		{
			for (CPMCPS_OpCode t : CPMCPS_OpCode.values())
			{
				codeLookup.put(t.getCode(), t);
			}
		}

		private CPMCPS_OpCode(int code)
		{
			this.code = (byte)code;
		}

		public byte getCode()
		{
			return this.code;
		}

		/**
		 * Codes not in the table, e.g. 0x10, map to NULL rather than null, so switch statements on
		 * the result never get a null.
		 */
		public static CPMCPS_OpCode fromCode(int code)
		{
			CPMCPS_OpCode cpmcpsOpCode = codeLookup.get(code);
			return (cpmcpsOpCode != null) ? cpmcpsOpCode : NULL;
		}
	}
    
    public CPMCPS_Packet(Packet.Type type)
    {
    	super(type);
    }

	public static CPMCPS_Packet create(BTLECharacteristic characteristic)
	{
		CPMCPS_Packet packet = null;
		
		byte[] rawBytes  = characteristic.getCommandResponseBytes();
		byte opCodeInt   = characteristic.getOpCode();
		
		CPMCPS_OpCode opCode = CPMCPS_OpCode.fromCode(opCodeInt);
		
		switch (opCode)
		{
			case RESPONSE:
			{
				packet = CPMCPSR_Packet.create(rawBytes);
				break;
			}
			
			default:
			{
				// Reached for NULL and every request op code; the method then returns null.
				log.e("create unrecognized op code", opCode, opCodeInt);
				break;
			}
		}
		
		return packet;
	}
}
