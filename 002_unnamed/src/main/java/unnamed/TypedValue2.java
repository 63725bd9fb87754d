package unnamed;

/**
 * Immutable pairing of a one-byte tag with any payload object.
 */
public final class TypedValue2 {
   public final Object payload;
   public final byte tag;

   public TypedValue2(byte tag, Object payload) {
      this.tag = tag;
      this.payload = payload;
   }
}
