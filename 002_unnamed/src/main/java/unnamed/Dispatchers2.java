/*
 * Gathers two shared static references, CoroutineDispatcher4.INSTANCE and a value from
 * kotlinx.coroutines, in one place.
 */
package unnamed;

public abstract class Dispatchers2 {
    public static final CoroutineDispatcher4 primaryOptions = CoroutineDispatcher4.INSTANCE;
    public static final kotlinx.coroutines.d ioDispatcher = kotlinx.coroutines.d.b;
}
