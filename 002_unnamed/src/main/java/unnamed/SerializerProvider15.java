/*
 * Returns the shared SerializerHolder.INSTANCE as a KSerializer on every call.
 */
package unnamed;

public final class SerializerProvider15 {
  public final KSerializer serializer() {
    return SerializerHolder.INSTANCE;
  }
}
