/*
 * Base type and factory for asynchronous events from the sensor. create reads one event-code byte,
 * looks it up in the code table and hands the same decoder to the matching subclass constructor,
 * which reads the rest of the payload. Unknown codes are logged and the None code is ignored; in
 * both cases create returns null, so callers must check the result.
 */
package com.ralrevio.connector.packets.txcp;

import android.util.SparseArray;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.log.Logger;

/**
 * Asynchronous Events
 * 
 * <p>Event - sent asynchronously from Sensor to Android
 * 
 * <p>[ {@link TXCP_EventCode} ]
 */
public class TXCPE_Packet extends TXCP_Packet {
	
	private static final Logger logger = new Logger("TXCPE_Packet");
	
	protected TXCPE_Packet(Type type) {
		super(type);
	}
	
	/**
	 * Wire codes for events; each value fits in a signed byte, and lookups compare byte values on
	 * both sides.
	 */
	public static enum TXCP_EventCode {
		None(0),
		
		ActivityStarted(2),
		ActivityEnded(3),
		
		SummariesPart(100),
		ActivityPart(101),
		DumpPart(102),
		
		;
		
		private final byte code;
		
		TXCP_EventCode(int code) {
			this.code = (byte) code;
		}
		
		public byte getCode() {
			return code;
		}
		
		/**
		 * Filled once in the static block below from every constant, keyed by the byte code
		 * widened to int.
		 */
		private static final SparseArray<TXCP_EventCode> codesByValue = new SparseArray<TXCP_EventCode>();
		
		static {
			for (TXCP_EventCode code : TXCP_EventCode.values()) {
				codesByValue.put(code.getCode(), code);
			}
		}
		
		public static TXCP_EventCode fromCode(byte code) {
			return codesByValue.get(code);
		}
	};


	public static TXCPE_Packet create(Decoder decoder) {
		
		TXCPE_Packet packet = null;

		decoder.assertPosition(1);

		// [ event code ] - byte
		final byte eventCodeByte = (byte) decoder.uint8();

		final TXCP_EventCode code = TXCP_EventCode.fromCode(eventCodeByte);

		if (code == null) {
			logger.e("create invalid event code", eventCodeByte);
		} else {
			
			switch (code) {
			case None:
				break;
				
			case ActivityStarted:
				packet = new TXCPE_ActivityStartedPacket(decoder);
				break;
				
			case ActivityEnded:
				packet = new TXCPE_ActivityEndedPacket(decoder);
				break;
				
			case SummariesPart:
				packet = new TXCPE_SummariesPartPacket(decoder);
				break;
				
			case ActivityPart:
				packet = new TXCPE_ActivityPartPacket(decoder);
				break;
				
			case DumpPart:
				packet = new TXCPE_DumpPartPacket(decoder);
				break;

			// Reached only if a constant is added to the enum without a case here.
			default:
				throw new AssertionError("Unexpected event code " + code);
			}
		}

		return packet;
	}
	
}
