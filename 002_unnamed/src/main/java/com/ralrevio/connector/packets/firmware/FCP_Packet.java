/*
 * Base for firmware-control packets read from a BTLE characteristic: create maps the
 * characteristic's op code to a packet class and hands that class the command-response bytes.
 * RESPONSE bytes go on to FCPR_Packet.create for further decoding, while packet responses,
 * self-test info and device info each get their own class. Any other op code, listed in the enum
 * or not, is logged and returns null, so callers must check for null.
 */
package com.ralrevio.connector.packets.firmware;

import android.util.SparseArray;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.firmware.response.FCPR_Packet;

/**
 * All the FCP (firmware control protocol) packets that can be sent or received.
 */
public abstract class FCP_Packet extends Packet {

	private static final Logger	log	= new Logger("FCP_Packet");

	public static enum FCP_OpCode {
		NULL(0x00), //
		RESPONSE(0x01), //
		PACKET_RESPONSE(0x02), //
		INIT_DATA_TRANSFER(0x03), //
		DATA_BLOCK_START(0x04), //
		DATA_PACKET(0x05), //
		DATA_BLOCK_END(0x06), //
		END_TRANSFER(0x07), //
		REBOOT(0x08), //
		ABORT_PROCEDURE(0x09), //
		ENABLE_DEBUG(0x0a), //
		GET_BOOTLOAD_VERSION(0x0b), //
		DISABLE_DEBUG(0x0c), //
		ENABLE_JTAG(0x10), //
		DISABLE_JTAG(0x11), //
		READ_DEVICE_INFO(0x20), //
		SELF_TEST_COMMAND(0x30), //
		SELF_TEST_INFO(0x31), //
		GOTO_NORDIC_DFU_MODE(0x80);

		private final byte									code;
		/**
		 * Filled by the static block below; fromCode returns null for any byte not in it.
		 */
		private static final SparseArray<FCP_OpCode>	codeLookup	= new SparseArray<FCP_OpCode>();

		static {
			for (FCP_OpCode op : FCP_OpCode.values()) {
				codeLookup.put(op.getCode(), op);
			}
		}

		private FCP_OpCode(int code) {
			// Codes are kept as signed bytes, so GOTO_NORDIC_DFU_MODE's 0x80 is stored as -128,
			// and fromCode's byte argument matches that same key.
			this.code = (byte) code;
		}

		public byte getCode() {
			return code;
		}

		public static FCP_OpCode fromCode(byte code) {
			return codeLookup.get(code);
		}
	}

	public final static int	WF_WFCP_MAX_PACKET_PAYLOAD						= 18;			// number of bytes (20, minus 1 for op code and minus 1 for
	// response)
	protected static final int	WF_WFCP_MAX_PACKET_SIZE							= 20;

	protected static final int	WF_CONTROL_POINT_MAX_PACKET_SIZE				= 20;

	protected FCP_Packet(Type type) {
		super(type);
	}

	public static FCP_Packet create(BTLECharacteristic characteristic) {
		byte[] data = characteristic.getCommandResponseBytes();

		// As in fromCode, an unlisted op code yields null, which is logged and gives a null
		// packet.
		FCP_OpCode opCode = FCP_OpCode.fromCode(characteristic.getOpCode());
		if (opCode == null) {
			log.e("create unexpected FCP op code", characteristic.getOpCode());
			return null;
		}
		switch (opCode) {
		case RESPONSE:
			return FCPR_Packet.create(data);

		case PACKET_RESPONSE:
			return new FCP_PacketResponsePacket(data);

		case SELF_TEST_INFO:
			return new FCP_SelfTestInfoPacket(data);

		case READ_DEVICE_INFO:
			return new FCP_ReadDeviceInfoPacket(data);

		// Listed codes other than the four above, such as REBOOT, reach here and give null.
		default:
			log.e("create unexpected FCP op code", FCP_OpCode.fromCode(characteristic.getOpCode()));
			return null;
		}
	}

}
