/*
 * Decodes the response to a start sensor offset compensation command into strain ticks and a
 * temperature, and builds that command. It uses the WF response layout, so parameters start at
 * byte 3 rather than byte 2. It also serves as the manual zero calibration result that
 * CyclePowerMeterControl expects.
 */
package com.ralrevio.connector.packets.cpmcps.response;

import com.ralrevio.connector.capabilities.CyclePowerMeterControl;
import com.ralrevio.connector.util.Convert;

public class CPMCPSR_StartSensorOffsetPacket extends CPMCPSR_Packet implements CyclePowerMeterControl.ManualZeroCalibrationResult
{
	private final int strainTicks;
	
	private final int temperatureDegC;

	public CPMCPSR_StartSensorOffsetPacket(CPMCPSR_RspCode rspCode, byte[] pData)
	{
		super(Type.CPMCPSR_StartSensorOffsetPacket, rspCode);
		
		if (success())
		{
			// Byte 2 holds the WF error field and is skipped. Bytes 3 and 4 give strain ticks, and
			// byte 5 gives the temperature, so a successful response needs at least 6 bytes.
			byte index         = CPMCP_RESPONSE_WF_PARAMS_OFFSET;
			byte pLengthInt    = pData[index++];
			byte pLengthFract  = pData[index++];
			
			this.strainTicks = Convert.decode2Bytes(pLengthInt, pLengthFract);
			
			byte temperatureRaw = pData[index++];
			
			this.temperatureDegC = Convert.decode1Byte(temperatureRaw);
		}
		else
		{
			// A non-success response reads no parameters, and both values are set to -1.
			this.strainTicks = -1;
			
			this.temperatureDegC = -1;
		}
	}

	@Override
	public int getStrainTicks()
	{
		return this.strainTicks;
	}

	@Override
	public int getTemperatureDegC()
	{
		return this.temperatureDegC;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("CPMCPSR_StartSensorOffsetPacket [strainTicks=");
		builder.append(this.strainTicks);
		builder.append(", temperatureDegC=");
		builder.append(this.temperatureDegC);
		builder.append(", getRspCode()=");
		builder.append(this.getRspCode());
		builder.append("]");
		return builder.toString();
	}

	/**
	 * The command is the single START_SENSOR_OFFSET_COMPENSATION op code byte (0x0C), with no
	 * parameters.
	 */
	public static byte[] encodeRequest()
	{
        // Start Sensor Offset Compensation
        return new byte[] 
        {
                CPMCPS_OpCode.START_SENSOR_OFFSET_COMPENSATION.getCode()
        };
	}
}
