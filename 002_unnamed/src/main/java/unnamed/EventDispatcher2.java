/*
 * Routes playback events to worker executors. Events of type CountConfig go only to the fallback
 * handler, if one is set. Every other event is tied to an executor by its bucket id, so later
 * events of the same bucket reach the executor that took it first. A new bucket goes to an idle
 * executor, or else to the one holding the fewest buckets.
 */
package unnamed;

import java.util.ArrayList;

public final class EventDispatcher2 {
    public volatile ServiceHandler bucketPool;
    public volatile ForegroundPlayer fallbackHandler;

    public final void dispatch(PlaybackEvent event) {
        if (event instanceof CountConfig) {
            if (fallbackHandler != null) {
                fallbackHandler.handle(event);
            }
            return;
        }
        // Reads the volatile field once so the whole dispatch uses one pool; a null pool drops the
        // event.
        ServiceHandler pool = bucketPool;
        if (pool != null) {
            FlowExecutor target = null;
            try {
                ArrayList<FlowExecutor> list = (ArrayList<FlowExecutor>) pool.flowExecutors;
                // Holding the list lock makes finding and recording a bucket's executor one step
                // for concurrent dispatchers.
                synchronized (list) {
                    int bucketId = event.bucketId;
                    for (FlowExecutor exec : (ArrayList<FlowExecutor>) pool.flowExecutors) {
                        if (exec.bucketIds.contains(bucketId)) {
                            target = exec;
                            break;
                        }
                    }
                    if (target == null) {
                        // Pick an idle executor, else the least loaded one.
                        int minSize = 0;
                        for (FlowExecutor exec : (ArrayList<FlowExecutor>) pool.flowExecutors) {
                            if (exec.bucketIds.size() <= 0) {
                                target = exec;
                                break;
                            }
                            // A minSize of 0 means no executor has been seen yet; with bucket
                            // counts 3, 1, 2 the executor with 1 is picked.
                            if (minSize == 0 || exec.bucketIds.size() < minSize) {
                                minSize = exec.bucketIds.size();
                                target = exec;
                            }
                        }
                    }
                    target.bucketIds.add(Integer.valueOf(bucketId));
                }
            } finally {
                // The event is submitted after the list lock is released.
                FlowExecutor exec = target;
                exec.executor.execute(
                        new SwitchRunnable((byte) 26, exec, event, false));
            }
        }
    }
}
