/*
 * Sends media load events to registered listeners, each on its own handler. Each dispatchLoad
 * method packs its arguments into a MediaLoadPayload, passing the two long times through
 * AudioUtil.toMillis. It wraps the payload in an action and hands it to dispatchEvent, which posts
 * one runnable per listener.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaSourceEventDispatcher {
    public final PeriodId eventListener;
    /**
     * A copy-on-write list, so the iterator in dispatchEvent walks a snapshot and is not disturbed
     * when listeners are added or removed during dispatch.
     */
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;

    public MediaSourceEventDispatcher(CopyOnWriteArrayList copyOnWriteArrayList, int i, PeriodId periodId) {
        this.listeners = copyOnWriteArrayList;
        this.windowIndex = i;
        this.eventListener = periodId;
    }

    public void dispatchEvent(ListenerAction action) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerCallbackHolder handlerCallbackHolder = (HandlerCallbackHolder) it.next();
            StreamLoadListener streamLoadListener = handlerCallbackHolder.callback;
            // postOrRun receives each entry's own handler, so each listener is called on whatever
            // handler it registered with.
            AudioUtil.postOrRun(handlerCallbackHolder.handler, new ListenerActionRunnable(action, streamLoadListener, (byte) 8));
        }
    }

    public void dispatchLoadStarted(RequestId streamInfo, int i, int i2, TrackFormat format, int i3, Object obj, long j, long j2) {
        MediaLoadPayload mediaLoadPayload = new MediaLoadPayload(i, i2, format, i3, obj, AudioUtil.toMillis(j), AudioUtil.toMillis(j2));
        // LoadEventAction gets byte 2 here, 1 for completed and 0 for canceled. Errors use
        // LoadErrorAction instead, so the exception and the boolean travel with the event.
        dispatchEvent(new LoadEventAction(this, streamInfo, mediaLoadPayload, (byte) 2));
    }

    public void dispatchLoadCompleted(RequestId streamInfo, int i, int i2, TrackFormat format, int i3, Object obj, long j, long j2) {
        MediaLoadPayload mediaLoadPayload = new MediaLoadPayload(i, i2, format, i3, obj, AudioUtil.toMillis(j), AudioUtil.toMillis(j2));
        dispatchEvent(new LoadEventAction(this, streamInfo, mediaLoadPayload, (byte) 1));
    }

    public void dispatchLoadError(RequestId streamInfo, int i, int i2, TrackFormat format, int i3, Object obj, long j, long j2, IOException iOException, boolean z) {
        MediaLoadPayload mediaLoadPayload = new MediaLoadPayload(i, i2, format, i3, obj, AudioUtil.toMillis(j), AudioUtil.toMillis(j2));
        dispatchEvent(new LoadErrorAction(this, streamInfo, mediaLoadPayload, iOException, z));
    }

    public void dispatchLoadCanceled(RequestId streamInfo, int i, int i2, TrackFormat format, int i3, Object obj, long j, long j2) {
        MediaLoadPayload mediaLoadPayload = new MediaLoadPayload(i, i2, format, i3, obj, AudioUtil.toMillis(j), AudioUtil.toMillis(j2));
        dispatchEvent(new LoadEventAction(this, streamInfo, mediaLoadPayload, (byte) 0));
    }
}
