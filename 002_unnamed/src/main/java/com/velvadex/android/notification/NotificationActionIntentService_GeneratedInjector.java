/*
 * Declares the single hook that fills a NotificationActionIntentService's injected fields.
 */
package com.velvadex.android.notification;

public interface NotificationActionIntentService_GeneratedInjector {
  void injectNotificationActionIntentService(NotificationActionIntentService notificationActionIntentService);
}
