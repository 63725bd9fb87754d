package com.ralrevio.common.display;

/**
 * The sounds that the display holds itself, found by key. A key that names none is UNKNOWN, whose
 * code 0 marks "not a system sound".
 */
public enum DisplaySystemSound {
	UNKNOWN(0),
	;

	private final byte code;

	private DisplaySystemSound(int code) {
		this.code = (byte) code;
	}

	public byte getCode() {
		return code;
	}

	public static DisplaySystemSound fromKey(String key) {
		for (DisplaySystemSound value : values()) {
			if (value.name().equalsIgnoreCase(key)) {
				return value;
			}
		}
		return UNKNOWN;
	}
}
