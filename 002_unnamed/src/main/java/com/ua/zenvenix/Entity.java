package com.ua.zenvenix;

/**
 * A resource that can be referred to by R.
 */
public interface Entity<R extends Reference> extends Resource {
    R getRef();
}
