/*
 * Builds a table from each HttpCachePolicy ordinal to a case number from 1 to 4, so that a switch
 * can branch on a policy.
 */
package unnamed;

/**
 * Maps {@link HttpCachePolicy} constants to the case indices used by switch statements.
 */
abstract class HttpCachePolicyMapping {

   /**
    * Sized by the enum's constant count at run time; any slot not set below stays 0.
    */
   static final int[] $SwitchMap$com$ua$sdk$cache$HttpCachePolicy = new int[HttpCachePolicy.values().length];

   static {
      // Each assignment has its own try, so a constant missing at run time leaves only its own
      // slot unset.
      try {
         $SwitchMap$com$ua$sdk$cache$HttpCachePolicy[HttpCachePolicy.NETWORK_ONLY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$ua$sdk$cache$HttpCachePolicy[HttpCachePolicy.CACHE_ONLY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$ua$sdk$cache$HttpCachePolicy[HttpCachePolicy.DEFAULT_THEN_CACHE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$ua$sdk$cache$HttpCachePolicy[HttpCachePolicy.DEFAULT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
