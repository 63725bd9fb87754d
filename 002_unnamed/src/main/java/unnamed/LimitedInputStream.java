/*
 * Input stream wrapper that lets at most 1048577 bytes through from the wrapped stream; once that
 * budget is used up, reads return -1 as if at end of stream. Reads, skip and available are all
 * clamped to the remaining budget. Mark and reset save and restore the budget together with the
 * stream position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {

  // 1 MiB plus one byte.
  public long bytesRemaining = 1048577L;
  /**
   * -1 means mark has not been called yet, and reset rejects that state.
   */
  public long markRemaining = -1;

  public LimitedInputStream(InputStream in) {
    super(in);
  }

  @Override
  public final int read() throws IOException {
    if (bytesRemaining == 0) {
      return -1;
    } else {
      final int result = super.read();
      if (result != -1) {
        --bytesRemaining;
      }
      return result;
    }
  }

  @Override
  public final int read(byte[] b, int offset, int len) throws IOException {
    if (bytesRemaining == 0) {
      return -1;
    } else {
      // For example, with 10 bytes left a 4096-byte request asks the wrapped stream for only 10
      // bytes.
      len = (int) Math.min(len, bytesRemaining);
      final int result = super.read(b, offset, len);
      if (result != -1) {
        bytesRemaining -= result;
      }
      return result;
    }
  }

  @Override
  public final long skip(long n) throws IOException {
    n = Math.min(n, bytesRemaining);
    long skipped = super.skip(n);
    bytesRemaining -= skipped;
    return skipped;
  }

  @Override
  public final int available() throws IOException {
    return (int) Math.min(super.available(), bytesRemaining);
  }

  @Override
  public final synchronized void mark(int readlimit) {
    super.mark(readlimit);
    markRemaining = bytesRemaining;
  }

  @Override
  public final synchronized void reset() throws IOException {
    if (!super.markSupported()) {
      throw new IOException("Mark not supported");
    }
    if (markRemaining == -1) {
      throw new IOException("Mark not set");
    }
    super.reset();
    // Restoring the budget makes bytes reread after reset count once, not twice.
    bytesRemaining = markRemaining;
  }
}
