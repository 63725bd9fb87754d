/*
 * Flow collector singleton that ignores each emitted value and returns Unit immediately.
 */
package unnamed;

import kotlin.Unit;

public final class NoOpCollector implements FlowCollector {
   public static final NoOpCollector INSTANCE = new NoOpCollector();

   @Override
   public final Object emit(Object value, Continuation continuation) {
      return Unit.INSTANCE;
   }
}
