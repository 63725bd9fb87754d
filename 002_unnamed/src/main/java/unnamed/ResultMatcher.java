/*
 * Contract for checking a pool and resolving its cells into continuations.
 */
package unnamed;

public abstract class ResultMatcher {
    public abstract boolean matches(ObjectPool2 pool);

    public abstract Continuation2[] resolveCells(ObjectPool2 pool);
}
