/*
 * Routes the tracks an Extractor reports to outputs from a p1e provider, so the extractor can be
 * rebound and re-seeked without being rebuilt. setOutputAndOffset calls extractor.init only on its
 * first call. Later calls seek and rebind every existing c71 wrapper. track creates wrappers on
 * demand and binds them the same way. endTracks copies each wrapper's format into finalTracks.
 */
package unnamed;

import android.util.SparseArray;

public final class BundledExtractorOutput implements ExtractorOutput {
    public static final kk4 DEFAULT_INSTANCE = new kk4(0);
    public final Extractor extractor;
    /**
     * Stays null until endTracks runs; track passes mv2.v the condition that it is still null
     * before creating a wrapper.
     */
    public Format[] finalTracks;
    public boolean initialized;
    public p1e output;
    public final Format muxedCaptionFormat;
    /**
     * Kept so that tracks created later by track receive the offset from the most recent
     * setOutputAndOffset call.
     */
    public long sampleOffsetUs;
    public SeekMap seekMap;
    /**
     * Keyed by the extractor's track id, so a repeated track call with the same id returns the
     * existing wrapper and ignores a different type.
     */
    public final SparseArray<c71> trackOutputs;
    public final int trackType;

    public BundledExtractorOutput(Extractor extractor, int trackType, Format muxedCaptionFormat) {
        this.extractor = extractor;
        this.trackType = trackType;
        this.muxedCaptionFormat = muxedCaptionFormat;
        this.trackOutputs = new SparseArray<>();
    }

    public final void setOutputAndOffset(p1e outputProvider, long seekPositionUs, long sampleOffsetUs) {
        this.output = outputProvider;
        this.sampleOffsetUs = sampleOffsetUs;
        boolean initialized = this.initialized;
        Extractor extractor = this.extractor;
        if (!initialized) {
            extractor.init(this);
            // -9223372036854775807L marks an unset position
            if (seekPositionUs != -9223372036854775807L) {
                extractor.seek(0L, seekPositionUs);
            }
            this.initialized = true;
            return;
        }
        // On later calls an unset position is turned into 0, so the extractor restarts from the
        // beginning. On the first call, no seek happens at all.
        if (seekPositionUs == -9223372036854775807L) {
            seekPositionUs = 0;
        }
        extractor.seek(0L, seekPositionUs);
        for (int i = 0; i < this.trackOutputs.size(); i++) {
            c71 bundledTrackOutput = this.trackOutputs.valueAt(i);
            // With no provider, each wrapper's e is set back to its own c instead of a provider
            // output.
            if (outputProvider == null) {
                bundledTrackOutput.e = bundledTrackOutput.c;
            } else {
                bundledTrackOutput.f = sampleOffsetUs;
                // Each wrapper is rebound through provider.Y using its a. A format already stored
                // in its d is sent to the new output right away.
                TrackOutput boundOutput = bundledTrackOutput.e = outputProvider.Y(bundledTrackOutput.a);
                Format format = bundledTrackOutput.d;
                if (format != null) {
                    boundOutput.format(format);
                }
            }
        }
    }

    @Override
    public final void endTracks() {
        // The array follows SparseArray order, which is ascending track id, and each format is
        // first handed to mv2.w.
        Format[] formatArr = new Format[this.trackOutputs.size()];
        for (int i = 0; i < this.trackOutputs.size(); i++) {
            Format format = this.trackOutputs.valueAt(i).d;
            mv2.w(format);
            formatArr[i] = format;
        }
        this.finalTracks = formatArr;
    }

    @Override
    public final TrackOutput track(int id, int type) {
        c71 bundledTrackOutput = this.trackOutputs.get(id);
        if (bundledTrackOutput == null) {
            mv2.v(this.finalTracks == null);
            // Only tracks whose type equals trackType get muxedCaptionFormat; every other new
            // wrapper starts with null.
            bundledTrackOutput = new c71(id, type, type == this.trackType ? this.muxedCaptionFormat : null);
            p1e outputProvider = this.output;
            long sampleOffsetUs = this.sampleOffsetUs;
            if (outputProvider == null) {
                bundledTrackOutput.e = bundledTrackOutput.c;
            } else {
                bundledTrackOutput.f = sampleOffsetUs;
                TrackOutput boundOutput = bundledTrackOutput.e = outputProvider.Y(type);
                Format format = bundledTrackOutput.d;
                if (format != null) {
                    boundOutput.format(format);
                }
            }
            this.trackOutputs.put(id, bundledTrackOutput);
        }
        return bundledTrackOutput;
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }
}
