/*
 * Shared-flow event bus with no replay and one buffer slot. Emitters suspend once that slot is
 * full, late collectors miss earlier events, and eventFlow is the read-only view to collect.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class NavigationEventBus {
    public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    public final SharedFlow<Object> eventFlow = FlowKt.asSharedFlow(events);
}
