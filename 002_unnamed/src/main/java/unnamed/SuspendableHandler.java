/*
 * Adds one method taking a ScopedResource and a continuation and returning an Object.
 */
package unnamed;

public interface SuspendableHandler extends ErrorSink {
    Object handleAsync(ScopedResource scopedResource, ContinuationImpl continuation);
}
