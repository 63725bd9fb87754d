/*
 * Maps Environment ordinals to case numbers 1 to 3 for PRODUCTION, PRODUCTION_CHINA and
 * TEST_INTEGRATION, and every other constant stays 0.
 */
package unnamed;

public abstract class EnvironmentSwitchMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[EnvironmentConfig.Environment.values().length];

      // Catching NoSuchFieldError keeps the table usable when a constant is absent at run time.
      try {
         mapping[EnvironmentConfig.Environment.PRODUCTION.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[EnvironmentConfig.Environment.PRODUCTION_CHINA.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[EnvironmentConfig.Environment.TEST_INTEGRATION.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
