/*
 * Forwards each emitted value to an EmitterScope's send. It returns the suspension marker when
 * send suspends and Unit otherwise, so any other result of send is dropped.
 */
package unnamed;

import kotlin.Unit;

public final class ForwardingCollector implements ValueCollector {
   public final CoroutineAware target;

   public ForwardingCollector(EmitterScope target) {
      this.target = target;
   }

   @Override
   public final Object emit(Object value, Continuation2 continuation) {
      Object outcome = ((EmitterScope) this.target).send(continuation, value);
      if (outcome == CoroutineMarkers.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return Unit.INSTANCE;
      }
   }
}
