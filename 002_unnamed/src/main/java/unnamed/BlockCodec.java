/*
 * Contract for building, filling and bounding the buffer size of measured layout blocks from
 * layout items, plus a bitrate calculation. Implementations define what the sizes, offsets and
 * index ranges mean.
 */
package unnamed;

public interface BlockCodec {
    long computeBitrate(int first, int second, int third, boolean flag);

    MeasuredLayer createBlock(LayoutItem[] items, SizedContentFactory sizedContentFactory, int[] sizes, int width, int height, int[] offsets, int lineIndex, int startIndex, int endIndex);

    void fillBlock(int size, int[] sizes, int[] positions, SizedContentFactory sizedContentFactory);

    int getMaximumBufferSize(LayoutItem layoutItem);

    int getMinimumBufferSize(LayoutItem layoutItem);
}
