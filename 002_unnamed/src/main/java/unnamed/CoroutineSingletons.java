/*
 * Marker values for the suspended, undecided and resumed states of a coroutine.
 */
package unnamed;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
