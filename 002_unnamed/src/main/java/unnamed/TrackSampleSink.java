package unnamed;

/** Receives the format, sample data and sample metadata of a single track. */
public interface TrackSampleSink {

    /**
     * Called with the format of the track.
     *
     * @param format The format.
     */
    void format(TrackFormat format);

    /**
     * Reads up to {@code length} bytes of sample data from {@code input}.
     *
     * @param input The input to read from.
     * @param length The maximum length to read from {@code input}.
     * @param allowEndOfInput Whether reaching the end of the input is allowed.
     * @throws SourceReadException If reading from the input fails.
     */
    int readSampleData(SampleInput input, int length, boolean allowEndOfInput)
            throws SourceReadException;

    /**
     * Appends {@code length} bytes of sample data to the current sample.
     *
     * @param length The number of bytes to read.
     * @param data The data to read from.
     */
    void sampleData(int length, BitReader data);

    /**
     * Called with the metadata of a sample.
     *
     * @param timeUs The timestamp of the sample, in microseconds.
     * @param flags Flags associated with the sample.
     * @param size The size of the sample data, in bytes.
     * @param offset The offset of the sample data.
     * @param cryptoData The encryption data of the sample.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, EncryptionData cryptoData);
}
