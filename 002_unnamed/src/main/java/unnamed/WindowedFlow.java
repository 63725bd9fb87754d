/*
 * Flow whose collection depends on kind. Kind 0 wraps the downstream collector in a
 * CountedFlowCollector, passing it size and a counter that starts at zero. Any other kind wraps
 * the collector in an IndexedFlowCollector and collects the source as a WindowedFlow.
 */
package unnamed;

import kotlin.Unit;

public final class WindowedFlow implements Flow2 {
   public final byte kind;
   public final Flow2 source;
   public final int size;

   public WindowedFlow(Flow2 source, int size, byte kind) {
      this.kind = kind;
      this.source = source;
      this.size = size;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation2 continuation) {
      byte kind = this.kind;
      int size = this.size;
      Flow2 source = this.source;
      switch (kind) {
         case 0: {
            IntCounter counter = new IntCounter(0);
            Object result = source.collect(new CountedFlowCollector(counter, size, collector), continuation);
            // A suspended result passes back unchanged so the caller suspends; any other result
            // means collection finished, and Unit is returned.
            return result != CoroutineState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
         }
         default: {
            // for other kinds the source is itself a WindowedFlow
            Object result = ((WindowedFlow) source).collect(new IndexedFlowCollector((byte) 1, size, collector), continuation);
            return result != CoroutineState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
         }
      }
   }
}
