/*
 * Processor contract whose decorate step passes values through unchanged unless an implementation
 * overrides it.
 */
package unnamed;

public interface ValueProcessor {
   void initialize(NetworkStateHolder holder);

   ProcessorType getType();

   default ProcessedValue decorate(ProcessedValue value) {
      return value;
   }
}
