package com.ralrevio.common.display;

/**
 * The sections of the binary display configuration, each written with its id byte.
 */
public enum DisplaySection {
	WF_DISPLAY_SECTION_STRINGS(1),
	WF_DISPLAY_SECTION_SOUNDS(2),
	WF_DISPLAY_SECTION_BITMAPS(3),
	;

	private final byte code;

	private DisplaySection(int code) {
		this.code = (byte) code;
	}

	public int getCode() {
		return code;
	}
}
