/*
 * clearUserRoute takes a Continuation2 and returns an untyped Object result.
 */
package unnamed;

public interface UserRouteCleaner {
    Object clearUserRoute(Continuation2 continuation);
}
