package com.fennora.core.util;

/**
 * A function of no argument that returns a value or throws the given exception type.
 */
public interface CheckedReturningFunction0<TReturn, TException extends Throwable> {
    TReturn execute() throws TException;
}
