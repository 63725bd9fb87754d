/*
 * Receiver contract taking one emitted value together with a continuation.
 */
package unnamed;

public interface FlowCollector {
   Object emit(Object value, Continuation continuation);
}
