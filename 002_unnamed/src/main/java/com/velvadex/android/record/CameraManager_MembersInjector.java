/*
 * Fills the five injected fields of an existing CameraManager. injectMembers reads one value from
 * each stored provider and hands it to the matching static setter. CameraManager_Factory calls the
 * same static setters right after construction, so both paths assign the same fields. No value is
 * checked for null before it is assigned.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.record.prefs.RecordStatsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraManager_MembersInjector implements MembersInjector<CameraManager> {
  private final Provider contextProvider;

  private final Provider appConfigProvider;

  private final Provider analyticsManagerProvider;

  private final Provider permissionsManagerProvider;

  /**
   * The five providers are kept in the same order as the constructor and create parameters; that
   * order decides which value reaches which setter.
   */
  private final Provider recordStatsStorageProvider;

  private CameraManager_MembersInjector(
      Provider contextProvider,
      Provider appConfigProvider,
      Provider analyticsManagerProvider,
      Provider permissionsManagerProvider,
      Provider recordStatsStorageProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
  }

  /**
   * Returns a new injector on each call. Because Provider is raw, the compiler cannot check that
   * each argument sits in the right position.
   */
  public static MembersInjector<CameraManager> create(
      Provider contextProvider,
      Provider appConfigProvider,
      Provider analyticsManagerProvider,
      Provider permissionsManagerProvider,
      Provider recordStatsStorageProvider) {
    return new CameraManager_MembersInjector(contextProvider, appConfigProvider, analyticsManagerProvider, permissionsManagerProvider, recordStatsStorageProvider);
  }

  @Override
  public void injectMembers(CameraManager instance) {
    injectContext(instance, (Context) contextProvider.get());
    injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    injectRecordStatsStorage(instance, (RecordStatsStorage) recordStatsStorageProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the target field has to be visible from this
   * package. Callers can also set a single dependency without running injectMembers.
   */
  public static void injectContext(CameraManager instance, Context context) {
    instance.context = context;
  }

  public static void injectAppConfig(CameraManager instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAnalyticsManager(CameraManager instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPermissionsManager(CameraManager instance, PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectRecordStatsStorage(CameraManager instance,
      RecordStatsStorage recordStatsStorage) {
    instance.recordStatsStorage = recordStatsStorage;
  }
}
