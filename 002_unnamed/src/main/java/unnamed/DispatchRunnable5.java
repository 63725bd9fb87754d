/*
 * Delivers one sample (index, timestamp, bytes) to one of three receivers chosen by kind, and
 * target must be the type that kind expects or the cast throws ClassCastException. Kind 0 sends
 * event 1012 stamped with the analytics reading-period time. Kind 1 calls the bandwidth listener
 * directly. Every other kind sends event 1006 through the source's dispatcher.
 */
package unnamed;

public final class DispatchRunnable5 implements Runnable {
    public final byte kind;
    public final Object target;
    public final int index;
    public final long timestamp;
    public final long bytes;

    /**
     * Arguments arrive in a different order from the fields: kind comes last.
     */
    public DispatchRunnable5(final Object target, final int index, final long timestamp, final long bytes, final byte kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.timestamp = timestamp;
        this.bytes = bytes;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final PlayerOutputForwarder playerOutputForwarder = (PlayerOutputForwarder) ((SharedStateHolder) this.target).secondary;
                final int apiLevel = PlatformUtil.apiLevel;
                final PlaybackAnalytics analytics = playerOutputForwarder.player.analytics;
                final PlaybackEventTime eventTime = analytics.readingPeriodEventTime();
                analytics.sendEvent(eventTime, 1012, new PlaybackListenerEvent(eventTime, this.index, this.timestamp, this.bytes, (byte)0));
                return;
            }
            case 1: {
                final BandwidthSampleForwarder forwarder = (BandwidthSampleForwarder) this.target;
                forwarder.listener.onBandwidthSample(this.index, this.timestamp, this.bytes);
                return;
            }
            default: {
                final BandwidthEventSource source = (BandwidthEventSource) this.target;
                final AnalyticsDispatcher dispatcher = source.dispatcher;
                final PeriodQueueTracker tracker = dispatcher.periodQueueTracker;
                // The event time comes from the last entry of the tracker's queue, or from null
                // when the queue is empty.
                final AnalyticsEventTime eventTime = dispatcher.eventTimeFor((((ImmutableSequence) tracker.queue).isEmpty() ? null : (MediaPeriodKey) SequenceUtils.last((ImmutableSequence) tracker.queue)));
                dispatcher.sendEvent(eventTime, 1006, new BandwidthEstimateEvent(eventTime, this.index, this.timestamp, this.bytes));
                return;
            }
        }
    }
}
