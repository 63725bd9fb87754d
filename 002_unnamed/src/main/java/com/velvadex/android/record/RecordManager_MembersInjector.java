/*
 * Copies 39 dependencies, following Dagger's MembersInjector contract, into a RecordManager that
 * some other code has already constructed. The static create factory takes one
 * javax.inject.Provider per dependency and passes them, in the same positional order, to the
 * private constructor, which only stores them. Each later injectMembers call asks every provider
 * for a value, casts it to the field's declared type and passes it to the matching static inject
 * method, which assigns one field on the instance. Those static setters use only their arguments,
 * so component code or a test can also call any one of them alone to set a single field.
 */
package com.velvadex.android.record;

import android.os.Vibrator;

import com.velvadex.android.activity.livetracking.RecordLiveTrackingManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.RecordAnalyticsManager;
import com.velvadex.android.analytics.RecordQualityAnalyticsCoordinator;
import com.velvadex.android.analytics.SessionStartedManager;
import com.velvadex.android.common.CalorieCalculator;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.AppStartupBarrier;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.prefs.ApplicationExitInfoStorage;
import com.velvadex.android.record.prefs.AutoPauseSettingStorage;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.android.sensor.SensorDataEmitter;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.studio.config.StudioDataConsumer;
import com.velvadex.android.time.NtpSystemTime;
import com.velvadex.android.voice.VoiceFeedbackManager;

import dagger.MembersInjector;

import io.uacf.studio.StudioManager;
import io.uacf.studio.storage.GpsStatsStorage;

import unnamed.DispatcherProvider;
import javax.inject.Provider;
import unnamed.UserManager2;
import unnamed.WorkoutFileHarness;

/**
 * Fills the injectable fields of an already constructed RecordManager, one provider per field.
 * Every provider is held as the untyped Provider, so the compiler cannot check that a provider
 * matches its field. A mismatch only shows up as a ClassCastException inside injectMembers.
 */
public final class RecordManager_MembersInjector implements MembersInjector<RecordManager> {
    /**
     * Each provider field is final and set once by the constructor. The object a provider returns
     * is fetched only inside injectMembers, never at construction, so building the injector
     * creates no dependency.
     */
    private final Provider appConfigProvider;

    private final Provider userManagerProvider;

    private final Provider recordTimerProvider;

    /**
     * Feeds RecordManager.analytics with an AnalyticsManager. The separate field
     * recordEventAnalyticsManager is filled from recordEventAnalyticsManagerProvider with the
     * different type RecordAnalyticsManager, so the two providers are not interchangeable.
     */
    private final Provider analyticsProvider;

    private final Provider studioManagerProvider;

    /**
     * NtpSystemTime and MmfSystemTime are distinct types with separate providers and setters, so
     * RecordManager receives two separate time fields.
     */
    private final Provider ntpSystemTimeProvider;

    private final Provider mmfSystemTimeProvider;

    private final Provider appStartupBarrierProvider;

    private final Provider systemFeaturesProvider;

    private final Provider systemSettingsProvider;

    /**
     * The value is cast to com.velvadex.android.sensor.gps.LocationManager from the imports, not
     * android.location.LocationManager, so a provider of the Android system service would fail
     * that cast.
     */
    private final Provider locationManagerProvider;

    private final Provider gpsStatsStorageProvider;

    private final Provider hwSensorManagerProvider;

    /**
     * Supplies a WorkoutFileHarness even though this field and its target are named
     * eventLogHarness. To find where the value comes from, search by the type rather than by the
     * name.
     */
    private final Provider eventLogHarnessProvider;

    private final Provider gpsStatusManagerProvider;

    /**
     * Its value is cast to RecordDataManager, which has no import and so sits in this same
     * package, and it lands in RecordManager.statsDataManager.
     */
    private final Provider statsDataManagerProvider;

    private final Provider calorieCalculatorProvider;

    private final Provider recordStatsStorageProvider;

    private final Provider selectedGearManagerProvider;

    private final Provider voiceFeedbackManagerProvider;

    private final Provider deviceManagerWrapperProvider;

    /**
     * The cast target is UserRoutePreferenceManager, while both this field and the RecordManager
     * field leave the word Preference out of the name.
     */
    private final Provider userRouteManagerProvider;

    private final Provider pendingWorkoutManagerProvider;

    private final Provider sessionStartedManagerProvider;

    private final Provider recordSettingsStorageProvider;

    /**
     * Holds a provider of RecordNotificationManager from this package, not the Android
     * NotificationManager. The cast in injectMembers enforces that only at run time.
     */
    private final Provider notificationManagerProvider;

    private final Provider autoPauseSettingStorageProvider;

    private final Provider activityTypeManagerHelperProvider;

    private final Provider recordLiveTrackingManagerProvider;

    private final Provider recordEventAnalyticsManagerProvider;

    /**
     * android.os.Vibrator is the only dependency type here that comes from the Android framework
     * itself. Every other type comes from the app's own packages, io.uacf.studio or the unnamed
     * package.
     */
    private final Provider vibratorProvider;

    private final Provider dispatcherProvider;

    private final Provider studioDataConsumerProvider;

    private final Provider permissionsManagerProvider;

    private final Provider recordQualityAnalyticsCoordinatorProvider;

    private final Provider recordEmitterProvider;

    private final Provider pendingWorkoutDataEmitterProvider;

    private final Provider sensorDataEmitterProvider;

    /**
     * This is last in every list. The field declarations, constructor parameters, create
     * parameters and injectMembers steps all use one order, so comparing the lists side by side
     * shows a missing or shifted entry.
     */
    private final Provider applicationExitInfoStorageProvider;

    /**
     * The constructor is private, so create is the only way in from outside. It stores each
     * argument without checking it, so a null provider is accepted here and fails with a
     * NullPointerException only when injectMembers calls get() on it.
     */
    private RecordManager_MembersInjector(Provider appConfigProvider,
            Provider userManagerProvider,
            Provider recordTimerProvider,
            Provider analyticsProvider,
            Provider studioManagerProvider,
            Provider ntpSystemTimeProvider,
            Provider mmfSystemTimeProvider,
            Provider appStartupBarrierProvider,
            Provider systemFeaturesProvider,
            Provider systemSettingsProvider,
            Provider locationManagerProvider,
            Provider gpsStatsStorageProvider,
            Provider hwSensorManagerProvider,
            Provider eventLogHarnessProvider,
            Provider gpsStatusManagerProvider,
            Provider statsDataManagerProvider,
            Provider calorieCalculatorProvider,
            Provider recordStatsStorageProvider,
            Provider selectedGearManagerProvider,
            Provider voiceFeedbackManagerProvider,
            Provider deviceManagerWrapperProvider,
            Provider userRouteManagerProvider,
            Provider pendingWorkoutManagerProvider,
            Provider sessionStartedManagerProvider,
            Provider recordSettingsStorageProvider,
            Provider notificationManagerProvider,
            Provider autoPauseSettingStorageProvider,
            Provider activityTypeManagerHelperProvider,
            Provider recordLiveTrackingManagerProvider,
            Provider recordEventAnalyticsManagerProvider,
            Provider vibratorProvider,
            Provider dispatcherProvider,
            Provider studioDataConsumerProvider,
            Provider permissionsManagerProvider,
            Provider recordQualityAnalyticsCoordinatorProvider,
            Provider recordEmitterProvider,
            Provider pendingWorkoutDataEmitterProvider,
            Provider sensorDataEmitterProvider,
            Provider applicationExitInfoStorageProvider) {
        // Assignments follow the parameter order one for one. Every parameter has the same raw
        // type, so a parameter stored into the wrong field would still compile.
        this.appConfigProvider = appConfigProvider;
        this.userManagerProvider = userManagerProvider;
        this.recordTimerProvider = recordTimerProvider;
        this.analyticsProvider = analyticsProvider;
        this.studioManagerProvider = studioManagerProvider;
        this.ntpSystemTimeProvider = ntpSystemTimeProvider;
        this.mmfSystemTimeProvider = mmfSystemTimeProvider;
        this.appStartupBarrierProvider = appStartupBarrierProvider;
        this.systemFeaturesProvider = systemFeaturesProvider;
        this.systemSettingsProvider = systemSettingsProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.gpsStatsStorageProvider = gpsStatsStorageProvider;
        this.hwSensorManagerProvider = hwSensorManagerProvider;
        this.eventLogHarnessProvider = eventLogHarnessProvider;
        this.gpsStatusManagerProvider = gpsStatusManagerProvider;
        this.statsDataManagerProvider = statsDataManagerProvider;
        this.calorieCalculatorProvider = calorieCalculatorProvider;
        this.recordStatsStorageProvider = recordStatsStorageProvider;
        this.selectedGearManagerProvider = selectedGearManagerProvider;
        this.voiceFeedbackManagerProvider = voiceFeedbackManagerProvider;
        this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
        this.userRouteManagerProvider = userRouteManagerProvider;
        this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
        this.sessionStartedManagerProvider = sessionStartedManagerProvider;
        this.recordSettingsStorageProvider = recordSettingsStorageProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.autoPauseSettingStorageProvider = autoPauseSettingStorageProvider;
        this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
        this.recordLiveTrackingManagerProvider = recordLiveTrackingManagerProvider;
        this.recordEventAnalyticsManagerProvider = recordEventAnalyticsManagerProvider;
        this.vibratorProvider = vibratorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.studioDataConsumerProvider = studioDataConsumerProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
        this.recordQualityAnalyticsCoordinatorProvider =
                recordQualityAnalyticsCoordinatorProvider;
        this.recordEmitterProvider = recordEmitterProvider;
        this.pendingWorkoutDataEmitterProvider = pendingWorkoutDataEmitterProvider;
        this.sensorDataEmitterProvider = sensorDataEmitterProvider;
        this.applicationExitInfoStorageProvider = applicationExitInfoStorageProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface, and arguments are matched
     * purely by position. For example, if the first two were swapped, appConfigProvider would hold
     * the UserManager2 provider. The first step of injectMembers, the cast to AppConfig, would
     * then throw unless that object happened also to be an AppConfig.
     */
    public static MembersInjector<RecordManager> create(Provider appConfigProvider,
            Provider userManagerProvider,
            Provider recordTimerProvider,
            Provider analyticsProvider,
            Provider studioManagerProvider,
            Provider ntpSystemTimeProvider,
            Provider mmfSystemTimeProvider,
            Provider appStartupBarrierProvider,
            Provider systemFeaturesProvider,
            Provider systemSettingsProvider,
            Provider locationManagerProvider,
            Provider gpsStatsStorageProvider,
            Provider hwSensorManagerProvider,
            Provider eventLogHarnessProvider,
            Provider gpsStatusManagerProvider,
            Provider statsDataManagerProvider,
            Provider calorieCalculatorProvider,
            Provider recordStatsStorageProvider,
            Provider selectedGearManagerProvider,
            Provider voiceFeedbackManagerProvider,
            Provider deviceManagerWrapperProvider,
            Provider userRouteManagerProvider,
            Provider pendingWorkoutManagerProvider,
            Provider sessionStartedManagerProvider,
            Provider recordSettingsStorageProvider,
            Provider notificationManagerProvider,
            Provider autoPauseSettingStorageProvider,
            Provider activityTypeManagerHelperProvider,
            Provider recordLiveTrackingManagerProvider,
            Provider recordEventAnalyticsManagerProvider,
            Provider vibratorProvider,
            Provider dispatcherProvider,
            Provider studioDataConsumerProvider,
            Provider permissionsManagerProvider,
            Provider recordQualityAnalyticsCoordinatorProvider,
            Provider recordEmitterProvider,
            Provider pendingWorkoutDataEmitterProvider,
            Provider sensorDataEmitterProvider,
            Provider applicationExitInfoStorageProvider) {
        // Nothing is fetched here and the providers are only passed through, so create can run
        // before any dependency has been built.
        return new RecordManager_MembersInjector(appConfigProvider,
                userManagerProvider,
                recordTimerProvider,
                analyticsProvider,
                studioManagerProvider,
                ntpSystemTimeProvider,
                mmfSystemTimeProvider,
                appStartupBarrierProvider,
                systemFeaturesProvider,
                systemSettingsProvider,
                locationManagerProvider,
                gpsStatsStorageProvider,
                hwSensorManagerProvider,
                eventLogHarnessProvider,
                gpsStatusManagerProvider,
                statsDataManagerProvider,
                calorieCalculatorProvider,
                recordStatsStorageProvider,
                selectedGearManagerProvider,
                voiceFeedbackManagerProvider,
                deviceManagerWrapperProvider,
                userRouteManagerProvider,
                pendingWorkoutManagerProvider,
                sessionStartedManagerProvider,
                recordSettingsStorageProvider,
                notificationManagerProvider,
                autoPauseSettingStorageProvider,
                activityTypeManagerHelperProvider,
                recordLiveTrackingManagerProvider,
                recordEventAnalyticsManagerProvider,
                vibratorProvider,
                dispatcherProvider,
                studioDataConsumerProvider,
                permissionsManagerProvider,
                recordQualityAnalyticsCoordinatorProvider,
                recordEmitterProvider,
                pendingWorkoutDataEmitterProvider,
                sensorDataEmitterProvider,
                applicationExitInfoStorageProvider);
    }

    /**
     * Sets the fields in a fixed sequence and calls get() once per provider on every invocation.
     * Whether a second injectMembers call hands out the same objects or new ones depends on each
     * provider. If any get() or cast throws, the fields before it keep their new values and the
     * later fields keep what they held, so a failure leaves the instance partly injected. A
     * provider that returns null passes its cast and stores null.
     */
    @Override
    public void injectMembers(RecordManager instance) {
        // None of the inject methods reads another field. Reordering these lines therefore changes
        // only which fields are already written if a later step throws.
        injectAppConfig(instance, (AppConfig) appConfigProvider.get());
        injectUserManager(instance, (UserManager2) userManagerProvider.get());
        injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
        injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
        injectStudioManager(instance, (StudioManager) studioManagerProvider.get());
        injectNtpSystemTime(instance, (NtpSystemTime) ntpSystemTimeProvider.get());
        injectMmfSystemTime(instance, (MmfSystemTime) mmfSystemTimeProvider.get());
        injectAppStartupBarrier(instance, (AppStartupBarrier) appStartupBarrierProvider.get());
        injectSystemFeatures(instance, (SystemFeatures) systemFeaturesProvider.get());
        injectSystemSettings(instance, (SystemSettings) systemSettingsProvider.get());
        injectLocationManager(instance, (LocationManager) locationManagerProvider.get());
        injectGpsStatsStorage(instance, (GpsStatsStorage) gpsStatsStorageProvider.get());
        injectHwSensorManager(instance, (HwSensorManager) hwSensorManagerProvider.get());
        // The value for eventLogHarness must be a WorkoutFileHarness from the unnamed package,
        // even though the field name and the type share no word.
        injectEventLogHarness(instance, (WorkoutFileHarness) eventLogHarnessProvider.get());
        injectGpsStatusManager(instance, (GpsStatusManager) gpsStatusManagerProvider.get());
        injectStatsDataManager(instance, (RecordDataManager) statsDataManagerProvider.get());
        injectCalorieCalculator(instance, (CalorieCalculator) calorieCalculatorProvider.get());
        injectRecordStatsStorage(instance, (RecordStatsStorage) recordStatsStorageProvider.get());
        injectSelectedGearManager(instance, (SelectedGearManager) selectedGearManagerProvider.get());
        injectVoiceFeedbackManager(instance, (VoiceFeedbackManager) voiceFeedbackManagerProvider.get());
        injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
        injectUserRouteManager(instance, (UserRoutePreferenceManager) userRouteManagerProvider.get());
        injectPendingWorkoutManager(instance, (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
        injectSessionStartedManager(instance, (SessionStartedManager) sessionStartedManagerProvider.get());
        injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
        injectNotificationManager(instance, (RecordNotificationManager) notificationManagerProvider.get());
        injectAutoPauseSettingStorage(instance, (AutoPauseSettingStorage) autoPauseSettingStorageProvider.get());
        injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
        injectRecordLiveTrackingManager(instance, (RecordLiveTrackingManager) recordLiveTrackingManagerProvider.get());
        injectRecordEventAnalyticsManager(instance, (RecordAnalyticsManager) recordEventAnalyticsManagerProvider.get());
        injectVibrator(instance, (Vibrator) vibratorProvider.get());
        // The field dispatcherProvider receives the value produced by the provider also named
        // dispatcherProvider. The value is cast to DispatcherProvider. Inside this class the name
        // refers to the Provider field, not to the injected object.
        injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
        injectStudioDataConsumer(instance, (StudioDataConsumer) studioDataConsumerProvider.get());
        injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
        injectRecordQualityAnalyticsCoordinator(instance,
                (RecordQualityAnalyticsCoordinator) recordQualityAnalyticsCoordinatorProvider.get());
        injectRecordEmitter(instance, (RecordEmitter) recordEmitterProvider.get());
        injectPendingWorkoutDataEmitter(instance, (PendingWorkoutDataEmitter) pendingWorkoutDataEmitterProvider.get());
        injectSensorDataEmitter(instance, (SensorDataEmitter) sensorDataEmitterProvider.get());
        // Once this last step returns, all 39 fields named by the inject methods have been written
        // for this call.
        injectApplicationExitInfoStorage(instance, (ApplicationExitInfoStorage) applicationExitInfoStorageProvider.get());
    }

    /**
     * Assigns the field directly, so RecordManager's injected fields must not be private and must
     * be visible from this package. No null check is made, and any earlier value is overwritten.
     */
    public static void injectAppConfig(RecordManager instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    /**
     * Takes a UserManager2 from the unnamed package, while the target field is named userManager
     * without the digit.
     */
    public static void injectUserManager(RecordManager instance, UserManager2 userManager) {
        instance.userManager = userManager;
    }

    /**
     * RecordTimer needs no import, so it lives in this package alongside RecordManager.
     */
    public static void injectRecordTimer(RecordManager instance, RecordTimer recordTimer) {
        instance.recordTimer = recordTimer;
    }

    public static void injectAnalytics(RecordManager instance, AnalyticsManager analytics) {
        instance.analytics = analytics;
    }

    public static void injectStudioManager(RecordManager instance, StudioManager studioManager) {
        instance.studioManager = studioManager;
    }

    public static void injectNtpSystemTime(RecordManager instance, NtpSystemTime ntpSystemTime) {
        instance.ntpSystemTime = ntpSystemTime;
    }

    public static void injectMmfSystemTime(RecordManager instance, MmfSystemTime mmfSystemTime) {
        instance.mmfSystemTime = mmfSystemTime;
    }

    /**
     * Only stores the AppStartupBarrier object. This setter calls nothing on it, so it adds no
     * wait of its own.
     */
    public static void injectAppStartupBarrier(RecordManager instance,
            AppStartupBarrier appStartupBarrier) {
        instance.appStartupBarrier = appStartupBarrier;
    }

    public static void injectSystemFeatures(RecordManager instance, SystemFeatures systemFeatures) {
        instance.systemFeatures = systemFeatures;
    }

    public static void injectSystemSettings(RecordManager instance, SystemSettings systemSettings) {
        instance.systemSettings = systemSettings;
    }

    public static void injectLocationManager(RecordManager instance,
            LocationManager locationManager) {
        instance.locationManager = locationManager;
    }

    /**
     * GpsStatsStorage and StudioManager are the only dependency types from the io.uacf.studio
     * packages, and both are set the same way as the rest.
     */
    public static void injectGpsStatsStorage(RecordManager instance,
            GpsStatsStorage gpsStatsStorage) {
        instance.gpsStatsStorage = gpsStatsStorage;
    }

    public static void injectHwSensorManager(RecordManager instance,
            HwSensorManager hwSensorManager) {
        instance.hwSensorManager = hwSensorManager;
    }

    public static void injectEventLogHarness(RecordManager instance,
            WorkoutFileHarness eventLogHarness) {
        instance.eventLogHarness = eventLogHarness;
    }

    public static void injectGpsStatusManager(RecordManager instance,
            GpsStatusManager gpsStatusManager) {
        instance.gpsStatusManager = gpsStatusManager;
    }

    public static void injectStatsDataManager(RecordManager instance,
            RecordDataManager statsDataManager) {
        instance.statsDataManager = statsDataManager;
    }

    public static void injectCalorieCalculator(RecordManager instance,
            CalorieCalculator calorieCalculator) {
        instance.calorieCalculator = calorieCalculator;
    }

    public static void injectRecordStatsStorage(RecordManager instance,
            RecordStatsStorage recordStatsStorage) {
        instance.recordStatsStorage = recordStatsStorage;
    }

    public static void injectSelectedGearManager(RecordManager instance,
            SelectedGearManager selectedGearManager) {
        instance.selectedGearManager = selectedGearManager;
    }

    public static void injectVoiceFeedbackManager(RecordManager instance,
            VoiceFeedbackManager voiceFeedbackManager) {
        instance.voiceFeedbackManager = voiceFeedbackManager;
    }

    public static void injectDeviceManagerWrapper(RecordManager instance,
            DeviceManagerWrapper deviceManagerWrapper) {
        instance.deviceManagerWrapper = deviceManagerWrapper;
    }

    public static void injectUserRouteManager(RecordManager instance,
            UserRoutePreferenceManager userRouteManager) {
        instance.userRouteManager = userRouteManager;
    }

    public static void injectPendingWorkoutManager(RecordManager instance,
            PendingWorkoutManager pendingWorkoutManager) {
        instance.pendingWorkoutManager = pendingWorkoutManager;
    }

    public static void injectSessionStartedManager(RecordManager instance,
            SessionStartedManager sessionStartedManager) {
        instance.sessionStartedManager = sessionStartedManager;
    }

    public static void injectRecordSettingsStorage(RecordManager instance,
            RecordSettingsStorage recordSettingsStorage) {
        instance.recordSettingsStorage = recordSettingsStorage;
    }

    public static void injectNotificationManager(RecordManager instance,
            RecordNotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectAutoPauseSettingStorage(RecordManager instance,
            AutoPauseSettingStorage autoPauseSettingStorage) {
        instance.autoPauseSettingStorage = autoPauseSettingStorage;
    }

    public static void injectActivityTypeManagerHelper(RecordManager instance,
            ActivityTypeManagerHelper activityTypeManagerHelper) {
        instance.activityTypeManagerHelper = activityTypeManagerHelper;
    }

    public static void injectRecordLiveTrackingManager(RecordManager instance,
            RecordLiveTrackingManager recordLiveTrackingManager) {
        instance.recordLiveTrackingManager = recordLiveTrackingManager;
    }

    /**
     * Sets recordEventAnalyticsManager, a different field from the one injectAnalytics writes. A
     * caller setting fields by hand must pass a RecordAnalyticsManager here, not an
     * AnalyticsManager.
     */
    public static void injectRecordEventAnalyticsManager(RecordManager instance,
            RecordAnalyticsManager recordEventAnalyticsManager) {
        instance.recordEventAnalyticsManager = recordEventAnalyticsManager;
    }

    /**
     * Does not look up a system service. It stores exactly the Vibrator it receives, so the caller
     * decides where that object comes from.
     */
    public static void injectVibrator(RecordManager instance, Vibrator vibrator) {
        instance.vibrator = vibrator;
    }

    /**
     * The parameter name here matches the field on RecordManager, not the Provider field of this
     * class. This static method cannot see the injector's own fields.
     */
    public static void injectDispatcherProvider(RecordManager instance,
            DispatcherProvider dispatcherProvider) {
        instance.dispatcherProvider = dispatcherProvider;
    }

    public static void injectStudioDataConsumer(RecordManager instance,
            StudioDataConsumer studioDataConsumer) {
        instance.studioDataConsumer = studioDataConsumer;
    }

    public static void injectPermissionsManager(RecordManager instance,
            PermissionsManager permissionsManager) {
        instance.permissionsManager = permissionsManager;
    }

    public static void injectRecordQualityAnalyticsCoordinator(RecordManager instance,
            RecordQualityAnalyticsCoordinator recordQualityAnalyticsCoordinator) {
        instance.recordQualityAnalyticsCoordinator = recordQualityAnalyticsCoordinator;
    }

    /**
     * RecordEmitter, PendingWorkoutDataEmitter and SensorDataEmitter are three separate emitter
     * fields, each with its own provider and setter, so setting one leaves the other two
     * unchanged.
     */
    public static void injectRecordEmitter(RecordManager instance, RecordEmitter recordEmitter) {
        instance.recordEmitter = recordEmitter;
    }

    public static void injectPendingWorkoutDataEmitter(RecordManager instance,
            PendingWorkoutDataEmitter pendingWorkoutDataEmitter) {
        instance.pendingWorkoutDataEmitter = pendingWorkoutDataEmitter;
    }

    public static void injectSensorDataEmitter(RecordManager instance,
            SensorDataEmitter sensorDataEmitter) {
        instance.sensorDataEmitter = sensorDataEmitter;
    }

    /**
     * Like every setter here, it returns nothing and reports no error. The only sign of a missed
     * call is that the field still holds its prior value.
     */
    public static void injectApplicationExitInfoStorage(RecordManager instance,
            ApplicationExitInfoStorage applicationExitInfoStorage) {
        instance.applicationExitInfoStorage = applicationExitInfoStorage;
    }
}
