package unnamed;

public final class SerializerProvider6 {
  /**
   * Returns the serializer instance.
   */
  public final KSerializer serializer() {
    // Always returns the shared CoordinatesDtoSerializer instance.
    return CoordinatesDtoSerializer.INSTANCE;
  }
}
