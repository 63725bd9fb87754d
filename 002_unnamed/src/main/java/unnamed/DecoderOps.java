/*
 * Interface for querying frame counts, sizes and strides by segment index, frames by time
 * position, and the data buffer.
 */
package unnamed;

public interface DecoderOps {

    int getFrameCount(int sampleCount);

    int getAlignedSize(int segmentIndex);

    int getSizeFor(int segmentIndex);

    LayoutItem getFrameAt(long positionUs);

    int getStride(int segmentIndex);

    Object getDataBuffer();
}
