package com.ua.zenvenix;

/**
 * Reference to a page of entities of type T.
 */
public interface EntityListRef<T> extends EntityRef<EntityList<T>> {
}
