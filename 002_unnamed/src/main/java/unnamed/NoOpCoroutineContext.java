/*
 * Declares a memberless implementation of kotlin.coroutines.f with one shared INSTANCE.
 */
package unnamed;

public final class NoOpCoroutineContext implements kotlin.coroutines.f {
    public static final NoOpCoroutineContext INSTANCE = new NoOpCoroutineContext();
}
