/*
 * Gives access to the single GeneratedSerializer8 instance; every call returns the same object.
 */
package unnamed;

public final class SerializerHolder8 {
   public final KSerializer serializer() {
      return GeneratedSerializer8.INSTANCE;
   }
}
