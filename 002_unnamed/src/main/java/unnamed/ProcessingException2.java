/*
 * ProcessingException subtype that forwards a message, optionally with a cause.
 */
package unnamed;

public final class ProcessingException2 extends ProcessingException {
   public ProcessingException2(String message) {
      super(message);
   }

   public ProcessingException2(String message, Exception cause) {
      super(message, cause);
   }
}
