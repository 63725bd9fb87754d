package unnamed;

public final class SerializerHolder18 {
   public final ValueSerializer serializer() {
      // Always returns the same shared serializer instance.
      return SurvivingAppUserDTOSerializer.INSTANCE;
   }
}
