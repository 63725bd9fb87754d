/*
 * Receives session events passed as a JwtExpiryHandler.
 */
package unnamed;

public interface SessionEventListener {
   void onSessionEvent(JwtExpiryHandler sessionEvent);
}
