/*
 * Maps display alignments between numeric codes and text labels. A static block fills two lookup
 * tables from every constant when the enum loads. fromCode and fromString resolve through those
 * tables and return INVALID when nothing matches.
 */
package com.ralrevio.common.display;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum DisplayAlignment {

    LEFT(0, "left"),
    CENTER(1, "center"),
    RIGHT(2, "right"),
    INVALID(255, "");

    private static final SparseArray<DisplayAlignment> alignmentsByCode = new SparseArray<DisplayAlignment>();
    private static final Map<String, DisplayAlignment> alignmentsByString = new HashMap<String, DisplayAlignment>();

    private final int code;
    private final String label;

    DisplayAlignment(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getString() {
        return label;
    }

    public static DisplayAlignment fromCode(int code) {
        DisplayAlignment alignment = alignmentsByCode.get(code);
        // A code with no constant, for example 3, yields INVALID rather than null.
        return alignment == null ? INVALID : alignment;
    }

    public static DisplayAlignment fromString(String string) {
        // Labels are stored upper-cased with Locale.US, so the lookup ignores case: "Center"
        // becomes "CENTER" and finds CENTER. The argument must not be null.
        DisplayAlignment alignment = alignmentsByString.get(string.toUpperCase(Locale.US));
        return alignment == null ? INVALID : alignment;
    }

    public boolean isCenter() {
        return this == CENTER;
    }

    public boolean isRight() {
        return this == RIGHT;
    }

    static {
        for (DisplayAlignment alignment : DisplayAlignment.values()) {
            alignmentsByCode.put(alignment.getCode(), alignment);
            alignmentsByString.put(alignment.getString().toUpperCase(Locale.US), alignment);
        }
    }
}
