package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A CancellationException that captures no stack, so creating one skips the stack walk.
 */
public final class NoStackCancellationException extends CancellationException {
   // Uses a shared stack trace instead of capturing one.
   @Override
   public final Throwable fillInStackTrace() {
      this.setStackTrace(Enums.EMPTY_STACK_TRACE);
      return this;
   }

   public NoStackCancellationException(String message) {
      super(message);
   }
}
