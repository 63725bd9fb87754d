package unnamed;

/**
 * Runs the delegate and then always fails; every throwable is rethrown unchecked.
 */
public final class ErrorRethrowingTask extends IconResolver {
   public final Task2 delegate;

   public ErrorRethrowingTask(Task2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void run() {
      try {
         this.delegate.execute();
         // This is reached only when the delegate returns normally, and it is rethrown by the
         // catch below.
         throw new JwtException();
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * The unchecked cast lets a checked throwable escape without being declared or wrapped.
    */
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
