/*
 * Delivers one deferred load-error callback: the constructor captures seven values, and run casts
 * the four Object fields according to eventType and calls the matching onLoadError. The same
 * fields hold different types in each case, so a caller must pass objects that match the eventType
 * it chooses.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class LoadEventRunnable implements Runnable {
    public final IOException error;
    public final Object eventListener;
    public final Object eventSource;
    public final byte eventType;
    public final Object loadEventInfo;
    public final Object mediaLoadData;
    public final boolean wasCanceled;

    public LoadEventRunnable(Object source, Object listener, Object info, Object data, IOException error, boolean wasCanceled, byte type) {
        this.eventType = type;
        this.eventSource = source;
        this.eventListener = listener;
        this.loadEventInfo = info;
        this.mediaLoadData = data;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        byte type = this.eventType;
        Object data = this.mediaLoadData;
        Object info = this.loadEventInfo;
        Object listener = this.eventListener;
        Object source = this.eventSource;
        // Type 0 takes the window index and media period id from source, a LoadEventInfo, and
        // passes info and data on. Every other type treats source as an EventDispatcherAdapter and
        // listener as a Pair whose first and second become the first two arguments.
        switch (type) {
            case 0:
                LoadEventInfo loadEventInfo = (LoadEventInfo) source;
                ((LoadEventListener) listener).onLoadError(loadEventInfo.windowIndex, loadEventInfo.mediaPeriodId, (LoadEventData) info, (MediaLoadData) data, this.error, this.wasCanceled);
                return;
            default:
                EventDispatcherAdapter eventDispatcherAdapter = (EventDispatcherAdapter) source;
                Pair<Integer, SelectionKey> pair = (Pair) listener;
                RequestId requestId = (RequestId) info;
                MediaLoadPayload mediaLoadData = (MediaLoadPayload) data;
                eventDispatcherAdapter.eventDispatcher.eventListener.onLoadError((Integer) pair.first, (SelectionKey) pair.second, requestId, mediaLoadData, this.error, this.wasCanceled);
                return;
        }
    }
}
