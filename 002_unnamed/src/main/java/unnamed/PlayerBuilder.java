/*
 * Gathers default player components in one constructor. These are a track selector built from
 * context-derived parameters, a load control over a buffer pool, a renderer registry shared by all
 * builders, a bandwidth estimator and fixed timing values. The fields are public for direct
 * reading, and three of them stay non-final so they can be replaced after construction.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;

public final class PlayerBuilder {
    public final Context context;
    /**
     * Starts false, since the constructor never sets it.
     */
    public boolean released;
    public final RendererFactory analytics;
    public TrackSelector2 mediaSourceFactory;
    public TrackSelectorBase trackSelector;
    public BandwidthMeter renderersFactory;
    public final BandwidthEstimator bandwidthMeter;
    public final Looper playbackLooper;
    public final EventSink eventListener;
    public final boolean pauseAtEndOfMedia;
    public final boolean handleAudioFocus;
    public final SeekTolerance mediaClock;
    public final LoadControlConfig loadControl;
    public final EmptySlotMarker clock;
    public final short minRetryDelayMs;
    public final short maxRetryDelayMs;

    public PlayerBuilder(Context context, RendererFactory analytics, MediaConfig mediaConfig) {
        SerializedMultimap serializedMultimap;
        RendererRegistry rendererRegistry;
        TagCodec tagCodec = new TagCodec((byte) 15);
        TrackSelectionParameters defaultParameters = TrackSelectionParameters.DEFAULT;
        TrackSelectionParameters parameters = new ParametersBuilder(context).build();
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(parameters, tagCodec);
        new MediaSourceHolder(context, mediaConfig);
        BufferPool bufferPool = new BufferPool(true, 65536, 0);
        DefaultLoadControl defaultLoadControl = new DefaultLoadControl(bufferPool, 50000, 50000, 2500, 5000, -1, false);
        serializedMultimap = RendererRegistry.defaults;
        // Shared registry, created once on first use
        synchronized (RendererRegistry.class) {
            rendererRegistry = RendererRegistry.instance;
            // Reading and assigning the instance under the class lock stops concurrent
            // constructors from creating two registries, and each later builder gets the same
            // object.
            if (rendererRegistry == null) {
                ApiClientHolder apiClientHolder = new ApiClientHolder(context, (byte) 11);
                RendererRegistry createdRegistry = new RendererRegistry((Context) apiClientHolder.first, (HashMap) apiClientHolder.second);
                RendererRegistry.instance = createdRegistry;
                rendererRegistry = createdRegistry;
            }
        }
        EmptySlotMarker emptySlotMarker = EmptySlotMarker.DEFAULT;
        BandwidthEstimator bandwidthEstimator = new BandwidthEstimator();
        this.context = context;
        this.analytics = analytics;
        this.mediaSourceFactory = defaultTrackSelector;
        this.trackSelector = defaultLoadControl;
        this.renderersFactory = rendererRegistry;
        this.bandwidthMeter = bandwidthEstimator;
        Looper looper = Looper.myLooper();
        // Uses the constructing thread's looper when it has one, else the main looper; e.g. a
        // builder made on a plain worker thread gets the main looper.
        this.playbackLooper = looper == null ? Looper.getMainLooper() : looper;
        this.eventListener = EventSink.DEFAULT;
        this.pauseAtEndOfMedia = true;
        this.handleAudioFocus = true;
        this.mediaClock = SeekTolerance.ZERO;
        // Both bounds for the load control config come from passing 20 and 500 through
        // TimeUtil.convert.
        long lowerValue = TimeUtil.convert(20L);
        long upperValue = TimeUtil.convert(500L);
        this.loadControl = new LoadControlConfig((byte) 0, lowerValue, upperValue);
        this.clock = emptySlotMarker;
        // The retry delay bounds are stored as shorts; 500 and 2000 both fit well below
        // Short.MAX_VALUE.
        this.minRetryDelayMs = (short) 500;
        this.maxRetryDelayMs = (short) 2000;
    }
}
