package unnamed;

import java.util.Objects;

/** A media chunk that carries a chunk index. */
public abstract class BaseChunk extends BaseMediaChunk {

    /** The chunk index, or -1 if unset. */
    public final long chunkIndex;

    /**
     * @param dataSource The source from which the data should be loaded.
     * @param dataSpec Defines the data to be loaded.
     * @param trackFormat The format of the track; must not be null.
     * @param trackSelectionReason The reason for the track selection.
     * @param trackSelectionData Data for the track selection.
     * @param startTimeUs The start time of the media contained by the chunk, in microseconds.
     * @param endTimeUs The end time of the media contained by the chunk, in microseconds.
     * @param chunkIndex The index of the chunk.
     */
    public BaseChunk(
            DataSource3 dataSource,
            DataSpec2 dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex) {
        super(
                dataSource,
                dataSpec,
                /* type= */ 1,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                startTimeUs,
                endTimeUs);
        Objects.requireNonNull(trackFormat);
        this.chunkIndex = chunkIndex;
    }

    /** Returns the next chunk index, or -1 if the chunk index is unset. */
    public long getNextChunkIndex() {
        return chunkIndex != -1 ? (chunkIndex + 1) : -1;
    }

    public boolean isLoadCompleted() {
        throw null;
    }
}
