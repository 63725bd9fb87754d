/*
 * Groups TrueHD samples into chunks, and each chunk is written to a TrackOutput as one sample.
 * readSyncHeader must first see a valid sync header; until then queueSample drops every sample.
 * Each chunk takes its time and flags from its first sample and adds up the sizes of its samples.
 * A chunk is flushed when it reaches 16 samples; a partial chunk is written only by an explicit
 * flushChunk call.
 */
package unnamed;

/**
 * Combines consecutive TrueHD samples into chunks of up to 16 samples, which are written to the
 * track output as a single sample.
 */
public final class TrueHdChunkBuffer {
    public boolean syncFound;
    public int chunkSampleCount;
    public long chunkStartTimeUs;
    public int chunkFlags;
    public int chunkSize;
    /**
     * Offset of the most recently queued sample; this is the offset that flushChunk passes to the
     * track output.
     */
    public int chunkOffset;
    public final byte[] headerBuffer;

    public TrueHdChunkBuffer(byte variant) {
        switch (variant) {
            case 1:
                // Large enough for the TrueHD sync header.
                headerBuffer = new byte[10];
                return;
            default:
                headerBuffer = new byte[10];
                return;
        }
    }

    public void flushChunk(TrackOutput trackOutput, Format trueHd) {
        if (chunkSampleCount > 0) {
            trackOutput.sampleMetadata(
                    chunkStartTimeUs, chunkFlags, chunkSize, chunkOffset, trueHd);
            chunkSampleCount = 0;
        }
    }

    public void queueSample(
            TrackOutput trackOutput,
            long timeUs,
            int sampleFlags,
            int size,
            int offset,
            Format trueHd) {
        // Keeps chunks contiguous: the last stored offset may not lie past the end of the new
        // sample.
        Assertions.checkState("TrueHD chunk samples must be contiguous in the sample queue.", chunkOffset <= offset + size);
        if (syncFound) {
            int previousSampleCount = chunkSampleCount++;
            if (previousSampleCount == 0) {
                chunkStartTimeUs = timeUs;
                chunkFlags = sampleFlags;
                chunkSize = 0;
            }
            chunkSize += size;
            chunkOffset = offset;
            if (chunkSampleCount >= 16) {
                flushChunk(trackOutput, trueHd);
            }
        }
    }

    public void readSyncHeader(ExtractorInput input) {
        if (!syncFound) {
            int sampleCount = 0;
            byte[] header = headerBuffer;
            input.peekFully(0, 10, header);
            input.resetPeekPosition();
            // Checks for the TrueHD sync word and reads the sample count of the frame.
            if (header[4] == -8 && header[5] == 114 && header[6] == 111) {
                byte formatByte = header[7];
                // Masking bit 0 matches a format byte of either 0xBA or 0xBB.
                if ((formatByte & 0xfe) == 186) {
                    boolean extendedHeader = (formatByte & 0xff) == 187;
                    // Bits 4 to 6 of byte 8, or of byte 9 when the format byte is 0xBB, shift 40.
                    // For example, a value of 2 gives 40 << 2 = 160 samples.
                    sampleCount = 40 << (header[extendedHeader ? 9 : 8] >> 4 & 7);
                }
            }
            // A matching header always gives at least 40 samples, so the flag is set exactly when
            // both checks pass. The earlier peek reset leaves the input position unchanged.
            if (sampleCount != 0) {
                syncFound = true;
            }
        }
    }
}
