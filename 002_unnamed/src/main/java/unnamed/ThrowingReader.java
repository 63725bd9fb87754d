/*
 * Reader whose read and close each throw AssertionError, so any use of it fails at once.
 */
package unnamed;

import java.io.Reader;

public final class ThrowingReader extends Reader {
  @Override public int read(char[] buffer, int offset, int count) {
    throw new AssertionError();
  }

  @Override public void close() {
    throw new AssertionError();
  }
}
