/*
 * Treats null as a value in its own right. The empty checks count null as empty, toString maps it
 * to "", and both equality checks hold two nulls equal and null unequal to any string.
 */
package com.fennora.core.util;

/**
 * Null-safe string helpers.
 */
public final class Strings {
    private Strings() {}

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean notEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /** null becomes "" rather than "null". */
    public static String toString(Object value) {
        return value == null ? "" : value.toString();
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
