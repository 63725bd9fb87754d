package com.fennora.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Null-safe list operations over a collection; a null source behaves as an empty one.
 */
public final class Enumerable {
    private Enumerable() {}

    /**
     * Maps every item; with skipNulls, null results are left out.
     */
    public static <TResult, TSource> List<TResult> select(Collection<TSource> source, boolean skipNulls,
                                                          ReturningFunction1<TResult, TSource> selector) {
        List<TResult> result = new ArrayList<>();
        if (source != null) {
            for (TSource item : source) {
                TResult mapped = selector.execute(item);
                if (mapped != null || !skipNulls) {
                    result.add(mapped);
                }
            }
        }
        return result;
    }

    /**
     * The first item the predicate accepts, or null.
     */
    public static <T> T firstOrDefault(Collection<T> source, ReturningFunction1<Boolean, T> predicate) {
        if (source != null) {
            for (T item : source) {
                if (Boolean.TRUE.equals(predicate.execute(item))) {
                    return item;
                }
            }
        }
        return null;
    }

    public static <T> void forEach(Collection<T> source, Function1<T> action) {
        if (source != null) {
            for (T item : source) {
                action.execute(item);
            }
        }
    }
}
