/*
 * Continuation contract with an activity check, element emission with an undelivered-element
 * handler, exception handling, and resumption with a value.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface SuspendingCallback extends Continuation2 {

    boolean isActive();

    OwnerKey tryEmit(Object element, Function3 onUndeliveredElement);

    boolean handleException(Throwable exception);

    void dispatch(Object element, Function3 onUndeliveredElement);

    void resume(Object value);
}
