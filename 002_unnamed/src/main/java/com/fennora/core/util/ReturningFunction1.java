package com.fennora.core.util;

/**
 * A function of one argument that returns a value.
 */
public interface ReturningFunction1<TReturn, TArg> {
    TReturn execute(TArg arg);
}
