/*
 * Posts a tappable notification with a synced workout count that opens HostActivity on the
 * workouts deep link. The three collaborators arrive by field injection after the empty
 * constructor runs, so createSyncNotification needs an injected instance. Every post uses the same
 * tag and id 6, so a new post replaces the previous one instead of stacking.
 */
package com.velvadex.android.device.managers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.commands.deeplink.DeepLinkLocation;
import com.velvadex.android.messaging.NotificationChannelHelper;

import javax.inject.Inject;


public class DeviceSyncNotificationManager {

    private static final String CHANNEL_MISCELLANEOUS = "miscellaneous_notification_channel";
    private static final String DEEPLINK_WORKOUTS_URL = DeepLinkLocation.DeeplinkPrefix + "workouts";
    /**
     * Parsed once when the class loads; every notification reuses this URI as its intent data.
     */
    private static final Uri URI_WORKOUTS = Uri.parse(DEEPLINK_WORKOUTS_URL);

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject Context appContext;
    @Inject NotificationManager notificationManager;
    @Inject NotificationChannelHelper notificationChannelHelper;

    @Inject
    public DeviceSyncNotificationManager() {
    }

    public void createSyncNotification(int notifWorkoutCount) {
        Intent intent = new Intent(appContext, HostActivity.class);
        intent.setData(URI_WORKOUTS);

        // Request code 0 and FLAG_UPDATE_CURRENT make repeated calls reuse one pending intent,
        // updating its extras, while FLAG_IMMUTABLE keeps the receiving side from changing the
        // intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                appContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // A count of zero returns here without posting anything.
        if (notifWorkoutCount == 0) {
            return;
        }

        // The count both picks the plural form and fills the format argument, so 3 selects the
        // form for three and inserts 3.
        String notificationText = appContext.getResources().getQuantityString(
                R.plurals.sync_atlas_notification_text,
                notifWorkoutCount,
                notifWorkoutCount);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_MISCELLANEOUS)
                .setSmallIcon(R.drawable.common_ic_notification)
                .setContentTitle(notificationText)
                .setContentText(appContext.getString(R.string.sync_atlas_notification_sub))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent);

        // Setup notification channel
        builder.setChannelId(CHANNEL_MISCELLANEOUS);
        notificationChannelHelper.setNotificationChannel(builder, CHANNEL_MISCELLANEOUS);

        // Build the notification and send it
        notificationManager.notify(CHANNEL_MISCELLANEOUS, 6, builder.build());
    }
}
