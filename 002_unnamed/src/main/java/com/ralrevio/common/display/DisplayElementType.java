package com.ralrevio.common.display;

/**
 * The type byte that opens each object in the binary display configuration.
 */
public enum DisplayElementType {
	WF_DISPLAY_ELEMENT_INVALID(0),
	WF_DISPLAY_ELEMENT_PAGE(1),
	WF_DISPLAY_ELEMENT_STRING(2),
	WF_DISPLAY_ELEMENT_RECT(3),
	WF_DISPLAY_ELEMENT_BITMAP(4),
	WF_DISPLAY_ELEMENT_GLOBAL_STRING(5),
	WF_DISPLAY_ELEMENT_GLOBAL_SOUND(6),
	;

	private final byte code;

	private DisplayElementType(int code) {
		this.code = (byte) code;
	}

	public int getCode() {
		return code;
	}
}
