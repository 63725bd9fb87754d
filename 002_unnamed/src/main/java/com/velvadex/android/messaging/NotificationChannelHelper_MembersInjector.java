/*
 * Sets the two injected fields of an existing NotificationChannelHelper. The static inject methods
 * write the helper's package-visible fields directly and are also called by
 * NotificationChannelHelper_Factory. injectMembers takes one value from each stored provider and
 * passes it to them.
 */
package com.velvadex.android.messaging;

import android.app.NotificationManager;
import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationChannelHelper_MembersInjector implements MembersInjector<NotificationChannelHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private NotificationChannelHelper_MembersInjector(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<NotificationChannelHelper> create(
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationChannelHelper_MembersInjector(contextProvider, notificationManagerProvider);
  }

  public static void injectContext(NotificationChannelHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectNotificationManager(NotificationChannelHelper instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  @Override
  public void injectMembers(NotificationChannelHelper instance) {
    // Both fields are needed before any channel is created, since the helper's create methods read
    // string resources through the context and register channels through the manager.
    injectContext(instance, contextProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }
}
