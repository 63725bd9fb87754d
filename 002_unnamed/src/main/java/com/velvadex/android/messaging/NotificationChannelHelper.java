package com.velvadex.android.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;

import javax.inject.Inject;

/**
 * Creates notification channels by id and sets the created id on a notification builder; the
 * NotificationChannel constructor used here needs API level 26 or later.
 */
public class NotificationChannelHelper {

  @Inject Context context;
  @Inject NotificationManager notificationManager;

  @Inject
  public NotificationChannelHelper() {}

  /**
   * Sets the channel of the given notification builder
   * @param builder builder that receives the channel id
   * @param id id of the channel to create
   */
  public void setNotificationChannel(NotificationCompat.Builder builder, String id) {
    // Only the ids listed in this switch are recognised; any other id, including the empty string,
    // logs an error and returns with the builder unchanged. A null id throws NullPointerException,
    // because switching on a String calls hashCode.
    String channel;
    switch (id) {
      case "friend_activity_channel":
        // This id is created with the same display name as likes_comments_mentions_channel, so the
        // two channels show the same label in system settings.
        channel = createDefaultNotificationChannel("friend_activity_channel", getString(R.string.likes_comments_mentions_channel_name));
        break;
      case "likes_comments_mentions_channel":
        channel = createDefaultNotificationChannel("likes_comments_mentions_channel", getString(R.string.likes_comments_mentions_channel_name));
        break;
      case "friend_create_route_channel":
        channel = createDefaultNotificationChannel("friend_create_route_channel", getString(R.string.friends_create_route_name));
        break;
      case "friend_live_tracking_channel":
        channel = createDefaultNotificationChannel("friend_live_tracking_channel", getString(R.string.friend_live_tracking_channel_name));
        break;
      case "record_ongoing_notification_channel":
        channel = createRecordNotificationChannel();
        break;
      case "device_ongoing_notification_channel":
        channel = createDeviceNotificationChannel();
        break;
      case "friend_request_channel":
        channel = createDefaultNotificationChannel("friend_request_channel", getString(R.string.friends_activity_channel_name));
        break;
      case "miscellaneous_notification_channel":
        channel = createMiscNotificationChannel();
        break;
      default:
        MmfLogger.error("Unknown channel id. channelId="+id);
        return;
    }

    // Reached only for a known id; the builder receives the id returned by the create method, which
    // equals the case label.
    builder.setChannelId(channel);
  }

  /**
   * Creates a default-importance notification channel with lights and vibration.
   * @param id id of the channel
   * @param channelName name of the channel
   * @return The id of the new channel.
   */
  private String createDefaultNotificationChannel(String id, String channelName) {

    int importance = NotificationManager.IMPORTANCE_DEFAULT;

    NotificationChannel channel = new NotificationChannel(id, channelName, importance);

    channel.enableLights(true);
    channel.setLightColor(Color.BLUE);
    channel.enableVibration(true);
    // Alternating off and on durations in milliseconds, starting with a 100 ms delay; nine entries
    // add up to 2800 ms per pattern.
    channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
    notificationManager.createNotificationChannel(channel);

    return channel.getId();

  }

  /**
   * Creates the miscellaneous notification channel.
   * @return The id of the new channel.
   */
  private String createMiscNotificationChannel() {
    NotificationChannel channel = new NotificationChannel(
        "miscellaneous_notification_channel",
        getString(R.string.miscellaneous_notification_channel_name),
        NotificationManager.IMPORTANCE_DEFAULT);

    notificationManager.createNotificationChannel(channel);

    return channel.getId();
  }

  /**
   * Creates the record notification channel.
   * @return The id of the new channel.
   */
  private String createRecordNotificationChannel() {

    // set importance
    int importance = NotificationManager.IMPORTANCE_HIGH;

    // create the channel with its details
    NotificationChannel channel = new NotificationChannel("record_ongoing_notification_channel",
        getString(R.string.record_ongoing_notification_channel_name), importance);

    notificationManager.createNotificationChannel(channel);

    return channel.getId();

  }

  /**
   * Creates the device notification channel.
   * @return The id of the new channel.
   */
  private String createDeviceNotificationChannel() {

    // set importance
    int importance = NotificationManager.IMPORTANCE_HIGH;

    // create the channel with its details
    NotificationChannel channel = new NotificationChannel("device_ongoing_notification_channel",
        getString(R.string.device_ongoing_notification_channel_name), importance);

    notificationManager.createNotificationChannel(channel);

    return channel.getId();

  }

  /**
   * Gets the localized string of the string resource.
   * @param id The id of the string resource
   * @return The string.
   */
  private String getString(int id) {
    return context.getResources().getString(id);
  }
}
