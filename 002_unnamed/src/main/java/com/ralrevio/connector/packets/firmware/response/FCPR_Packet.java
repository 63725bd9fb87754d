/*
 * Base class and factory for firmware-control replies. Every reply echoes the request opcode at
 * byte 0 and carries a response code at byte 1. The constructor turns byte 1 into an FCP_RspCodes
 * value, which subclasses test through successfull() before decoding further bytes. create picks
 * the subclass from byte 0 and returns null for an empty array, an unrecognised opcode, or an
 * opcode with no case.
 */
package com.ralrevio.connector.packets.firmware.response;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.firmware.FCP_Packet;

public abstract class FCPR_Packet extends FCP_Packet {
	private static final Logger log = new Logger("FCPR_Packet");
	
	/**
	 * Byte offsets into a reply; offsets 2 and 3 hold fields of the init-data-transfer reply.
	 */
	protected static final byte WF_WFCP_RESPONSE_TO_OPCODE_OFFSET = 0;
	protected static final byte WF_WFCP_RESPONSE_CODE_OFFSET = 1;
	protected static final byte WF_WFCP_RESPONSE_ENCRYPT_SUPPORT_OFFSET = 2;
	protected static final byte WF_WFCP_RESPONSE_BL_CMD_VERSION_OFFSET = 3;
	
	// Indicates the response code for the corresponding opcode
	protected enum FCP_RspCodes {

		RESERVED(0),
		
		SUCCESS(1),
		UNSPECIFIED_ERROR(2),
		INIT_DATA_TRANSFER_FAILED(3),
		WRONG_STATE(4),
		OPCODE_NOT_SUPPORTED(5),
		NOT_READY(6),
		ENABLE_DEBUG_FAILED(7),
		AUTHENTICATION_FAILED(8),
		DEVICE_INFO_MISMATCH(9),
		;

		private final byte code;
		
		private FCP_RspCodes(int code) {this.code = (byte) code;}
		
		public byte getCode() {
			return code;
		}
		
		/**
		 * Searches all values in turn. A byte not listed, such as 10, maps to UNSPECIFIED_ERROR
		 * rather than failing, while 0 maps to RESERVED, which does not count as success.
		 */
		public static FCP_RspCodes fromCode(byte code) {
			for (FCP_RspCodes rspCode : values()) {
				if (rspCode.getCode() == code)
					return rspCode;
			}
			return UNSPECIFIED_ERROR;
		}
	};
	
	private final FCP_RspCodes rspCode;
	
	protected FCPR_Packet(Packet.Type type, byte[] bytes) {
		super(type);
		// A reply of one byte has no response code and counts as UNSPECIFIED_ERROR.
		if (bytes.length > WF_WFCP_RESPONSE_CODE_OFFSET) {
			rspCode = FCP_RspCodes.fromCode(bytes[WF_WFCP_RESPONSE_CODE_OFFSET]);
		} else {
			rspCode = FCP_RspCodes.UNSPECIFIED_ERROR;
		}
	}

	public FCP_RspCodes getRspCode() {
		return rspCode;
	}
	
	public boolean successfull() {
		return rspCode  == FCP_RspCodes.SUCCESS;
	}
	
	public static FCPR_Packet create(byte[] bytes) {
		FCPR_Packet ret = null;
		
		// Only an empty array is rejected here; a null array throws NullPointerException when its
		// length is read.
		if (bytes.length <= WF_WFCP_RESPONSE_TO_OPCODE_OFFSET) {
			log.e("create packet too short", bytes.length);
			return ret;
		}
		
		FCP_OpCode opCode = FCP_OpCode.fromCode(bytes[WF_WFCP_RESPONSE_TO_OPCODE_OFFSET]);
		// An unlisted opcode gives null, which is logged and gives a null packet.
		if (opCode == null) {
			log.e("create unexpected FCPR op code", bytes[WF_WFCP_RESPONSE_TO_OPCODE_OFFSET]);
			return ret;
		}
		
		switch(opCode) {
		
		case INIT_DATA_TRANSFER:
		    ret = new FCPR_InitDataTansferPacket(bytes);
			break;
			
		case END_TRANSFER:
		    ret = new FCPR_EndTransferPacket(bytes);
			break;
		
		case ENABLE_DEBUG:
            ret = new FCPR_EnableDebugPacket(bytes);
		    break;
		    
		case DISABLE_DEBUG:
            ret = new FCPR_DisableDebugPacket(bytes);
		    break;
		
		case ENABLE_JTAG:
            ret = new FCPR_EnableJTAGPacket(bytes);
		    break;
		    
		case DISABLE_JTAG:
            ret = new FCPR_DisableJTAGPacket(bytes);
		    break;
		    
		case READ_DEVICE_INFO:
            ret = new FCPR_ReadDeviceInfoPacket(bytes);
		    break;
		    
		case GET_BOOTLOAD_VERSION:
            ret = new FCPR_BootloadVersionPacket(bytes);
			break;
			
		case SELF_TEST_COMMAND:
            ret = new FCPR_SelfTestCommandPacket(bytes);
		    break;
		    
		case GOTO_NORDIC_DFU_MODE:
		    ret = new FCPR_GoToNordicDfuModePacket(bytes);
		    break;
			
		// Any opcode without a case is logged and gives null.
		default:
			log.e("create unexpected FCPR op code", opCode);
		}
		
		return ret;
	}
}
