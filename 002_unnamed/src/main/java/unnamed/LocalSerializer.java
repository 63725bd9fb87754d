/*
 * Wrapper that only stores the LongValue2 delegate given at construction.
 */
package unnamed;

public final class LocalSerializer implements SerializableMarker2 {

   public final LongValue2 delegate;

   public LocalSerializer(LongValue2 delegate) {
      this.delegate = delegate;
   }
}
