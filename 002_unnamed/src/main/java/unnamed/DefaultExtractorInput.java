package unnamed;

import java.io.InterruptedIOException;
import java.util.Arrays;

/**
 * {@link ExtractorInputStream} backed by a {@link DataSource5} input.
 */
public final class DefaultExtractorInput implements ExtractorInputStream {

  static {
    // Runs once, when the class is loaded.
    ModuleRegistry.register("media3.extractor");
  }

  public final DataSource5 dataSource;
  public final long length;

  public byte[] peekBuffer;
  public long position;
  public int bufferEnd;
  public int readPosition;

  public DefaultExtractorInput(DataSource5 dataSource, long position, long length) {
    this.dataSource = dataSource;
    this.position = position;
    this.length = length;
    // The peek buffer starts at 64 KiB. The scratch buffer holds 4 KiB of skipped bytes that are
    // thrown away.
    peekBuffer = new byte[65536];
    scratchSpace = new byte[4096];
  }

  @Override
  public int read(byte[] target, int offset, int length) {
    // Buffered bytes are served first. The source is read only when none are buffered, so a call
    // may return fewer than length.
    int bytesRead = readFromPeekBuffer(target, offset, length);
    if (bytesRead == 0) {
      bytesRead = readFromSource(target, offset, length, 0, /* allowEndOfInput= */ true);
    }
    // -1 signals end of input and leaves position unchanged.
    if (bytesRead != -1) {
      position += bytesRead;
    }
    return bytesRead;
  }

  @Override
  public void readFully(byte[] target, int offset, int length) {
    // End of input is not allowed here. The boolean result is discarded.
    tryPeekFully(
        target,
        offset,
        length,
        /* allowEndOfInput= */ false);
  }

  @Override
  public void writeBytes(int offset, int length, byte[] writeTarget) {
    // Copies the next length bytes at the peek cursor into writeTarget and advances the cursor.
    // position is not changed.
    peekFully(
        writeTarget,
        offset,
        length,
        /* allowEndOfInput= */ false);
  }

  @Override
  public int readBytes(int offset, int length, byte[] readTarget) {
    int bytesRead = 0;
    // The buffer grows before any source read lands at readPosition.
    ensureSpaceForPeek(length);
    int peekBufferRemainingBytes = bufferEnd - readPosition;
    if (peekBufferRemainingBytes == 0) {
      bytesRead =
          readFromSource(
              peekBuffer, readPosition, length, /* bytesAlreadyRead= */ 0, true);
      if (bytesRead == -1) {
        return -1;
      }
      bufferEnd += bytesRead;
    } else {
      bytesRead = Math.min(length, peekBufferRemainingBytes);
    }
    System.arraycopy(
        peekBuffer, readPosition, readTarget, offset, bytesRead);
    readPosition += bytesRead;
    return bytesRead;
  }

  @Override
  public boolean peekFully(
      byte[] target, int offset, int length, boolean allowEndOfInput) {
    if (!advancePeekPosition(length, allowEndOfInput)) {
      return false;
    }
    System.arraycopy(
        peekBuffer, readPosition - length, target, offset, length);
    return true;
  }

  @Override
  public void advancePeekPosition(int length) {
    advancePeekPosition(length, false);
  }

  @Override
  public void resetPeekPosition() {
    readPosition = 0;
  }

  @Override
  public long getPeekPosition() {
    // Absolute offset of the peek cursor: consumed bytes plus bytes peeked past them.
    return position + readPosition;
  }

  @Override
  public int skipBytes(int length) {
    int bytesSkipped = skipFromPeekBuffer(length);
    if (bytesSkipped == 0) {
      // With nothing buffered, at most 4096 bytes are read and discarded, so one call can skip
      // less than length.
      bytesSkipped =
          readFromSource(scratchSpace, /* offset= */ 0, Math.min(length, scratchSpace.length),
              /* bytesAlreadyRead= */ 0, /* allowEndOfInput= */ true);
    }
    if (bytesSkipped != -1) {
      position += bytesSkipped;
    }
    return bytesSkipped;
  }

  @Override
  public void skipFully(int length) {
    int totalSkipped = skipFromPeekBuffer(length);
    while (totalSkipped < length && totalSkipped != -1) {
      int minimumSkipSize = Math.min(length, totalSkipped + scratchSpace.length);
      // allowEndOfInput is false, so an early end goes to Checks.failUnexpectedEnd() instead of
      // returning -1.
      totalSkipped = readFromSource(
              scratchSpace,
              /* offset= */ -totalSkipped,
              minimumSkipSize,
              totalSkipped,
              /* allowEndOfInput= */ false);
    }
    if (totalSkipped != -1) {
      position += totalSkipped;
    }
  }

  @Override
  public long getPosition() {
    return position;
  }

  @Override
  public long getLength() {
    return length;
  }

  /**
   * Used only as a discard target when skipping from the source.
   */
  public final byte[] scratchSpace;

  /**
   * Advances {@link #readPosition}, expanding the peekBuffer if needed and reading from the input
   * until the required number of bytes are available or until the input has ended.
   *
   * @param length Number of bytes to advance.
   * @param allowEndOfInput True if encountering the end of the input having peeked 0 bytes is
   *     allowed.
   * @return True if the operation was successful. False if the end of input was encountered.
   */
  public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
    ensureSpaceForPeek(length);
    int bytesPeeked = bufferEnd - readPosition;
    // Each source read returns its bytes plus bytesPeeked, so the loop ends once length bytes lie
    // past readPosition.
    while (bytesPeeked < length) {
      bytesPeeked = readFromSource(peekBuffer, readPosition, length, bytesPeeked, allowEndOfInput);
      if (bytesPeeked == -1) {
        return false;
      }
      // bufferEnd always marks the end of the valid buffered bytes.
      bufferEnd = readPosition + bytesPeeked;
    }
    readPosition += length;
    return true;
  }

  /**
   * Expands {@link #peekBuffer} if necessary to ensure that it will be possible to store {@code
   * length} additional bytes.
   *
   * @param length The length of the data that later needs to be read from the peekBuffer.
   */
  public void ensureSpaceForPeek(int length) {
    int requiredLength = readPosition + length;
    byte[] expandedPeekBuffer;
    if (requiredLength > peekBuffer.length) {
      // The new size comes from clampCapacity with double the current length, bounded by
      // requiredLength + 64 KiB and requiredLength + 512 KiB.
      int newPeekCapacity =
          MathHelper.clampCapacity(
              peekBuffer.length * 2,
              requiredLength + 65536, requiredLength + 524288);
      // Arrays.copyOf keeps the buffered bytes in the larger array.
      expandedPeekBuffer = Arrays.copyOf(peekBuffer, newPeekCapacity);
      peekBuffer = expandedPeekBuffer;
    }
  }

  /**
   * Reads {@code length} bytes from the peekBuffer.
   *
   * @param target A target array into which data should be written.
   * @param offset The offset into the target array at which to write.
   * @param length The number of bytes to peek from the input.
   * @return The number of bytes peeked.
   */
  private int readFromPeekBuffer(byte[] target, int offset, int length) {
    // Returns 0 when nothing is buffered so callers fall back to the source.
    if (bufferEnd == 0) {
      return 0;
    }

    int peekBytes = Math.min(bufferEnd, length);
    System.arraycopy(
        peekBuffer, 0, target, offset, peekBytes);
    trimBuffer(peekBytes);
    return peekBytes;
  }

  /**
   * Skips {@code length} bytes from the peekBuffer.
   *
   * @param length The number of bytes to skip.
   * @return The number of bytes skipped.
   */
  private int skipFromPeekBuffer(int length) {
    int bytesSkipped = Math.min(bufferEnd, length);
    trimBuffer(bytesSkipped);
    return bytesSkipped;
  }

  /**
   * Reads from the input, starting at {@code offset + bytesAlreadyRead} in {@code target}, at most
   * {@code minimumReadSize - bytesAlreadyRead} bytes.
   *
   * @param target A target array into which data should be written.
   * @param offset The offset into the target array at which to write.
   * @param minimumReadSize Minimum number of bytes this method should read.
   * @param bytesAlreadyRead Number of bytes already read.
   * @param allowEndOfInput True if encountering the end of the input having peeked 0 bytes is
   *     allowed. False if {@link Checks#failUnexpectedEnd()} should be called.
   * @return Number of bytes read plus {@code bytesAlreadyRead}, -1 at an allowed end of input, or
   *     0 at an unexpected end of input.
   */
  public int readFromSource(
      byte[] target,
      int offset,
      int minimumReadSize,
      int bytesAlreadyRead,
      boolean allowEndOfInput) {
    try {
      // Thread.interrupted() clears the flag and turns it into an InterruptedIOException.
      if (Thread.interrupted()) {
        throw new InterruptedIOException();
      }

      int peeked =
          dataSource.read(
              target,
              offset + bytesAlreadyRead,
              minimumReadSize - bytesAlreadyRead);

      if (peeked == -1) {
        // -1 is returned only when nothing was read yet and end of input is allowed.
        if (bytesAlreadyRead == 0 && allowEndOfInput) {
          return -1;
        } else {
          Checks.failUnexpectedEnd();
          return 0;
        }
      }

      return bytesAlreadyRead + peeked;
    } catch (Throwable throwable) {
      // Checked exceptions from the source propagate unwrapped.
      throw rethrow(throwable);
    }
  }

  /**
   * Trims the output peek buffer by a given number of bytes, shifting the remaining data to the
   * front and decreasing the limit accordingly.
   *
   * @param bytesToTrim The number of bytes to trim.
   */
  public void trimBuffer(int bytesToTrim) {
    bufferEnd -= bytesToTrim;
    // The peek cursor always returns to the start after a trim.
    readPosition = 0;

    byte[] trimmedPeekBuffer = peekBuffer;
    // The buffer shrinks when more than 512 KiB would sit unused. For example, a 1,048,576-byte
    // buffer left holding 1000 bytes becomes 66,536 bytes.
    if (bufferEnd < peekBuffer.length - 524288) {
      int newPeekCapacity = 65536 + bufferEnd;
      trimmedPeekBuffer = new byte[newPeekCapacity];
    }
    // The remaining bytes move to the front. System.arraycopy handles the overlap when the array
    // is the same.
    System.arraycopy(peekBuffer, bytesToTrim, trimmedPeekBuffer, 0, bufferEnd);
    peekBuffer = trimmedPeekBuffer;
  }

  @Override
  public boolean tryPeekFully(
          byte[] target,
          int offset,
          int length,
          boolean allowEndOfInput) {
    // These bytes are consumed, not peeked, and position advances by the count.
    int peekedSoFar = readFromPeekBuffer(target, offset, length);
    while (peekedSoFar < length && peekedSoFar != -1) {
      peekedSoFar =
          readFromSource(target, offset, length, peekedSoFar, allowEndOfInput);
    }
    if (peekedSoFar != -1) {
      position += peekedSoFar;
    }
    return peekedSoFar != -1;
  }

  // Passes checked exceptions through without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets any Throwable escape undeclared. This method never returns normally.
    throw (T) thrown;
  }
}
