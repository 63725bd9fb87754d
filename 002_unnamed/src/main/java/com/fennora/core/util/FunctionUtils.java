package com.fennora.core.util;

/**
 * Calls a callback only when one was given.
 */
public final class FunctionUtils {
    private FunctionUtils() {}

    public static <T> void invokeIfValid(Function1<T> function, T arg) {
        if (function != null) {
            function.execute(arg);
        }
    }
}
