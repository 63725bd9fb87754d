/*
 * Wraps a byte source and passes its bytes through while searching for GIF_CONTROL_HEADER. After
 * each match it looks at the following bytes, and when the byte four past the match is zero and
 * the little-endian value in the next two bytes is below 2, it writes that value as 10. An
 * internal buffer holds bytes read ahead from the delegate: read copies from it to the sink, and
 * ensureBuffered tops it up.
 */
package unnamed;

public final class GifControlStripSource extends DelegatingSource {
    public static final ByteBlock GIF_CONTROL_HEADER;
    public final Buffer2 buffer = new Buffer2();

    static {
        ByteBlock companion = ByteBlock.companion;
        GIF_CONTROL_HEADER = HexCodec.decodeHex("0021F904");
    }

    public GifControlStripSource(ReadableSource source) {
        super(source);
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        ensureBuffered(byteCount);
        // An empty buffer after refilling means end of input: -1 is returned, or 0 when zero bytes
        // were asked for.
        if (this.buffer.size == 0) {
            return byteCount == 0 ? 0 : -1;
        }
        long totalBytesToReturn = 0;
        while (true) {
            long gceIndex = -1;
            // Finds the next byte that could start the header, then confirms the whole header
            // matches there; if it doesn't, the search resumes one byte past that candidate.
            do {
                gceIndex = this.buffer.indexOf(GIF_CONTROL_HEADER.data[0], gceIndex + 1, Long.MAX_VALUE);
                if (gceIndex == -1) {
                    break;
                }
            } while (!ensureBuffered(GIF_CONTROL_HEADER.data.length) || !this.buffer.rangeEquals(gceIndex, GIF_CONTROL_HEADER));
            // With no header left, it copies at most the rest of the requested count and returns
            // the running total, or -1 if nothing was copied.
            if (gceIndex == -1) {
                if (totalBytesToReturn < byteCount) {
                    long read = this.buffer.read(sink, byteCount - totalBytesToReturn);
                    if (read < 0) {
                        read = 0;
                    }
                    totalBytesToReturn += read;
                }
                return totalBytesToReturn == 0 ? -1 : totalBytesToReturn;
            }
            // Copies everything up to and including the header to the sink, so the bytes examined
            // next start right after it.
            long read2 = this.buffer.read(sink, 4 + gceIndex);
            if (read2 < 0) {
                read2 = 0;
            }
            totalBytesToReturn += read2;
            // Needs five bytes after the header, with the fifth one zero. The value is byte 1 low
            // and byte 2 high: bytes 0x01, 0x00 give 1, which is under 2 and is rewritten, while
            // 0x00, 0x01 give 256 and are left unchanged.
            if (ensureBuffered(5) && this.buffer.getByte(4) == 0) {
                byte high = this.buffer.getByte(2);
                UnsignedCompanion unsigned = UnsignedValues.companion;
                int delay = ((high & 255) << 8) | (this.buffer.getByte(1) & 255);
                if (delay < 2) {
                    // Writes the first byte unchanged, then 10 and 0 as the new low and high
                    // bytes, and drops the three originals from the buffer; the rest passes
                    // through on the next loop.
                    sink.writeByte(this.buffer.getByte(0));
                    sink.writeByte(10);
                    sink.writeByte(0);
                    this.buffer.skip(3);
                }
            }
        }
    }

    /**
     * Returns true once the buffer holds minimumBytes, reading only the shortfall from the
     * delegate; it returns false when the delegate supplies fewer, for example at end of input.
     */
    public final boolean ensureBuffered(long minimumBytes) {
        try {
            if (this.buffer.size >= minimumBytes) {
                return true;
            }
            long bytesNeeded = minimumBytes - this.buffer.size;
            return super.read(this.buffer, bytesNeeded) == bytesNeeded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes on checked exceptions from the delegate without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
