package com.ralrevio.common.display;

/**
 * Where the display finds an object's data: in the configuration itself (global), in the
 * display's own set (system), or in the element (default).
 */
public enum DisplayDataSource {
	WF_DISPLAY_DATA_SOURCE_DEFAULT(0),
	WF_DISPLAY_DATA_SOURCE_GLOBAL(1),
	WF_DISPLAY_DATA_SOURCE_SYSTEM(2),
	WF_DISPLAY_DATA_SOURCE_INVALID(0xFF),
	;

	private final byte code;

	private DisplayDataSource(int code) {
		this.code = (byte) code;
	}

	public byte getCode() {
		return code;
	}
}
