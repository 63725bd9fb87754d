package com.fennora.core.util;

/**
 * A function of one argument that returns nothing.
 */
public interface Function1<TArg> {
    void execute(TArg arg);
}
