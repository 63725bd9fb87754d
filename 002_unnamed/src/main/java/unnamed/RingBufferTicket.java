/*
 * Handle for a value queued in an nbb buffer slot; disposing it clears that slot under the
 * channel's lock when the slot still holds this ticket.
 */
package unnamed;

public final class RingBufferTicket implements me3 {
    public final nbb channel;
    public final long index;
    public final Object pendingValue;
    public final se1 waiter;

    public RingBufferTicket(nbb channel, long index, Object pendingValue, se1 waiter) {
        this.channel = channel;
        this.index = index;
        this.pendingValue = pendingValue;
        this.waiter = waiter;
    }

    @Override
    public final void dispose() {
        nbb channel = this.channel;
        synchronized (channel) {
            long index = this.index;
            if (index >= channel.p()) {
                Object[] buffer = channel.h;
                buffer.getClass();
                // only clear the slot if it still holds this ticket
                if (buffer[((int) index) & (buffer.length - 1)] == this) {
                    FlowFactory.setBufferAt(buffer, index, FlowFactory.NO_VALUE);
                    channel.k();
                }
            }
        }
    }
}
