package com.velvadex.android.stats.record;

import android.content.Context;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.formcoaching.FormCoachingPreferences;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.map.data.MapDataEmitter;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.CoachingInsightStorage;
import com.velvadex.android.record.prefs.ScreenGlanceCountStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.SensorDataEmitter;
import javax.inject.Provider;
import unnamed.DeviceDataEmitter;
import unnamed.DispatcherProvider;

/**
 * The record stats controller's injected fields, which its factory sets one by one.
 */
public final class RecordStatsController_MembersInjector {

  private RecordStatsController_MembersInjector() {
  }

  public static void injectContext(RecordStatsController instance, Context context) {
    instance.context = context;
  }

  public static void injectActivityTypeManagerHelper(RecordStatsController instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectRecordTimer(RecordStatsController instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectRecordEmitter(RecordStatsController instance, RecordEmitter recordEmitter) {
    instance.recordEmitter = recordEmitter;
  }

  public static void injectDeviceManagerWrapper(RecordStatsController instance, DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectDeviceDataEmitter(RecordStatsController instance, DeviceDataEmitter deviceDataEmitter) {
    instance.deviceDataEmitter = deviceDataEmitter;
  }

  public static void injectHwSensorController(RecordStatsController instance, HwSensorController hwSensorController) {
    instance.hwSensorController = hwSensorController;
  }

  public static void injectSensorEmitter(RecordStatsController instance, SensorDataEmitter sensorEmitter) {
    instance.sensorEmitter = sensorEmitter;
  }

  public static void injectAnalyticsManager(RecordStatsController instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectMapDataEmitter(RecordStatsController instance, MapDataEmitter mapDataEmitter) {
    instance.mapDataEmitter = mapDataEmitter;
  }

  public static void injectVoiceSettingsDataSource(RecordStatsController instance, VoiceSettingsDataSource voiceSettingsDataSource) {
    instance.voiceSettingsDataSource = voiceSettingsDataSource;
  }

  public static void injectSelectedGearManager(RecordStatsController instance, SelectedGearManager selectedGearManager) {
    instance.selectedGearManager = selectedGearManager;
  }

  public static void injectDistanceStatItemProvider(RecordStatsController instance, Provider<DistanceStatItem> distanceStatItemProvider) {
    instance.distanceStatItemProvider = distanceStatItemProvider;
  }

  public static void injectDurationStatItemProvider(RecordStatsController instance, Provider<DurationStatItem> durationStatItemProvider) {
    instance.durationStatItemProvider = durationStatItemProvider;
  }

  public static void injectCaloriesStatItemProvider(RecordStatsController instance, Provider<CaloriesStatItem> caloriesStatItemProvider) {
    instance.caloriesStatItemProvider = caloriesStatItemProvider;
  }

  public static void injectHeartRateStatItemProvider(RecordStatsController instance, Provider<HeartRateStatItem> heartRateStatItemProvider) {
    instance.heartRateStatItemProvider = heartRateStatItemProvider;
  }

  public static void injectVelocityStatItemProvider(RecordStatsController instance, Provider<VelocityStatItem> velocityStatItemProvider) {
    instance.velocityStatItemProvider = velocityStatItemProvider;
  }

  public static void injectCadenceStatItemProvider(RecordStatsController instance, Provider<CadenceStatItem> cadenceStatItemProvider) {
    instance.cadenceStatItemProvider = cadenceStatItemProvider;
  }

  public static void injectIntensityStatItemProvider(RecordStatsController instance, Provider<IntensityStatItem> intensityStatItemProvider) {
    instance.intensityStatItemProvider = intensityStatItemProvider;
  }

  public static void injectStepsStatItemProvider(RecordStatsController instance, Provider<StepsStatItem> stepsStatItemProvider) {
    instance.stepsStatItemProvider = stepsStatItemProvider;
  }

  public static void injectStrideLengthStatItemProvider(RecordStatsController instance, Provider<StrideLengthStatItem> strideLengthStatItemProvider) {
    instance.strideLengthStatItemProvider = strideLengthStatItemProvider;
  }

  public static void injectCadenceGaugeItemProvider(RecordStatsController instance, Provider<CadenceGaugeItem> cadenceGaugeItemProvider) {
    instance.cadenceGaugeItemProvider = cadenceGaugeItemProvider;
  }

  public static void injectCoachingTipItemProvider(RecordStatsController instance, Provider<CoachingTipItem> coachingTipItemProvider) {
    instance.coachingTipItemProvider = coachingTipItemProvider;
  }

  public static void injectAtlasShoeManager(RecordStatsController instance, AtlasShoeManagerImpl atlasShoeManager) {
    instance.atlasShoeManager = atlasShoeManager;
  }

  public static void injectFormCoachingPreferences(RecordStatsController instance, FormCoachingPreferences formCoachingPreferences) {
    instance.formCoachingPreferences = formCoachingPreferences;
  }

  public static void injectCoachingInsightStorage(RecordStatsController instance, CoachingInsightStorage coachingInsightStorage) {
    instance.coachingInsightStorage = coachingInsightStorage;
  }

  public static void injectScreenGlanceCountStorage(RecordStatsController instance, ScreenGlanceCountStorage screenGlanceCountStorage) {
    instance.screenGlanceCountStorage = screenGlanceCountStorage;
  }

  public static void injectSystemFeatures(RecordStatsController instance, SystemFeatures systemFeatures) {
    instance.systemFeatures = systemFeatures;
  }

  public static void injectPermissionsManager(RecordStatsController instance, PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectRolloutManager(RecordStatsController instance, RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectDispatcherProvider(RecordStatsController instance, DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
