/*
 * Builds a table, sized to the MappedState value count, that maps MappedState ordinals 0 to 2 to
 * case numbers 1 to 3.
 */
package unnamed;

public abstract class SwitchMapHolder {
   public static final int[] $SwitchMap$unnamed$MappedState;

   static {
      int[] ordinals = new int[MappedState.values().length];
      try {
         ordinals[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[2] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$MappedState = ordinals;
   }
}
