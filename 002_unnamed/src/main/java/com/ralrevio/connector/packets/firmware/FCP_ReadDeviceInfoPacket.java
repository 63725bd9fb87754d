package com.ralrevio.connector.packets.firmware;

import java.util.Arrays;

// typedef struct
// {
// uint16_t productId; // Product identifier
// uint8_t vendorId; // Vendor identifier
// uint8_t hardwareVersion; // Hardware Version
// uint16_t modelNumber; // The boot model number
// uint16_t deviceCapabilities; // The device capabilities bitmap
// uint32_t bootloaderVersion; // The version of the bootloader
// uint8_t wahooBluePlatform;
// } DeviceInfo_t;
public class FCP_ReadDeviceInfoPacket extends FCP_Packet {

	protected static final byte		WF_WFCP_DEFAULT_WAHOO_BLUE_PLATFORM	= 0x02;

	private final byte[]			productId							= new byte[2];					// uint16_t
	private final byte				vendorId;															// uint8_t
	private final byte				hardwareVersion;													// uint8_t
	private final byte[]			modelNumber							= new byte[2];					// uint16_t
	private final byte[]			deviceCapabilities					= new byte[2];					// uint16_t
	private final byte[]			bootloaderVersion					= new byte[4];					// uint32_t
	private final byte				wahooBluePlatform;													// uint8_t

	/**
	 * Needs at least 12 bytes or it throws. Multi-byte fields are copied raw in wire order and not
	 * decoded.
	 */
	public FCP_ReadDeviceInfoPacket(byte[] pData) {
		super(Type.FCP_ReadDeviceInfoPacket);

		productId[0] = pData[0];
		productId[1] = pData[1];
		vendorId = pData[2];
		hardwareVersion = pData[3];
		modelNumber[0] = pData[4];
		modelNumber[1] = pData[5];
		deviceCapabilities[0] = pData[6];
		deviceCapabilities[1] = pData[7];
		bootloaderVersion[0] = pData[8];
		bootloaderVersion[1] = pData[9];
		bootloaderVersion[2] = pData[10];
		bootloaderVersion[3] = pData[11];

		// The platform byte is optional; a 12-byte payload falls back to the default platform
		// value 0x02.
		if (pData.length > 12) {
			wahooBluePlatform = pData[12];
		} else {
			wahooBluePlatform = WF_WFCP_DEFAULT_WAHOO_BLUE_PLATFORM;
		}
	}

	@Override
	public String toString() {
		return "FCP_ReadDeviceInfoPacket [productId=" + Arrays.toString(productId) + ", vendorId=" + vendorId + ", hardwareVersion="
				+ hardwareVersion + ", modelNumber=" + Arrays.toString(modelNumber) + ", deviceCapabilities=" + Arrays.toString(deviceCapabilities)
				+ ", bootloaderVersion=" + Arrays.toString(bootloaderVersion) + ", wahooBluePlatform=" + wahooBluePlatform + "]";
	}

}
