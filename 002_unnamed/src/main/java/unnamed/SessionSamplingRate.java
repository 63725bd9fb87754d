/*
 * Config flag that names the sessions sampling percentage setting by a fixed namespace and key;
 * the static instance slot starts null.
 */
package unnamed;

public final class SessionSamplingRate extends ConfigFlag {
   public static SessionSamplingRate instance = null;

   @Override
   public final String getNamespace() {
      return "com.google.firebase.perf.SessionSamplingRate";
   }

   @Override
   public final String getKey() {
      return "sessions_sampling_percentage";
   }
}
