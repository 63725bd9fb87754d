/*
 * Operator that creates a fresh worker from the scheduler for each subscriber. It then subscribes
 * upstream through an observer holding the downstream subscriber, that worker and the stored int.
 */
package unnamed;

public final class DelayedEmitter extends SourceOperator {
    public final HandlerScheduler source;
    public final int position;

    public DelayedEmitter(UpstreamSource upstreamSource, HandlerScheduler handlerScheduler, int i) {
        super(upstreamSource);
        this.source = handlerScheduler;
        this.position = i;
    }

    @Override
    public final void subscribeActual(Subscriber2 subscriber2) {
        Worker worker = this.source.createWorker();
        this.upstream.subscribe(new ObserveOnObserver(subscriber2, worker, this.position));
    }
}
