/*
 * Lets a Dagger component inject members into a NotificationInboxDevToolActivity instance.
 */
package com.pelritor.notificationinbox.presentation.devtool;

public interface NotificationInboxDevToolActivity_GeneratedInjector {
  void injectNotificationInboxDevToolActivity(
      NotificationInboxDevToolActivity notificationInboxDevToolActivity);
}
