package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * A chunk whose data is loaded as one single sample.
 */
public final class SingleSampleChunk extends BaseChunk {
  public final int trackType;
  public final Format sampleFormat;

  public boolean loadCompleted;

  public long loadPosition;

  /**
   * @param dataSource The source from which the data should be loaded.
   * @param dataSpec Defines the data to be loaded.
   * @param trackFormat The format of the track.
   * @param trackSelectionReason The reason for the track selection.
   * @param trackSelectionData Data belonging to the track selection.
   * @param startTimeUs The start time of the media contained by the chunk, in microseconds.
   * @param endTimeUs The end time of the media contained by the chunk, in microseconds.
   * @param chunkIndex The index of the chunk in the corresponding media period.
   * @param trackType The type of the track the sample is written to.
   * @param sampleFormat The format of the sample.
   */
  public SingleSampleChunk(
      DataSource3 dataSource,
      DataSpec2 dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long chunkIndex,
      int trackType,
      Format sampleFormat) {
    super(
        dataSource,
        dataSpec,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        startTimeUs,
        endTimeUs,
        /* clippedEndTimeUs= */ -9223372036854775807L,
        /* sampleOffsetUs= */ -9223372036854775807L,
        chunkIndex);
    this.trackType = trackType;
    this.sampleFormat = sampleFormat;
  }

  @Override
  public boolean isLoadCompleted() {
    return loadCompleted;
  }

  @Override
  public void cancelLoad() {
    // Intentionally do nothing.
  }

  @Override
  public void load() throws UnsupportedEncodingException, IoFailureException3, ChunkLoadException {
    CountingDataSource dataSource = this.dataSource;
    StoreHolder outputWrapper = this.storeHolder;
    NullChecks.checkNotNull(outputWrapper);
    // Only tracks with a nonzero offset are zeroed and marked for reset.
    for (TrackState trackOutput : (TrackState[]) outputWrapper.tracks) { // reset the offset for the current internal frames
      if (trackOutput.offsetUs != 0) {
        trackOutput.offsetUs = 0;
        trackOutput.needsReset = true;
      }
    }
    TrackOutput trackOutput = outputWrapper.createTrackOutput(trackType);
    trackOutput.format(sampleFormat);
    try {
      // Create and open the input; -1 means the length is unknown.
      long length = dataSource.open(dataSpec.withOffset(loadPosition));
      if (length != -1) {
        length += loadPosition;
      }
      DataSourceInput input = new DataSourceInput(dataSource, loadPosition, length);
      // Load the sample data until the end of input (-1).
      int result = 0;
      // Each read count is added before the next read, and the final -1 ends the loop without
      // being added.
      while (result != -1) {
        loadPosition += result;
        result = trackOutput.readSampleData(input, Integer.MAX_VALUE, true);
      }
      // flag 1 marks a key frame
      trackOutput.sampleMetadata(startTimeUs, 1, (int) loadPosition, 0, null);
    } finally {
      // The source is closed on every path. loadCompleted is only set when no exception was
      // thrown.
      ArrayUtils.closeQuietly(dataSource);
    }
    loadCompleted = true;
  }

}
