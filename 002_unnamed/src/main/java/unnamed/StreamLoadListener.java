/*
 * Receives lifecycle events for loads tied to a window index and a SelectionKey, with a payload
 * and, for most events, a RequestId; the error callback also gets the IOException and a
 * wasCanceled flag.
 */
package unnamed;

import java.io.IOException;

public interface StreamLoadListener {
   void onLoadStarted(int windowIndex, SelectionKey key, MediaLoadPayload payload);

   void onLoadError(int windowIndex, SelectionKey key, RequestId requestId, MediaLoadPayload payload, IOException error, boolean wasCanceled);

   void onLoadCanceled(int windowIndex, SelectionKey key, MediaLoadPayload payload);

   void onLoadCompleted(int windowIndex, SelectionKey key, RequestId requestId, MediaLoadPayload payload);

   void onUpstreamDiscarded(int windowIndex, SelectionKey key, RequestId requestId, MediaLoadPayload payload);

   void onDownstreamFormatChanged(int windowIndex, SelectionKey key, RequestId requestId, MediaLoadPayload payload);
}
