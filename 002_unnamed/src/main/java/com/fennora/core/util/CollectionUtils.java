package com.fennora.core.util;

import java.util.Collection;

/**
 * Null-safe collection helpers: a null collection counts as empty.
 */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static boolean notEmpty(Collection<?> collection) {
        return size(collection) > 0;
    }
}
