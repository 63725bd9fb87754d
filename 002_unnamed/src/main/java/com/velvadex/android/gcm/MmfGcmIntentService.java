/*
 * Turns each received GCM message into a system notification. The alert text is the body and
 * expanded text, the app name is the title, and a formatted ticker is both ticker and summary
 * line. Tapping opens LaunchActivity with ACTION_VIEW and the optional "url" as data, above
 * HostActivity's parent stack. The id comes from the message's "category" entry, so messages
 * sharing a category replace one another.
 */
package com.velvadex.android.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.LaunchActivity;
import com.velvadex.android.activity.core.HostActivity;
import com.ua.zenvenix.internal.gcm.GcmMessage;
import com.ua.zenvenix.internal.gcm.services.GcmIntentService;
import com.ua.zenvenix.internal.notifications.NotificationCategory;

public class MmfGcmIntentService extends GcmIntentService {

    @Override
    protected void receivedMessage(GcmMessage gcmMessage) {
        String bigText = gcmMessage.getAlert();
        String contentTitle = getResources().getString(R.string.app_name);
        // The ticker string resource is a format string, and the app name is its argument.
        String ticker = getResources().getString(R.string.notification_ticker, getResources().getString(R.string.app_name));
        // Uri.parse throws on a null string, so a message without a "url" entry gets no intent data.
        String url = gcmMessage.getData("url");

        Intent notificationIntent =
                new Intent(this, LaunchActivity.class)
                        .setAction(Intent.ACTION_VIEW)
                        .setData(url != null ? Uri.parse(url) : null);
        // Request code 0 with FLAG_UPDATE_CURRENT updates a matching existing PendingIntent in
        // place instead of creating a new one.
        PendingIntent contentIntent = TaskStackBuilder.create(this)
                .addParentStack(HostActivity.class)
                .addNextIntent(notificationIntent)
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.common_ic_notification)
                .setContentTitle(contentTitle)
                .setContentText(bigText)
                .setTicker(ticker)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .setBigContentTitle(contentTitle)
                        .setSummaryText(ticker)
                        .bigText(bigText))
                .setContentIntent(contentIntent)
                .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        notificationManager.notify(getNotificationId(gcmMessage), notification);
    }

    private int getNotificationId(GcmMessage gcmMessage)
    {
        String strCategory = gcmMessage.getData("category");
        NotificationCategory category = NotificationCategory.parse(strCategory);
        // Ordinals follow the declaration order of NotificationCategory, so reordering its
        // constants changes the id each category gets.
        return category.ordinal(); // return a unique category-specific id
    }
}
