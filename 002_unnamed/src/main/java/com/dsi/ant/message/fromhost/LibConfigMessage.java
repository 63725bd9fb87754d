package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.LibConfig;
import com.dsi.ant.message.MessageUtils;

/**
 * Library Config message.
 * This message is used to enable additional output.
 */
public final class LibConfigMessage extends AntMessageFromHost {
   /* Library constants */
	
	/** Data offset for LibConfig flags*/
	public static final int OFFSET_LIBCONFIG_FLAGS = 1;
	
	/** Data size for LibConfig flags*/
	public static final int SIZE_LIBCONFIG_FLAGS = 1;
	
	/** Bit mask for enabling rx timestamp for each data message. */
	public static final int BITMASK_RX_TIMESTAMP = 0x20;
	/** Bit mask for enabling Rssi for each data message. */
	public static final int BITMASK_RSSI_OUTPUT = 0x40;
	/** Bit mask for enabling channel id for each data message. */
	public static final int BITMASK_CHANNEL_ID_OUTPUT = 0x80;

	private static final MessageFromHostType messageType = MessageFromHostType.LIB_CONFIG;

	private final LibConfig libConfig;

	/**
	 * Constructs a LibConfigMessage.
	 * @param libConfig The Library configure parameters.
	 */
	public LibConfigMessage(LibConfig libConfig) {
	   this.libConfig = libConfig;
	}

	/**
	 * Internal constructor to parse a LibConfigMessage from raw bytes.<br>
	 * Do not call this function, use AntMessageFromHost.createAntMessage() instead.
	 * @param messageContent A byte array of raw message content bytes.
	 *                       Size must be at least 2 bytes.
	 */
	protected LibConfigMessage(byte[] messageContent) {
	   // Each flag is tested separately against the same flags byte; LibConfig takes its arguments
	   // in the order channel id, RSSI, timestamp.
	   this( new LibConfig(
		   MessageUtils.isFlagSet(BITMASK_CHANNEL_ID_OUTPUT, messageContent, OFFSET_LIBCONFIG_FLAGS),
		   MessageUtils.isFlagSet(BITMASK_RSSI_OUTPUT, messageContent, OFFSET_LIBCONFIG_FLAGS),
		   MessageUtils.isFlagSet(BITMASK_RX_TIMESTAMP, messageContent, OFFSET_LIBCONFIG_FLAGS)
	   ));
	}

	/**
	 * @return The current LibConfig settings.
	 */
	public LibConfig getLibConfig() {
		return libConfig;
	}

	@Override
	public byte[] getMessageContent(int channelNumber, int networkNumber) {
		byte[] rawMessage = new byte[2];

		// Byte 0 is a zero filler.
		MessageUtils.placeInArray(0L, rawMessage, 1, 0);
		// Flags are OR-ed into one byte, e.g. channel id with RSSI gives 0x80|0x40 = 0xC0; a false
		// flag contributes 0.
		MessageUtils.placeInArray( (libConfig.getEnableRxTimestampOutput() ? BITMASK_RX_TIMESTAMP:0)
				| (libConfig.getEnableRssiOutput() ? BITMASK_RSSI_OUTPUT:0)
				| (libConfig.getEnableChannelIdOutput() ? BITMASK_CHANNEL_ID_OUTPUT:0),
				rawMessage, OFFSET_LIBCONFIG_FLAGS );

		return rawMessage;
	}

	@Override
	public MessageFromHostType getMessageType() {
		return messageType;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(toStringHeader());
		sb.append("\n  ");
      sb.append(libConfig);
		return sb.toString();
	}
}
