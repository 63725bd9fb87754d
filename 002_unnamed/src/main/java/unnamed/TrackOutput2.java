package unnamed;

/**
 * Each sample's bytes arrive through readSampleData or appendSampleData. sampleMetadata then
 * closes that sample, with offset counting the bytes appended since the previous sampleMetadata
 * call. readSampleData may stop short of length, so use its return value.
 */
public interface TrackOutput2 {

  /**
   * Sets the format of the track.
   *
   * @param format The track format.
   */
  void setFormat(ImageStyle format);

  /**
   * Reads sample data from the {@code input}.
   *
   * @param input   The source from which to read the sample data.
   * @param length  The maximum number of bytes to read from {@code input}.
   * @param allowEndOfInput Whether reaching the end of the input is allowed.
   * @return The number of bytes that have been read.
   */
  int readSampleData(DataSource5 input, int length, boolean allowEndOfInput) ;

  /**
   * Writes sample data to the output.
   *
   * @param input  The buffer from which to read the sample data.
   * @param length The number of bytes to write to the output.
   * @param offset The offset of data to write in the input data.
   */
  void appendSampleData(ByteArrayBuffer3 input, int length, int offset);


  /**
   * Called when all of the data for a single sample has been written to the output.
   *
   * @param time The corresponding time of the sample.
   * @param flags Flags that accompany the sample.
   * @param size The size of the sample.
   * @param offset The number of bytes that have been appended since the last call.
   * @param cryptoData Encryption data required for decoding the sample.
   */
  void sampleMetadata(long time, int flags, int size, int offset, CryptoData cryptoData);
}
