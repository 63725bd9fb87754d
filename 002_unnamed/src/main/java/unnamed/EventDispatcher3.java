/*
 * Fans DRM session events out to registered listeners, each paired with the Handler it should be
 * called on. addListener wraps a handler and a listener in a ListenerHolder. Each notify method
 * walks the list and gives ArrayUtils.postOrRun a runnable built around this dispatcher and the
 * listener. Because the list is a CopyOnWriteArrayList, a notify loop sees the listeners present
 * when it began, even if others are added during dispatch.
 */
package unnamed;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher3 {
    public final CopyOnWriteArrayList listeners;
    public final TrackSelectionParams mediaPeriodId;
    public final int windowIndex;

    /**
     * Starts with an empty list, window index 0 and no media period.
     */
    public EventDispatcher3() {
        this(new CopyOnWriteArrayList(), 0, null);
    }

    /**
     * The list is kept by reference, so dispatchers built over the same list share their
     * listeners.
     */
    public EventDispatcher3(CopyOnWriteArrayList listeners, int i, TrackSelectionParams mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = i;
        this.mediaPeriodId = mediaPeriodId;
    }

    public final void addListener(Handler handler, DrmSessionEventListener listener) {
        // Both arguments are null-checked up front, so a null handler or listener throws here
        // rather than during a later dispatch.
        handler.getClass();
        listener.getClass();
        ListenerHolder listenerHolder = new ListenerHolder();
        listenerHolder.handler = handler;
        listenerHolder.listener = listener;
        listeners.add(listenerHolder);
    }

    /**
     * The four events that share EventRunnable are told apart by tag: 3 here, 0 for released, 1
     * for started and 2 for stopped.
     */
    public final void notifyCompleted() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            DrmSessionEventListener listener = listenerHolder.listener;
            Handler handler = listenerHolder.handler;
            ArrayUtils.postOrRun(handler, new EventRunnable(this, listener, (byte) 3));
        }
    }

    public final void notifyError(Exception exc) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            DrmSessionEventListener listener = listenerHolder.listener;
            Handler handler = listenerHolder.handler;
            // Errors use DispatchRunnable with tag 7 and carry the same exception to every
            // listener.
            ArrayUtils.postOrRun(handler, new DispatchRunnable(this, listener, exc, (byte) 7));
        }
    }

    public final void notifyPositionChanged(int i) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            DrmSessionEventListener listener = listenerHolder.listener;
            Handler handler = listenerHolder.handler;
            // The int argument reaches each listener inside a PositionRunnable.
            ArrayUtils.postOrRun(handler, new PositionRunnable(this, listener, i));
        }
    }

    public final void notifyReleased() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            DrmSessionEventListener listener = listenerHolder.listener;
            Handler handler = listenerHolder.handler;
            ArrayUtils.postOrRun(handler, new EventRunnable(this, listener, (byte) 0));
        }
    }

    public final void notifyStarted() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            DrmSessionEventListener listener = listenerHolder.listener;
            Handler handler = listenerHolder.handler;
            ArrayUtils.postOrRun(handler, new EventRunnable(this, listener, (byte) 1));
        }
    }

    public final void notifyStopped() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            DrmSessionEventListener listener = listenerHolder.listener;
            Handler handler = listenerHolder.handler;
            ArrayUtils.postOrRun(handler, new EventRunnable(this, listener, (byte) 2));
        }
    }
}
