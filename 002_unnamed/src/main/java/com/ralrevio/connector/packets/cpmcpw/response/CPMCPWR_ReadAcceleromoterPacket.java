/*
 * Decodes a read-accelerometer response into three axis values and builds the one-byte request;
 * the packet also serves as the trainer's accelerometer-info view.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.connector.capabilities.BikeTrainer;

public class CPMCPWR_ReadAcceleromoterPacket extends CPMCPWR_Packet implements BikeTrainer.AccelerometerInfo {
	
	private final int xAxis;
	private final int yAxis;
	private final int zAxis;
	
	public CPMCPWR_ReadAcceleromoterPacket(CPMCPWR_RspCode mRspCode, byte[] pData) { 
		super(Type.CPMCPWR_ReadAccelerometerPacket, mRspCode);
		
		// Axes are decoded only on success, from pairs at indexes 3-4, 5-6 and 7-8, so a
		// successful response needs nine bytes.
		if (mRspCode.success()) {
			xAxis = Decode.sint16(pData[3], pData[4]);
			yAxis = Decode.sint16(pData[5], pData[6]);
			zAxis = Decode.sint16(pData[7], pData[8]);
		} else {
			// -1 marks a failed read; check success() rather than the axis values to tell the
			// cases apart.
			xAxis = -1;
			yAxis = -1;
			zAxis = -1;
		}
		
			
	}

	@Override
	public int getXAxis() {
		return xAxis;
	}

	@Override
	public int getYAxis() {
		return yAxis;
	}

	@Override
	public int getZAxis() {
		return zAxis;
	}

	@Override
	public String toString() {
		return "CPMCPWR_ReadAcceleromoterPacket" + " [x_axis=" + xAxis + ", y_axis=" + yAxis 
				+ ", z_axis=" + zAxis + ", getResponseCode()=" + getRspCode() + "]";
	}
	
	public static byte encodeRequest() {
		return CPMCPW_OpCode.READ_ACCELEROMETER.getCode();
	}
}
