package com.ua.zenvenix.internal;

/**
 * Argument checks of the SDK.
 */
public final class Precondition {

    private Precondition() {
    }

    /**
     * Returns the value, or throws IllegalArgumentException naming it when it is null.
     */
    public static <T> T isNotNull(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }

    /**
     * Throws when called on the main thread, for work that blocks.
     */
    public static void isInBackground() {
        unnamed.ThreadUtils.assertNotMainThread();
    }
}
