/*
 * Combines two one-argument functions into one: each invoke calls first, then second, with the
 * same value, discards what both return and yields Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedInvoker implements Function1 {
   public final byte mode;
   public final Function1 first;
   public final Function1 second;

   public ChainedInvoker(Function1 first, Function1 second, byte mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object value) {
      byte mode = this.mode;
      Function1 second = this.second;
      Function1 first = this.first;
      // every mode passes the value to both functions in order
      switch (mode) {
         case 0:
            first.invoke(value);
            second.invoke(value);
            // If first throws, second is never called and the exception goes straight to the
            // caller.
            return Unit.INSTANCE;
         default:
            first.invoke(value);
            second.invoke(value);
            return Unit.INSTANCE;
      }
   }
}
