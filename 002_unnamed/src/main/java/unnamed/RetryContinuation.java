/*
 * Continuation for a suspending forbidden-response handler on RetryingApiCaller. It can hold the
 * last HttpException and a delegate across suspension. When resumed it stores the result, sets the
 * sign bit of resultFlags, and calls handleForbidden again with null and this continuation.
 */
package unnamed;

import retrofit2.HttpException;

public final class RetryContinuation extends ContinuationImpl {
    public RetryingApiCaller delegate;
    public HttpException lastError;
    public Object result;
    public int resultFlags;
    public final RetryingApiCaller service;

    public RetryContinuation(RetryingApiCaller retryingApiCaller, ContinuationImpl continuation) {
        super(continuation);
        this.service = retryingApiCaller;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the continuation as resumed; handleForbidden reads it
        // together with result.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.service.handleForbidden(null, this);
    }
}
