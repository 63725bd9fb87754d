package com.velvadex.android.record;

import android.app.NotificationManager;

import com.velvadex.android.common.PermissionsManager;

import unnamed.Factory;
import unnamed.LocalBroadcastManager;
import unnamed.Provider2;

/**
 * Builds a RecordForegroundNotificationService with its no-argument constructor and then sets its
 * three dependency fields.
 */
public final class RecordForegroundNotificationService_Factory implements Factory {
  private final Provider2 permissionsManagerProvider;

  private final Provider2 notificationManagerProvider;

  private final Provider2 localBroadcastManagerProvider;

  private RecordForegroundNotificationService_Factory(
      Provider2 permissionsManagerProvider,
      Provider2 notificationManagerProvider,
      Provider2 localBroadcastManagerProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  /**
   * Each call creates a new service object and asks each provider again.
   */
  @Override
  public RecordForegroundNotificationService get() {
    RecordForegroundNotificationService instance = newInstance();
    // Each provider result is cast to the field's type, so a wrongly bound provider fails here
    // with a ClassCastException.
    RecordForegroundNotificationService_MembersInjector.injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    RecordForegroundNotificationService_MembersInjector.injectNotificationManager(instance, (NotificationManager) notificationManagerProvider.get());
    RecordForegroundNotificationService_MembersInjector.injectLocalBroadcastManager(instance, (LocalBroadcastManager) localBroadcastManagerProvider.get());
    return instance;
  }

  public static RecordForegroundNotificationService_Factory create(
      Provider2 permissionsManagerProvider,
      Provider2 notificationManagerProvider,
      Provider2 localBroadcastManagerProvider) {
    return new RecordForegroundNotificationService_Factory(permissionsManagerProvider, notificationManagerProvider, localBroadcastManagerProvider);
  }

  /**
   * Returns an instance with all three fields unset.
   */
  public static RecordForegroundNotificationService newInstance() {
    return new RecordForegroundNotificationService();
  }
}
