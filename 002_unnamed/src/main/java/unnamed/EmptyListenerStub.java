/*
 * Implements ListenerContract without declaring any fields or methods of its own.
 */
package unnamed;

public final class EmptyListenerStub implements ListenerContract {}
