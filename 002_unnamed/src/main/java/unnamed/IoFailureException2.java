/*
 * Checked I/O exception that carries only a message and no cause.
 */
package unnamed;

import java.io.IOException;

public final class IoFailureException2 extends IOException {
  private static final long serialVersionUID = 1L;

  public IoFailureException2(String message) {
    super(message);
  }
}
