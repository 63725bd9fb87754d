/*
 * Implements TrackOutput by discarding everything: formats and sample metadata are ignored, and
 * sample bytes are read or skipped without being kept.
 */
package unnamed;

public final class DummyTrackOutput implements TrackOutput {

    /**
     * Reused for every read, so one readSampleData call consumes at most 4096 bytes.
     */
    public final byte[] scratchBuffer = new byte[4096];

    @Override
    public final void format(Format format) {
        // do nothing
    }

    @Override
    public final int readSampleData(DataReader input, int length, boolean allowEndOfInput)
            throws DataSourceException {
        int bytesRead = input.read(scratchBuffer, 0, Math.min(scratchBuffer.length, length));
        // At end of input, returns -1 when the caller allows it; otherwise Checks.unexpectedEnd is
        // called, and 0 is returned if that call returns.
        if (bytesRead == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            Checks.unexpectedEnd();
            return 0;
        }
        return bytesRead;
    }

    @Override
    public final void sampleData(int length, BitReader input) {
        input.skipBytes(length);
    }

    @Override
    public final void sampleMetadata(
            long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        // do nothing
    }
}
