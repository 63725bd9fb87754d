/*
 * Decodes a display's state report into a timestamp, the page index being shown and a bit field of
 * button states. Callers read the buttons one at a time by position mask.
 */
package com.ralrevio.connector.packets.dcp;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.common.display.DisplayButtonPosition;

/**
 * display state packet.
 */
public class DCP_DisplayStatePacket extends DCP_Packet {

	private final int timestamp;

	private final int pageIndex;

	private final int buttonState;

	/**
	 * Reads fixed offsets from the start of data: the timestamp from bytes 0 and 1, the page from
	 * byte 2 and the buttons from bytes 3 and 4. Arrays shorter than five bytes throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public DCP_DisplayStatePacket(byte[] data) {
		super(Type.DCP_DisplayStatePacket);

		final int i = 0;

		this.timestamp = Decode.uint16(data[i], data[i + 1]);
		this.pageIndex = Decode.uint8(data[i + 2]);
		this.buttonState = Decode.uint16(data[i + 3], data[i + 4]);
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getTimestamp() {
		return timestamp;
	}

	/**
	 * Returns true when any bit of the position's mask is set in the stored field.
	 */
	public boolean getButtonState(DisplayButtonPosition position) {
		return (buttonState & position.getMask()) > 0;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (DisplayButtonPosition position : DisplayButtonPosition.VALUES) {
			sb.append(position).append(":").append(getButtonState(position)).append(", ");
		}
		// trim drops only the final space, so the last button entry keeps its comma.
		return "DCP_DisplayStatePacket [pageIndex=" + pageIndex + ", buttonState=" + buttonState + ", timestamp="
				+ timestamp + ", " + sb.toString().trim() + "]";
	}

}
