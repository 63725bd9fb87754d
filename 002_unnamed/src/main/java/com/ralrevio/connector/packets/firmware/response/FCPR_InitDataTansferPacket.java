/*
 * Decodes the init-data-transfer reply and builds its request. The reply may carry an
 * encryption-support flag at byte 2 and a bootloader command version at byte 3. Each value is
 * paired with a Known flag, which separates a decoded value from a default. encodeRequest packs
 * the opcode, a base address and an encryption byte, and can add identity bytes taken from a
 * read-device-info reply.
 */
package com.ralrevio.connector.packets.firmware.response;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.firmware.FCP_Packet;

import java.util.Arrays;

public class FCPR_InitDataTansferPacket extends FCPR_Packet {
	private static final Logger log = new Logger("FCPR_InitDataTansferPacket");
	
	private final boolean supportsEncryption;
	private final boolean supportsEncryptionKnown;
	
	private final byte bootloaderCommandVersion;
	private final boolean bootloaderCommandVersionKnown;
	
	public FCPR_InitDataTansferPacket(byte[] bytes) {
		super(Packet.Type.FCPR_InitDataTansferPacket, bytes);
		
		// These bytes are read regardless of the response code; a reply of two bytes or fewer
		// leaves encryption support assumed true but marked unknown.
		if (bytes.length > 2) {
			supportsEncryption = bytes[WF_WFCP_RESPONSE_ENCRYPT_SUPPORT_OFFSET] > 0;
			supportsEncryptionKnown = true;
		} else {
			log.e("construct failed to decode supportsEncryption");
			supportsEncryption = true;
			supportsEncryptionKnown = false;
		}
		
		// A reply of exactly three bytes still gives the encryption flag but leaves the command
		// version at 0 and marked unknown.
		if (bytes.length > 3) {
			bootloaderCommandVersion = bytes[WF_WFCP_RESPONSE_BL_CMD_VERSION_OFFSET];
			bootloaderCommandVersionKnown = true;
		} else {
			log.e("construct failed to decode bootloaderCommandVersion");
			bootloaderCommandVersion = 0;
			bootloaderCommandVersionKnown = false;
		}
	}
	
	public boolean isSupportsEncryption() {
		return supportsEncryption;
	}

	public byte getBootloaderCommandVersion() {
		return bootloaderCommandVersion;
	}

	public boolean isSupportsEncryptionKnown() {
		return supportsEncryptionKnown;
	}

	public boolean isBootloaderCommandVersionKnown() {
		return bootloaderCommandVersionKnown;
	}

	@Override
    public String toString() {
        return "FCPR_InitDataTansferPacket [supportsEncryption=" + supportsEncryption + ", supportsEncryptionKnown=" + supportsEncryptionKnown
                + ", bootloaderCommandVersionKnown=" + bootloaderCommandVersionKnown + ", bootloaderCommandVersion=" + bootloaderCommandVersion
                + ", getRspCode()=" + getRspCode() + "]";
    }
	
	public static byte[] encodeRequest(long ulBaseAddress, byte encryptedByte, FCPR_ReadDeviceInfoPacket readDeviceInfoPacket) {
		byte[] data = new byte[20];
		
		int dataPos = 0;
		data[dataPos++] = FCP_Packet.FCP_OpCode.INIT_DATA_TRANSFER.getCode();
		// Base address, little endian
		data[dataPos++] = (byte) ((ulBaseAddress >>  0) & 0xff);
		data[dataPos++] = (byte) ((ulBaseAddress >>  8) & 0xff);
		data[dataPos++] = (byte) ((ulBaseAddress >> 16) & 0xff);
		data[dataPos++] = (byte) ((ulBaseAddress >> 24) & 0xff);	
		data[dataPos++] = encryptedByte;
		
		// Without a successful device-info reply the request is 6 bytes. With one it is 14, adding
		// product id, vendor, hardware version, model number and capabilities, but not the
		// bootloader version or the platform byte.
		if (readDeviceInfoPacket != null && readDeviceInfoPacket.successfull()) {
		    log.i("sendInitTransferRequest add device info", readDeviceInfoPacket);
		    
		    data[dataPos++] = readDeviceInfoPacket.getProductId(0);
		    data[dataPos++] = readDeviceInfoPacket.getProductId(1);
		    data[dataPos++] = readDeviceInfoPacket.getVendorId();
		    data[dataPos++] = readDeviceInfoPacket.getHardwareVersion();
		    data[dataPos++] = readDeviceInfoPacket.getModelNumber(0);
		    data[dataPos++] = readDeviceInfoPacket.getModelNumber(1);
            data[dataPos++] = readDeviceInfoPacket.getDeviceCapabilities(0);
            data[dataPos++] = readDeviceInfoPacket.getDeviceCapabilities(1);
		}
		
		// The 20-byte buffer is trimmed to the bytes actually written.
		return Arrays.copyOfRange(data, 0, dataPos);
	}
}
