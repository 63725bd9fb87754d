package com.ralrevio.common.display;

/**
 * The strings that the display holds itself, found by key. A key that names none is UNKNOWN, whose
 * code 0 marks "not a system string".
 */
public enum DisplaySystemString {
	UNKNOWN(0),
	;

	private final byte code;

	private DisplaySystemString(int code) {
		this.code = (byte) code;
	}

	public byte getCode() {
		return code;
	}

	public static DisplaySystemString fromKey(String key) {
		for (DisplaySystemString value : values()) {
			if (value.name().equalsIgnoreCase(key)) {
				return value;
			}
		}
		return UNKNOWN;
	}
}
