package unnamed;

public final class ScopeLeftCompositionException extends StacklessCancellationException {

   public ScopeLeftCompositionException(byte kind) {
      // Kind 1 picks the generic message; any other kind names rememberCoroutineScope.
      super(kind != 1 ? "rememberCoroutineScope left the composition" : "The coroutine scope left the composition", (byte)1);
   }
}
