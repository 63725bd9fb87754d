/*
 * Assembles the RecordQualityAnalyticsCoordinator from fifteen collaborators covering timing,
 * activity type, voice settings, devices, permissions, sensors, analytics, connectivity, location,
 * app state, system settings and records. The static method forwards them to the module in the
 * order it receives them. It returns the coordinator only once the coordinator is known to be
 * non-null.
 */
package com.velvadex.android.config.module;

import android.net.ConnectivityManager;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.RecordQualityAnalyticsCoordinator;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.config.AppStateManager;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.HwSensorController;

import unnamed.ActivityTypeManager;
import unnamed.DispatcherProvider;
import unnamed.LocationDataEmitter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import unnamed.RecordQualityDataEmitter;

public abstract class ApplicationModule_ProvidesRecordQualityAnalyticsCoordinatorFactory implements Factory {
  /**
   * Every dependency is passed in by the caller, so this method builds nothing itself and shares
   * no state across calls.
   */
  public static RecordQualityAnalyticsCoordinator providesRecordQualityAnalyticsCoordinator(ApplicationModule module,
      DispatcherProvider dispatcherProvider, RecordTimer timer, ActivityTypeManager activityTypeManager,
      VoiceSettingsDataSource source, DeviceManagerWrapper wrapper, PermissionsManager permissionsManager,
      HwSensorController controller, AnalyticsManager analyticsManager, RecordQualityDataEmitter recordSource,
      BaseApplication application, ConnectivityManager connectivityManager, LocationDataEmitter locationDataEmitter,
      AppStateManager appStateManager, SystemSettings settings, RecordEmitter emitter) {
    // Arguments go to the module in the same order they arrive. recordSource is the
    // RecordQualityDataEmitter and emitter is the RecordEmitter, which are two different emitter
    // types.
    RecordQualityAnalyticsCoordinator coordinator = module.providesRecordQualityAnalyticsCoordinator(
        dispatcherProvider, timer, activityTypeManager, source, wrapper, permissionsManager, controller,
        analyticsManager, recordSource, application, connectivityManager, locationDataEmitter,
        appStateManager, settings, emitter);
    // A null coordinator makes Preconditions throw a NullPointerException here, so callers never
    // receive null.
    Preconditions.checkNotNull(coordinator);
    return coordinator;
  }
}
