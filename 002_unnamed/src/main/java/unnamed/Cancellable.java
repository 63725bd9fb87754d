/*
 * A single-method contract: implementers supply cancel, which takes no arguments.
 */
package unnamed;

public interface Cancellable {
   void cancel();
}
