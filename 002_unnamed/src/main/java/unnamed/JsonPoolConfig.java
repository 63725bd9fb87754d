/*
 * Sets the pool size once, at class load, from the system property
 * kotlinx.serialization.json.pool.size, with a default of 2097152.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {

   public static final int POOL_SIZE;

   static {
      Object none = null;
      Object outcome;
      try {
         OutcomeCompanion companion = OutcomeValue.Companion;
         String property = System.getProperty("kotlinx.serialization.json.pool.size");
         if (property != null) {
            // A property that is not an integer gives null, so the default is used.
            outcome = StringsKt.toIntOrNull(property);
         } else {
            outcome = null;
         }
      } catch (Throwable e) {
         OutcomeCompanion companion = OutcomeValue.Companion;
         // Any throwable from reading the property is kept as a failure instead of stopping class
         // initialization.
         outcome = new OutcomeFailure(e);
      }

      // A failed lookup falls back to the default size.
      Integer size = (Integer) (!(outcome instanceof OutcomeFailure) ? outcome : none);
      POOL_SIZE = size != null ? size.intValue() : 2097152;
   }
}
