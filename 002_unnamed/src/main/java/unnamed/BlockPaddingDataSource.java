/*
 * Strips periodic metadata blocks out of an upstream byte stream. read counts payload bytes down
 * from blockSize. When the count reaches zero, it consumes a length byte and that many 16-byte
 * units, then sends the block, with trailing zeros trimmed, to the sink as one sample. It then
 * resets the count. The URI, response headers and transfer listeners pass straight through to
 * upstream.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Wraps a data source whose stream carries a metadata block after every {@code blockSize}
 * payload bytes. Each block starts with a length byte counted in units of 16 bytes; trailing
 * zero bytes of the block are dropped and the rest is written to the sink. {@link #read}
 * returns only the payload.
 */
public final class BlockPaddingDataSource implements StreamDataSource {
  /**
   * One-byte scratch buffer, reused for the length byte of each block.
   */
  public final byte[] headerBuffer;

  public final int blockSize;
  public final StreamDataSource upstream;
  public final SampleWriter sink;

  /**
   * Payload bytes left before the next length byte; it starts at blockSize, so the stream opens
   * with payload rather than a header.
   */
  public int remaining;

  public BlockPaddingDataSource(StreamDataSource upstream, int blockSize, SampleWriter sink) {
    Checks.checkArgument(blockSize > 0);
    this.upstream = upstream;
    this.blockSize = blockSize;
    this.sink = sink;
    this.headerBuffer = new byte[1];
    this.remaining = blockSize;
  }

  @Override
  public long open(mr2 dataSpec) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void close() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Map getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public void addTransferListener(yx2 transferListener) {
    if (transferListener == null) {
      throw new NullPointerException();
    }
    upstream.addTransferListener(transferListener);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) {
    if (remaining == 0) {
      // End of stream at a header boundary returns -1 and leaves remaining at zero, so a later
      // call tries the header again.
      int bytesRead = upstream.read(headerBuffer, 0, 1);
      if (bytesRead == -1) {
        return -1;
      }
      // The length byte is read unsigned and scaled by 16: 0x03 gives 48 bytes and 0xFF gives
      // 4080. Zero means there is no metadata, and the code only resets the count.
      int paddingAmount = (headerBuffer[0] & 255) << 4;
      if (paddingAmount != 0) {
        byte[] paddingBuffer = new byte[paddingAmount];
        int paddingOffset = 0;
        int remaining = paddingAmount;
        // Loops because upstream may return fewer bytes than asked; end of stream in the middle of
        // a block returns -1.
        while (remaining > 0) {
          bytesRead = upstream.read(paddingBuffer, paddingOffset, remaining);
          if (bytesRead == -1) {
            return -1;
          }
          paddingOffset += bytesRead;
          remaining -= bytesRead;
        }
        // Trims zero padding from the end: a 32-byte block holding 20 data bytes and 12 zeros
        // yields 20, and a block of all zeros yields nothing.
        while (paddingAmount > 0 && paddingBuffer[paddingAmount - 1] == 0) {
          paddingAmount--;
        }
        if (paddingAmount > 0) {
          PayloadReader metadata = new PayloadReader(paddingBuffer, paddingAmount);
          // The first sample uses startTimeUs; later ones use the larger of startTimeUs and the
          // largest timestamp queued in sink.source.
          long timeUs = !sink.hasWrittenSample
              ? sink.startTimeUs
              : Math.max(sink.source.largestQueuedTimestampUs(true), sink.startTimeUs);
          int size = metadata.bytesLeft();
          SampleOutput output = sink.output;
          if (output == null) {
            throw new NullPointerException();
          }
          output.appendData(metadata, size, 0);
          // Commits the whole trimmed block as one sample with flags 1 and offset 0; the sink is
          // then marked as having written.
          output.commitSample(timeUs, 1, size, 0, null);
          sink.hasWrittenSample = true;
        }
      }
      remaining = blockSize;
      this.remaining = remaining;
    }
    // Clamping to remaining keeps one read from running past the payload into the next length
    // byte; a result of -1 leaves the count unchanged.
    int bytesRead = upstream.read(buffer, offset, Math.min(remaining, length));
    if (bytesRead != -1) {
      remaining -= bytesRead;
    }
    return bytesRead;
  }
}
