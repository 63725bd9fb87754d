/*
 * Maps display colors between numeric codes, case-insensitive labels and ARGB ints usable as
 * Android colors. A static block indexes each constant by code and by upper-cased label when the
 * enum loads. A lookup by string falls back to BLACK, while a lookup by code returns null for an
 * unknown code.
 */
package com.ralrevio.common.display;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum DisplayColor {
	BLACK(0, "Black", 0xFF000000),
	DARK_GREY(1, "DarkGray", 0xFF444444),
	LIGHT_GREY(2, "LightGray", 0xFFCCCCCC),
	WHITE(3, "White", 0xFFFFFFFF),
	/**
	 * NONE and INVALID have alpha 0, so they render fully transparent.
	 */
	NONE(4, "None", 0x00000000),
	INVALID(255, "Invalid", 0x00000000);

	private static SparseArray<DisplayColor> colorsByCode = new SparseArray<DisplayColor>();
	private static Map<String, DisplayColor> colorsByString = new HashMap<String, DisplayColor>();

	private final int code;
	private final String label;
	private final int androidColorCode;

	DisplayColor(int code, String label, int color) {
		this.code = code;
		this.label = label;
		this.androidColorCode = color;
	}

	public int getCode() {
		return code;
	}

	public int getAndroidColorCode() {
		return androidColorCode;
	}

	public static DisplayColor fromCode(int code) {
		return colorsByCode.get(code);
	}

	public static DisplayColor fromString(String string) {
		DisplayColor color = null;
		if (string != null) {
			color = colorsByString.get(string.toUpperCase(Locale.US));
		}
		// A null or unknown name, for example "grey", resolves to BLACK, unlike fromCode.
		return color == null ? BLACK : color;
	}

	public String getString() {
		return label;
	}

	static {
        for (DisplayColor color : DisplayColor.values()) {
        	colorsByCode.put(color.getCode(), color);
        	colorsByString.put(color.getString().toUpperCase(Locale.US), color);
        }
    }
}
