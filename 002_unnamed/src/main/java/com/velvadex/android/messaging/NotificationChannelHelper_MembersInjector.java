package com.velvadex.android.messaging;

import android.app.NotificationManager;
import android.content.Context;

import dagger.MembersInjector;

import unnamed.Provider2;

/**
 * Sets the context and notificationManager fields on an existing helper; the Factory uses the
 * static methods directly, while this instance form serves callers that build the helper
 * themselves.
 */
public final class NotificationChannelHelper_MembersInjector implements MembersInjector<NotificationChannelHelper> {
  private final Provider2 contextProvider;

  private final Provider2 notificationManagerProvider;

  private NotificationChannelHelper_MembersInjector(Provider2 contextProvider,
      Provider2 notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<NotificationChannelHelper> create(
      Provider2 contextProvider,
      Provider2 notificationManagerProvider) {
    return new NotificationChannelHelper_MembersInjector(contextProvider, notificationManagerProvider);
  }

  public static void injectContext(NotificationChannelHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectNotificationManager(NotificationChannelHelper instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * Both fields are assigned straight from the providers with no null check, replacing any earlier
   * values.
   */
  @Override
  public void injectMembers(NotificationChannelHelper instance) {
    injectContext(instance, (Context) contextProvider.get());
    injectNotificationManager(instance, (NotificationManager) notificationManagerProvider.get());
  }
}
