/*
 * Dagger factory for CameraManager. get() calls the no-argument constructor, then sets five fields
 * (context, app config, analytics, permissions and record-stats storage) through
 * CameraManager_MembersInjector's static setters. The providers are raw Provider types, so each
 * value is cast to its field type as it is set. Each get() returns a new CameraManager and calls
 * every provider exactly once.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.record.prefs.RecordStatsStorage;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CameraManager_Factory implements Factory<CameraManager> {
  private final Provider contextProvider;

  private final Provider appConfigProvider;

  private final Provider analyticsManagerProvider;

  private final Provider permissionsManagerProvider;

  private final Provider recordStatsStorageProvider;

  private CameraManager_Factory(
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

  @Override
  public CameraManager get() {
    // None of the five fields is set when newInstance returns; they are filled in the order below.
    // A failing cast stops get() with a ClassCastException, so no partly injected instance is
    // returned.
    CameraManager instance = newInstance();
    CameraManager_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    CameraManager_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    CameraManager_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    CameraManager_MembersInjector.injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    CameraManager_MembersInjector.injectRecordStatsStorage(instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    return instance;
  }

  /**
   * Providers bind by position to the constructor parameters. Swapping two raw providers compiles
   * fine and only fails as a ClassCastException inside get().
   */
  public static CameraManager_Factory create(
      Provider contextProvider,
      Provider appConfigProvider,
      Provider analyticsManagerProvider,
      Provider permissionsManagerProvider,
      Provider recordStatsStorageProvider) {
    return new CameraManager_Factory(contextProvider, appConfigProvider, analyticsManagerProvider, permissionsManagerProvider, recordStatsStorageProvider);
  }

  /**
   * Returns a CameraManager whose five injected fields are still unassigned.
   */
  public static CameraManager newInstance() {
    return new CameraManager();
  }
}
