/*
 * Decodes the read-device-info reply into product, vendor, hardware, model, capability,
 * bootloader-version and platform fields, and builds the three-byte request.
 * FCPR_InitDataTansferPacket.encodeRequest reads the getters here to append device identity to its
 * own request. Every field is set only in the constructor.
 */
package com.ralrevio.connector.packets.firmware.response;

import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.firmware.FCP_Packet;

import java.util.Arrays;

public class FCPR_ReadDeviceInfoPacket extends FCPR_Packet {

	/**
	 * Multi-byte values are kept as raw bytes in reply order and are not combined into numbers.
	 */
	private final byte[] productId = new byte[2];
	private final byte vendorId;
	private final byte hardwareVersion;
	private final byte[] modelNumber = new byte[2];
	private final byte[] deviceCapabilities = new byte[2];
	private final byte[] bootloaderVersion = new byte[4];
	private final byte wahooBluePlatform;
	
	public FCPR_ReadDeviceInfoPacket(byte[] bytes) {
		super(Packet.Type.FCPR_ReadDeviceInfoPacket, bytes);
		
		// Decoding needs success and at least 14 bytes, covering indices 2 through 13; byte 14 is
		// optional.
		if (successfull() && bytes.length > 13) {
	        productId[0] = bytes[2];
	        productId[1] = bytes[3];
	        vendorId = bytes[4];
	        hardwareVersion = bytes[5];	
	        modelNumber[0] = bytes[6];
	        modelNumber[1] = bytes[7];
	        deviceCapabilities[0] = bytes[8];
	        deviceCapabilities[1] = bytes[9];
	        bootloaderVersion[0] = bytes[10];
	        bootloaderVersion[1] = bytes[11];
	        bootloaderVersion[2] = bytes[12];
	        bootloaderVersion[3] = bytes[13];
	        // Older responses carry no platform byte; default to 2
	        if (bytes.length > 14)
		        wahooBluePlatform = bytes[14];
	        else
	        		wahooBluePlatform = 2;
		} else {
	        // A failed or short reply zeroes everything, platform included, so a platform of 0
	        // marks a failed decode, while a short successful reply reads 2.
	        productId[0] = 0;
	        productId[1] = 0;
	        vendorId = 0;
	        hardwareVersion = 0;	
	        modelNumber[0] = 0;
	        modelNumber[1] = 0;
	        deviceCapabilities[0] = 0;
	        deviceCapabilities[1] = 0;
	        bootloaderVersion[0] = 0;
	        bootloaderVersion[1] = 0;
	        bootloaderVersion[2] = 0;
	        bootloaderVersion[3] = 0;
	        wahooBluePlatform = 0;
		}
	}
	
	@Override
    public String toString() {
        return "FCPR_ReadDeviceInfoPacket [productId=" + Arrays.toString(productId) + ", vendorId=" + vendorId + ", hardwareVersion=" + hardwareVersion
                + ", modelNumber=" + Arrays.toString(modelNumber) + ", deviceCapabilities=" + Arrays.toString(deviceCapabilities) + ", bootloaderVersion="
                + Arrays.toString(bootloaderVersion) + ", wahooBluePlatform=" + wahooBluePlatform + ", successfull()=" + successfull() + "]";
    }
	
	public static byte[] encodeRequest() {
		byte[] ret = new byte[3];
		ret[0] = FCP_Packet.FCP_OpCode.READ_DEVICE_INFO.getCode();
		// Two constant bytes follow the opcode, so the request is always exactly three bytes.
		ret[1] = (byte) 0xEE;
		ret[2] = (byte) 0xFC;
		return ret;
	}	
	
	/**
	 * Use index 0 or 1 for the two-byte arrays and 0 to 3 for the bootloader version; any other
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	public byte getProductId(int ndx) {
        return productId[ndx];
    }

    public byte getVendorId() {
        return vendorId;
    }

    public byte getHardwareVersion() {
        return hardwareVersion;
    }

    public byte getModelNumber(int ndx) {
        return modelNumber[ndx];
    }

    public byte getDeviceCapabilities(int ndx) {
        return deviceCapabilities[ndx];
    }

    public byte getBootloaderVersion(int ndx) {
        return bootloaderVersion[ndx];
    }

	public byte getWahooBluePlatform() {
		return wahooBluePlatform;
	}
}
