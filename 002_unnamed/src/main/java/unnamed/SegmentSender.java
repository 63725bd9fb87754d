/*
 * BleListener whose writeSegment turns the write status into an error labelled "Send Segment "
 * plus name and logs the write at debug level. It then queues a TaskRunnable with the UUID, the
 * bytes and that error on the session's executor.
 */
package unnamed;

import java.util.UUID;

public final class SegmentSender extends BleListener {
    public final FotaSession session;
    public final String name;
    public final FotaChunkSender sink;

    public SegmentSender(FotaSession session, String name, FotaChunkSender sink) {
        this.session = session;
        this.name = name;
        this.sink = sink;
    }

    @Override
    public final void writeSegment(UUID uUID, byte[] byArray, int n) {
        Object[] objectArray = new Object[]{this.name};
        DateTimeError error = FotaSession.toError(n, "Send Segment ".concat(this.name));
        Logger3.debug("%s written", objectArray);
        this.session.executor.execute(new TaskRunnable(this, uUID, byArray, error));
    }
}
