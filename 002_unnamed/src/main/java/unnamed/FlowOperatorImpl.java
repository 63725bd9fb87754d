/*
 * Flow operator that keeps the upstream flow as its producer and can copy itself with a new
 * context, capacity and overflow policy.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FlowOperatorImpl extends FlowOperator {
    @Override
    public final ChannelFlowProducer copyWith(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return new FlowOperatorImpl(i, bufferOverflow, this.flow, coroutineContext);
    }

    @Override
    public final Flow2 getProducer() {
        return this.flow;
    }

    /**
     * Bits of i2 select defaults: 2 gives an empty context, 4 gives capacity -3 and 8 gives
     * SUSPEND. For example, an i2 of 6 keeps only the given overflow policy.
     */
    public FlowOperatorImpl(Flow2 flow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow, int i2) {
        super((i2 & 4) != 0 ? -3 : i, (i2 & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow, flow, (i2 & 2) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext);
    }

    public FlowOperatorImpl(int i, BufferOverflow bufferOverflow, Flow2 flow, CoroutineContext coroutineContext) {
        super(i, bufferOverflow, flow, coroutineContext);
    }
}
