/*
 * Supplies user identifiers and whether the user is premium or can start a trial.
 */
package unnamed;

public interface UserProvider {
   String getUacfUserId();

   String getCurrentUserId();

   boolean isUserPremium();

   boolean isTrialAvailable();
}
