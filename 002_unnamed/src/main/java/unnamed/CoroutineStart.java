/*
 * Declares four constants with no fields or behaviour.
 */
package unnamed;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    private CoroutineStart(){}
}
