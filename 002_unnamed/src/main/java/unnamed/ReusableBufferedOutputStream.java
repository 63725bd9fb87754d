package unnamed;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

/**
 * A {@link BufferedOutputStream} that can be used again after a call to {@link #close} once {@link
 * #reset(OutputStream)} has been called.
 */
public final class ReusableBufferedOutputStream extends BufferedOutputStream {
  public boolean closed;

  public ReusableBufferedOutputStream(OutputStream out) {
    super(out);
  }

  public ReusableBufferedOutputStream(OutputStream out, int size) {
    super(out, size);
  }

  /** Resets the stream to write to {@code outputStream}. */
  public void reset(OutputStream outputStream) {
    // Only a closed stream can be reset. Calling reset on an open one fails the state check.
    ArrangementValues.checkState(closed);
    this.out = outputStream;
    // Drops bytes still buffered for the previous target so they are not written to the new one.
    this.count = 0;
    closed = false;
  }

  @Override
  public void close() {
    // Marked closed first, so reset is allowed even if flush or close throws.
    closed = true;
    Throwable firstThrowable = null;
    try {
      flush();
    } catch (Throwable e) {
      firstThrowable = e;
    }

    // The underlying stream is closed even when flush failed. Only the first failure is rethrown.
    try {
      out.close();
    } catch (Throwable e) {
      if (firstThrowable == null) {
        firstThrowable = e;
      }
    }

    if (firstThrowable != null) {
      int sdkInt = AudioUtil.SDK_INT;
      throw sneakyThrow(firstThrowable);
    }
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
