/*
 * Collects events for a set of listeners and runs them in order during a dispatching pass, using a
 * Handler bound to a given Looper. enqueue only queues a PendingEvent that carries a copy of the
 * current listeners. Nothing runs until flush moves the pending deque into the active deque and
 * drains it. The Context constructor fills the same fields with a holder and shared empty
 * singletons. flush and enqueue cast those fields to ArrayDeque and HandlerWrapper2, so they only
 * work on instances built by the Looper constructors.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageDispatcher {
    public final Object context;
    public Object listeners;
    public final AbstractCollection activeQueue;
    public Object pendingQueue;
    public final Object handler;
    public Object listener;
    public boolean released;

    public MessageDispatcher(Looper looper, EmptySlotMarker marker, ListenerCallback listener) {
        // Starts from a new, empty CopyOnWriteArraySet of listeners.
        this(new CopyOnWriteArraySet(), looper, marker, listener);
    }

    public MessageDispatcher(Context context, HandlerHolder handlerHolder) {
        this.context = context.getApplicationContext();
        this.handler = handlerHolder;
        EmptyQueues emptyQueue = EmptyCollections.EMPTY;
        this.activeQueue = FixedList.EMPTY;
        this.pendingQueue = HandlerFactory.INSTANCE;
    }

    public MessageDispatcher(CopyOnWriteArraySet listeners, Looper looper, EmptySlotMarker marker, ListenerCallback listener) {
        this.context = marker;
        this.listeners = listeners;
        this.listener = listener;
        this.activeQueue = new ArrayDeque();
        this.pendingQueue = new ArrayDeque();
        EventHandlerCallback delegate = new EventHandlerCallback((byte) 1, this);
        // getClass throws NullPointerException for a null marker before the Handler is built.
        marker.getClass();
        // The Handler runs on the given looper and sends its messages to an EventHandlerCallback
        // tied to this dispatcher.
        Handler handler = new Handler(looper, delegate);
        HandlerWrapper2 wrapper = new HandlerWrapper2(handler);
        this.handler = wrapper;
    }

    public void flush() {
        HandlerWrapper2 handler = (HandlerWrapper2)this.handler;
        ArrayDeque activeQueue = (ArrayDeque)this.activeQueue;
        ArrayDeque pendingQueue = (ArrayDeque)this.pendingQueue;
        if(!pendingQueue.isEmpty()) {
            // A what-0 message is obtained and sent only when none is already queued on the
            // handler.
            boolean nativeHandler = !handler.handler.hasMessages(0);
            if (nativeHandler) {
                MessageHolder2 messageHolder = HandlerWrapper2.obtain();
                Message message = handler.handler.obtainMessage(0);
                messageHolder.message = message;
                messageHolder.send();
            }
            // The active deque is drained only if it was empty beforehand. A flush made from
            // inside a running event finds it non-empty, so the new events are appended and the
            // outer loop runs them in order.
            boolean wasEmpty = activeQueue.isEmpty();
            activeQueue.addAll(pendingQueue);
            pendingQueue.clear();
            if(wasEmpty) {
                while(!activeQueue.isEmpty()) {
                    // Peeking before run and removing after keeps the running event in the deque,
                    // which is what makes a nested flush see the deque as busy.
                    Runnable runnable = (Runnable)activeQueue.peekFirst();
                    runnable.run();
                    activeQueue.removeFirst();
                }
            }
        }
    }

    public void enqueue(int eventId, Invocation invocation) {
        ArrayDeque pendingQueue;
        // Copying the set fixes who receives this event, so listeners added or removed before the
        // flush do not change it.
        CopyOnWriteArraySet listenerSnapshot = new CopyOnWriteArraySet<>((CopyOnWriteArraySet) this.listeners);
        PendingEvent pendingEvent = new PendingEvent(listenerSnapshot, eventId, invocation, (byte) 3);
        pendingQueue = (ArrayDeque)this.pendingQueue;
        pendingQueue.add(pendingEvent);
    }
}
