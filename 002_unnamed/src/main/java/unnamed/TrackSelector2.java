/*
 * Base for track selectors. init stores the listener and bandwidth meter, and must run before
 * getBandwidthMeter. invalidate notifies the listener, which must be a PlayerController2, by
 * posting an empty message to its handler.
 */
package unnamed;

public abstract class TrackSelector2 {
    private TrackSelectorListener listener;
    private BandwidthMeter bandwidthMeter;

    public final BandwidthMeter getBandwidthMeter() {
        BandwidthMeter bandwidthMeter = this.bandwidthMeter;
        // getClass() on a null field throws NullPointerException, so a missing meter fails here
        // instead of at a later use.
        bandwidthMeter.getClass();
        return bandwidthMeter;
    }

    public final void init(TrackSelectorListener listener, BandwidthMeter bandwidthMeter) {
        this.listener = listener;
        this.bandwidthMeter = bandwidthMeter;
    }

    public final void invalidate() {
        TrackSelectorListener listener = this.listener;
        // Before init, or with a null listener, this does nothing; a listener that is not a
        // PlayerController2 fails the cast.
        if (listener != null) {
            PlayerController2 player = (PlayerController2) listener;
            player.handler.sendEmptyMessage(10);
        }
    }

    public abstract void onSelectionActivated(Object obj);

    public abstract IndexedValueSet selectTracks(PriorityParser[] parsers, TrackGroupArray trackGroups, TrackSelectionParams params, SelectionMetadata metadata);
}
