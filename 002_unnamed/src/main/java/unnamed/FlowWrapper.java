/*
 * Wraps a StateSource and forwards item, value and collect calls to it unchanged. fuse decides
 * whether a separate flow must be built for the requested buffering.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

public final class FlowWrapper implements ValueHolder3, Flow2, StateFlowLike {
    public final ValueHolder3 delegate;

    public FlowWrapper(StateSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List getItems() {
        return this.delegate.getItems();
    }

    @Override
    public final Flow2 fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // The wrapper is returned as is only for DROP_OLDEST with capacity 0, 1 or -2. For
        // example, capacity 64 or -1 with DROP_OLDEST, or any capacity with another overflow
        // policy, goes to FlowFactory.createFlow.
        if (((capacity < 0 || capacity >= 2) && capacity != -2) || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
            return FlowFactory.createFlow(this, context, capacity, onBufferOverflow);
        }
        return this;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation2 continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
