package unnamed;

import java.io.Closeable;

/**
 * Supplies a stream of bytes.
 */
public interface ByteSource extends Closeable {

  /**
   * Reads up to {@code byteCount} bytes into {@code sink} and returns the number of bytes read.
   */
  long read(Buffer2 sink, long byteCount) ;

  /** Returns the timeout for this source. */
  Timeout timeout();
}
