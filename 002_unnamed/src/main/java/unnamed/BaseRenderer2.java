/*
 * Abstract renderer base that pulls samples through a SampleReader, shifts their times by the
 * stream offset, and tracks the largest queued timestamp. Long.MIN_VALUE in that field means the
 * stream has been read to its end. enable must run before readSource, which dereferences
 * sampleStream. Format support is a bit value: the low three bits hold the level and 0x80 is
 * always set. Subclasses supply render, onRelease and onPositionReset; the other hooks are empty.
 */
package unnamed;

public abstract class BaseRenderer2 implements IndexedCallback {
    public final byte trackType;
    public final RequestHandle formatBuffer;
    public final Object lock = new Object();
    public HandlerFactory stream;
    public ImageStyle[] streamFormats;
    public RendererSettings settings;
    public int trackIndex;
    public byte streamState;
    public SampleReader sampleStream;
    public boolean streamIsFinal;
    public long readingPositionUs;
    public long largestQueuedTimestampUs;
    public boolean formatInFlight;
    public PlaybackSessionId eventListener;
    public long streamOffsetUs;
    public TrackSelectionUtil drmSession;
    public MediaTimeline playbackParameters;

    public BaseRenderer2(int trackType) {
        this.trackType = (byte) trackType;
        this.formatBuffer = new RequestHandle((byte) 19, false);
        // Starting at the end marker makes hasReadStreamToEnd true until enable supplies a start
        // position.
        this.largestQueuedTimestampUs = Long.MIN_VALUE;
        this.playbackParameters = MediaTimeline.EMPTY;
    }

    public static int combineFormatSupport(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareSupport) {
        // Bit 0x80 is always added, so combineFormatSupport(4, 0, 0, 0) gives 0x84, which is 132.
        return formatSupport | adaptiveSupport | tunnelingSupport | 0x80 | hardwareSupport;
    }

    public static boolean isFormatHandled(int fmt, boolean tunneling) {
        // Only the low three bits count: 0x84 masks to 4 and is handled, while level 3 is handled
        // only when tunneling is true.
        int masked = fmt & 0x7;
        return masked == 4 || (tunneling && masked == 3);
    }

    public void setOperatingRate(float speed, float operatingRate) {
    }

    public int supportsFormat(ImageStyle format) {
        if ("application/x-camera-motion".equals(format.mimeType)) {
            // Only the camera motion MIME type gets level 4; any other type, including a null
            // mimeType, gets 0x80 with level 0.
            return combineFormatSupport(4, 0, 0, 0);
        }
        return combineFormatSupport(0, 0, 0, 0);
    }

    public int getTunnelingSupport() {
        return 0;
    }

    @Override
    public void onIndexedEvent(int eventCode, Object data) {
    }

    public final RendererException createRendererException(Exception exception, ImageStyle format, boolean formatSet, int fallbackFormatSupport) {
        int formatSupport;
        if (format == null || this.formatInFlight) {
            // Re-entrant calls (or no format) report the default support level.
            formatSupport = 4;
        } else {
            // The flag is set before the lookup and cleared in finally, so a lookup that throws
            // still leaves it false for later calls.
            this.formatInFlight = true;
            try {
                int support = this.supportsFormat(format);
                formatSupport = support & 0x7;
            } catch (RendererException e) {
                formatSupport = 4;
            } finally {
                this.formatInFlight = false;
            }
        }
        String name = this.getName();
        int ait = this.trackIndex;
        int usedFormatSupport = format == null ? 4 : formatSupport;
        return new RendererException(1, exception, fallbackFormatSupport, name, ait, format, usedFormatSupport, formatSet);
    }

    public void onDisabled() {
    }

    public MediaClock getMediaClock() {
        return null;
    }

    public String getName() {
        return "CameraMotionRenderer";
    }

    public final boolean hasReadStreamToEnd() {
        return this.largestQueuedTimestampUs == Long.MIN_VALUE;
    }

    public boolean isSourceReady() {
        return this.hasReadStreamToEnd();
    }

    public boolean isReady() {
        return true;
    }

    public abstract void onRelease();

    public void onEnable(boolean isRecovering, boolean reportsMetadata) {
    }

    public abstract void onPositionReset(long positionUs, boolean joining);

    public void onStarted() {
    }

    public void onReset() {
    }

    public void onStopped() {
    }

    public void onRendererReleased() {
    }

    public void onStreamChanged(ImageStyle[] formats, long startPositionUs, long offsetUs, SelectionKey mediaPeriodId) {
    }

    public final int readSource(RequestHandle formatHolder, SampleBuffer buffer, int readFlags) {
        // Fails with a NullPointerException if enable has not yet set sampleStream.
        this.sampleStream.getClass();
        SampleReader sampleStream = this.sampleStream;
        int result = sampleStream.read(formatHolder, buffer, readFlags);
        if (result == -4) {
            // Flag 4 marks end of stream: the end marker is restored, and -3 is returned instead
            // of -4 while streamIsFinal is false.
            if (buffer.hasFlag(4)) {
                this.largestQueuedTimestampUs = Long.MIN_VALUE;
                return this.streamIsFinal ? -4 : -3;
            } else {
                long timeUs = buffer.timeUs;
                // Shifts sample times into the renderer timeline: a time of 1000 with an offset of
                // 500 becomes 1500, which also becomes largestQueuedTimestampUs if it is larger.
                timeUs += this.streamOffsetUs;
                buffer.timeUs = timeUs;
                this.largestQueuedTimestampUs = Math.max(this.largestQueuedTimestampUs, timeUs);
                return -0x4;
            }
        } else if (result == -0x5) {
            ImageStyle format = (ImageStyle) formatHolder.format;
            format.getClass();
            long subsampleOffsetUs = format.subsampleOffsetUs;
            // Long.MAX_VALUE means there is no subsample offset and is kept as is; any other value
            // is shifted by the stream offset in a rebuilt format.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                ImageStyleBuilder builder = format.buildUpon();
                builder.subsampleOffsetUs = subsampleOffsetUs + this.streamOffsetUs;
                formatHolder.format = new ImageStyle(builder);
            }
            return -0x5;
        }
        return result;
    }

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    public final void enable(ImageStyle[] formats, SampleReader sampleStream, long startPositionUs, long offsetUs, SelectionKey mediaPeriodId) {
        ArrangementValues.checkState(!this.streamIsFinal);
        this.sampleStream = sampleStream;
        // Replacing the end marker with the start position makes hasReadStreamToEnd false until an
        // end-of-stream buffer arrives; a value already set is kept.
        if (this.largestQueuedTimestampUs == Long.MIN_VALUE) {
            this.largestQueuedTimestampUs = startPositionUs;
        }
        this.streamFormats = formats;
        this.streamOffsetUs = offsetUs;
        // The hook runs last, so subclasses see the new formats and offset already stored.
        this.onStreamChanged(formats, startPositionUs, offsetUs, mediaPeriodId);
    }

    public final void reset() {
        ArrangementValues.checkState(this.streamState == 0);
        this.formatBuffer.clear();
        this.onReset();
    }
}
