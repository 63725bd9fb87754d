/*
 * Read-only view of a session record: its name, session data, times, weight and notification ids.
 */
package unnamed;

import org.json.JSONArray;

public interface SessionInfo {
  String getName();
  JSONArray getNotificationIds();
  SessionData getSession();
  long getSessionTime();
  long getTimestamp();
  float getWeight();
}
