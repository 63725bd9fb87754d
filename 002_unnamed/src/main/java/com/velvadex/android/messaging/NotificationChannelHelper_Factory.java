/*
 * Builds NotificationChannelHelper objects for the dependency graph. get creates a helper through
 * its empty constructor, then sets its context and notification manager through the static methods
 * of NotificationChannelHelper_MembersInjector, so the fields are filled only after construction.
 * Each get call makes a new helper and asks both providers again.
 */
package com.velvadex.android.messaging;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelHelper_Factory implements Factory<NotificationChannelHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private NotificationChannelHelper_Factory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationChannelHelper get() {
    // Both fields must be set before setNotificationChannel is used, because it reads strings
    // through the context and registers channels through the manager.
    NotificationChannelHelper instance = newInstance();
    NotificationChannelHelper_MembersInjector.injectContext(instance, contextProvider.get());
    NotificationChannelHelper_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    return instance;
  }

  public static NotificationChannelHelper_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationChannelHelper_Factory(contextProvider, notificationManagerProvider);
  }

  public static NotificationChannelHelper newInstance() {
    return new NotificationChannelHelper();
  }
}
