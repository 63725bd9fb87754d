/*
 * Track output that throws away everything written to it. Metadata and format are ignored,
 * appended sample data is skipped, and read data lands in a reused 4096-byte scratch buffer.
 */
package unnamed;

public final class DiscardingTrackOutput implements TrackOutput2 {
    public final byte[] sampleBuffer = new byte[4096];

    @Override
    public final void sampleMetadata(long j, int i, int i2, int i3, SampleCryptoData sampleCryptoData) {
    }

    @Override
    public final void setFormat(ImageStyle imageStyle) {
    }

    @Override
    public final void appendSampleData(ByteArrayBuffer3 byteArrayBuffer3, int i, int i2) {
        byteArrayBuffer3.skipBytes(i);
    }

    @Override
    public final int readSampleData(DataSource5 dataSource5, int i, boolean z) {
        byte[] bArr = this.sampleBuffer;
        int min = Math.min(bArr.length, i);
        int read = dataSource5.read(bArr, 0, min);
        if (read != -1) {
            return read;
        }
        // At end of input, -1 is returned only when the caller allows it; otherwise
        // Checks.throwEndOfInput is called.
        if (z) {
            return -1;
        }
        Checks.throwEndOfInput();
        return 0;
    }
}
