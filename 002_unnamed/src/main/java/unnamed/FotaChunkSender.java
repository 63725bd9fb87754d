/*
 * Feeds a ByteBuffer out in chunks of at most 16 bytes. Each chunk is scheduled as a
 * FotaPacketWriter task on a lazily created single-thread scheduler, with delays alternating
 * between 0 and 10 ms. Once the buffer is empty, sendNextChunk calls the completion listener's
 * advanceOrFinish instead. buffer must be set before the first send, and the lock-guarded
 * cancelled flag stops further chunks.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FotaChunkSender {
    public static final int DEFAULT_STATE = 0;
    public SignatureContainer transferListener;
    public FotaTransmissionTask completionListener;
    public final Executor callbackExecutor;
    public ByteBuffer buffer;

    public final Object lock = new Object();
    public SignatureBlock feed;
    public int pendingCount;
    public boolean cancelled;
    public ScheduledThreadPoolExecutor scheduler;
    public final FotaFeature feature;
    public int chunkCounter;

    public FotaChunkSender(FotaFeature feature, FotaTransmissionTask completionListener, Executor callbackExecutor) {
        this.pendingCount = 0;
        this.chunkCounter = 0;
        final StringBuilder sb = new StringBuilder();
        if (feature == null) {
            sb.append("Fota Feature is Null");
        }
        if (callbackExecutor == null) {
            sb.append("Callback Executor is Null");
        }
        if (sb.length() > 0) {
            // Both null checks run before failing, so one message reports every missing argument.
            // completionListener may be null; it is then skipped at the end.
            Checks.fail("Fota Feature, Callback, and Executor must all benon null. " + sb.toString());
            throw null;
        }
        this.feature = feature;
        this.completionListener = completionListener;
        this.callbackExecutor = callbackExecutor;
    }

    public final boolean isCancelled() {
        synchronized (this.lock) {
            return this.cancelled;
        }
    }

    // Sends the rest of the buffer in chunks of at most 16 bytes.
    public final void sendNextChunk() {
        final int remaining = this.buffer.remaining();
        final int position = this.buffer.position();
        // With 40 bytes left, successive calls send 16, 16 and then 8 bytes marked last; exactly
        // 16 remaining bytes are also sent as the last chunk.
        if (remaining > 16) {
            this.sendChunk(new byte[16], position, false);
            return;
        }
        if (remaining > 0) {
            this.sendChunk(new byte[remaining], position, true);
            return;
        }
        final FotaTransmissionTask completionListener = this.completionListener;
        if (completionListener != null) {
            final FotaTransmissionTask task = completionListener;
            task.advanceOrFinish();
        }
    }

    public final void sendChunk(final byte[] chunk, final int position, final boolean isLast) {
        // Cancellation is checked before reading, so a cancelled send leaves the buffer position
        // where it was.
        if (this.isCancelled()) {
            return;
        }
        // Reading advances the buffer by the chunk length, while position still holds the offset
        // from before this read.
        this.buffer.get(chunk);
        if (this.scheduler == null) {
            this.scheduler = new ScheduledThreadPoolExecutor(1);
        }
        // Every second chunk is delayed by 10 ms.
        this.scheduler.schedule(new FotaPacketWriter(this, position, chunk, isLast), ++this.chunkCounter % 2 == 0 ? 10 : 0, TimeUnit.MILLISECONDS);
    }
}
