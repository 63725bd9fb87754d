/*
 * Turns a receive channel into a flow. Built with the two-argument constructor, capacity is -3 and
 * collect emits straight from the channel. Any other capacity, set through create, goes through
 * the base ChannelFlowProducer path, which can call produceImpl and flowCollect. With consume
 * true, an atomic flag lets the channel be collected only once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ChannelAsFlow extends ChannelFlowProducer {
    /**
     * Flips the consumed$volatile field from 0 to 1 atomically across threads. The string must
     * match the declared field name.
     */
    public static final AtomicIntegerFieldUpdater consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed$volatile");
    public final Subscriber channel;
    private volatile int consumed$volatile;
    public final boolean consume;

    public ChannelAsFlow(Subscriber subscriber, boolean z) {
        this(subscriber, z, EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation2) {
        if (this.capacity == -3) {
            boolean z = this.consume;
            // getAndSet returns the old value, so the first collector sees 0 and goes on while
            // each later one sees 1 and reaches Checks.fail. With consume false the flag is never
            // touched.
            if (z && consumedUpdater.getAndSet(this, 1) == 1) {
                Checks.fail("ReceiveChannel.consumeAsFlow can be collected just once");
                return null;
            }
            Object emitAll = AnalyticsEvents2.emitAll(flowCollector, this.channel, z, continuation2);
            if (emitAll == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return emitAll;
            }
            return Unit.INSTANCE;
        }
        Object collect = super.collect(flowCollector, continuation2);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String describeChannel() {
        return "channel=" + this.channel;
    }

    @Override
    public final Object flowCollect(ProducerScope producerScope, Continuation2 continuation2) {
        Object emitAll = AnalyticsEvents2.emitAll(new ForwardingCollector(producerScope), this.channel, this.consume, continuation2);
        if (emitAll == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emitAll;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ChannelFlowProducer create(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // The new instance keeps the channel and consume flag, but starts with its own consumed
        // flag at 0, so the one-shot guard is per instance.
        return new ChannelAsFlow(this.channel, this.consume, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Flow2 dropChannelFlowOperators() {
        return new ChannelAsFlow(this.channel, this.consume);
    }

    @Override
    public final Subscriber produceImpl(CoroutineScope coroutineScope) {
        if (this.consume && consumedUpdater.getAndSet(this, 1) == 1) {
            Checks.fail("ReceiveChannel.consumeAsFlow can be collected just once");
            return null;
        }
        // With capacity -3 the existing channel is returned as is instead of a new producer.
        if (this.capacity == -3) {
            return this.channel;
        }
        return super.produceImpl(coroutineScope);
    }

    public ChannelAsFlow(Subscriber subscriber, boolean z, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(coroutineContext, i, bufferOverflow);
        this.channel = subscriber;
        this.consume = z;
    }
}
