/*
 * Fills the three dependency fields of an existing RecordForegroundNotificationService.
 * injectMembers pulls one value from each provider kept by create and passes it to the matching
 * static setter. RecordForegroundNotificationService_Factory calls the same setters directly after
 * constructing the service. The setters write the fields from outside the service class, so those
 * fields cannot be private.
 */
package com.velvadex.android.record;

import android.app.NotificationManager;

import com.velvadex.android.common.PermissionsManager;

import dagger.MembersInjector;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import javax.inject.Provider;

public final class RecordForegroundNotificationService_MembersInjector implements MembersInjector<RecordForegroundNotificationService> {
  private final Provider permissionsManagerProvider;

  private final Provider notificationManagerProvider;

  private final Provider localBroadcastManagerProvider;

  /**
   * Private and reached only through create; it stores the providers without calling them.
   */
  private RecordForegroundNotificationService_MembersInjector(
      Provider permissionsManagerProvider,
      Provider notificationManagerProvider,
      Provider localBroadcastManagerProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public void injectMembers(RecordForegroundNotificationService instance) {
    injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    injectNotificationManager(instance, (NotificationManager) notificationManagerProvider.get());
    injectLocalBroadcastManager(instance, (LocalBroadcastManager) localBroadcastManagerProvider.get());
  }

  public static MembersInjector<RecordForegroundNotificationService> create(
      Provider permissionsManagerProvider,
      Provider notificationManagerProvider,
      Provider localBroadcastManagerProvider) {
    return new RecordForegroundNotificationService_MembersInjector(permissionsManagerProvider, notificationManagerProvider, localBroadcastManagerProvider);
  }

  /**
   * Assigns without checking for null, so a null argument clears the field.
   */
  public static void injectPermissionsManager(
      RecordForegroundNotificationService instance, PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectNotificationManager(
      RecordForegroundNotificationService instance, NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectLocalBroadcastManager(
      RecordForegroundNotificationService instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }
}
