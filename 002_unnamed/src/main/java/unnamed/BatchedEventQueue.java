/*
 * Holds a queue of ListPair items and feeds them out one at a time. Each step reports a batch
 * built from the pending list and the showing flag to actionListener, then posts a follow-up
 * runnable on the scheduler's handler after a delay.
 */
package unnamed;

import android.os.Handler;

import com.zendesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public final class BatchedEventQueue {
    public final ActionListener2 actionListener;
    public final EventHost host;
    public final ArrayList pending = new ArrayList();
    public final LinkedList queue = new LinkedList();
    public final ActionListener2 secondaryListener;
    public final HandlerHolder scheduler;
    public boolean showing;
    public boolean dispatching = false;

    public BatchedEventQueue(EventHost host, ActionListener2 actionListener, ActionListener2 actionListener2, HandlerHolder scheduler) {
        this.host = host;
        this.actionListener = actionListener;
        this.secondaryListener = actionListener2;
        this.scheduler = scheduler;
    }

    public final void flush() {
        // Each batch carries copyOf(pending) and the current showing flag. processNext sets
        // showing before calling this.
        EventBatch batch = new EventBatch(CollectionUtils.copyOf(pending), showing);
        this.actionListener.onAction(batch);
    }

    public final void processNext() {
        ListPair next  = (ListPair)queue.poll();
        // An empty queue makes this call do nothing, and both flags keep their values.
        if (next != null) {
            dispatching = true;
            showing = true;
            flush();

            SwitchRunnable switchRunnable = new SwitchRunnable((byte)14, this, next, false);
            Handler handler = scheduler.handler;
            Mutex mutex = new Mutex(handler, switchRunnable);
            DispatchRunnable6 runnable = (DispatchRunnable6)mutex.value;
            // Any earlier posting of this same runnable object is removed before it is posted
            // again with a 1200 ms delay.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1200);
        }
    }
}
