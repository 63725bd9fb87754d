/*
 * Contract for creating a channel from a NotificationJob and handling a JSON channel list.
 */
package unnamed;

import org.json.JSONArray;

public interface NotificationChannelCallback {
    String createNotificationChannel(NotificationJob channel);

    void processChannelList(JSONArray channelList);
}
