/*
 * Receives load and format events for one child media source and maps their window index,
 * selection key and media times into the parent's terms through the owning state. It then
 * re-dispatches them to the parent's listeners. Each callback first calls isWindowActive, which
 * drops the event when the key cannot be mapped and otherwise points both cached dispatchers at
 * the mapped window and key. Only then is the payload time-adjusted and a task posted on
 * currentWindow. lastWindow, built from the secondary listener list, is kept in step but is not
 * dispatched to here.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class MediaEventForwarder implements StreamLoadListener, SessionEventListener {
    public MediaSourceEventDispatcher currentWindow;
    public MediaSourceEventDispatcher lastWindow;
    public final Object mediaPeriodId;
    public final MediaEventState owner;

    public MediaEventForwarder(MediaEventState stackState, Object obj) {
        this.owner = stackState;
        // Both dispatchers start at window 0 with no key; isWindowActive replaces each one on the
        // first event whose mapped target differs.
        this.currentWindow = new MediaSourceEventDispatcher(stackState.primaryDispatcher.listeners, 0, (SelectionKey) null);
        this.lastWindow = new MediaSourceEventDispatcher(stackState.secondaryDispatcher.listeners, 0, (SelectionKey) null);
        this.mediaPeriodId = obj;
    }

    public final MediaLoadPayload adjustMediaTime(MediaLoadPayload mediaLoadPayload, SelectionKey selectionKey) {
        // Start and end are mapped independently, with the same period id.
        long start = this.owner.mapMediaTime(mediaLoadPayload.startTime, this.mediaPeriodId);
        long end = this.owner.mapMediaTime(mediaLoadPayload.endTime, this.mediaPeriodId);
        // If neither time changes, the original payload is returned and no copy is allocated. For
        // example, if 1000 and 5000 both map to themselves the same object is reused, but if the
        // start maps to 1500 a new payload holding 1500 and the mapped end is built.
        if (start == mediaLoadPayload.startTime && end == mediaLoadPayload.endTime) {
            return mediaLoadPayload;
        }
        return new MediaLoadPayload(mediaLoadPayload.dataType, mediaLoadPayload.trackType, mediaLoadPayload.format, mediaLoadPayload.selectionReason, mediaLoadPayload.selectionData, start, end);
    }

    /**
     * Returns false only when a non-null key has no mapping in the owner; a null key stays null
     * and the event always counts as active.
     */
    public final boolean isWindowActive(int i, SelectionKey selectionKey) {
        SelectionKey obj;
        if (selectionKey != null) {
            selectionKey = this.owner.mapSelectionKey(this.mediaPeriodId, selectionKey);
            if (selectionKey == null) {
                return false;
            }
            obj = selectionKey;
        } else {
            obj = null;
        }
        int windowIndex = this.owner.mapWindowIndex(i, this.mediaPeriodId);
        boolean lastMatches = false;
        // The dispatcher is rebuilt only when the window or the key changed, so consecutive events
        // for the same target reuse one instance.
        if (this.currentWindow.windowIndex != windowIndex || !Objects.equals(this.currentWindow.eventListener, obj)) {
            MediaEventState stackState = this.owner;
            this.currentWindow = new MediaSourceEventDispatcher(stackState.primaryDispatcher.listeners, windowIndex, obj);
        }
        if (this.lastWindow.windowIndex == windowIndex && Objects.equals(this.lastWindow.eventListener, obj)) {
            lastMatches = true;
        }
        if (!lastMatches) {
            MediaEventState stackState2 = this.owner;
            this.lastWindow = new MediaSourceEventDispatcher(stackState2.secondaryDispatcher.listeners, windowIndex, obj);
        }
        return true;
    }

    @Override
    public final void onDownstreamFormatChanged(int i, SelectionKey selectionKey, RequestId requestId, MediaLoadPayload mediaLoadPayload) {
        if (isWindowActive(i, selectionKey)) {
            MediaSourceEventDispatcher dispatcher = this.currentWindow;
            // The byte tag tells apart the LoadEventTask variants: 1 here, 0 for completed loads
            // and 2 for upstream discards.
            dispatcher.dispatchEvent(new LoadEventTask(dispatcher, requestId, adjustMediaTime(mediaLoadPayload, selectionKey), (byte) 1));
        }
    }

    @Override
    public final void onLoadCanceled(int i, SelectionKey selectionKey, MediaLoadPayload mediaLoadPayload) {
        if (isWindowActive(i, selectionKey)) {
            MediaSourceEventDispatcher dispatcher = this.currentWindow;
            dispatcher.dispatchEvent(new TaggedAction(dispatcher, adjustMediaTime(mediaLoadPayload, selectionKey), (byte) 21));
        }
    }

    @Override
    public final void onLoadCompleted(int i, SelectionKey selectionKey, RequestId requestId, MediaLoadPayload mediaLoadPayload) {
        if (isWindowActive(i, selectionKey)) {
            MediaSourceEventDispatcher dispatcher = this.currentWindow;
            dispatcher.dispatchEvent(new LoadEventTask(dispatcher, requestId, adjustMediaTime(mediaLoadPayload, selectionKey), (byte) 0));
        }
    }

    @Override
    public final void onLoadError(int i, SelectionKey selectionKey, RequestId requestId, MediaLoadPayload mediaLoadPayload, IOException iOException, boolean z) {
        if (isWindowActive(i, selectionKey)) {
            MediaSourceEventDispatcher dispatcher = this.currentWindow;
            // The IOException and the boolean flag are passed along unchanged; only the payload
            // times are remapped.
            dispatcher.dispatchEvent(new LoadErrorTask(dispatcher, requestId, adjustMediaTime(mediaLoadPayload, selectionKey), iOException, z));
        }
    }

    @Override
    public final void onLoadStarted(int i, SelectionKey selectionKey, MediaLoadPayload mediaLoadPayload) {
        if (isWindowActive(i, selectionKey)) {
            MediaSourceEventDispatcher dispatcher = this.currentWindow;
            MediaLoadPayload adjustMediaTime = adjustMediaTime(mediaLoadPayload, selectionKey);
            // Uses the dispatcher's own key, which equals the mapped event key after
            // isWindowActive. getClass therefore throws NullPointerException when the event
            // arrived without a key.
            SelectionKey selectionKey2 = dispatcher.eventListener;
            selectionKey2.getClass();
            dispatcher.dispatchEvent(new TaggedCallback4(dispatcher, selectionKey2, adjustMediaTime, (byte) 7));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int i, SelectionKey selectionKey, RequestId requestId, MediaLoadPayload mediaLoadPayload) {
        if (isWindowActive(i, selectionKey)) {
            MediaSourceEventDispatcher dispatcher = this.currentWindow;
            dispatcher.dispatchEvent(new LoadEventTask(dispatcher, requestId, adjustMediaTime(mediaLoadPayload, selectionKey), (byte) 2));
        }
    }
}
