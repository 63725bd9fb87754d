/*
 * Builds a dispatcher around a NetworkStateHolder. It copies the holder's connection state into a
 * form response, builds a flag policy from the state's flags, takes the holder's process queue and
 * scope, and opens two channels for events and results. submit counts a write on the request and
 * sends it as a message on the events channel. A shutdown hook is registered during construction.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class TaskDispatcher {
    public final NetworkStateHolder stateHolder;
    public final AtomicInteger counter;
    public final FormResponseModel formResponse;
    public final FlagPolicy policy;
    public final ProcessQueue scheduler;
    public final CoroutineScope2 scope;
    public final Subscriber events;
    public final Subscriber results;
    /**
     * Starts at 1 for the dispatcher itself.
     */
    public final AtomicInteger refCount;
    public final SafeLazy lazy;
    public boolean closed;
    public boolean released;

    public TaskDispatcher(NetworkStateHolder stateHolder) {
        AtomicInteger counter = new AtomicInteger(0);
        ConnectionState2 connectionState2 = stateHolder.connectionState;
        connectionState2.getClass();

        FormResponseModel formResponse = new FormResponseModel();
        formResponse.state = connectionState2;
        byte feature = connectionState2.flags;
        FlagPolicy policy = new FlagPolicy(feature);

        ProcessQueue scheduler = stateHolder.processQueue();

        CoroutineScope2 scope2 = stateHolder.scope;

        // Both channels are created with Integer.MAX_VALUE as capacity.
        MessageChannel eventsChannel = FlowFactory.channel(Integer.MAX_VALUE, 6, null);
        MessageChannel resultsChannel = FlowFactory.channel(Integer.MAX_VALUE, 6, null);

        this.stateHolder = stateHolder;
        this.counter = counter;
        this.formResponse = formResponse;
        this.policy = policy;
        this.scheduler = scheduler;
        this.scope = scope2;
        this.events = eventsChannel;
        this.results = resultsChannel;

        this.refCount = new AtomicInteger(1);
        this.lazy = LazyFactory.create(new DispatchLambda2((byte) 13, this));
        this.closed = false;
        this.released = false;
        try {
            // When registration is refused, construction still completes without the hook.
            Runtime.getRuntime().addShutdownHook(new WorkerThread((byte) 1, this));
        } catch (IllegalStateException e) {
            // The VM is already shutting down.
        }
    }

    public final void submit(ConnectionRequest request) {
        // Counts the submission on the request itself, then queues a message of type 1 that
        // carries the request.
        request.writeCount++;

        WriteQueueMessage message = new WriteQueueMessage(1, request);
        this.events.send(message);
    }
}
