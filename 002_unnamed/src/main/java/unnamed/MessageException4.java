package unnamed;

/**
 * Subclass of SessionStatePublisher that only forwards a message string to its parent constructor.
 */
public final class MessageException4 extends SessionStatePublisher {
   public MessageException4(String message) {
      super(message);
   }
}
