/*
 * Builds RecordForegroundNotificationService objects. create keeps three providers, and get makes
 * a bare instance. It then sets the service's PermissionsManager, NotificationManager and
 * LocalBroadcastManager through the static setters of
 * RecordForegroundNotificationService_MembersInjector.
 */
package com.velvadex.android.record;

import android.app.NotificationManager;

import com.velvadex.android.common.PermissionsManager;

import dagger.internal.Factory;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import javax.inject.Provider;

/**
 * Parameterized by the service type, so through the Factory interface get already returns
 * RecordForegroundNotificationService.
 */
public final class RecordForegroundNotificationService_Factory implements Factory<RecordForegroundNotificationService> {
  private final Provider permissionsManagerProvider;

  private final Provider notificationManagerProvider;

  private final Provider localBroadcastManagerProvider;

  private RecordForegroundNotificationService_Factory(
      Provider permissionsManagerProvider,
      Provider notificationManagerProvider,
      Provider localBroadcastManagerProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public RecordForegroundNotificationService get() {
    // The object is constructed before the setters run, so its three fields are null during the
    // constructor. Each value is cast from the raw provider's Object result and stored with no
    // null check.
    RecordForegroundNotificationService instance = newInstance();
    RecordForegroundNotificationService_MembersInjector.injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    RecordForegroundNotificationService_MembersInjector.injectNotificationManager(instance, (NotificationManager) notificationManagerProvider.get());
    RecordForegroundNotificationService_MembersInjector.injectLocalBroadcastManager(instance, (LocalBroadcastManager) localBroadcastManagerProvider.get());
    return instance;
  }

  public static RecordForegroundNotificationService_Factory create(
      Provider permissionsManagerProvider,
      Provider notificationManagerProvider,
      Provider localBroadcastManagerProvider) {
    return new RecordForegroundNotificationService_Factory(permissionsManagerProvider, notificationManagerProvider, localBroadcastManagerProvider);
  }

  /**
   * Makes the service with none of its three fields set; get starts from this object.
   */
  public static RecordForegroundNotificationService newInstance() {
    return new RecordForegroundNotificationService();
  }
}
