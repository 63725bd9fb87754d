/*
 * Resolves a pending request through a result collector when run and appends any result to the
 * collector's list; the constructor only stores the inputs.
 */
package unnamed;

public final class DeferredResultAdder implements Runnable {
    public final byte variant;
    public final ResultCollector collector;
    public final PendingRequest request;

    public DeferredResultAdder(ResultCollector collector, PendingRequest request, byte variant) {
        this.variant = variant;
        this.collector = collector;
        this.request = request;
    }

    @Override
    public final void run() {
        byte variant = this.variant;
        PendingRequest request = this.request;
        ResultCollector collector = this.collector;
        // Both branches do the same work: they resolve the request, add the result only when it is
        // non-null, and otherwise return without touching the list.
        switch (variant) {
            case 0:
                ResolvedResult result = collector.resolve(request);
                if (result != null) {
                    collector.results.add(result);
                    return;
                }
                return;
            default:
                ResolvedResult otherResult = collector.resolve(request);
                if (otherResult != null) {
                    collector.results.add(otherResult);
                    return;
                }
                return;
        }
    }
}
