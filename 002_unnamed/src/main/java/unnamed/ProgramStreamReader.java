/*
 * Holds per-stream timestamp state for reading a program stream, plus static helpers that read
 * big-endian ints and 9-byte clock references from raw bytes. The constructor marks all three
 * timestamps unset and creates a timestamp adjuster and a scratch reader. writePaddingPacket
 * points the scratch reader at no data, sets hasWritten and calls endTracks on the output.
 */
package unnamed;

public final class ProgramStreamReader {

    public ProgramStreamReader(byte streamType) {
        super();
        this.streamType = streamType;
        // Both branches set the same initial state whatever the stream type.
        switch (this.streamType) {
            case 1: {
                this.timestampAdjuster = new TimestampAdjuster(0L);
                // -9223372036854775807 marks each timestamp as unset until a real value is stored.
                this.firstTimestampUs = -9223372036854775807L;
                this.lastTimestampUs = -9223372036854775807L;
                this.maxTimestampUs = -9223372036854775807L;
                this.scratchBuffer = new BitReader();
                break;
            }
            default: {
                this.timestampAdjuster = new TimestampAdjuster(0L);
                this.firstTimestampUs = -9223372036854775807L;
                this.lastTimestampUs = -9223372036854775807L;
                this.maxTimestampUs = -9223372036854775807L;
                this.scratchBuffer = new BitReader();
            }
        }
    }

    public final void writePaddingPacket(TrackOutputSink output) {
        switch (this.streamType) {
            case 0: {
                byte[] emptyBytes = ArrayUtils.EMPTY_BYTE_ARRAY;
                // Resetting to the empty array leaves the scratch reader with zero bytes to read.
                this.scratchBuffer.reset(emptyBytes.length, emptyBytes);
                this.hasWritten = true;
                output.endTracks();
            }
            break;
            default: {
                byte[] emptyBytes = ArrayUtils.EMPTY_BYTE_ARRAY;
                this.scratchBuffer.reset(emptyBytes.length, emptyBytes);
                this.hasWritten = true;
                output.endTracks();
            }
        }
    }


    /**
     * Each byte is masked with 255 so negative bytes do not sign-extend. For example, bytes 0x12
     * 0x34 0x56 0x78 give 0x12345678, and 0xFF 0x00 0x00 0x01 give -16777215. off + 3 must be
     * inside the array, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static int readBigEndianInt(int off, byte[] data) {
        return (data[off] & 255) << 24 | (data[off + 1] & 255) << 16 | (data[off + 2] & 255) << 8 | (data[off + 3] & 255);
    }

    // Peeks the 9-byte clock reference at the current position; the position is restored afterwards.
    public static long readScrTimestamp(BitReader scratch) {
        int position = scratch.position;
        long timestamp = -9223372036854775807L;
        // With fewer than 9 bytes left, nothing is read and the unset sentinel is returned.
        if (scratch.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] scrBytes = new byte[9];
        scratch.readBytes(0, 9, scrBytes);
        // Restoring the position makes this a peek, so the caller's later reads start at the same
        // byte.
        scratch.setPosition(position);
        // Fixed marker bits are checked, such as byte 0 having bits 6 and 2 set and bit 7 clear.
        // If any check fails, the unset sentinel is returned.
        if ((0xc4 & scrBytes[0]) == 68 && (4 & scrBytes[2]) == 4 && (4 & scrBytes[4]) == 4 && (scrBytes[5] & 1) == 1 && (scrBytes[8] & 3) == 3) {
            // A 33-bit value is assembled. Bits 5–3 of byte 0 become bits 32–30 and its bits 1–0
            // become 29–28. Byte 1 fills 27–20. Bits 7–3 of byte 2 become 19–15 and its bits 1–0
            // become 14–13. Byte 3 fills 12–5, and bits 7–3 of byte 4 become 4–0. Bytes 5 to 8 are
            // only checked as markers.
            timestamp = (scrBytes[0] & 3L) << 28 | (0x38L & scrBytes[0]) >> 3 << 30 | (scrBytes[1] & 0xffL) << 20 | (scrBytes[2] & 3L) << 13 | (0xf8L & scrBytes[2]) >> 3 << 15 | (scrBytes[3] & 0xffL) << 5 | (0xf8L & scrBytes[4]) >> 3;
        }
        return timestamp;
    }

    public final byte streamType;
    public final TimestampAdjuster timestampAdjuster;

    public long firstTimestampUs;

    public long lastTimestampUs;

    public long maxTimestampUs;
    public final BitReader scratchBuffer;

    /**
     * Set to true by writePaddingPacket.
     */
    public boolean hasWritten;

    public boolean seenDiscontinuity;

    public boolean seenPacketStart;
}
