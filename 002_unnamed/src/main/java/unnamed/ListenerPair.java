/*
 * Copies a RequestHandle's callback and target into typed final fields; mismatched types fail at
 * construction with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ListenerPair {
    public final Function1 callback;
    public final ListenerTarget target;

    public ListenerPair(RequestHandle requestHandle) {
        this.callback = (Function1)requestHandle.callback;
        this.target = (ListenerTarget)requestHandle.target;
    }
}
