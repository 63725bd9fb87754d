/*
 * Flow collector that writes each emitted value into a MutableValueHolder.
 */
package unnamed;

import kotlin.Unit;

public final class MutableStateSetter implements FlowValueCollector {
   public final byte mode;
   public final MutableValueHolder state;

   public MutableStateSetter(MutableValueHolder state, byte mode) {
      super();
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object emit(Object value, CoroutineContinuation continuation) {
      // Every mode, including unknown ones, takes the same path: set the value, then return
      // Unit.INSTANCE, so emit finishes without suspending.
      switch (mode) {
         case 0:
            this.state.setValue(value);
            return Unit.INSTANCE;
         case 1:
            this.state.setValue(value);
            return Unit.INSTANCE;
         case 2:
            this.state.setValue(value);
            return Unit.INSTANCE;
         default:
            this.state.setValue(value);
            return Unit.INSTANCE;
      }
   }
}
