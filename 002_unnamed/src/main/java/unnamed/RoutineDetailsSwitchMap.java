/*
 * Maps RoutineDetailsType ordinals to switch cases: brand gives 1, plan gives 2 and others 0. A
 * missing constant is skipped through NoSuchFieldError.
 */
package unnamed;

public abstract class RoutineDetailsSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[RoutineDetailsType.values().length];
      try {
         mapping[RoutineDetailsType.BRAND_ROUTINE_DETAILS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[RoutineDetailsType.PLAN_ROUTINE_DETAILS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
