/*
 * Extends FragmentCallbacks with one invoke taking a renderer, handle and continuation.
 */
package unnamed;

public interface FlowInvoker extends FragmentCallbacks {
    Object invoke(ChatRenderer chatRenderer, DisposableHandle2 disposableHandle2, ContinuationImpl continuationImpl);
}
