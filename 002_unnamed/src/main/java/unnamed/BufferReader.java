package unnamed;

/**
 * Reads data to a {@link AnchorBounds}.
 */
public interface BufferReader {
    /**
     * offset is a long while length is an int, so one read covers at most an int count.
     */
    int read(AnchorBounds buffer, long offset, int length);
}
