/*
 * Value object for a batch of log requests whose equality, hash and text form all come from the
 * wrapped list.
 */
package unnamed;

import java.util.ArrayList;

/** Batched log request that holds a list of log requests. */
public final class LogEventSpec extends LogRequestBatch {

  /** List of log requests. */
  public final ArrayList logRequests;

  public LogEventSpec(ArrayList logRequests) {
    this.logRequests = logRequests;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LogRequestBatch) {
      // Uses ArrayList.equals, so batches holding equal requests in the same order are equal.
      return this.logRequests.equals(((LogEventSpec) ((LogRequestBatch) obj)).logRequests);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // XORs the list hash with 1000003, so equal lists give equal hashes, in line with equals.
    return this.logRequests.hashCode() ^ 1000003;
  }

  @Override
  public final String toString() {
    return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
  }
}
