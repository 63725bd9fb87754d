/*
 * Tracks per-sample state while a stream is scanned in chunks. scanContinuation finds one flag
 * byte, which may arrive in a later chunk, and decides whether the current sample is a keyframe.
 * sendSample then writes metadata for the finished sample to the TrackOutput held in output. Both
 * values of kind run identical scan code.
 */
package unnamed;

public final class SampleTimestampTracker {
    public boolean enabled;
    public boolean scanning;
    public boolean keyframe;
    public long baseTimeUs;
    public long lastSampleTimeUs;
    public int lastNalType;
    /**
     * Bytes already consumed since scanning began. It shifts the index so the flag byte is found
     * in whichever chunk holds it.
     */
    public int pendingOffset;
    public final byte kind;
    public final Object output;

    public SampleTimestampTracker(byte kind, Object output) {
        this.kind = kind;
        this.output = output;
    }

    /**
     * When the target byte lies in this chunk, its top two bits decide the result: 00 sets
     * keyframe true, and anything else sets it false. Scanning then stops. For example, with
     * pendingOffset 0, start 0 and end 1, index 1 is out of range, so pendingOffset becomes 1; a
     * next chunk with start 0 and end 5 then reads data[0].
     */
    public final void scanContinuation(int start, int end, byte[] data) {
        byte currentKind = this.kind;
        boolean isKeyframe = true;
        switch (currentKind) {
            case 0:
                if (this.scanning) {
                    int index = (start + 1) - this.pendingOffset;
                    if (index < end) {
                        if (((data[index] & 192) >> 6) != 0) {
                            isKeyframe = false;
                        }
                        this.keyframe = isKeyframe;
                        this.scanning = false;
                        return;
                    }
                    this.pendingOffset += end - start;
                    return;
                }
                return;
            default:
                if (this.scanning) {
                    int index = (start + 1) - this.pendingOffset;
                    if (index < end) {
                        if (((data[index] & 192) >> 6) != 0) {
                            isKeyframe = false;
                        }
                        this.keyframe = isKeyframe;
                        this.scanning = false;
                        return;
                    }
                    this.pendingOffset += end - start;
                    return;
                }
                return;
        }
    }

    /**
     * Requires baseTimeUs to be set to something other than -9223372036854775807, or checkState
     * fails. Metadata is emitted only when lastNalType is 182, ready is true and enabled is set.
     */
    public void sendSample(long position, int offset, boolean ready) {
        ArrangementValues.checkState(this.baseTimeUs != -9223372036854775807L);
        if (this.lastNalType == 182 && ready && this.enabled) {
            // The size is the distance from the stored start position to this one, cast to int, so
            // a gap above Integer.MAX_VALUE wraps.
            int sampleSize = (int) (position - this.lastSampleTimeUs);
            ((TrackOutput) this.output).sampleMetadata(this.baseTimeUs, this.keyframe ? 1 : 0, sampleSize, offset, null);
        }
        // For type 179 the start position is left unchanged, so the next emitted sample still
        // measures from the earlier position.
        if (this.lastNalType != 179) {
            this.lastSampleTimeUs = position;
        }
    }
}
