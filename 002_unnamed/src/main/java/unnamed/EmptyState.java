/*
 * Error type whose one shared instance carries the existing-user message, passing marker byte 0 to
 * BaseError.
 */
package unnamed;

public final class EmptyState extends BaseError {
   public static final EmptyState USER_ALREADY_EXISTS = new EmptyState("A user already exists for this client.", (byte)0);

   public EmptyState(String message, byte marker) {
      super(message, marker);
   }
}
