package com.ua.zenvenix;

import java.util.List;

/**
 * One page of entities, with references to the pages beside it.
 */
public interface EntityList<T> extends Resource {
    List<T> getAll();

    int getSize();

    T get(int index);

    void add(T entity);

    Integer getTotalCount();

    EntityListRef<T> getNextPage();

    EntityListRef<T> getPreviousPage();

    /** No entity on this page (MfpApiManager). */
    default boolean isEmpty() {
        return getSize() == 0;
    }
}
