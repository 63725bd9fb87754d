package com.velvadex.android.config;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.pelritor.routes.data.RouteFilterStoreImpl;
import com.pelritor.routes.data.RouteFilterStoreImpl_Factory;
import com.pelritor.routes.domain.usecase.GetSavedRouteFilterUseCase;
import com.pelritor.routes.domain.usecase.GetSavedRouteFilterUseCase_Factory;
import com.pelritor.routes.presentation.RoutesActivity;
import com.pelritor.routes.presentation.RoutesActivity_MembersInjector;
import com.pelritor.routes.presentation.viewmodel.RouteFiltersViewModel;
import com.pelritor.routes.presentation.viewmodel.RouteFiltersViewModel_Factory;
import com.pelritor.routes.presentation.viewmodel.RouteFiltersViewModel_HiltModules;
import com.pelritor.workout.photos.presentation.WorkoutPhotoListActivity;
import com.pelritor.workout.photos.presentation.WorkoutPhotoListActivity_MembersInjector;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.config.module.FeatureLoggerModule;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumProductHelper;
import com.velvadex.android.premium.PremiumProductItem;
import com.velvadex.android.record.prefs.RecordTimerStorage;
import com.velvadex.android.time.NtpSystemTime;
import com.velvadex.android.user.UserDataEmitter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelritor.activityfeed.data.db.ActivityFeedDatabase;
import com.pelritor.activityfeed.data.db.ActivityFeedDatabase_Impl;
import com.pelritor.activityfeed.domain.usecase.ClearActivityFeedUseCase;
import com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl;
import com.pelritor.privacy.presentation.didomi.DidomiRegionOverrideStore;
import com.velvadex.android.activity.activitytype.ActivityTypeRefreshManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.UacfSessionTracker;
import com.velvadex.android.analytics.appsflyer.AppsFlyerDeepLinkRouter;
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager;
import com.velvadex.android.analytics.queue.AmplitudeEventUploader;
import com.velvadex.android.analytics.queue.PendingAmplitudeEventFlusher;
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore;
import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.auth.ClientId;
import com.velvadex.android.auth.UacfAppId;
import com.velvadex.android.common.AnalyticsDebugCache;
import com.velvadex.android.common.CustomUrlBuilder;
import unnamed.GzipRequestInterceptor;
import com.velvadex.android.common.GzipUaProviderImpl;
import com.velvadex.android.common.RequestHeadersHttpInterceptor;
import com.velvadex.android.common.RequestHeadersHttpInterceptor_MembersInjector;
import com.velvadex.android.common.log.MmfLoggerHttpInterceptor;
import com.velvadex.android.config.environment.EnvironmentAlignmentHelper;
import com.velvadex.android.config.module.FeatureAnalyticsModule;
import com.velvadex.android.consent.DidomiAuthProviderImpl;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager_MembersInjector;
import com.velvadex.android.dataprivacy.OptionalConsentStore;
import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.rollout.RolloutOverridePreferences;
import com.velvadex.android.user.UserLocationStore;
import com.velvadex.android.user.UserPreferredLanguageHelper;
import com.velvadex.android.worker.AmplitudeQueueFlushWorker_Factory;
import com.fennora.identity.sdk.model.UacfUserAccountDomain;
import io.uacf.core.auth.UacfAuthProvider;
import io.uacf.identity.sdk.UacfTokenIdentitySdk;
import io.uacf.identity.sdk.UacfUserIdentitySdk;
import io.uacf.identity.sdk.UacfUserSessionIdentitySdk;
import androidx.work.ListenableWorker;
import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import unnamed.ActivityTypeManager;
import unnamed.AmplitudeQueueFlushWorkerAssistedFactory;
import unnamed.ConsentSdk;
import unnamed.ConsentServiceSdk;
import unnamed.ConsentServiceSdkFactory;
import unnamed.ConsentsApplication;
import unnamed.DidomiAuthManager;
import unnamed.DidomiAuthManagerImpl;
import unnamed.DidomiAuthProvider;
import unnamed.FeatureAnalytics;
import unnamed.RetrofitClient;
import unnamed.ServerApiUrlBuilder;
import unnamed.UacfVariantSdk;
import unnamed.UserManager2;
import unnamed.WorkerAssistedFactory;
import unnamed.WorkerFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu_Factory;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.activity.settings.workoutsettings.delaytimer.DelayTimerSettingsFragment;
import com.velvadex.android.activity.settings.workoutsettings.delaytimer.DelayTimerSettingsViewModel;
import com.velvadex.android.activity.settings.workoutsettings.delaytimer.DelayTimerSettingsViewModel_Factory;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.core.di.viewmodel.ViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import android.app.NotificationManager;
import com.velvadex.android.messaging.NotificationChannelHelper;
import com.velvadex.android.messaging.NotificationChannelHelper_Factory;
import com.velvadex.android.messaging.NotificationChannelHelper_MembersInjector;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadRetryNotificationHelper;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadRetryReceiver;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadRetryReceiver_MembersInjector;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadScheduler;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import unnamed.DefaultDispatcherProvider;
import unnamed.DispatcherProvider;
import unnamed.FeatureLogger;
import unnamed.RouteFilterStore;
// coro: billing, its purchase helpers, ads, the shoe's rollouts, notification registration, sign-up, the consent and
// sign-up view models, goals and the forced-update check.
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velvadex.android.activity.dataprivacy.DataPrivacyConsentsRepository;
import com.velvadex.android.activity.dataprivacy.DataPrivacyConsentsRepository_Factory;
import com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel;
import com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel_Factory;
import com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel_HiltModules;
import com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel;
import com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel_Factory;
import com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel_HiltModules;
import com.velvadex.android.activity.goals.GoalsRepository;
import com.velvadex.android.activity.goals.GoalsRepository_Factory;
import com.velvadex.android.activity.goals.create.CreateGoalViewModel;
import com.velvadex.android.activity.login.viewmodel.CompleteAccountViewModel;
import com.velvadex.android.activity.login.viewmodel.CompleteAccountViewModel_Factory;
import com.velvadex.android.activity.login.viewmodel.CompleteAccountViewModel_HiltModules;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.auth.login.RegisterNotificationsProcess;
import com.velvadex.android.auth.login.UserLoginProcess;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.device.atlas.AtlasRolloutManagerImpl;
import com.velvadex.android.messaging.CloudMessagingRegisterTask;
import com.velvadex.android.premium.google.GoogleBillingHelper;
import com.velvadex.android.premium.google.GoogleBillingHelper_Factory;
import com.velvadex.android.premium.google.GoogleBillingHelper_MembersInjector;
import com.velvadex.android.premium.google.PurchaseAcknowledgementHandler;
import com.velvadex.android.premium.google.PurchaseAcknowledgementHandler_Factory;
import com.velvadex.android.record.finish.GoogleAdsManager;
import com.velvadex.android.registration.UserCreateProcess;
import com.velvadex.android.registration.UserCreateProcess_Factory;
import com.velvadex.android.registration.UserCreateProcess_MembersInjector;
import com.velvadex.android.versionstatus.VersionStatusManager;
import unnamed.UnauthenticatedRetrofitClient;
import unnamed.UserGoalManager;
import unnamed.UserGoalProgressManager;
import unnamed.VersionStatusApi;
import unnamed.VersionStatusRepository;
import com.pelritor.workout.photos.data.repository.WorkoutPhotosRepositoryImpl;
import com.pelritor.workout.photos.data.repository.WorkoutPhotosRepositoryImpl_Factory;
import com.velvadex.android.media.ImageOptimizer;
import com.velvadex.android.media.MediaEmitter;
import com.velvadex.android.media.MediaUploadManager;
import com.velvadex.android.media.MediaUploadManager_Factory;
import com.velvadex.android.media.MediaUploadManager_MembersInjector;
import com.velvadex.android.workout.photo.WorkoutPhotoReorderWorker_Factory;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadFailureClassifier;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadWorker_Factory;
import unnamed.ActivityStoryManager;
import unnamed.FilemobileCredentialManager;
import unnamed.WorkoutPhotoReorderWorkerAssistedFactory;
import unnamed.WorkoutPhotoUploadWorkerAssistedFactory;
import com.velvadex.android.activity.core.ExternalActivityLaunchManager;
import com.velvadex.android.analytics.DidomiConsentAnalyticsTracker;
import com.velvadex.android.consent.VendorConsentTracker;
import com.velvadex.android.consent.VendorConsentTracker_Factory;
import com.velvadex.android.messaging.CloudMessagingManager;
import androidx.room.Room;
import com.velvadex.android.common.PermissionPrefs;
import com.velvadex.android.common.PermissionPrefs_MembersInjector;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.PermissionsManager_Factory;
import com.velvadex.android.configuration.ConfigurationManager;
import com.velvadex.android.dal.notificationsettings.NotificationSettingsDatabase;
import com.velvadex.android.dal.notificationsettings.NotificationSettingsStore;
import com.velvadex.android.messaging.onesignal.OneSignalIAMManager;
import com.velvadex.android.messaging.onesignal.OneSignalManager;
import com.velvadex.android.messaging.onesignal.OneSignalManager_Factory;
import com.velvadex.android.sensor.gps.LocationPreferences;
import com.velvadex.android.sensor.gps.LocationPreferences_MembersInjector;
import unnamed.NotificationSettingsDao;
import unnamed.NotificationSubscriptionManager;
import unnamed.SupportSessionUploadManager;
import unnamed.SupportSessionUploadManagerImpl;
import unnamed.ZendeskAuthManager;
import unnamed.ZendeskAuthManagerImpl;
import com.velvadex.android.automation.AutomationManager;
import com.velvadex.android.common.UserLogoutPreferencesManager;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.workouts.RecentlyDeletedWorkoutsDatabase;
import com.velvadex.android.dal.workouts.WorkoutDatabase;
import com.velvadex.android.dataconsumer.consumers.CoreAppDataConsumer;
import com.velvadex.android.device.atlas.firmware.AtlasFileDownloadUtil;
import com.velvadex.android.device.atlas.firmware.AtlasFileDownloadUtil_Factory;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager_MembersInjector;
import com.velvadex.android.device.atlas.firmware.FileDigestUtil;
import com.velvadex.android.record.prefs.CoachingInsightStorage;
import com.velvadex.android.sync.engine.ForegroundSyncEngineCallback;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.sync.shealth.data.SHealthDataEmitter;
import com.velvadex.android.worker.MmfWorkManager;
import com.velvadex.android.worker.MmfWorkManager_Factory;
import com.velvadex.android.worker.MmfWorkManager_MembersInjector;
import androidx.room.RoomDatabase;
import unnamed.RecentlyDeletedDao;
import unnamed.RemoteConnectionManager;
import unnamed.UserStatsManager;
import unnamed.WorkoutInfoDao;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.dal.workouts.WorkoutInfoByLocalIdRetriever;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.dal.workouts.WorkoutManager_MembersInjector;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper_MembersInjector;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.dal.workouts.timeseries.RecordTimeSeriesRetriever;
import com.velvadex.android.dal.workouts.timeseries.RecordTimeSeriesRetriever_MembersInjector;
import unnamed.PendingWorkoutPhotoUriDao;
import unnamed.PendingWorkoutsDao;
import unnamed.RecentActivityDao;
import unnamed.TimeSeriesDao;
// graph8: the start-up cycle's built dependencies: the sync scheduler, system settings and features, the battery
// optimization prompt, the record timer with its emitters and the hardware sensors.
import android.app.ActivityManager;
import android.hardware.SensorManager;
import android.os.PowerManager;
import com.fennora.sync.engine.SyncEngine;
import com.fennora.sync.engine.SyncEngineImpl;
import com.fennora.sync.provider.internal.model.SyncV2OpBase;
import com.velvadex.android.common.CalorieCalculator;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.SystemFeatures_MembersInjector;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.common.SystemSettings_Factory;
import com.velvadex.android.common.SystemSettings_MembersInjector;
import com.velvadex.android.common.battery.BatteryOptimizationFragment;
import com.velvadex.android.common.battery.BatteryOptimizationManager;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.dataconsumer.consumers.SyncDataConsumer;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.record.RecordFormStatsManager;
import com.velvadex.android.record.RecordFormStatsManager_Factory;
import com.velvadex.android.record.RecordFormStatsManager_MembersInjector;
import com.velvadex.android.record.RecordStatsManager;
import com.velvadex.android.record.RecordStatsManager_Factory;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.RecordTimer_Factory;
import com.velvadex.android.record.RecordTimer_MembersInjector;
import com.velvadex.android.record.popups.PopupDataEmitter;
import com.velvadex.android.record.popups.PopupSettings;
import com.velvadex.android.record.popups.PopupSettings_Factory;
import com.velvadex.android.record.popups.PopupSettings_MembersInjector;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorController_MembersInjector;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.android.sensor.HwSensorManager_Factory;
import com.velvadex.android.sensor.HwSensorManager_MembersInjector;
import com.velvadex.android.sensor.HwSensor;
import com.velvadex.android.sensor.HwSensor_MembersInjector;
import com.velvadex.android.sensor.SensorDataEmitter;
import com.velvadex.android.sensor.btle.BleSensorHeartRate;
import com.velvadex.android.sensor.btle.BleSensorHeartRate_Factory;
import com.velvadex.android.sensor.btle.BleSensorHeartRate_MembersInjector;
import com.velvadex.android.sensor.btle.BleSensor_MembersInjector;
import com.velvadex.android.sensor.btle.BtleSensorHeartRate;
import com.velvadex.android.sensor.btle.BtleSensorHeartRate_MembersInjector;
import com.velvadex.android.studio.storage.StudioFormCoachingStateStorage;
import com.velvadex.android.sync.engine.MmfSyncEngineDelegate;
import com.velvadex.android.sync.engine.MmfSyncGroup;
import com.velvadex.android.sync.engine.MmfSyncScheduler;
import com.velvadex.android.sync.engine.MmfSyncSchedulerDelegate;
import unnamed.CadenceDataEmitter;
import unnamed.CoreStudioDataEmitter;
import unnamed.DeviceDataEmitter;
import unnamed.FormCoachingStateStorage;
import unnamed.HeartRateFlowHolder;
import unnamed.LocationDataEmitter;
import unnamed.SpeedFlows;
import unnamed.StrideLengthDataEmitter;
// graph8 (2): built dependencies of the start-up cycle's classes (storages, emitters, the device helpers, the SDK's managers).
import com.velvadex.android.activity.device.heartrate.HrDeviceStateStorageImpl;
import com.velvadex.android.activity.feed.ActivityFeedSyncEmitter;
import com.velvadex.android.analytics.DeviceManagerAnalyticsWrapper;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.PackageFeatures;
import com.velvadex.android.config.AppFlavorProvider;
import com.velvadex.android.config.AppStateManager;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter;
import com.velvadex.android.dataconsumer.consumers.RecordConsumer;
import com.velvadex.android.debug.DebugSettingsStorage;
import com.velvadex.android.device.VersionManager;
import com.velvadex.android.device.VersionManager_Factory;
import com.velvadex.android.device.data.DeviceWrapper_MembersInjector;
import com.velvadex.android.device.data.HeartRateDeviceWrapper;
import com.velvadex.android.device.data.HeartRateDeviceWrapper_MembersInjector;
import com.velvadex.android.device.managers.ConnectionStateManager;
import com.velvadex.android.record.prefs.ApplicationExitInfoStorage;
import com.velvadex.android.record.prefs.AutoPauseSettingStorage;
import com.velvadex.android.record.prefs.ScreenGlanceCountStorage;
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter;
import com.velvadex.android.user.UserHeightWeightStorage;
import com.velvadex.android.voice.MyVoiceInstance;
import com.velvadex.android.voice.VoiceFeedbackDebugCache;
import com.ua.zenvenix.internal.promotional.PromotionalManager;
import io.uacf.identity.sdk.UacfPasswordIdentitySdk;
import io.uacf.studio.storage.GpsStatsStorage;
import io.uacf.studio.storage.GpsStatsStorage_Factory;
import unnamed.HeartRateZonesManager;
import unnamed.HrDeviceStateStorage;
import unnamed.ProfilePhotoManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.dataconsumer.consumers.DeviceDataConsumer;
import com.velvadex.android.dataconsumer.consumers.PendingWorkoutConsumer;
import com.velvadex.android.device.managers.DeviceSyncNotificationManager;
import com.velvadex.android.device.managers.DeviceSyncNotificationManager_Factory;
import com.velvadex.android.device.managers.DeviceSyncNotificationManager_MembersInjector;
import unnamed.TrainingPlanSessionManager;
import unnamed.WorkoutManager2;

/**
 * The phone app's Dagger graph, in the form Dagger generates it for the components that
 * BaseApplication_HiltComponents declares (no annotation processor runs in this build). Each
 * binding goes through the first commit's own factories, member injectors and modules; it holds
 * the bindings of the classes that are built.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBaseApplication_HiltComponents_SingletonC {
  private DaggerBaseApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public BaseApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private final Fragment fragment;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragmentParam;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void inject(DelayTimerSettingsFragment delayTimerSettingsFragment) {
      injectDelayTimerSettingsFragment2(delayTimerSettingsFragment);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(1)
          .put(DelayTimerSettingsViewModel.class, (javax.inject.Provider) singletonCImpl.delayTimerSettingsViewModelProvider)
          .build());
    }

    @Override
    public void inject(BatteryOptimizationFragment batteryOptimizationFragment) {
      injectBatteryOptimizationFragment2(batteryOptimizationFragment);
    }

    private BatteryOptimizationFragment injectBatteryOptimizationFragment2(
        BatteryOptimizationFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.systemSettings = singletonCImpl.systemSettingsProvider.get();
      instance.batteryOptimizationManager = singletonCImpl.batteryOptimizationManagerProvider.get();
      return instance;
    }

    private DelayTimerSettingsFragment injectDelayTimerSettingsFragment2(
        DelayTimerSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.setViewModelFactory(viewModelFactory());
      return instance;
    }

    @Override
    public void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment) {
      // BaseDialogFragment's fields, set on attach by its Hilt base unnamed.DialogFragmentBase (login8)
      BaseDialogFragment_MembersInjector.injectAppContext(baseDialogFragment, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(baseDialogFragment, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(baseDialogFragment, LayoutInflater.from(fragment.requireActivity()));
      BaseDialogFragment_MembersInjector.injectProgressController(baseDialogFragment, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(baseDialogFragment, singletonCImpl.analyticsManagerProvider.get());
    }
  }

  private static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(1)
          .put(LazyClassKeyProvider.com_pelritor_routes_presentation_viewmodel_RouteFiltersViewModel, RouteFiltersViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dataprivacy_ExistingUserTosViewModel, ExistingUserTosViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dataprivacy_DataPrivacyLocationSelectionViewModel, DataPrivacyLocationSelectionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_login_viewmodel_CompleteAccountViewModel, CompleteAccountViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_goals_create_CreateGoalViewModel, true)
          .build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectHostActivity(HostActivity hostActivity) {
      // HostActivity_MembersInjector.injectExternalActivityLaunchManager
      hostActivity.externalActivityLaunchManager = singletonCImpl.externalActivityLaunchManagerProvider.get();
    }

    @Override
    public void injectRoutesActivity(RoutesActivity routesActivity) {
      injectRoutesActivity2(routesActivity);
    }

    @Override
    public void injectWorkoutPhotoListActivity(WorkoutPhotoListActivity workoutPhotoListActivity) {
      injectWorkoutPhotoListActivity2(workoutPhotoListActivity);
    }

    private RoutesActivity injectRoutesActivity2(RoutesActivity instance) {
      RoutesActivity_MembersInjector.injectFeatureLogger(instance, singletonCImpl.provideFeatureLoggerProvider.get());
      return instance;
    }

    private WorkoutPhotoListActivity injectWorkoutPhotoListActivity2(
        WorkoutPhotoListActivity instance) {
      WorkoutPhotoListActivity_MembersInjector.injectFeatureLogger(instance, singletonCImpl.provideFeatureLoggerProvider.get());
      return instance;
    }

    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String com_pelritor_routes_presentation_viewmodel_RouteFiltersViewModel = "com.pelritor.routes.presentation.viewmodel.RouteFiltersViewModel";

      @KeepFieldType
      RouteFiltersViewModel com_pelritor_routes_presentation_viewmodel_RouteFiltersViewModel2;

      static String com_velvadex_android_activity_dataprivacy_ExistingUserTosViewModel = "com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel";

      static String com_velvadex_android_activity_dataprivacy_DataPrivacyLocationSelectionViewModel = "com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel";

      static String com_velvadex_android_activity_login_viewmodel_CompleteAccountViewModel = "com.velvadex.android.activity.login.viewmodel.CompleteAccountViewModel";

      static String com_velvadex_android_activity_goals_create_CreateGoalViewModel = "com.velvadex.android.activity.goals.create.CreateGoalViewModel";
    }
  }

  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<RouteFiltersViewModel> routeFiltersViewModelProvider;

    private final SavedStateHandle savedStateHandle;

    private Provider<ExistingUserTosViewModel> existingUserTosViewModelProvider;

    private Provider<DataPrivacyLocationSelectionViewModel> dataPrivacyLocationSelectionViewModelProvider;

    private Provider<CompleteAccountViewModel> completeAccountViewModelProvider;

    private Provider<CreateGoalViewModel> createGoalViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private GetSavedRouteFilterUseCase getSavedRouteFilterUseCase() {
      return GetSavedRouteFilterUseCase_Factory.newInstance(singletonCImpl.bindRouteFilterStoreProvider.get());
    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.routeFiltersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.existingUserTosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1300);
      this.dataPrivacyLocationSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1301);
      this.completeAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1302);
      this.createGoalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1303);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(1)
          .put(LazyClassKeyProvider.com_pelritor_routes_presentation_viewmodel_RouteFiltersViewModel, ((Provider) routeFiltersViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dataprivacy_ExistingUserTosViewModel, ((Provider) existingUserTosViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dataprivacy_DataPrivacyLocationSelectionViewModel, ((Provider) dataPrivacyLocationSelectionViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_login_viewmodel_CompleteAccountViewModel, ((Provider) completeAccountViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_goals_create_CreateGoalViewModel, ((Provider) createGoalViewModelProvider))
          .build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String com_pelritor_routes_presentation_viewmodel_RouteFiltersViewModel = "com.pelritor.routes.presentation.viewmodel.RouteFiltersViewModel";

      @KeepFieldType
      RouteFiltersViewModel com_pelritor_routes_presentation_viewmodel_RouteFiltersViewModel2;

      static String com_velvadex_android_activity_dataprivacy_ExistingUserTosViewModel = "com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel";

      static String com_velvadex_android_activity_dataprivacy_DataPrivacyLocationSelectionViewModel = "com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel";

      static String com_velvadex_android_activity_login_viewmodel_CompleteAccountViewModel = "com.velvadex.android.activity.login.viewmodel.CompleteAccountViewModel";

      static String com_velvadex_android_activity_goals_create_CreateGoalViewModel = "com.velvadex.android.activity.goals.create.CreateGoalViewModel";
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.pelritor.routes.presentation.viewmodel.RouteFiltersViewModel
          return (T) RouteFiltersViewModel_Factory.newInstance(viewModelCImpl.getSavedRouteFilterUseCase());

          case 1300: // com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel
          return (T) ExistingUserTosViewModel_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.dataPrivacyConsentsRepositoryProvider.get(), singletonCImpl.analyticsManagerProvider.get());

          case 1301: // com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel
          return (T) DataPrivacyLocationSelectionViewModel_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.dataPrivacyConsentsRepositoryProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.userCreationModelManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 1302: // com.velvadex.android.activity.login.viewmodel.CompleteAccountViewModel
          return (T) CompleteAccountViewModel_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.dataPrivacyConsentsRepositoryProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.userCreationModelManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), new UserPreferredLanguageHelper());

          case 1303: // com.velvadex.android.activity.goals.create.CreateGoalViewModel
          return (T) new CreateGoalViewModel(singletonCImpl.goalsRepository(), singletonCImpl.analyticsManagerProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  private static final class SingletonCImpl extends BaseApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<FeatureLogger> provideFeatureLoggerProvider;

    private Provider<RouteFilterStoreImpl> routeFilterStoreImplProvider;

    private Provider<RouteFilterStore> bindRouteFilterStoreProvider;

    private Provider<PremiumManager> premiumManagerProvider;

    private Provider<PremiumProductHelper> premiumProductHelperProvider;

    private Provider<PremiumProductItem> premiumProductItemProvider;

    private Provider<BillingClient.Builder> providesBillingClientBuilderProvider;

    private Provider<DispatcherProvider> provideDispatcherProviderProvider;

    private Provider<UserDataEmitter> providesUserDataEmitterProvider;

    private Provider<ConnectivityManager> providesConnectivityManagerProvider;

    private Provider<RecordTimerStorage> recordTimerStorageProvider;

    private Provider<NtpSystemTime> ntpSystemTimeProvider;

    private Provider<RecordSettingsStorage> recordSettingsStorageProvider;

    private Provider<DelayTimerSettingsViewModel> delayTimerSettingsViewModelProvider;

    private Provider<SyncDataEmitter> providesSyncDataEmitterProvider;

    private Provider<WorkoutPhotoUploadScheduler> workoutPhotoUploadSchedulerProvider;

    private Provider<WorkoutPhotoUploadRetryNotificationHelper> workoutPhotoUploadRetryNotificationHelperProvider;

    private Provider<ClientId> clientIdProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<EnvironmentAlignmentHelper> environmentAlignmentHelperProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<UacfSdkConfig> providesUasdkConfigProvider;

    private Provider<UacfTokenIdentitySdk> provideUacfTokenIdentitySdkProvider;

    private Provider<UacfUserIdentitySdk> provideUacfUserIdentitySdkProvider;

    private Provider<UacfUserSessionIdentitySdk> provideUacfUserSessionIdentitySdkProvider;

    private Provider<UserCreationModelManager> userCreationModelManagerProvider;

    private Provider<UserLocationStore> userLocationStoreProvider;

    private Provider<PendingAmplitudeEventStore> pendingAmplitudeEventStoreProvider;

    private Provider<ActivityFeedDatabase_Impl> activityFeedDatabaseProvider;

    private Provider<RetrofitClient> providesAuthenticatedRetrofitClientProvider;

    private Provider<DidomiAuthManager> providesDidomiAuthManagerProvider;

    private Provider<DidomiAuthProvider> providesDidomiAuthProviderProvider;

    private Provider<DidomiRegionOverrideStore> didomiRegionOverrideStoreProvider;

    private Provider<DidomiConsentSdkImpl> didomiConsentSdkImplProvider;

    private Provider<ConsentSdk> bindConsentSdkProvider;

    private Provider<AuthenticationManager> authenticationManagerProvider;

    private Provider<UacfAuthProvider> providesAuthProviderProvider;

    private Provider<ConsentServiceSdk> providesUacfConsentServiceSdkProvider;

    private Provider<OptionalConsentStore> optionalConsentStoreProvider;

    private Provider<UacfVariantSdk> providesVariantSdkProvider;

    private Provider<RolloutOverridePreferences> rolloutOverridePreferencesProvider;

    private Provider<FeatureAnalytics> provideFeatureAnalyticsProvider;

    private Provider<RolloutManager> rolloutManagerProvider;

    private Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

    private Provider<CustomUrlBuilder> provideUrlBuilderProvider;

    private Provider<GzipUaProviderImpl> provideGzipUaProviderProvider;

    private Provider<ActivityTypeManager> providesActivityTypeManagerProvider;

    private Provider<ActivityTypeRefreshManager> activityTypeRefreshManagerProvider;

    private Provider<AnalyticsDebugCache> analyticsDebugCacheProvider;

    private Provider<FirebaseAnalytics> providesFirebaseAnalyticsProvider;

    private Provider<FirebaseCrashlytics> providesFirebaseCrashlyticsProvider;

    private Provider<AppsFlyerDeepLinkRouter> appsFlyerDeepLinkRouterProvider;

    private Provider<AppsFlyerManager> appsFlyerManagerProvider;

    private Provider<UacfSessionTracker> provideUacfSessionTrackerProvider;

    private Provider<AmplitudeEventUploader> amplitudeEventUploaderProvider;

    private Provider<PendingAmplitudeEventFlusher> pendingAmplitudeEventFlusherProvider;

    private Provider<AmplitudeQueueFlushWorkerAssistedFactory> amplitudeQueueFlushWorkerAssistedFactoryProvider;

    private Provider<ClearActivityFeedUseCase> clearActivityFeedUseCaseProvider;

    private Provider<CustomUaProviderImpl> provideUaProviderProvider;

    private Provider<UserManager2> provideUserManagerProvider;

    private Provider<EcommManager> ecommManagerProvider;

    private Provider<BranchManager> branchManagerProvider;

    private Provider<PurchaseAcknowledgementHandler> purchaseAcknowledgementHandlerProvider;

    private Provider<GoogleBillingHelper> googleBillingHelperProvider;

    private Provider<GoogleAdsManager> providesGoogleAdsManagerProvider;

    private Provider<AtlasRolloutManagerImpl> atlasRolloutManagerImplProvider;

    private Provider<FirebaseMessaging> providesFirebaseMessagingProvider;

    private Provider<RegisterNotificationsProcess> registerNotificationsProcessProvider;

    private Provider<CloudMessagingRegisterTask> cloudMessagingRegisterTaskProvider;

    private Provider<UserLoginProcess> userLoginProcessProvider;

    private Provider<UserCreateProcess> userCreateProcessProvider;

    private Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider;

    private Provider<UserGoalManager> provideUserGoalManagerProvider;

    private Provider<UserGoalProgressManager> provideUserGoalProgressManagerProvider;

    private Provider<UnauthenticatedRetrofitClient> providesUnauthenticatedRetrofitClientProvider;

    private Provider<VersionStatusApi> providesVersionStatusProvider;

    private Provider<VersionStatusManager> providesVersionStatusManagerProvider;

    private Provider<ForceUpdate> providesForceUpdateProvider;
    private Provider<MediaEmitter> providesMediaEmitterProvider;

    private Provider<FilemobileCredentialManager> provideFilemobileCredentialManagerProvider;

    private Provider<MediaUploadManager> mediaUploadManagerProvider;

    private Provider<WorkoutPhotoUploadWorkerAssistedFactory> workoutPhotoUploadWorkerAssistedFactoryProvider;

    private Provider<ActivityStoryManager> provideActivityStoryManagerProvider;

    private Provider<WorkoutPhotosRepositoryImpl> workoutPhotosRepositoryImplProvider;

    private Provider<WorkoutPhotoReorderWorkerAssistedFactory> workoutPhotoReorderWorkerAssistedFactoryProvider;

    private Provider<VendorConsentTracker> vendorConsentTrackerProvider;

    private Provider<DidomiConsentAnalyticsTracker> didomiConsentAnalyticsTrackerProvider;

    private Provider<ExternalActivityLaunchManager> externalActivityLaunchManagerProvider;

    private Provider<CloudMessagingManager> cloudMessagingManagerProvider;

    private Provider<NotificationSettingsDatabase> provideNotificationSettingsDatabaseProvider;

    private Provider<NotificationSettingsDao> provideNotificationSettingsDaoProvider;

    private Provider<NotificationSubscriptionManager> providesNotificationSubscriptionManagerProvider;

    private Provider<NotificationSettingsStore> provideNotificationSettingsStoreProvider;

    private Provider<PermissionsManager> permissionsManagerProvider;

    private Provider<OneSignalIAMManager> providesOneSignalIAMManagerProvider;

    private Provider<OneSignalManager> providesOneSignalManagerProvider;

    private Provider<ZendeskAuthManager> providesZendeskAuthManagerProvider;

    private Provider<SupportSessionUploadManager> providesSupportSessionUploadManagerProvider;

    private Provider<ConfigurationManager> configurationManagerProvider;

    private Provider<CoreAppDataEmitter> providesCoreAppDataEmitterProvider;

    private Provider<CoreAppDataConsumer> coreAppDataConsumerProvider;

    private Provider<ForegroundSyncEngineCallback> foregroundSyncEngineCallbackProvider;

    private Provider<MmfWorkManager> mmfWorkManagerProvider;

    private Provider<AutomationManager> automationManagerProvider;

    private Provider<UserRoutePreferenceManager> userRoutePreferenceManagerProvider;

    private Provider<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider;

    private Provider<CoachingInsightStorage> coachingInsightStorageProvider;

    private Provider<FileDigestUtil> provideFileDigestUtilProvider;

    private Provider<AtlasFileDownloadUtil> atlasFileDownloadUtilProvider;

    private Provider<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManagerProvider;

    private Provider<SHealthDataEmitter> sHealthDataEmitterProvider;

    private Provider<SHealthConnectManager> sHealthConnectManagerProvider;

    private Provider<WorkoutDatabase> provideWorkoutDatabaseProvider;

    private Provider<WorkoutInfoDao> provideWorkoutInfoDaoProvider;

    private Provider<RecentlyDeletedWorkoutsDatabase> provideRecentlyDeletedWorkoutsDatabaseProvider;

    private Provider<RecentlyDeletedDao> provideRecentlyDeletedDaoProvider;

    private Provider<UserStatsManager> provideUserStatsManagerProvider;

    private Provider<RemoteConnectionManager> provideRemoteConnectionManagerProvider;

    private Provider<PendingWorkoutsDao> providePendingWorkoutsDaoProvider;

    private Provider<TimeSeriesDao> provideTimeSeriesDaoProvider;

    private Provider<RecentActivityDao> provideRecentActivityDaoProvider;

    private Provider<PendingWorkoutPhotoUriDao> providePendingWorkoutPhotoUriDaoProvider;

    private Provider<WorkoutDataSource> workoutDataSourceProvider;

    private Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

    private Provider<WorkoutInfoByLocalIdRetriever> workoutInfoByLocalIdRetrieverProvider;

    private Provider<RecordTimeSeriesRetriever> recordTimeSeriesRetrieverProvider;

    private Provider<WorkoutManager.DeleteAllLocalWorkoutInfoTask> deleteAllLocalWorkoutInfoTaskProvider;

    private Provider<WorkoutManager> workoutManagerProvider;

    private Provider<SystemSettings> systemSettingsProvider;

    private Provider<SystemFeatures> systemFeaturesProvider;

    private Provider<PopupDataEmitter> providesPopupDataEmitterProvider;

    private Provider<PopupSettings> popupSettingsProvider;

    private Provider<BatteryOptimizationManager> batteryOptimizationManagerProvider;

    private Provider<SyncDataConsumer> providesSyncDataConsumerProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<SyncV2OpBase> syncV2OpBaseProvider;

    private Provider<SyncEngine<MmfSyncGroup>> providesSyncEngineProvider;

    private Provider<MmfSyncSchedulerDelegate> providesSyncSchedulerDelegateProvider;

    private Provider<MmfSyncScheduler> providesSyncSchedulerProvider;

    private Provider<RecordStatsStorage> recordStatsStorageProvider;

    private Provider<CalorieCalculator> calorieCalculatorProvider;

    private Provider<RecordStatsManager> recordStatsManagerProvider;

    private Provider<FormCoachingStateStorage> providesFormCoachingStateStorageProvider;

    private Provider<RecordFormStatsManager> recordFormStatsManagerProvider;

    private Provider<HeartRateFlowHolder> providesHeartRateDataEmitterProvider;

    private Provider<CadenceDataEmitter> providesCadenceDataEmitterProvider;

    private Provider<SpeedFlows> providesSpeedDataEmitterProvider;

    private Provider<StrideLengthDataEmitter> providesStrideLengthDataEmitterProvider;

    private Provider<CoreStudioDataEmitter> providesCoreStudioDataEmitterProvider;

    private Provider<LocationDataEmitter> providesLocationDataEmitterProvider;

    private Provider<DeviceDataEmitter> providesDeviceDataEmitterProvider;

    private Provider<RecordEmitter> providesRecordEmitterProvider;

    private Provider<RecordTimer> recordTimerProvider;

    private Provider<SensorDataEmitter> sensorDataEmitterProvider;

    private Provider<BleSensorHeartRate> bleSensorHeartRateProvider;

    private Provider<BtleSensorHeartRate> btleSensorHeartRateProvider;

    private Provider<HwSensorController> hwSensorControllerProvider;

    private Provider<HwSensorManager> hwSensorManagerProvider;

    private Provider<TrainingPlanSessionManager> provideTrainingPlanSessionManagerProvider;

    private Provider<WorkoutManager2> provideWorkoutManagerProvider;

    private Provider<DeviceDataConsumer> deviceDataConsumerProvider;

    private Provider<PendingWorkoutConsumer> pendingWorkoutConsumerProvider;

    private Provider<UaExceptionHandler> uaExceptionHandlerProvider;

    private Provider<DeviceSyncNotificationManager> deviceSyncNotificationManagerProvider;

    private Provider<AppStateManager> appStateManagerProvider;

    private Provider<ApplicationExitInfoStorage> applicationExitInfoStorageProvider;

    private Provider<AutoPauseSettingStorage> autoPauseSettingStorageProvider;

    private Provider<DebugSettingsStorage> debugSettingsStorageProvider;

    private Provider<ScreenGlanceCountStorage> screenGlanceCountStorageProvider;

    private Provider<GpsStatsStorage> gpsStatsStorageProvider;

    private Provider<PendingWorkoutDataEmitter> providesPendingWorkoutDataEmitterProvider;

    private Provider<TrainingPlanDataEmitter> providesTrainingPlanDataEmitterProvider;

    private Provider<RecordConsumer> providesRecordConsumerProvider;

    private Provider<ConnectionStateManager> providesConnectionStateManagerProvider;

    private Provider<HrDeviceStateStorage> providesHrDeviceStateStorageProvider;

    private Provider<DeviceManagerAnalyticsWrapper> deviceManagerAnalyticsWrapperProvider;

    private Provider<PackageFeatures> packageFeaturesProvider;

    private Provider<VersionManager> versionManagerProvider;

    private Provider<HeartRateDeviceWrapper> heartRateDeviceWrapperProvider;

    private Provider<UacfPasswordIdentitySdk> provideUacfPasswordIdentitySdkProvider;

    private Provider<PromotionalManager> providePromotionalManagerProvider;

    private Provider<ProfilePhotoManager> provideUserProfilePictureManagerProvider;

    private Provider<AppFlavorProvider> appFlavorProvider;

    private Provider<ImageCache> providesImageCacheProvider;

    private Provider<MyVoiceInstance> myVoiceInstanceProvider;

    private Provider<VoiceFeedbackDebugCache> voiceFeedbackDebugCacheProvider;

    private Provider<HeartRateZonesManager> provideHearRateZoneManagerProvider;

    private Provider<UserHeightWeightStorage> userHeightWeightStorageProvider;

    private Provider<ActivityFeedSyncEmitter> activityFeedSyncEmitterProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideFeatureLoggerProvider = DoubleCheck.provider(new SwitchingProvider<FeatureLogger>(singletonCImpl, 0));
      this.routeFilterStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<RouteFilterStoreImpl>(singletonCImpl, 1));
      this.bindRouteFilterStoreProvider = DoubleCheck.provider((Provider) routeFilterStoreImplProvider);
      this.premiumManagerProvider = DoubleCheck.provider(new SwitchingProvider<PremiumManager>(singletonCImpl, 300));
      this.premiumProductHelperProvider = DoubleCheck.provider(new SwitchingProvider<PremiumProductHelper>(singletonCImpl, 301));
      this.premiumProductItemProvider = new SwitchingProvider<>(singletonCImpl, 302);
      this.providesBillingClientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<BillingClient.Builder>(singletonCImpl, 303));
      this.provideDispatcherProviderProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(singletonCImpl, 304));
      this.providesUserDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<UserDataEmitter>(singletonCImpl, 305));
      this.providesConnectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityManager>(singletonCImpl, 306));
      this.recordTimerStorageProvider = DoubleCheck.provider(new SwitchingProvider<RecordTimerStorage>(singletonCImpl, 400));
      this.ntpSystemTimeProvider = DoubleCheck.provider(new SwitchingProvider<NtpSystemTime>(singletonCImpl, 401));
      this.recordSettingsStorageProvider = DoubleCheck.provider(new SwitchingProvider<RecordSettingsStorage>(singletonCImpl, 700));
      this.delayTimerSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, 701);
      this.providesSyncDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<SyncDataEmitter>(singletonCImpl, 702));
      this.workoutPhotoUploadSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutPhotoUploadScheduler>(singletonCImpl, 1100));
      this.workoutPhotoUploadRetryNotificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutPhotoUploadRetryNotificationHelper>(singletonCImpl, 1101));
      this.clientIdProvider = DoubleCheck.provider(new SwitchingProvider<ClientId>(singletonCImpl, 800));
      this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 801));
      this.environmentAlignmentHelperProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentAlignmentHelper>(singletonCImpl, 802));
      this.analyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsManager>(singletonCImpl, 803));
      this.providesUasdkConfigProvider = DoubleCheck.provider(new SwitchingProvider<UacfSdkConfig>(singletonCImpl, 804));
      this.provideUacfTokenIdentitySdkProvider = DoubleCheck.provider(new SwitchingProvider<UacfTokenIdentitySdk>(singletonCImpl, 805));
      this.provideUacfUserIdentitySdkProvider = DoubleCheck.provider(new SwitchingProvider<UacfUserIdentitySdk>(singletonCImpl, 806));
      this.provideUacfUserSessionIdentitySdkProvider = DoubleCheck.provider(new SwitchingProvider<UacfUserSessionIdentitySdk>(singletonCImpl, 807));
      this.userCreationModelManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserCreationModelManager>(singletonCImpl, 808));
      this.userLocationStoreProvider = DoubleCheck.provider(new SwitchingProvider<UserLocationStore>(singletonCImpl, 809));
      this.pendingAmplitudeEventStoreProvider = DoubleCheck.provider(new SwitchingProvider<PendingAmplitudeEventStore>(singletonCImpl, 810));
      this.activityFeedDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ActivityFeedDatabase_Impl>(singletonCImpl, 811));
      this.providesAuthenticatedRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<RetrofitClient>(singletonCImpl, 812));
      this.providesDidomiAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<DidomiAuthManager>(singletonCImpl, 813));
      this.providesDidomiAuthProviderProvider = DoubleCheck.provider(new SwitchingProvider<DidomiAuthProvider>(singletonCImpl, 814));
      this.didomiRegionOverrideStoreProvider = DoubleCheck.provider(new SwitchingProvider<DidomiRegionOverrideStore>(singletonCImpl, 815));
      this.didomiConsentSdkImplProvider = DoubleCheck.provider(new SwitchingProvider<DidomiConsentSdkImpl>(singletonCImpl, 816));
      this.bindConsentSdkProvider = DoubleCheck.provider((Provider) didomiConsentSdkImplProvider);
      this.authenticationManagerProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationManager>(singletonCImpl, 817));
      this.providesAuthProviderProvider = DoubleCheck.provider(new SwitchingProvider<UacfAuthProvider>(singletonCImpl, 818));
      this.providesUacfConsentServiceSdkProvider = DoubleCheck.provider(new SwitchingProvider<ConsentServiceSdk>(singletonCImpl, 819));
      this.optionalConsentStoreProvider = DoubleCheck.provider(new SwitchingProvider<OptionalConsentStore>(singletonCImpl, 820));
      this.providesVariantSdkProvider = DoubleCheck.provider(new SwitchingProvider<UacfVariantSdk>(singletonCImpl, 821));
      this.rolloutOverridePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<RolloutOverridePreferences>(singletonCImpl, 822));
      this.provideFeatureAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FeatureAnalytics>(singletonCImpl, 823));
      this.rolloutManagerProvider = DoubleCheck.provider(new SwitchingProvider<RolloutManager>(singletonCImpl, 824));
      this.dataPrivacyConsentsManagerProvider = DoubleCheck.provider(new SwitchingProvider<DataPrivacyConsentsManager>(singletonCImpl, 825));
      this.provideUrlBuilderProvider = DoubleCheck.provider(new SwitchingProvider<CustomUrlBuilder>(singletonCImpl, 826));
      this.provideGzipUaProviderProvider = DoubleCheck.provider(new SwitchingProvider<GzipUaProviderImpl>(singletonCImpl, 827));
      this.providesActivityTypeManagerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityTypeManager>(singletonCImpl, 828));
      this.activityTypeRefreshManagerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityTypeRefreshManager>(singletonCImpl, 829));
      this.analyticsDebugCacheProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsDebugCache>(singletonCImpl, 830));
      this.providesFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 831));
      this.providesFirebaseCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 832));
      this.appsFlyerDeepLinkRouterProvider = DoubleCheck.provider(new SwitchingProvider<AppsFlyerDeepLinkRouter>(singletonCImpl, 833));
      this.appsFlyerManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppsFlyerManager>(singletonCImpl, 834));
      this.provideUacfSessionTrackerProvider = DoubleCheck.provider(new SwitchingProvider<UacfSessionTracker>(singletonCImpl, 835));
      this.amplitudeEventUploaderProvider = DoubleCheck.provider(new SwitchingProvider<AmplitudeEventUploader>(singletonCImpl, 836));
      this.pendingAmplitudeEventFlusherProvider = DoubleCheck.provider(new SwitchingProvider<PendingAmplitudeEventFlusher>(singletonCImpl, 837));
      this.amplitudeQueueFlushWorkerAssistedFactoryProvider = new SwitchingProvider<>(singletonCImpl, 838);
      this.clearActivityFeedUseCaseProvider = new SwitchingProvider<>(singletonCImpl, 839);
      this.provideUaProviderProvider = DoubleCheck.provider(new SwitchingProvider<CustomUaProviderImpl>(singletonCImpl, 840));
      this.provideUserManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserManager2>(singletonCImpl, 841));
      this.ecommManagerProvider = DoubleCheck.provider(new SwitchingProvider<EcommManager>(singletonCImpl, 1300));
      this.branchManagerProvider = DoubleCheck.provider(new SwitchingProvider<BranchManager>(singletonCImpl, 1301));
      this.purchaseAcknowledgementHandlerProvider = new SwitchingProvider<>(singletonCImpl, 1302);
      this.googleBillingHelperProvider = new SwitchingProvider<>(singletonCImpl, 1303);
      this.providesGoogleAdsManagerProvider = DoubleCheck.provider(new SwitchingProvider<GoogleAdsManager>(singletonCImpl, 1304));
      this.atlasRolloutManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<AtlasRolloutManagerImpl>(singletonCImpl, 1305));
      this.providesFirebaseMessagingProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseMessaging>(singletonCImpl, 1306));
      this.registerNotificationsProcessProvider = new SwitchingProvider<>(singletonCImpl, 1307);
      this.cloudMessagingRegisterTaskProvider = new SwitchingProvider<>(singletonCImpl, 1308);
      this.userLoginProcessProvider = new SwitchingProvider<>(singletonCImpl, 1309);
      this.userCreateProcessProvider = new SwitchingProvider<>(singletonCImpl, 1310);
      this.dataPrivacyConsentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataPrivacyConsentsRepository>(singletonCImpl, 1311));
      this.provideUserGoalManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserGoalManager>(singletonCImpl, 1312));
      this.provideUserGoalProgressManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserGoalProgressManager>(singletonCImpl, 1313));
      this.providesUnauthenticatedRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<UnauthenticatedRetrofitClient>(singletonCImpl, 1314));
      this.providesVersionStatusProvider = DoubleCheck.provider(new SwitchingProvider<VersionStatusApi>(singletonCImpl, 1315));
      this.providesVersionStatusManagerProvider = DoubleCheck.provider(new SwitchingProvider<VersionStatusManager>(singletonCImpl, 1316));
      this.providesForceUpdateProvider = DoubleCheck.provider(new SwitchingProvider<ForceUpdate>(singletonCImpl, 1317));
      this.providesMediaEmitterProvider = DoubleCheck.provider(new SwitchingProvider<MediaEmitter>(singletonCImpl, 1200));
      this.provideFilemobileCredentialManagerProvider = DoubleCheck.provider(new SwitchingProvider<FilemobileCredentialManager>(singletonCImpl, 1201));
      this.mediaUploadManagerProvider = DoubleCheck.provider(new SwitchingProvider<MediaUploadManager>(singletonCImpl, 1202));
      this.workoutPhotoUploadWorkerAssistedFactoryProvider = new SwitchingProvider<>(singletonCImpl, 1203);
      this.provideActivityStoryManagerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityStoryManager>(singletonCImpl, 1204));
      this.workoutPhotosRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutPhotosRepositoryImpl>(singletonCImpl, 1205));
      this.workoutPhotoReorderWorkerAssistedFactoryProvider = new SwitchingProvider<>(singletonCImpl, 1206);
      this.vendorConsentTrackerProvider = DoubleCheck.provider(new SwitchingProvider<VendorConsentTracker>(singletonCImpl, 1950));
      this.didomiConsentAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<DidomiConsentAnalyticsTracker>(singletonCImpl, 1951));
      this.externalActivityLaunchManagerProvider = DoubleCheck.provider(new SwitchingProvider<ExternalActivityLaunchManager>(singletonCImpl, 1952));
      this.cloudMessagingManagerProvider = DoubleCheck.provider(new SwitchingProvider<CloudMessagingManager>(singletonCImpl, 1953));
      this.provideNotificationSettingsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<NotificationSettingsDatabase>(singletonCImpl, 2600));
      this.provideNotificationSettingsDaoProvider = DoubleCheck.provider(new SwitchingProvider<NotificationSettingsDao>(singletonCImpl, 2601));
      this.providesNotificationSubscriptionManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationSubscriptionManager>(singletonCImpl, 2602));
      this.provideNotificationSettingsStoreProvider = DoubleCheck.provider(new SwitchingProvider<NotificationSettingsStore>(singletonCImpl, 2603));
      this.permissionsManagerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionsManager>(singletonCImpl, 2604));
      this.providesOneSignalIAMManagerProvider = DoubleCheck.provider(new SwitchingProvider<OneSignalIAMManager>(singletonCImpl, 2605));
      this.providesOneSignalManagerProvider = DoubleCheck.provider(new SwitchingProvider<OneSignalManager>(singletonCImpl, 2606));
      this.providesZendeskAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<ZendeskAuthManager>(singletonCImpl, 2607));
      this.providesSupportSessionUploadManagerProvider = DoubleCheck.provider(new SwitchingProvider<SupportSessionUploadManager>(singletonCImpl, 2612));
      this.configurationManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationManager>(singletonCImpl, 2610));
      this.providesCoreAppDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<CoreAppDataEmitter>(singletonCImpl, 3100));
      this.coreAppDataConsumerProvider = DoubleCheck.provider(new SwitchingProvider<CoreAppDataConsumer>(singletonCImpl, 3101));
      this.foregroundSyncEngineCallbackProvider = new SwitchingProvider<>(singletonCImpl, 3102);
      this.mmfWorkManagerProvider = new SwitchingProvider<>(singletonCImpl, 3103);
      this.automationManagerProvider = DoubleCheck.provider(new SwitchingProvider<AutomationManager>(singletonCImpl, 3104));
      this.userRoutePreferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserRoutePreferenceManager>(singletonCImpl, 3105));
      this.userLogoutPreferencesManagerProvider = new SwitchingProvider<>(singletonCImpl, 3106);
      this.coachingInsightStorageProvider = DoubleCheck.provider(new SwitchingProvider<CoachingInsightStorage>(singletonCImpl, 3107));
      this.provideFileDigestUtilProvider = DoubleCheck.provider(new SwitchingProvider<FileDigestUtil>(singletonCImpl, 3108));
      this.atlasFileDownloadUtilProvider = DoubleCheck.provider(new SwitchingProvider<AtlasFileDownloadUtil>(singletonCImpl, 3109));
      this.atlasFirmwareUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider<AtlasFirmwareUpdateManager>(singletonCImpl, 3110));
      this.sHealthDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<SHealthDataEmitter>(singletonCImpl, 3111));
      this.sHealthConnectManagerProvider = DoubleCheck.provider(new SwitchingProvider<SHealthConnectManager>(singletonCImpl, 3112));
      this.provideWorkoutDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutDatabase>(singletonCImpl, 3113));
      this.provideWorkoutInfoDaoProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutInfoDao>(singletonCImpl, 3114));
      this.provideRecentlyDeletedWorkoutsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<RecentlyDeletedWorkoutsDatabase>(singletonCImpl, 3115));
      this.provideRecentlyDeletedDaoProvider = DoubleCheck.provider(new SwitchingProvider<RecentlyDeletedDao>(singletonCImpl, 3116));
      this.provideUserStatsManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserStatsManager>(singletonCImpl, 3117));
      this.provideRemoteConnectionManagerProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConnectionManager>(singletonCImpl, 3118));
      this.providePendingWorkoutsDaoProvider = DoubleCheck.provider(new SwitchingProvider<PendingWorkoutsDao>(singletonCImpl, 3119));
      this.provideTimeSeriesDaoProvider = DoubleCheck.provider(new SwitchingProvider<TimeSeriesDao>(singletonCImpl, 3120));
      this.provideRecentActivityDaoProvider = DoubleCheck.provider(new SwitchingProvider<RecentActivityDao>(singletonCImpl, 3121));
      this.providePendingWorkoutPhotoUriDaoProvider = DoubleCheck.provider(new SwitchingProvider<PendingWorkoutPhotoUriDao>(singletonCImpl, 3122));
      this.workoutDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 3123);
      this.activityTypeManagerHelperProvider = DoubleCheck.provider(new SwitchingProvider<ActivityTypeManagerHelper>(singletonCImpl, 3124));
      this.workoutInfoByLocalIdRetrieverProvider = new SwitchingProvider<>(singletonCImpl, 3125);
      this.recordTimeSeriesRetrieverProvider = new SwitchingProvider<>(singletonCImpl, 3126);
      this.deleteAllLocalWorkoutInfoTaskProvider = new SwitchingProvider<>(singletonCImpl, 3127);
      this.workoutManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutManager>(singletonCImpl, 3128));
      this.systemSettingsProvider = new SwitchingProvider<>(singletonCImpl, 3200);
      this.systemFeaturesProvider = DoubleCheck.provider(new SwitchingProvider<SystemFeatures>(singletonCImpl, 3201));
      this.providesPopupDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<PopupDataEmitter>(singletonCImpl, 3202));
      this.popupSettingsProvider = DoubleCheck.provider(new SwitchingProvider<PopupSettings>(singletonCImpl, 3203));
      this.batteryOptimizationManagerProvider = DoubleCheck.provider(new SwitchingProvider<BatteryOptimizationManager>(singletonCImpl, 3204));
      this.providesSyncDataConsumerProvider = DoubleCheck.provider(new SwitchingProvider<SyncDataConsumer>(singletonCImpl, 3205));
      this.eventBusProvider = DoubleCheck.provider(new SwitchingProvider<EventBus>(singletonCImpl, 3206));
      this.syncV2OpBaseProvider = new SwitchingProvider<>(singletonCImpl, 3207);
      this.providesSyncEngineProvider = DoubleCheck.provider(new SwitchingProvider<SyncEngine<MmfSyncGroup>>(singletonCImpl, 3208));
      this.providesSyncSchedulerDelegateProvider = DoubleCheck.provider(new SwitchingProvider<MmfSyncSchedulerDelegate>(singletonCImpl, 3209));
      this.providesSyncSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<MmfSyncScheduler>(singletonCImpl, 3210));
      this.recordStatsStorageProvider = DoubleCheck.provider(new SwitchingProvider<RecordStatsStorage>(singletonCImpl, 3211));
      this.calorieCalculatorProvider = DoubleCheck.provider(new SwitchingProvider<CalorieCalculator>(singletonCImpl, 3212));
      this.recordStatsManagerProvider = DoubleCheck.provider(new SwitchingProvider<RecordStatsManager>(singletonCImpl, 3213));
      this.providesFormCoachingStateStorageProvider = DoubleCheck.provider(new SwitchingProvider<FormCoachingStateStorage>(singletonCImpl, 3214));
      this.recordFormStatsManagerProvider = DoubleCheck.provider(new SwitchingProvider<RecordFormStatsManager>(singletonCImpl, 3215));
      this.providesHeartRateDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<HeartRateFlowHolder>(singletonCImpl, 3216));
      this.providesCadenceDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<CadenceDataEmitter>(singletonCImpl, 3217));
      this.providesSpeedDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<SpeedFlows>(singletonCImpl, 3218));
      this.providesStrideLengthDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<StrideLengthDataEmitter>(singletonCImpl, 3219));
      this.providesCoreStudioDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<CoreStudioDataEmitter>(singletonCImpl, 3220));
      this.providesLocationDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<LocationDataEmitter>(singletonCImpl, 3221));
      this.providesDeviceDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<DeviceDataEmitter>(singletonCImpl, 3222));
      this.providesRecordEmitterProvider = DoubleCheck.provider(new SwitchingProvider<RecordEmitter>(singletonCImpl, 3223));
      this.recordTimerProvider = DoubleCheck.provider(new SwitchingProvider<RecordTimer>(singletonCImpl, 3224));
      this.sensorDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<SensorDataEmitter>(singletonCImpl, 3225));
      this.bleSensorHeartRateProvider = new SwitchingProvider<>(singletonCImpl, 3226);
      this.btleSensorHeartRateProvider = new SwitchingProvider<>(singletonCImpl, 3227);
      this.hwSensorControllerProvider = DoubleCheck.provider(new SwitchingProvider<HwSensorController>(singletonCImpl, 3228));
      this.hwSensorManagerProvider = DoubleCheck.provider(new SwitchingProvider<HwSensorManager>(singletonCImpl, 3229));
      this.provideTrainingPlanSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<TrainingPlanSessionManager>(singletonCImpl, 3239));
      this.provideWorkoutManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutManager2>(singletonCImpl, 3240));
      this.deviceDataConsumerProvider = DoubleCheck.provider(new SwitchingProvider<DeviceDataConsumer>(singletonCImpl, 3241));
      this.pendingWorkoutConsumerProvider = DoubleCheck.provider(new SwitchingProvider<PendingWorkoutConsumer>(singletonCImpl, 3242));
      this.uaExceptionHandlerProvider = DoubleCheck.provider(new SwitchingProvider<UaExceptionHandler>(singletonCImpl, 3243));
      this.deviceSyncNotificationManagerProvider = new SwitchingProvider<>(singletonCImpl, 3244);
      this.appStateManagerProvider = new SwitchingProvider<>(singletonCImpl, 3230);
      this.applicationExitInfoStorageProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationExitInfoStorage>(singletonCImpl, 3231));
      this.autoPauseSettingStorageProvider = DoubleCheck.provider(new SwitchingProvider<AutoPauseSettingStorage>(singletonCImpl, 3232));
      this.debugSettingsStorageProvider = DoubleCheck.provider(new SwitchingProvider<DebugSettingsStorage>(singletonCImpl, 3233));
      this.screenGlanceCountStorageProvider = DoubleCheck.provider(new SwitchingProvider<ScreenGlanceCountStorage>(singletonCImpl, 3234));
      this.gpsStatsStorageProvider = DoubleCheck.provider(new SwitchingProvider<GpsStatsStorage>(singletonCImpl, 3235));
      this.providesPendingWorkoutDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<PendingWorkoutDataEmitter>(singletonCImpl, 3236));
      this.providesTrainingPlanDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<TrainingPlanDataEmitter>(singletonCImpl, 3237));
      this.providesRecordConsumerProvider = DoubleCheck.provider(new SwitchingProvider<RecordConsumer>(singletonCImpl, 3238));
      this.providesConnectionStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectionStateManager>(singletonCImpl, 4010));
      this.providesHrDeviceStateStorageProvider = DoubleCheck.provider(new SwitchingProvider<HrDeviceStateStorage>(singletonCImpl, 4013));
      this.deviceManagerAnalyticsWrapperProvider = DoubleCheck.provider(new SwitchingProvider<DeviceManagerAnalyticsWrapper>(singletonCImpl, 4017));
      this.packageFeaturesProvider = DoubleCheck.provider(new SwitchingProvider<PackageFeatures>(singletonCImpl, 4019));
      this.versionManagerProvider = DoubleCheck.provider(new SwitchingProvider<VersionManager>(singletonCImpl, 4020));
      this.heartRateDeviceWrapperProvider = new SwitchingProvider<>(singletonCImpl, 4022);
      this.provideUacfPasswordIdentitySdkProvider = DoubleCheck.provider(new SwitchingProvider<UacfPasswordIdentitySdk>(singletonCImpl, 4030));
      this.providePromotionalManagerProvider = DoubleCheck.provider(new SwitchingProvider<PromotionalManager>(singletonCImpl, 4032));
      this.provideUserProfilePictureManagerProvider = DoubleCheck.provider(new SwitchingProvider<ProfilePhotoManager>(singletonCImpl, 4033));
      this.appFlavorProvider = DoubleCheck.provider(new SwitchingProvider<AppFlavorProvider>(singletonCImpl, 4036));
      this.providesImageCacheProvider = DoubleCheck.provider(new SwitchingProvider<ImageCache>(singletonCImpl, 4037));
      this.myVoiceInstanceProvider = new SwitchingProvider<>(singletonCImpl, 4107);
      this.voiceFeedbackDebugCacheProvider = DoubleCheck.provider(new SwitchingProvider<VoiceFeedbackDebugCache>(singletonCImpl, 4108));
      this.provideHearRateZoneManagerProvider = DoubleCheck.provider(new SwitchingProvider<HeartRateZonesManager>(singletonCImpl, 4109));
      this.userHeightWeightStorageProvider = DoubleCheck.provider(new SwitchingProvider<UserHeightWeightStorage>(singletonCImpl, 4110));
      this.activityFeedSyncEmitterProvider = DoubleCheck.provider(new SwitchingProvider<ActivityFeedSyncEmitter>(singletonCImpl, 4111));
    }

    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
      injectBaseApplication2(baseApplication);
    }

    @Override
    public void injectWorkoutPhotoUploadRetryReceiver(
        WorkoutPhotoUploadRetryReceiver workoutPhotoUploadRetryReceiver) {
      injectWorkoutPhotoUploadRetryReceiver2(workoutPhotoUploadRetryReceiver);
    }

    private WorkoutPhotoUploadRetryReceiver injectWorkoutPhotoUploadRetryReceiver2(
        WorkoutPhotoUploadRetryReceiver instance) {
      WorkoutPhotoUploadRetryReceiver_MembersInjector.injectRetryNotificationHelper(instance, workoutPhotoUploadRetryNotificationHelperProvider.get());
      return instance;
    }

    // android.app.NotificationManager: no first-commit module provides it (ConnectivityManager's form).
    private NotificationManager notificationManager() {
      return (NotificationManager) ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private NotificationChannelHelper notificationChannelHelper() {
      NotificationChannelHelper instance = NotificationChannelHelper_Factory.newInstance();
      NotificationChannelHelper_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      NotificationChannelHelper_MembersInjector.injectNotificationManager(instance, notificationManager());
      return instance;
    }

    private AppConfig appConfig() {
      AppConfig instance = new AppConfig();
      instance.applicationContext = (BaseApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
      return instance;
    }

    private BaseApplication baseApplication() {
      // config.module.ApplicationModule#provideBaseApplication
      return (BaseApplication) ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    private AtlasFirmwareUpdateManager injectAtlasFirmwareUpdateManager(AtlasFirmwareUpdateManager instance) {
      AtlasFirmwareUpdateManager_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      AtlasFirmwareUpdateManager_MembersInjector.injectDispatcherProvider(instance, provideDispatcherProviderProvider.get());
      AtlasFirmwareUpdateManager_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      AtlasFirmwareUpdateManager_MembersInjector.injectFileDigestUtil(instance, provideFileDigestUtilProvider.get());
      AtlasFirmwareUpdateManager_MembersInjector.injectUacfVariantSdk(instance, providesVariantSdkProvider.get());
      AtlasFirmwareUpdateManager_MembersInjector.injectFileDownloadUtil(instance, atlasFileDownloadUtilProvider.get());
      AtlasFirmwareUpdateManager_MembersInjector.injectAppConfig(instance, appConfig());
      return instance;
    }

    private SHealthConnectManager injectSHealthConnectManager(SHealthConnectManager instance) {
      // SHealthConnectManager_MembersInjector (its lateinit fields)
      instance.dispatcherProvider = provideDispatcherProviderProvider.get();
      instance.sHealthDataEmitter = sHealthDataEmitterProvider.get();
      instance.appContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      return instance;
    }

    private BaseApplication injectBaseApplication2(BaseApplication instance) {
      // BaseApplication_MembersInjector.injectWorkerFactory
      instance.workerFactory = workerFactory();
      return instance;
    }

    private WorkerFactory workerFactory() {
      return new WorkerFactory(MapBuilder.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(3)
          .put("com.velvadex.android.worker.AmplitudeQueueFlushWorker", (javax.inject.Provider) amplitudeQueueFlushWorkerAssistedFactoryProvider)
          .put("com.velvadex.android.workout.photo.WorkoutPhotoReorderWorker", (javax.inject.Provider) workoutPhotoReorderWorkerAssistedFactoryProvider)
          .put("com.velvadex.android.workout.photo.WorkoutPhotoUploadWorker", (javax.inject.Provider) workoutPhotoUploadWorkerAssistedFactoryProvider)
          .build());
    }

    private RequestHeadersHttpInterceptor requestHeadersHttpInterceptor() {
      RequestHeadersHttpInterceptor instance = new RequestHeadersHttpInterceptor();
      RequestHeadersHttpInterceptor_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      RequestHeadersHttpInterceptor_MembersInjector.injectAppConfig(instance, appConfig());
      RequestHeadersHttpInterceptor_MembersInjector.injectClientId(instance, clientIdProvider.get());
      return instance;
    }

    private com.velvadex.android.analytics.ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper() {
      return new com.velvadex.android.analytics.ActivityFeedAnalyticsHelper(analyticsManagerProvider.get());
    }

    private AnalyticsManager injectAnalyticsManager(AnalyticsManager instance) {
      instance.setAnalyticsDebugCache(analyticsDebugCacheProvider.get());
      instance.setAuthenticationManager(authenticationManagerProvider.get());
      instance.setFirebaseAnalytics(providesFirebaseAnalyticsProvider.get());
      instance.setFirebaseCrashlytics(providesFirebaseCrashlyticsProvider.get());
      instance.setContext(baseApplication());
      instance.setUserManager(provideUserManagerProvider.get());
      instance.setAppConfig(appConfig());
      instance.setUacfSdkConfig(providesUasdkConfigProvider.get());
      instance.setAppsFlyerManager(appsFlyerManagerProvider.get());
      instance.setUacfIdentitySdk(provideUacfUserIdentitySdkProvider.get());
      instance.setUacfSessionTracker(provideUacfSessionTrackerProvider.get());
      instance.setPendingAmplitudeEventStore(pendingAmplitudeEventStoreProvider.get());
      instance.setPendingAmplitudeEventFlusher(pendingAmplitudeEventFlusherProvider.get());
      instance.setDispatcherProvider(provideDispatcherProviderProvider.get());
      return instance;
    }

    private MediaUploadManager injectMediaUploadManager(MediaUploadManager instance) {
      MediaUploadManager_MembersInjector.injectContext(instance, baseApplication());
      MediaUploadManager_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
      MediaUploadManager_MembersInjector.injectOkHttpClient(instance, providesOkHttpClientProvider.get());
      MediaUploadManager_MembersInjector.injectUrlBuilder(instance, provideUrlBuilderProvider.get());
      MediaUploadManager_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      MediaUploadManager_MembersInjector.injectFilemobileCredentialManager(instance, provideFilemobileCredentialManagerProvider.get());
      MediaUploadManager_MembersInjector.injectMediaEmitter(instance, providesMediaEmitterProvider.get());
      MediaUploadManager_MembersInjector.injectImageOptimizer(instance, new ImageOptimizer(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
      MediaUploadManager_MembersInjector.injectNotificationChannelHelper(instance, notificationChannelHelper());
      MediaUploadManager_MembersInjector.injectNotificationManager(instance, notificationManager());
      return instance;
    }

    private RolloutManager injectRolloutManager(RolloutManager instance) {
      instance.setUacfVariantSdk(providesVariantSdkProvider.get());
      instance.setUserManager(provideUserManagerProvider.get());
      instance.setDispatcherProvider(provideDispatcherProviderProvider.get());
      instance.setFeatureAnalytics(provideFeatureAnalyticsProvider.get());
      instance.setFeatureLogger(provideFeatureLoggerProvider.get());
      instance.setOverridePreferences(rolloutOverridePreferencesProvider.get());
      instance.setContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      return instance;
    }

    private DataPrivacyConsentsManager injectDataPrivacyConsentsManager(DataPrivacyConsentsManager instance) {
      DataPrivacyConsentsManager_MembersInjector.injectConsentSdk(instance, providesUacfConsentServiceSdkProvider.get());
      DataPrivacyConsentsManager_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
      DataPrivacyConsentsManager_MembersInjector.injectUacfUserIdentitySdk(instance, provideUacfUserIdentitySdkProvider.get());
      DataPrivacyConsentsManager_MembersInjector.injectUserLocationStore(instance, userLocationStoreProvider.get());
      DataPrivacyConsentsManager_MembersInjector.injectOptionalConsentStore(instance, optionalConsentStoreProvider.get());
      DataPrivacyConsentsManager_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
      DataPrivacyConsentsManager_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      return instance;
    }

    private GoogleBillingHelper injectGoogleBillingHelper(GoogleBillingHelper instance) {
      GoogleBillingHelper_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      GoogleBillingHelper_MembersInjector.injectUserDataEmitter(instance, providesUserDataEmitterProvider.get());
      GoogleBillingHelper_MembersInjector.injectPremiumProductItemProvider(instance, premiumProductItemProvider);
      GoogleBillingHelper_MembersInjector.injectProductHelper(instance, premiumProductHelperProvider.get());
      GoogleBillingHelper_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
      GoogleBillingHelper_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      GoogleBillingHelper_MembersInjector.injectEcommManager(instance, ecommManagerProvider.get());
      GoogleBillingHelper_MembersInjector.injectBillBuilderProvider(instance, providesBillingClientBuilderProvider);
      GoogleBillingHelper_MembersInjector.injectBranchManager(instance, branchManagerProvider.get());
      GoogleBillingHelper_MembersInjector.injectDispatcherProvider(instance, provideDispatcherProviderProvider.get());
      GoogleBillingHelper_MembersInjector.injectPurchaseAcknowledgementHandler(instance, purchaseAcknowledgementHandlerProvider.get());
      return instance;
    }

    private BranchManager injectBranchManager(BranchManager instance) {
      instance.analyticsManager = analyticsManagerProvider.get();
      instance.connectivityManager = providesConnectivityManagerProvider.get();
      instance.dispatcherProvider = provideDispatcherProviderProvider.get();
      return instance;
    }

    private CloudMessagingRegisterTask injectCloudMessagingRegisterTask(
        CloudMessagingRegisterTask instance) {
      instance.registerNotificationsProcessProvider = registerNotificationsProcessProvider;
      return instance;
    }

    private UserCreateProcess injectUserCreateProcess(UserCreateProcess instance) {
      UserCreateProcess_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      UserCreateProcess_MembersInjector.injectAuthManager(instance, authenticationManagerProvider.get());
      UserCreateProcess_MembersInjector.injectSystemDataEmitter(instance, providesSyncDataEmitterProvider.get());
      UserCreateProcess_MembersInjector.injectUserLoginProcessProvider(instance, userLoginProcessProvider);
      UserCreateProcess_MembersInjector.injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
      UserCreateProcess_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
      UserCreateProcess_MembersInjector.injectOptionalConsentStore(instance, optionalConsentStoreProvider.get());
      return instance;
    }

    // HwSensor_MembersInjector's fields of the heart rate sensors' base (both sensors' factories set them first)
    private void injectHwSensor(HwSensor instance) {
      HwSensor_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      HwSensor_MembersInjector.injectNtpSystemTime(instance, ntpSystemTimeProvider.get());
      HwSensor_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
      HwSensor_MembersInjector.injectMHwSensorManager(instance, hwSensorManagerProvider.get());
      HwSensor_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    }

    private GoalsRepository goalsRepository() {
      return GoalsRepository_Factory.newInstance(provideDispatcherProviderProvider.get(), provideUserGoalManagerProvider.get(), provideUserManagerProvider.get(), provideUserGoalProgressManagerProvider.get());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // unnamed.FeatureLogger
          return (T) FeatureLoggerModule.INSTANCE.provideFeatureLogger();

          case 1: // com.pelritor.routes.data.RouteFilterStoreImpl
          return (T) RouteFilterStoreImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 300: // com.velvadex.android.premium.PremiumManager
          return (T) new PremiumManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 301: // com.velvadex.android.premium.PremiumProductHelper
          return (T) new PremiumProductHelper();

          case 302: // com.velvadex.android.premium.PremiumProductItem
          return (T) new PremiumProductItem();

          case 303: // com.android.billingclient.api.BillingClient.Builder (config.module.ApplicationModule#providesBillingClientBuilder)
          return (T) BillingClient.newBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());

          case 304: // unnamed.DispatcherProvider
          return (T) new DefaultDispatcherProvider();

          case 305: // com.velvadex.android.user.UserDataEmitter
          return (T) new UserDataEmitter();

          case 306: // android.net.ConnectivityManager
          return (T) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.CONNECTIVITY_SERVICE);

          case 400: // com.velvadex.android.record.prefs.RecordTimerStorage
          return (T) new RecordTimerStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 401: // com.velvadex.android.time.NtpSystemTime
          return (T) new NtpSystemTime(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.recordTimerStorageProvider.get());

          case 700: // com.velvadex.android.record.prefs.RecordSettingsStorage
          return (T) new RecordSettingsStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 701: // com.velvadex.android.activity.settings.workoutsettings.delaytimer.DelayTimerSettingsViewModel
          return (T) DelayTimerSettingsViewModel_Factory.newInstance(singletonCImpl.recordSettingsStorageProvider.get());

          case 702: // com.velvadex.android.sync.engine.SyncDataEmitter (config.module.ApplicationModule#providesSyncDataEmitter)
          return (T) new SyncDataEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

          case 1100: // com.velvadex.android.workout.photo.WorkoutPhotoUploadScheduler
          return (T) new WorkoutPhotoUploadScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1101: // com.velvadex.android.workout.photo.WorkoutPhotoUploadRetryNotificationHelper
          return (T) new WorkoutPhotoUploadRetryNotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.notificationManager(), singletonCImpl.notificationChannelHelper(), singletonCImpl.workoutPhotoUploadSchedulerProvider.get());

          case 800: // com.velvadex.android.auth.ClientId
          return (T) new ClientId();

          case 801: { // okhttp3.OkHttpClient (config.module.ApplicationModule#providesOkHttpClient)
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(singletonCImpl.requestHeadersHttpInterceptor())
                .addInterceptor(new MmfLoggerHttpInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
            File cacheDir = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getCacheDir();
            if (cacheDir != null) {
              builder.cache(new Cache(new File(cacheDir, "http_cache"), 10 * 1024 * 1024));
            }
            return (T) builder.build();
          }

          case 802: // com.velvadex.android.config.environment.EnvironmentAlignmentHelper
          return (T) new EnvironmentAlignmentHelper();

          case 803: // com.velvadex.android.analytics.AnalyticsManager
          return (T) singletonCImpl.injectAnalyticsManager(new AnalyticsManager());

          case 804: // com.velvadex.android.config.UacfSdkConfig (config.module.ApplicationModule#providesUasdkConfig)
          return (T) new UacfSdkConfig(singletonCImpl.baseApplication(), singletonCImpl.clientIdProvider.get(), singletonCImpl.providesOkHttpClientProvider.get(), singletonCImpl.environmentAlignmentHelperProvider.get(), singletonCImpl.analyticsManagerProvider).setupUacfIdentitySdk().setupUacfVariantSdk().setupUacfConfigurationSdk().setupUacfThumbprintUiSdk();

          case 805: // io.uacf.identity.sdk.UacfTokenIdentitySdk (config.module.ApplicationModule#provideUacfTokenIdentitySdk)
          return (T) singletonCImpl.providesUasdkConfigProvider.get().createTokenIdentitySdk();

          case 806: // io.uacf.identity.sdk.UacfUserIdentitySdk (config.module.ApplicationModule#provideUacfUserIdentitySdk)
          return (T) singletonCImpl.providesUasdkConfigProvider.get().createUserIdentitySdk();

          case 807: // io.uacf.identity.sdk.UacfUserSessionIdentitySdk (config.module.ApplicationModule#provideUacfUserSessionIdentitySdk)
          return (T) singletonCImpl.providesUasdkConfigProvider.get().createUserSessionIdentitySdk();

          case 808: // com.velvadex.android.registration.UserCreationModelManager
          return (T) new UserCreationModelManager();

          case 809: // com.velvadex.android.user.UserLocationStore
          return (T) new UserLocationStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 810: // com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
          return (T) new PendingAmplitudeEventStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 811: // com.pelritor.activityfeed.data.db.ActivityFeedDatabase_Impl
          return (T) ActivityFeedDatabase.Companion.create(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 812: // unnamed.RetrofitClient (config.module.ApplicationModule#providesAuthenticatedRetrofitClient)
          return (T) new RetrofitClient(new CustomAuthenticationProviderImpl(singletonCImpl.authenticationManagerProvider.get()), singletonCImpl.providesOkHttpClientProvider.get(), new NetworkConnectionStatusProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 813: // unnamed.DidomiAuthManager (config.module.ApplicationModule#providesDidomiAuthManager)
          return (T) new DidomiAuthManagerImpl(singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), new ServerApiUrlBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 814: // unnamed.DidomiAuthProvider (config.module.ApplicationModule#providesDidomiAuthProvider)
          return (T) new DidomiAuthProviderImpl(singletonCImpl.providesDidomiAuthManagerProvider.get(), singletonCImpl.provideFeatureLoggerProvider.get());

          case 815: // com.pelritor.privacy.presentation.didomi.DidomiRegionOverrideStore
          return (T) new DidomiRegionOverrideStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 816: // com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl
          return (T) new DidomiConsentSdkImpl(singletonCImpl.provideFeatureLoggerProvider.get(), singletonCImpl.providesDidomiAuthProviderProvider.get(), singletonCImpl.didomiRegionOverrideStoreProvider.get());

          case 817: // com.velvadex.android.auth.AuthenticationManager
          return (T) new AuthenticationManager(singletonCImpl.provideUacfUserSessionIdentitySdkProvider.get(), singletonCImpl.provideUacfUserIdentitySdkProvider.get(), singletonCImpl.provideUacfTokenIdentitySdkProvider.get(), singletonCImpl.userCreationModelManagerProvider, singletonCImpl.dataPrivacyConsentsManagerProvider, singletonCImpl.userLocationStoreProvider.get(), singletonCImpl.bindConsentSdkProvider, singletonCImpl.analyticsManagerProvider, singletonCImpl.pendingAmplitudeEventStoreProvider.get(), singletonCImpl.activityTypeRefreshManagerProvider, singletonCImpl.clearActivityFeedUseCaseProvider, singletonCImpl.provideDispatcherProviderProvider.get());

          case 818: // unnamed.AuthProvider (config.module.ApplicationModule#providesAuthProvider)
          return (T) singletonCImpl.providesUasdkConfigProvider.get().generateUacfAuthProvider();

          case 819: { // unnamed.ConsentServiceSdk (config.module.ApplicationModule#providesUacfConsentServiceSdk)
            UacfSdkConfig uacfSdkConfig = singletonCImpl.providesUasdkConfigProvider.get();
            ConsentServiceSdkFactory.Builder builder = new ConsentServiceSdkFactory.Builder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            builder.setAppId(UacfAppId.getUacfAppId());
            builder.init();
            builder.setAuthProvider(singletonCImpl.providesAuthProviderProvider.get());
            builder.setDeviceIdProvider(uacfSdkConfig.getDeviceIdProvider());
            builder.setOwner(UacfUserAccountDomain.MMF);
            builder.setBrand(ConsentsApplication.MMF);
            builder.setEnvironment(uacfSdkConfig.getConsentsApiEnvironment());
            builder.setHttpClient(singletonCImpl.providesOkHttpClientProvider.get());
            builder.setLocale(new UserPreferredLanguageHelper().findPreferredLanguage(Locale.getDefault()) != null ? Locale.getDefault() : Locale.ENGLISH);
            return (T) builder.build();
          }

          case 820: // com.velvadex.android.dataprivacy.OptionalConsentStore
          return (T) new OptionalConsentStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 821: // unnamed.UacfVariantSdk (config.module.ApplicationModule#providesVariantSdk)
          return (T) singletonCImpl.providesUasdkConfigProvider.get().createVariantSdk();

          case 822: // com.velvadex.android.rollout.RolloutOverridePreferences
          return (T) new RolloutOverridePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 823: // unnamed.FeatureAnalytics (config.module.FeatureAnalyticsModule#provideFeatureAnalytics)
          return (T) FeatureAnalyticsModule.INSTANCE.provideFeatureAnalytics(singletonCImpl.analyticsManagerProvider.get());

          case 824: // com.velvadex.android.rollout.RolloutManager
          return (T) singletonCImpl.injectRolloutManager(new RolloutManager());

          case 825: // com.velvadex.android.dataprivacy.DataPrivacyConsentsManager
          return (T) singletonCImpl.injectDataPrivacyConsentsManager(new DataPrivacyConsentsManager());

          case 826: // com.velvadex.android.common.CustomUrlBuilder (config.module.ApplicationModule#provideUrlBuilder)
          return (T) new CustomUrlBuilder(singletonCImpl.providesUasdkConfigProvider.get());

          case 827: // com.velvadex.android.common.GzipUaProviderImpl (config.module.ApplicationModule#provideGzipUaProvider)
          return (T) new GzipUaProviderImpl(singletonCImpl.baseApplication(), singletonCImpl.provideUrlBuilderProvider.get(), singletonCImpl.clientIdProvider.get(), singletonCImpl.providesOkHttpClientProvider.get().newBuilder().addInterceptor(new GzipRequestInterceptor(MediaType.get("application/json"))).build(), singletonCImpl.authenticationManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 828: // unnamed.ActivityTypeManager (config.module.ApplicationModule#providesActivityTypeManager)
          return (T) singletonCImpl.provideGzipUaProviderProvider.get().getActivityTypeManager();

          case 829: // com.velvadex.android.activity.activitytype.ActivityTypeRefreshManager
          return (T) new ActivityTypeRefreshManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesActivityTypeManagerProvider, singletonCImpl.provideUserManagerProvider, singletonCImpl.provideDispatcherProviderProvider.get());

          case 830: // com.velvadex.android.common.AnalyticsDebugCache
          return (T) new AnalyticsDebugCache();

          case 831: // com.google.firebase.analytics.FirebaseAnalytics (config.module.ApplicationModule#providesFirebaseAnalytics)
          return (T) FirebaseAnalytics.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 832: // com.google.firebase.crashlytics.FirebaseCrashlytics (config.module.ApplicationModule#providesFirebaseCrashlytics)
          return (T) FirebaseCrashlytics.getInstance();

          case 833: // com.velvadex.android.analytics.appsflyer.AppsFlyerDeepLinkRouter
          return (T) new AppsFlyerDeepLinkRouter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 834: // com.velvadex.android.analytics.appsflyer.AppsFlyerManager
          return (T) new AppsFlyerManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appConfig(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.appsFlyerDeepLinkRouterProvider.get());

          case 835: // com.velvadex.android.analytics.UacfSessionTracker (config.module.ApplicationModule#provideUacfSessionTracker)
          return (T) new UacfSessionTracker(singletonCImpl.baseApplication());

          case 836: // com.velvadex.android.analytics.queue.AmplitudeEventUploader
          return (T) new AmplitudeEventUploader();

          case 837: // com.velvadex.android.analytics.queue.PendingAmplitudeEventFlusher
          return (T) new PendingAmplitudeEventFlusher(singletonCImpl.pendingAmplitudeEventStoreProvider.get(), singletonCImpl.amplitudeEventUploaderProvider.get(), singletonCImpl.appConfig(), singletonCImpl.providesUasdkConfigProvider.get());

          case 838: // unnamed.AmplitudeQueueFlushWorkerAssistedFactory (worker.AmplitudeQueueFlushWorker_HiltModule)
          return (T) new AmplitudeQueueFlushWorkerAssistedFactory(AmplitudeQueueFlushWorker_Factory.create(singletonCImpl.pendingAmplitudeEventFlusherProvider));

          case 839: // com.pelritor.activityfeed.domain.usecase.ClearActivityFeedUseCase
          return (T) new ClearActivityFeedUseCase(singletonCImpl.activityFeedDatabaseProvider.get());

          case 840: { // com.velvadex.android.config.CustomUaProviderImpl (config.module.ApplicationModule#provideUaProvider)
            AuthenticationManager authenticationManager = singletonCImpl.authenticationManagerProvider.get();
            CustomUaProviderImpl customUaProvider = new CustomUaProviderImpl(singletonCImpl.baseApplication(), singletonCImpl.provideUrlBuilderProvider.get(), singletonCImpl.clientIdProvider.get(), singletonCImpl.providesOkHttpClientProvider.get(), authenticationManager);
            authenticationManager.initUserManager(customUaProvider.getUserManager());
            return (T) customUaProvider;
          }

          case 841: // unnamed.UserManager2 (config.module.ApplicationModule#provideUserManager)
          return (T) singletonCImpl.provideUaProviderProvider.get().getUserManager();

          case 1300: // com.velvadex.android.analytics.EcommManager
          return (T) new EcommManager(singletonCImpl.analyticsManagerProvider.get());

          case 1301: // com.velvadex.android.commands.deeplink.BranchManager
          return (T) singletonCImpl.injectBranchManager(new BranchManager());

          case 1302: // com.velvadex.android.premium.google.PurchaseAcknowledgementHandler
          return (T) PurchaseAcknowledgementHandler_Factory.newInstance(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 1303: // com.velvadex.android.premium.google.GoogleBillingHelper
          return (T) singletonCImpl.injectGoogleBillingHelper(GoogleBillingHelper_Factory.newInstance());

          case 1304: // com.velvadex.android.record.finish.GoogleAdsManager (config.module.ApplicationModule#providesGoogleAdsManager)
          return (T) new GoogleAdsManager(singletonCImpl.baseApplication(), singletonCImpl.rolloutManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.providesUasdkConfigProvider.get());

          case 1305: // com.velvadex.android.device.atlas.AtlasRolloutManagerImpl
          return (T) new AtlasRolloutManagerImpl(singletonCImpl.rolloutManagerProvider.get());

          case 1306: // com.google.firebase.messaging.FirebaseMessaging (config.module.ApplicationModule#providesFirebaseMessaging)
          synchronized (FirebaseMessaging.class) {
            return (T) FirebaseApp.getInstance().get(FirebaseMessaging.class);
          }

          case 1307: // com.velvadex.android.auth.login.RegisterNotificationsProcess
          return (T) new RegisterNotificationsProcess(singletonCImpl.providesFirebaseMessagingProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.providesOkHttpClientProvider.get(), new CustomAuthenticationProviderImpl(singletonCImpl.authenticationManagerProvider.get()));

          case 1308: // com.velvadex.android.messaging.CloudMessagingRegisterTask
          return (T) singletonCImpl.injectCloudMessagingRegisterTask(new CloudMessagingRegisterTask(singletonCImpl.provideDispatcherProviderProvider.get()));

          case 1309: // com.velvadex.android.auth.login.UserLoginProcess
          return (T) new UserLoginProcess(singletonCImpl.authenticationManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 1310: // com.velvadex.android.registration.UserCreateProcess
          return (T) singletonCImpl.injectUserCreateProcess(UserCreateProcess_Factory.newInstance());

          case 1311: // com.velvadex.android.activity.dataprivacy.DataPrivacyConsentsRepository
          return (T) DataPrivacyConsentsRepository_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.dataPrivacyConsentsManagerProvider.get());

          case 1312: // unnamed.UserGoalManager (config.module.ApplicationModule#provideUserGoalManager)
          return (T) singletonCImpl.provideUaProviderProvider.get().getUserGoalManager();

          case 1313: // unnamed.UserGoalProgressManager (config.module.ApplicationModule#provideUserGoalProgressManager)
          return (T) singletonCImpl.provideUaProviderProvider.get().getUserGoalProgressManager();

          case 1314: // unnamed.UnauthenticatedRetrofitClient (config.module.ApplicationModule#providesUnauthenticatedRetrofitClient)
          return (T) new UnauthenticatedRetrofitClient(singletonCImpl.providesOkHttpClientProvider.get(), new NetworkConnectionStatusProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 1315: // unnamed.VersionStatusApi (config.module.ApplicationModule#providesVersionStatus)
          return (T) new VersionStatusRepository(singletonCImpl.providesUnauthenticatedRetrofitClientProvider.get(), new CustomUrlBuilderProviderImpl(singletonCImpl.provideUrlBuilderProvider.get()));

          case 1316: // com.velvadex.android.versionstatus.VersionStatusManager (config.module.ApplicationModule#providesVersionStatusManager)
          return (T) new VersionStatusManager(singletonCImpl.providesVersionStatusProvider.get());

          case 1317: // com.velvadex.android.config.ForceUpdate (config.module.ApplicationModule#providesForceUpdate)
          return (T) new ForceUpdate(singletonCImpl.baseApplication(), singletonCImpl.providesVersionStatusManagerProvider.get(), singletonCImpl.rolloutManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());
          case 1200: // com.velvadex.android.media.MediaEmitter (config.module.ApplicationModule#providesMediaEmitter)
          return (T) new MediaEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

          case 1201: // unnamed.FilemobileCredentialManager (config.module.ApplicationModule#provideFilemobileCredentialManager)
          return (T) singletonCImpl.provideUaProviderProvider.get().getFilemobileCredentialManager();

          case 1202: // com.velvadex.android.media.MediaUploadManager
          return (T) singletonCImpl.injectMediaUploadManager(MediaUploadManager_Factory.newInstance());

          case 1203: // unnamed.WorkoutPhotoUploadWorkerAssistedFactory (workout.photo.WorkoutPhotoUploadWorker_HiltModule)
          return (T) new WorkoutPhotoUploadWorkerAssistedFactory(WorkoutPhotoUploadWorker_Factory.create(singletonCImpl.mediaUploadManagerProvider, WorkoutPhotoUploadFailureClassifier::new, singletonCImpl.workoutPhotoUploadRetryNotificationHelperProvider, singletonCImpl.providesMediaEmitterProvider));

          case 1204: // unnamed.ActivityStoryManager (config.module.ApplicationModule#provideActivityStoryManager)
          return (T) singletonCImpl.provideGzipUaProviderProvider.get().getActivityStoryManager();

          case 1205: // com.pelritor.workout.photos.data.repository.WorkoutPhotosRepositoryImpl (bound as WorkoutPhotosRepository, WorkoutPhotosDataModule)
          return (T) WorkoutPhotosRepositoryImpl_Factory.newInstance(singletonCImpl.provideActivityStoryManagerProvider.get());

          case 1206: // unnamed.WorkoutPhotoReorderWorkerAssistedFactory (workout.photo.WorkoutPhotoReorderWorker_HiltModule)
          return (T) new WorkoutPhotoReorderWorkerAssistedFactory(WorkoutPhotoReorderWorker_Factory.create((Provider) singletonCImpl.workoutPhotosRepositoryImplProvider, singletonCImpl.providesMediaEmitterProvider));

          case 1950: // com.velvadex.android.consent.VendorConsentTracker
          return (T) VendorConsentTracker_Factory.newInstance(singletonCImpl.bindConsentSdkProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.appsFlyerManagerProvider.get(), singletonCImpl.providesGoogleAdsManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 1951: // com.velvadex.android.analytics.DidomiConsentAnalyticsTracker
          return (T) new DidomiConsentAnalyticsTracker(singletonCImpl.bindConsentSdkProvider.get(), singletonCImpl.provideFeatureAnalyticsProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 1952: // com.velvadex.android.activity.core.ExternalActivityLaunchManager
          return (T) new ExternalActivityLaunchManager();

          case 1953: // com.velvadex.android.messaging.CloudMessagingManager
          return (T) new CloudMessagingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesFirebaseMessagingProvider, singletonCImpl.cloudMessagingRegisterTaskProvider);

          case 2600: // com.velvadex.android.dal.notificationsettings.NotificationSettingsDatabase (config.module.ApplicationModule#provideNotificationSettingsDatabase)
          return (T) Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), NotificationSettingsDatabase.class, "notification_settings.db").addMigrations(NotificationSettingsDatabase.Companion.getMIGRATION_1_2()).build();

          case 2601: // unnamed.NotificationSettingsDao (config.module.ApplicationModule#provideNotificationSettingsDao)
          return (T) singletonCImpl.provideNotificationSettingsDatabaseProvider.get().getNotificationSettingsDao();

          case 2602: // unnamed.NotificationSubscriptionManager (config.module.ApplicationModule#providesNotificationSubscriptionManager)
          return (T) singletonCImpl.provideUaProviderProvider.get().getNotificationSubscriptionManager();

          case 2603: // com.velvadex.android.dal.notificationsettings.NotificationSettingsStore (config.module.ApplicationModule#provideNotificationSettingsStore)
          return (T) new NotificationSettingsStore(singletonCImpl.providesNotificationSubscriptionManagerProvider.get(), singletonCImpl.cloudMessagingManagerProvider.get(), singletonCImpl.provideNotificationSettingsDaoProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 2604: // com.velvadex.android.common.PermissionsManager
          {
            LocationPreferences locationPreferences = new LocationPreferences();
            LocationPreferences_MembersInjector.injectContext(locationPreferences, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            PermissionPrefs permissionPrefs = new PermissionPrefs();
            PermissionPrefs_MembersInjector.injectContext(permissionPrefs, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) PermissionsManager_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), locationPreferences, permissionPrefs, singletonCImpl.provideDispatcherProviderProvider.get());
          }

          case 2605: // com.velvadex.android.messaging.onesignal.OneSignalIAMManager (config.module.ApplicationModule#providesOneSignalIAMManager)
          return (T) new OneSignalIAMManager(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.baseApplication(), singletonCImpl.externalActivityLaunchManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 2606: // com.velvadex.android.messaging.onesignal.OneSignalManager (config.module.ApplicationModule#providesOneSignalManager)
          return (T) OneSignalManager_Factory.newInstance(singletonCImpl.baseApplication(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.permissionsManagerProvider.get(), singletonCImpl.provideNotificationSettingsStoreProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.providesOneSignalIAMManagerProvider.get(), singletonCImpl.notificationManager(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 2607: // unnamed.ZendeskAuthManager (config.module.ApplicationModule#providesZendeskAuthManager)
          return (T) new ZendeskAuthManagerImpl(singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), new ServerApiUrlBuilder(singletonCImpl.baseApplication()));

          case 2612: // unnamed.SupportSessionUploadManager (config.module.ApplicationModule#providesSupportSessionUploadManager)
          return (T) new SupportSessionUploadManagerImpl(singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), new ServerApiUrlBuilder(singletonCImpl.baseApplication()));

          case 2610: // com.velvadex.android.configuration.ConfigurationManager
          return (T) new ConfigurationManager();

          case 3100: // com.velvadex.android.config.CoreAppDataEmitter (config.module.ApplicationModule#providesCoreAppDataEmitter)
          return (T) new CoreAppDataEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

          case 3101: // com.velvadex.android.dataconsumer.consumers.CoreAppDataConsumer (config.module.ApplicationModule#coreAppDataConsumer)
          return (T) new CoreAppDataConsumer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesCoreAppDataEmitterProvider.get());

          case 3102: // com.velvadex.android.sync.engine.ForegroundSyncEngineCallback
          return (T) new ForegroundSyncEngineCallback(singletonCImpl.providesSyncDataEmitterProvider.get());

          case 3103: // com.velvadex.android.worker.MmfWorkManager
          {
            MmfWorkManager instance = MmfWorkManager_Factory.newInstance();
            MmfWorkManager_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            MmfWorkManager_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            return (T) instance;
          }

          case 3104: // com.velvadex.android.automation.AutomationManager
          return (T) new AutomationManager(singletonCImpl.authenticationManagerProvider);

          case 3105: // com.velvadex.android.dal.routes.UserRoutePreferenceManager
          return (T) new UserRoutePreferenceManager();

          case 3106: // com.velvadex.android.common.UserLogoutPreferencesManager
          {
            UserLogoutPreferencesManager instance = new UserLogoutPreferencesManager();
            // UserLogoutPreferencesManager_MembersInjector.injectContext
            instance.context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            return (T) instance;
          }

          case 3107: // com.velvadex.android.record.prefs.CoachingInsightStorage
          return (T) new CoachingInsightStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3108: // com.velvadex.android.device.atlas.firmware.FileDigestUtil (config.module.ApplicationModule#provideFileDigestUtil)
          return (T) new FileDigestUtil();

          case 3109: // com.velvadex.android.device.atlas.firmware.AtlasFileDownloadUtil
          return (T) AtlasFileDownloadUtil_Factory.newInstance(singletonCImpl.providesOkHttpClientProvider.get(), singletonCImpl.authenticationManagerProvider.get());

          case 3110: // com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager
          return (T) singletonCImpl.injectAtlasFirmwareUpdateManager(new AtlasFirmwareUpdateManager());

          case 3111: // com.velvadex.android.sync.shealth.data.SHealthDataEmitter (config.module.ApplicationModule#sHealthDataEmitter)
          return (T) new SHealthDataEmitter();

          case 3112: // com.velvadex.android.sync.shealth.SHealthConnectManager
          return (T) singletonCImpl.injectSHealthConnectManager(new SHealthConnectManager());

          case 3113: // com.velvadex.android.dal.workouts.WorkoutDatabase (config.module.ApplicationModule#provideWorkoutDatabase)
          {
            RoomDatabase.Builder<WorkoutDatabase> builder = Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), WorkoutDatabase.class, "workout.db").addMigrations(WorkoutDatabase.buildLegacyMigrations());
            RoomDatabase.Callback recentActivityCallback = WorkoutDatabase.addRecentActivityCallback(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            if (recentActivityCallback != null) {
              builder.addCallback(recentActivityCallback);
            }
            return (T) builder.build();
          }

          case 3114: // unnamed.WorkoutInfoDao (config.module.ApplicationModule#provideWorkoutInfoDao)
          return (T) singletonCImpl.provideWorkoutDatabaseProvider.get().getWorkoutInfoDao();

          case 3115: // com.velvadex.android.dal.workouts.RecentlyDeletedWorkoutsDatabase (config.module.ApplicationModule#provideRecentlyDeletedWorkoutsDatabase)
          return (T) Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), RecentlyDeletedWorkoutsDatabase.class, "recentltyDeletedworkout.db").build();

          case 3116: // unnamed.RecentlyDeletedDao (config.module.ApplicationModule#provideRecentlyDeletedDao)
          return (T) singletonCImpl.provideRecentlyDeletedWorkoutsDatabaseProvider.get().getRecentlyDeletedDao();

          case 3117: // unnamed.UserStatsManager (config.module.ApplicationModule#provideUserStatsManager)
          return (T) singletonCImpl.provideUaProviderProvider.get().getUserStatsManager();

          case 3118: // unnamed.RemoteConnectionManager (config.module.ApplicationModule#provideRemoteConnectionManager)
          return (T) singletonCImpl.provideUaProviderProvider.get().getRemoteConnectionManager();

          case 3119: // unnamed.PendingWorkoutsDao (config.module.ApplicationModule#providePendingWorkoutsDao)
          return (T) singletonCImpl.provideWorkoutDatabaseProvider.get().getPendingWorkoutDao();

          case 3120: // unnamed.TimeSeriesDao (config.module.ApplicationModule#provideTimeSeriesDao)
          return (T) singletonCImpl.provideWorkoutDatabaseProvider.get().getTimeSeriesDao();

          case 3121: // unnamed.RecentActivityDao (config.module.ApplicationModule#provideRecentActivityDao)
          return (T) singletonCImpl.provideWorkoutDatabaseProvider.get().getRecentActivityDao();

          case 3122: // unnamed.PendingWorkoutPhotoUriDao (config.module.ApplicationModule#providePendingWorkoutPhotoUriDao)
          return (T) singletonCImpl.provideWorkoutDatabaseProvider.get().getPendingWorkoutPhotoUriDao();

          case 3123: // com.velvadex.android.dal.workouts.WorkoutDataSource (its @Inject constructor; MmfSystemTime is NtpSystemTime)
          return (T) new WorkoutDataSource(singletonCImpl.providePendingWorkoutsDaoProvider.get(), singletonCImpl.provideWorkoutInfoDaoProvider.get(), singletonCImpl.provideTimeSeriesDaoProvider.get(), singletonCImpl.provideRecentActivityDaoProvider.get(), singletonCImpl.providePendingWorkoutPhotoUriDaoProvider.get(), singletonCImpl.provideRecentlyDeletedDaoProvider.get(), new WorkoutConverter(), singletonCImpl.ntpSystemTimeProvider.get());

          case 3124: // com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
          {
            ActivityTypeManagerHelper instance = new ActivityTypeManagerHelper(singletonCImpl.baseApplication(), singletonCImpl.providesActivityTypeManagerProvider.get(), singletonCImpl.workoutDataSourceProvider.get());
            ActivityTypeManagerHelper_MembersInjector.injectMmfSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
            ActivityTypeManagerHelper_MembersInjector.injectRecordSettingsStorage(instance, singletonCImpl.recordSettingsStorageProvider.get());
            return (T) instance;
          }

          case 3125: // com.velvadex.android.dal.workouts.WorkoutInfoByLocalIdRetriever
          {
            WorkoutInfoByLocalIdRetriever instance = new WorkoutInfoByLocalIdRetriever(singletonCImpl.provideDispatcherProviderProvider.get());
            instance.workoutDataSource = singletonCImpl.workoutDataSourceProvider.get();
            return (T) instance;
          }

          case 3126: // com.velvadex.android.dal.workouts.timeseries.RecordTimeSeriesRetriever
          {
            RecordTimeSeriesRetriever instance = new RecordTimeSeriesRetriever(singletonCImpl.provideDispatcherProviderProvider.get());
            RecordTimeSeriesRetriever_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            RecordTimeSeriesRetriever_MembersInjector.injectWorkoutDataSource(instance, singletonCImpl.workoutDataSourceProvider.get());
            return (T) instance;
          }

          case 3127: // com.velvadex.android.dal.workouts.WorkoutManager.DeleteAllLocalWorkoutInfoTask
          {
            WorkoutManager.DeleteAllLocalWorkoutInfoTask instance = new WorkoutManager.DeleteAllLocalWorkoutInfoTask(singletonCImpl.provideDispatcherProviderProvider.get());
            instance.workoutDataSource = singletonCImpl.workoutDataSourceProvider.get();
            return (T) instance;
          }

          case 3128: // com.velvadex.android.dal.workouts.WorkoutManager
          {
            WorkoutManager instance = new WorkoutManager();
            WorkoutManager_MembersInjector.injectWorkoutInfoByLocalIdRetrieverProvider(instance, singletonCImpl.workoutInfoByLocalIdRetrieverProvider);
            WorkoutManager_MembersInjector.injectRecordTimeSeriesRetrieverProvider(instance, singletonCImpl.recordTimeSeriesRetrieverProvider);
            WorkoutManager_MembersInjector.injectDeleteAllLocalWorkoutInfoProvider(instance, singletonCImpl.deleteAllLocalWorkoutInfoTaskProvider);
            return (T) instance;
          }

          case 3200: // com.velvadex.android.common.SystemSettings (unscoped; SystemSettings_Factory)
          {
            SystemSettings instance = SystemSettings_Factory.newInstance();
            SystemSettings_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            SystemSettings_MembersInjector.injectAndroidNotificationManager(instance, singletonCImpl.notificationManager());
            SystemSettings_MembersInjector.injectPowerManager(instance, (PowerManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.POWER_SERVICE));
            SystemSettings_MembersInjector.injectActivityManager(instance, (ActivityManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.ACTIVITY_SERVICE));
            return (T) instance;
          }

          case 3201: // com.velvadex.android.common.SystemFeatures
          {
            SystemFeatures instance = new SystemFeatures();
            SystemFeatures_MembersInjector.injectContext(instance, singletonCImpl.baseApplication());
            SystemFeatures_MembersInjector.injectAndroidSensorManager(instance, (SensorManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.SENSOR_SERVICE));
            return (T) instance;
          }

          case 3202: // com.velvadex.android.record.popups.PopupDataEmitter (config.module.ApplicationModule#providesPopupDataEmitter)
          return (T) new PopupDataEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

          case 3203: // com.velvadex.android.record.popups.PopupSettings
          {
            PopupSettings instance = PopupSettings_Factory.newInstance();
            PopupSettings_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            PopupSettings_MembersInjector.injectPopupDataEmitter(instance, singletonCImpl.providesPopupDataEmitterProvider.get());
            PopupSettings_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            return (T) instance;
          }

          case 3204: // com.velvadex.android.common.battery.BatteryOptimizationManager (config.module.ApplicationModule#providesBatteryOptimizationManager)
          return (T) new BatteryOptimizationManager(singletonCImpl.baseApplication(), singletonCImpl.systemSettingsProvider.get(), singletonCImpl.popupSettingsProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 3205: // com.velvadex.android.dataconsumer.consumers.SyncDataConsumer (config.module.ApplicationModule#providesSyncDataConsumer)
          return (T) new SyncDataConsumer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesSyncDataEmitterProvider.get());

          case 3206: // com.velvadex.android.event.EventBus (@ForApplication)
          return (T) new EventBus();

          case 3207: // com.fennora.sync.provider.internal.model.SyncV2OpBase (unscoped: a new op for each sync)
          return (T) new SyncV2OpBase();

          case 3208: // com.fennora.sync.engine.SyncEngine<MmfSyncGroup> (config.module.ApplicationModule#providesSyncEngine)
          return (T) new SyncEngineImpl<MmfSyncGroup>(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new MmfSyncEngineDelegate(singletonCImpl.syncV2OpBaseProvider, singletonCImpl.eventBusProvider.get()));

          case 3209: // com.velvadex.android.sync.engine.MmfSyncSchedulerDelegate (config.module.ApplicationModule#providesSyncSchedulerDelegate)
          return (T) new MmfSyncSchedulerDelegate(singletonCImpl.providesSyncEngineProvider.get(), singletonCImpl.providesAuthProviderProvider.get());

          case 3210: // com.velvadex.android.sync.engine.MmfSyncScheduler (config.module.ApplicationModule#providesSyncScheduler)
          return (T) new MmfSyncScheduler(singletonCImpl.providesSyncSchedulerDelegateProvider.get(), singletonCImpl.providesSyncDataConsumerProvider.get());

          case 3211: // com.velvadex.android.record.prefs.RecordStatsStorage
          return (T) new RecordStatsStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3212: // com.velvadex.android.common.CalorieCalculator
          return (T) new CalorieCalculator(singletonCImpl.provideUserManagerProvider.get());

          case 3213: // com.velvadex.android.record.RecordStatsManager
          return (T) RecordStatsManager_Factory.newInstance();

          case 3214: // unnamed.FormCoachingStateStorage (config.module.AppStudioModule#providesFormCoachingStateStorage)
          return (T) new StudioFormCoachingStateStorage(singletonCImpl.baseApplication());

          case 3215: // com.velvadex.android.record.RecordFormStatsManager
          {
            RecordFormStatsManager instance = RecordFormStatsManager_Factory.newInstance();
            RecordFormStatsManager_MembersInjector.injectStudioFormCoachingStateStorage(instance, singletonCImpl.providesFormCoachingStateStorageProvider.get());
            return (T) instance;
          }

          case 3216: // unnamed.HeartRateFlowHolder (io.uacf.studio.di.StudioModule#providesHeartRateDataEmitter)
          return (T) new HeartRateFlowHolder(singletonCImpl.provideDispatcherProviderProvider.get().getDefault());

          case 3217: // unnamed.CadenceDataEmitter (io.uacf.studio.di.StudioModule#providesCadenceDataEmitter)
          return (T) new CadenceDataEmitter();

          case 3218: // unnamed.SpeedFlows (io.uacf.studio.di.StudioModule#providesSpeedDataEmitter)
          return (T) new SpeedFlows();

          case 3219: // unnamed.StrideLengthDataEmitter (io.uacf.studio.di.StudioModule#providesStrideLengthDataEmitter)
          return (T) new StrideLengthDataEmitter();

          case 3220: // unnamed.CoreStudioDataEmitter (io.uacf.studio.di.StudioModule#providesCoreStudioDataEmitter)
          return (T) new CoreStudioDataEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

          case 3221: // unnamed.LocationDataEmitter (io.uacf.studio.di.StudioModule#providesLocationDataEmitter)
          return (T) new LocationDataEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

          case 3222: // unnamed.DeviceDataEmitter (io.uacf.studio.di.StudioModule#providesDeviceDataEmitter)
          return (T) new DeviceDataEmitter(singletonCImpl.provideDispatcherProviderProvider.get().getDefault());

          case 3223: // com.velvadex.android.dataconsumer.consumers.RecordEmitter (config.module.ApplicationModule#providesRecordEmitter)
          return (T) new RecordEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

          case 3224: // com.velvadex.android.record.RecordTimer (RecordTimer_Factory's order; MmfSystemTime is NtpSystemTime)
          {
            RecordTimer instance = RecordTimer_Factory.newInstance();
            RecordTimer_MembersInjector.injectMmfSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
            RecordTimer_MembersInjector.injectPowerManager(instance, (PowerManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.POWER_SERVICE));
            RecordTimer_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
            RecordTimer_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            RecordTimer_MembersInjector.injectRecordStatsStorage(instance, singletonCImpl.recordStatsStorageProvider.get());
            RecordTimer_MembersInjector.injectRecordTimerStorage(instance, singletonCImpl.recordTimerStorageProvider.get());
            RecordTimer_MembersInjector.injectRecordSettingsStorage(instance, singletonCImpl.recordSettingsStorageProvider.get());
            RecordTimer_MembersInjector.injectCalorieCalculator(instance, singletonCImpl.calorieCalculatorProvider.get());
            RecordTimer_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            RecordTimer_MembersInjector.injectRecordStatsManager(instance, singletonCImpl.recordStatsManagerProvider.get());
            RecordTimer_MembersInjector.injectRecordFormStatsManager(instance, singletonCImpl.recordFormStatsManagerProvider.get());
            RecordTimer_MembersInjector.injectHeartRateDataEmitter(instance, singletonCImpl.providesHeartRateDataEmitterProvider.get());
            RecordTimer_MembersInjector.injectCadenceDataEmitter(instance, singletonCImpl.providesCadenceDataEmitterProvider.get());
            RecordTimer_MembersInjector.injectSpeedDataEmitter(instance, singletonCImpl.providesSpeedDataEmitterProvider.get());
            RecordTimer_MembersInjector.injectStrideLengthDataEmitter(instance, singletonCImpl.providesStrideLengthDataEmitterProvider.get());
            RecordTimer_MembersInjector.injectCoreStudioDataEmitter(instance, singletonCImpl.providesCoreStudioDataEmitterProvider.get());
            RecordTimer_MembersInjector.injectLocationDataEmitter(instance, singletonCImpl.providesLocationDataEmitterProvider.get());
            RecordTimer_MembersInjector.injectDeviceDataEmitter(instance, singletonCImpl.providesDeviceDataEmitterProvider.get());
            RecordTimer_MembersInjector.injectRecordEmitter(instance, singletonCImpl.providesRecordEmitterProvider.get());
            return (T) instance;
          }

          case 3225: // com.velvadex.android.sensor.SensorDataEmitter (config.module.ApplicationModule#sensorDataEmitter)
          return (T) new SensorDataEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

          case 3226: // com.velvadex.android.sensor.btle.BleSensorHeartRate (unscoped; BleSensorHeartRate_Factory's order)
          {
            BleSensorHeartRate instance = BleSensorHeartRate_Factory.newInstance();
            singletonCImpl.injectHwSensor(instance);
            BleSensor_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BleSensor_MembersInjector.injectSystemSettings(instance, singletonCImpl.systemSettingsProvider.get());
            BleSensor_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            BleSensorHeartRate_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BleSensorHeartRate_MembersInjector.injectNtpSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
            BleSensorHeartRate_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            BleSensorHeartRate_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
            return (T) instance;
          }

          case 3227: // com.velvadex.android.sensor.btle.BtleSensorHeartRate (unscoped)
          {
            BtleSensorHeartRate instance = new BtleSensorHeartRate();
            singletonCImpl.injectHwSensor(instance);
            BtleSensorHeartRate_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BtleSensorHeartRate_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
            BtleSensorHeartRate_MembersInjector.injectSystemSettings(instance, singletonCImpl.systemSettingsProvider.get());
            BtleSensorHeartRate_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            BtleSensorHeartRate_MembersInjector.injectNtpSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
            return (T) instance;
          }

          case 3228: // com.velvadex.android.sensor.HwSensorController
          {
            HwSensorController instance = new HwSensorController();
            HwSensorController_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            HwSensorController_MembersInjector.injectSystemFeatures(instance, singletonCImpl.systemFeaturesProvider.get());
            HwSensorController_MembersInjector.injectBleSensorHeartRateProvider(instance, singletonCImpl.bleSensorHeartRateProvider);
            HwSensorController_MembersInjector.injectBtleSensorHeartRateProvider(instance, singletonCImpl.btleSensorHeartRateProvider);
            return (T) instance;
          }

          case 3229: // com.velvadex.android.sensor.HwSensorManager (HwSensorManager_Factory's order)
          {
            HwSensorManager instance = HwSensorManager_Factory.newInstance();
            HwSensorManager_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            HwSensorManager_MembersInjector.injectHwSensorController(instance, singletonCImpl.hwSensorControllerProvider.get());
            HwSensorManager_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            HwSensorManager_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            HwSensorManager_MembersInjector.injectSystemFeatures(instance, singletonCImpl.systemFeaturesProvider.get());
            HwSensorManager_MembersInjector.injectRecordTimerStorage(instance, singletonCImpl.recordTimerStorageProvider.get());
            HwSensorManager_MembersInjector.injectSensorDataEmitter(instance, singletonCImpl.sensorDataEmitterProvider.get());
            return (T) instance;
          }

          case 3230: // com.velvadex.android.config.AppStateManager (unscoped, @Inject constructor)
          return (T) new AppStateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3231: // com.velvadex.android.record.prefs.ApplicationExitInfoStorage
          return (T) new ApplicationExitInfoStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3232: // com.velvadex.android.record.prefs.AutoPauseSettingStorage
          return (T) new AutoPauseSettingStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3233: // com.velvadex.android.debug.DebugSettingsStorage
          return (T) new DebugSettingsStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3234: // com.velvadex.android.record.prefs.ScreenGlanceCountStorage
          return (T) new ScreenGlanceCountStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3235: // io.uacf.studio.storage.GpsStatsStorage
          return (T) GpsStatsStorage_Factory.newInstance();

          case 3236: // com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter (config.module.ApplicationModule#providesPendingWorkoutDataEmitter; the built class takes no dispatcher)
          return (T) new PendingWorkoutDataEmitter();

          case 3237: // com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter (config.module.ApplicationModule#providesTrainingPlanDataEmitter)
          return (T) new TrainingPlanDataEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

          case 3238: // com.velvadex.android.dataconsumer.consumers.RecordConsumer (config.module.ApplicationModule#providesRecordConsumer)
          return (T) new RecordConsumer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesRecordEmitterProvider.get());

          case 4010: // com.velvadex.android.device.managers.ConnectionStateManager (config.module.ApplicationModule#providesConnectionStateManager)
          return (T) new ConnectionStateManager();

          case 4013: // unnamed.HrDeviceStateStorage (config.module.ApplicationModule#providesHrDeviceStateStorage)
          return (T) new HrDeviceStateStorageImpl(singletonCImpl.baseApplication());

          case 4017: // com.velvadex.android.analytics.DeviceManagerAnalyticsWrapper
          return (T) new DeviceManagerAnalyticsWrapper(singletonCImpl.analyticsManagerProvider.get());

          case 4019: // com.velvadex.android.common.PackageFeatures
          return (T) new PackageFeatures(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4020: // com.velvadex.android.device.VersionManager
          return (T) VersionManager_Factory.newInstance(singletonCImpl.baseApplication(), singletonCImpl.configurationManagerProvider.get(), singletonCImpl.appConfig(), singletonCImpl.packageFeaturesProvider.get());

          case 4022: { // com.velvadex.android.device.data.HeartRateDeviceWrapper (HeartRateDeviceWrapper_Factory, unscoped: one per remembered strap)
            HeartRateDeviceWrapper instance = new HeartRateDeviceWrapper();
            DeviceWrapper_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            DeviceWrapper_MembersInjector.injectDeviceDataEmitter(instance, singletonCImpl.providesDeviceDataEmitterProvider.get());
            HeartRateDeviceWrapper_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            HeartRateDeviceWrapper_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            HeartRateDeviceWrapper_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            HeartRateDeviceWrapper_MembersInjector.injectHeartRateDataEmitter(instance, singletonCImpl.providesHeartRateDataEmitterProvider.get());
            HeartRateDeviceWrapper_MembersInjector.injectSensorDataEmitter(instance, singletonCImpl.sensorDataEmitterProvider.get());
            return (T) instance;
          }

          case 4030: // io.uacf.identity.sdk.UacfPasswordIdentitySdk (config.module.ApplicationModule#provideUacfPasswordIdentitySdk)
          return (T) singletonCImpl.providesUasdkConfigProvider.get().createPasswordIdentitySdk();

          case 4032: // com.ua.zenvenix.internal.promotional.PromotionalManager (config.module.ApplicationModule#providePromotionalManager)
          return (T) singletonCImpl.provideUaProviderProvider.get().getPromotionalManager();

          case 4033: // unnamed.ProfilePhotoManager (config.module.ApplicationModule#provideUserProfilePictureManager)
          return (T) singletonCImpl.provideUaProviderProvider.get().getUserProfilePhotoManager();

          case 4036: // com.velvadex.android.config.AppFlavorProvider (@Singleton, @Inject constructor, no factory file)
          return (T) new AppFlavorProvider(singletonCImpl.appConfig(), singletonCImpl.rolloutManagerProvider.get());

          case 4037: // com.velvadex.android.common.ImageCache (ApplicationModule#providesImageCache, @Singleton)
          return (T) new ImageCache(singletonCImpl.baseApplication());

          case 4107: // com.velvadex.android.voice.MyVoiceInstance
          return (T) new MyVoiceInstance();

          case 4108: // com.velvadex.android.voice.VoiceFeedbackDebugCache
          return (T) new VoiceFeedbackDebugCache();

          case 4109: // unnamed.HeartRateZonesManager
          return (T) singletonCImpl.provideUaProviderProvider.get().getHeartRateZonesManager();

          case 4110: // com.velvadex.android.user.UserHeightWeightStorage
          return (T) new UserHeightWeightStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4111: // com.velvadex.android.activity.feed.ActivityFeedSyncEmitter
          return (T) new ActivityFeedSyncEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

          case 3239: // unnamed.TrainingPlanSessionManager (config.module.ApplicationModule#provideTrainingPlanSessionManager)
          return (T) singletonCImpl.provideUaProviderProvider.get().getTrainingPlanSessionManager();

          case 3240: // unnamed.WorkoutManager2 (config.module.ApplicationModule#providesWorkoutManager: the gzip SDK provider's workout manager)
          return (T) singletonCImpl.provideGzipUaProviderProvider.get().getWorkoutManager();

          case 3241: // com.velvadex.android.dataconsumer.consumers.DeviceDataConsumer (config.module.ApplicationModule#providesDeviceDataConsumer)
          return (T) new DeviceDataConsumer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesDeviceDataEmitterProvider.get());

          case 3242: // com.velvadex.android.dataconsumer.consumers.PendingWorkoutConsumer (config.module.ApplicationModule#providesPendingWorkoutConsumer)
          return (T) new PendingWorkoutConsumer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesPendingWorkoutDataEmitterProvider.get());

          case 3243: // com.velvadex.android.common.UaExceptionHandler
          return (T) new UaExceptionHandler(singletonCImpl.baseApplication());

          case 3244: // com.velvadex.android.device.managers.DeviceSyncNotificationManager (unscoped; DeviceSyncNotificationManager_Factory)
          {
            DeviceSyncNotificationManager instance = DeviceSyncNotificationManager_Factory.newInstance();
            DeviceSyncNotificationManager_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            DeviceSyncNotificationManager_MembersInjector.injectNotificationManager(instance, singletonCImpl.notificationManager());
            DeviceSyncNotificationManager_MembersInjector.injectNotificationChannelHelper(instance, singletonCImpl.notificationChannelHelper());
            return (T) instance;
          }

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
