/*
 * Sends markers through a shared flow created with 0, 16 and drop-oldest overflow.
 */
package unnamed;

import kotlin.Unit;

public final class EventEmitter2 {
    public final FlowCollector2 flow = FlowFactory.createSharedFlow(0, 16, BufferOverflow.DROP_OLDEST, 1);

    /**
     * Returns the suspension marker when emit suspends, and Unit otherwise.
     */
    public final Object emit(MarkerInterface2 markerInterface2, Continuation2 continuation2) {
        Object emit = this.flow.emit(markerInterface2, continuation2);
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    public final void tryEmit(MarkerInterface2 markerInterface2) {
        this.flow.tryEmit(markerInterface2);
    }
}
