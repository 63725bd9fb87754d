/*
 * Contract for sending an outcome event as a continuation-based call that may throw
 * BackendRequestException.
 */
package unnamed;

import kotlin.Unit;

public interface OutcomeEventSender {
    Object sendOutcomeEvent(String first, String second, String third, String fourth, Boolean flag, OutcomeEventData event, Continuation<? super Unit> continuation) throws BackendRequestException;
}
