/*
 * Wires up a RecordStatsController for a Dagger graph. create() takes thirty-one Provider objects
 * and stores them. Each get() makes a bare controller through newInstance() and then hands it its
 * dependencies through RecordStatsController_MembersInjector. Twenty of the providers are asked
 * for a value on every get(). The other eleven, the stat-item providers, are passed to the
 * controller as Provider objects, and calling them is left to the controller.
 */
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

import unnamed.DeviceDataEmitter;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RecordStatsController by calling its no-argument constructor and then filling its
 * members one by one. Each dependency comes from its own Provider, and nothing is cached, so
 * every get() returns a new controller.
 */
public final class RecordStatsController_Factory implements Factory {
    /**
     * Every field is final and set once in the constructor, so the wiring a factory gets from
     * create() can't change afterwards.
     */
    private final Provider contextProvider;
    private final Provider analyticsManagerProvider;
    private final Provider activityTypeManagerHelperProvider;
    private final Provider hwSensorControllerProvider;
    private final Provider voiceSettingsDataSourceProvider;
    private final Provider selectedGearManagerProvider;
    private final Provider deviceManagerWrapperProvider;
    private final Provider rolloutManagerProvider;
    private final Provider recordTimerProvider;
    private final Provider systemFeaturesProvider;
    private final Provider formCoachingPreferencesProvider;
    private final Provider atlasShoeManagerProvider;
    private final Provider screenGlanceCountStorageProvider;
    private final Provider coachingInsightStorageProvider;
    private final Provider dispatcherProvider;
    private final Provider permissionsManagerProvider;
    private final Provider mapDataEmitterProvider;
    private final Provider recordEmitterProvider;
    private final Provider sensorEmitterProvider;
    private final Provider deviceDataEmitterProvider;
    /**
     * The eleven fields from here to strideLengthStatItemProvider are never called by this class.
     * get() passes these Provider objects themselves to the controller, so whether and how often
     * each stat item is built is up to the controller.
     */
    private final Provider distanceStatItemProvider;
    private final Provider durationStatItemProvider;
    private final Provider velocityStatItemProvider;
    private final Provider caloriesStatItemProvider;
    private final Provider heartRateStatItemProvider;
    private final Provider intensityStatItemProvider;
    private final Provider cadenceStatItemProvider;
    private final Provider cadenceGaugeItemProvider;
    private final Provider coachingTipItemProvider;
    private final Provider stepsStatItemProvider;
    private final Provider strideLengthStatItemProvider;

    /**
     * The parameter order here is not the field declaration order. It runs context, voice
     * settings, the eleven stat-item providers, then the managers and emitters. create() passes
     * its arguments straight through in this order. Every parameter has the same type Provider,
     * so a swap of two arguments still compiles and only shows up as a ClassCastException in
     * get().
     */
    private RecordStatsController_Factory(Provider contextProvider, Provider voiceSettingsDataSourceProvider, Provider distanceStatItemProvider, Provider durationStatItemProvider, Provider velocityStatItemProvider, Provider caloriesStatItemProvider, Provider heartRateStatItemProvider, Provider intensityStatItemProvider, Provider cadenceStatItemProvider, Provider cadenceGaugeItemProvider, Provider coachingTipItemProvider, Provider stepsStatItemProvider, Provider strideLengthStatItemProvider, Provider analyticsManagerProvider, Provider selectedGearManagerProvider, Provider deviceManagerWrapperProvider, Provider hwSensorControllerProvider, Provider activityTypeManagerHelperProvider, Provider rolloutManagerProvider, Provider recordTimerProvider, Provider systemFeaturesProvider, Provider formCoachingPreferencesProvider, Provider atlasShoeManagerProvider, Provider screenGlanceCountStorageProvider, Provider coachingInsightStorageProvider, Provider dispatcherProvider, Provider permissionsManagerProvider, Provider mapDataEmitterProvider, Provider recordEmitterProvider, Provider sensorEmitterProvider, Provider deviceDataEmitterProvider) {
        // The assignments make no null check. A null among the twenty resolved providers fails
        // with a NullPointerException only when get() calls it, while a null item provider is
        // handed on to the controller as it is.
        this.contextProvider = contextProvider;
        this.voiceSettingsDataSourceProvider = voiceSettingsDataSourceProvider;
        this.distanceStatItemProvider = distanceStatItemProvider;
        this.durationStatItemProvider = durationStatItemProvider;
        this.velocityStatItemProvider = velocityStatItemProvider;
        this.caloriesStatItemProvider = caloriesStatItemProvider;
        this.heartRateStatItemProvider = heartRateStatItemProvider;
        this.intensityStatItemProvider = intensityStatItemProvider;
        this.cadenceStatItemProvider = cadenceStatItemProvider;
        this.cadenceGaugeItemProvider = cadenceGaugeItemProvider;
        this.coachingTipItemProvider = coachingTipItemProvider;
        this.stepsStatItemProvider = stepsStatItemProvider;
        this.strideLengthStatItemProvider = strideLengthStatItemProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.selectedGearManagerProvider = selectedGearManagerProvider;
        this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
        this.hwSensorControllerProvider = hwSensorControllerProvider;
        this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
        this.rolloutManagerProvider = rolloutManagerProvider;
        this.recordTimerProvider = recordTimerProvider;
        this.systemFeaturesProvider = systemFeaturesProvider;
        this.formCoachingPreferencesProvider = formCoachingPreferencesProvider;
        this.atlasShoeManagerProvider = atlasShoeManagerProvider;
        this.screenGlanceCountStorageProvider = screenGlanceCountStorageProvider;
        this.coachingInsightStorageProvider = coachingInsightStorageProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
        this.mapDataEmitterProvider = mapDataEmitterProvider;
        this.recordEmitterProvider = recordEmitterProvider;
        this.sensorEmitterProvider = sensorEmitterProvider;
        this.deviceDataEmitterProvider = deviceDataEmitterProvider;
    }

    /**
     * Each call runs the full sequence below: one new controller, one get() on each of the twenty
     * resolved providers, and thirty-one injector calls, in the same order as the constructor
     * parameters.
     */
    @Override
    public RecordStatsController get() {
        // The controller is built first with no members set, and it is returned only after every
        // injection below has run. If a provider or a cast throws part way, the exception leaves
        // get() and the partly filled object is dropped.
        RecordStatsController result = newInstance();
        // Context and voice settings are resolved values, cast from the Object that a raw Provider
        // returns.
        RecordStatsController_MembersInjector.injectContext(result, (Context)this.contextProvider.get());
        RecordStatsController_MembersInjector.injectVoiceSettingsDataSource(result, (VoiceSettingsDataSource)this.voiceSettingsDataSourceProvider.get());
        // From here through strideLengthStatItemProvider, the Provider object is injected without
        // calling get(), so no stat item is created here and no cast is applied. A provider of the
        // wrong kind in one of these slots therefore does not fail in this method.
        RecordStatsController_MembersInjector.injectDistanceStatItemProvider(result, this.distanceStatItemProvider);
        RecordStatsController_MembersInjector.injectDurationStatItemProvider(result, this.durationStatItemProvider);
        RecordStatsController_MembersInjector.injectVelocityStatItemProvider(result, this.velocityStatItemProvider);
        RecordStatsController_MembersInjector.injectCaloriesStatItemProvider(result, this.caloriesStatItemProvider);
        RecordStatsController_MembersInjector.injectHeartRateStatItemProvider(result, this.heartRateStatItemProvider);
        RecordStatsController_MembersInjector.injectIntensityStatItemProvider(result, this.intensityStatItemProvider);
        RecordStatsController_MembersInjector.injectCadenceStatItemProvider(result, this.cadenceStatItemProvider);
        RecordStatsController_MembersInjector.injectCadenceGaugeItemProvider(result, this.cadenceGaugeItemProvider);
        RecordStatsController_MembersInjector.injectCoachingTipItemProvider(result, this.coachingTipItemProvider);
        RecordStatsController_MembersInjector.injectStepsStatItemProvider(result, this.stepsStatItemProvider);
        RecordStatsController_MembersInjector.injectStrideLengthStatItemProvider(result, this.strideLengthStatItemProvider);
        // The remaining managers, storages and emitters are resolved one by one in this order.
        // Each get() on the factory asks each of these providers again, and whether that yields
        // the same object or a new one depends on the provider passed to create().
        RecordStatsController_MembersInjector.injectAnalyticsManager(result, (AnalyticsManager)this.analyticsManagerProvider.get());
        RecordStatsController_MembersInjector.injectSelectedGearManager(result, (SelectedGearManager)this.selectedGearManagerProvider.get());
        RecordStatsController_MembersInjector.injectDeviceManagerWrapper(result, (DeviceManagerWrapper)this.deviceManagerWrapperProvider.get());
        RecordStatsController_MembersInjector.injectHwSensorController(result, (HwSensorController)this.hwSensorControllerProvider.get());
        RecordStatsController_MembersInjector.injectActivityTypeManagerHelper(result, (ActivityTypeManagerHelper)this.activityTypeManagerHelperProvider.get());
        RecordStatsController_MembersInjector.injectRolloutManager(result, (RolloutManager)this.rolloutManagerProvider.get());
        RecordStatsController_MembersInjector.injectRecordTimer(result, (RecordTimer)this.recordTimerProvider.get());
        RecordStatsController_MembersInjector.injectSystemFeatures(result, (SystemFeatures)this.systemFeaturesProvider.get());
        RecordStatsController_MembersInjector.injectFormCoachingPreferences(result, (FormCoachingPreferences)this.formCoachingPreferencesProvider.get());
        RecordStatsController_MembersInjector.injectAtlasShoeManager(result, (AtlasShoeManagerImpl)this.atlasShoeManagerProvider.get());
        RecordStatsController_MembersInjector.injectScreenGlanceCountStorage(result, (ScreenGlanceCountStorage)this.screenGlanceCountStorageProvider.get());
        RecordStatsController_MembersInjector.injectCoachingInsightStorage(result, (CoachingInsightStorage)this.coachingInsightStorageProvider.get());
        // The dispatcherProvider field holds a Provider that yields a DispatcherProvider. Here
        // the DispatcherProvider object itself, not the wrapping Provider, is injected.
        RecordStatsController_MembersInjector.injectDispatcherProvider(result, (DispatcherProvider)this.dispatcherProvider.get());
        RecordStatsController_MembersInjector.injectPermissionsManager(result, (PermissionsManager)this.permissionsManagerProvider.get());
        RecordStatsController_MembersInjector.injectMapDataEmitter(result, (MapDataEmitter)this.mapDataEmitterProvider.get());
        RecordStatsController_MembersInjector.injectRecordEmitter(result, (RecordEmitter)this.recordEmitterProvider.get());
        RecordStatsController_MembersInjector.injectSensorEmitter(result, (SensorDataEmitter)this.sensorEmitterProvider.get());
        RecordStatsController_MembersInjector.injectDeviceDataEmitter(result, (DeviceDataEmitter)this.deviceDataEmitterProvider.get());
        // Returns the fully injected controller. The factory keeps no reference to it, so later
        // get() calls leave it untouched.
        return result;
    }

    /**
     * Public entry point for building the factory. Each argument goes to the private constructor
     * in the same position, so the first one, named provider, becomes contextProvider. Callers
     * have to follow the constructor's parameter order, not the field order.
     */
    public static RecordStatsController_Factory create(Provider provider, Provider voiceSettingsDataSource, Provider distanceStatItemProvider, Provider durationStatItemProvider, Provider velocityStatItemProvider, Provider caloriesStatItemProvider, Provider heartRateStatItemProvider, Provider intensityStatItemProvider, Provider cadenceStatItemProvider, Provider cadenceGaugeItemProvider, Provider coachingTipItemProvider, Provider stepsStatItemProvider, Provider strideLengthStatItemProvider, Provider analyticsManager, Provider selectedGearManager, Provider deviceManagerWrapper, Provider hwSensorController, Provider activityTypeManagerHelper, Provider rolloutManager, Provider recordTimer, Provider systemFeatures, Provider formCoachingPreferences, Provider atlasShoeManager, Provider screenGlanceCountStorage, Provider coachingInsightStorage, Provider dispatcherProvider, Provider permissionsManager, Provider mapDataEmitter, Provider recordEmitter, Provider sensorEmitter, Provider deviceDataEmitter) {
        return new RecordStatsController_Factory(provider, voiceSettingsDataSource, distanceStatItemProvider, durationStatItemProvider, velocityStatItemProvider, caloriesStatItemProvider, heartRateStatItemProvider, intensityStatItemProvider, cadenceStatItemProvider, cadenceGaugeItemProvider, coachingTipItemProvider, stepsStatItemProvider, strideLengthStatItemProvider, analyticsManager, selectedGearManager, deviceManagerWrapper, hwSensorController, activityTypeManagerHelper, rolloutManager, recordTimer, systemFeatures, formCoachingPreferences, atlasShoeManager, screenGlanceCountStorage, coachingInsightStorage, dispatcherProvider, permissionsManager, mapDataEmitter, recordEmitter, sensorEmitter, deviceDataEmitter);
    }

    /**
     * Only calls the no-argument constructor, so the controller it returns has no members
     * injected. get() uses it and then fills the members. A caller that uses it directly gets none
     * of those dependencies unless it injects them itself.
     */
    public static RecordStatsController newInstance() {
        return new RecordStatsController();
    }
}
