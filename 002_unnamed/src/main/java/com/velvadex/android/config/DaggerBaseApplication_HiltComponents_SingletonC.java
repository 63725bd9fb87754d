package com.velvadex.android.config;

import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel;
import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment;
import com.velvadex.android.activity.feed.detail.ActivityStoryFragment;
import com.velvadex.android.activity.feed.detail.ActivityStoryFragment_MembersInjector;
import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment_MembersInjector;
import com.velvadex.android.dataconsumer.consumers.ActivityFeedSyncConsumer;
import unnamed.AppFeedFormatters;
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
import com.velvadex.android.activity.navigationdrawer.NavigationDrawerMenuAdapter;
import com.velvadex.android.activity.navigationdrawer.NavigationDrawerMenuAdapter_Factory;
import com.velvadex.android.activity.navigationdrawer.NavigationDrawerMenuAdapter_MembersInjector;
import com.velvadex.android.activity.navigationdrawer.NavigationHelper;
import com.velvadex.android.activity.navigationdrawer.NavigationHelper_Factory;
import com.velvadex.android.activity.navigationdrawer.NavigationHelper_MembersInjector;
import com.velvadex.android.activity.navigationdrawer.ShopNavigationHelper;
import com.velvadex.android.activity.navigationdrawer.ShopNavigationHelper_Factory;
import com.velvadex.android.activity.navigationdrawer.ShopNavigationHelper_MembersInjector;
import com.velvadex.android.dataconsumer.consumers.AuthConsumer;
import com.velvadex.android.config.module.FeatureLoggerModule;
import com.velvadex.android.config.module.ApplicationModule;
import com.velvadex.android.config.module.ApplicationModule_ProvidesConnectionStateManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesCoreAppDataEmitterFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesDeviceDataConsumerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesDidomiAuthManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesDidomiAuthProviderFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesFirebaseAnalyticsFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesFirebaseCrashlyticsFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesFirebaseMessagingFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesFitnessSessionServiceSdkFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesForceUpdateFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesGaitCoachingManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesGoogleAdsManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesGroupInviteManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesGroupManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesGroupUserManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesHrDeviceStateStorageFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesImageCacheFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesInsightConfigManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesMapConsumerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesMapDataEmitterFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesMediaEmitterFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesModerationHelperFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesNotificationSubscriptionManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesOkHttpClientFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesOneSignalIAMManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesOneSignalManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesPendingWorkoutConsumerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesPendingWorkoutDataEmitterFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesPermissionDataConsumerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesPopupDataEmitterFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesPostSaveContentManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesPremiumStatusManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesRecordConsumerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesRecordEmitterFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesRecordQualityAnalyticsCoordinatorFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesRouteManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesServerApiUrlBuilderFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesShareStoryPrivacyListenerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesStudioFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesStudioUploadManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesSupportSessionUploadManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesSyncDataConsumerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesSyncDataEmitterFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesSyncEngineFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesSyncSchedulerDelegateFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesSyncSchedulerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesTosManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesTrainingOfferingManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesTrainingPlanConsumerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesTrainingPlanDataEmitterFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesTrainingPlanDatabaseFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesTrainingPlanProgramCategoriesManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesTrainingPlanSettingsFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesUIDataEmitterFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesUacfConsentServiceSdkFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesUasdkConfigFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesUnauthenticatedRetrofitClientFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesVariantSdkFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesVersionStatusFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesVersionStatusManagerFactory;
import com.velvadex.android.config.module.ApplicationModule_ProvidesWearDataEmitterFactory;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumProductHelper;
import com.velvadex.android.premium.PremiumProductItem;
import com.velvadex.android.premium.PremiumStatusProcess;
import com.velvadex.android.premium.SubscriptionMessagingCoordinator;
import unnamed.PremiumStatusManager;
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
import com.velvadex.android.common.AnalyticsDebugCache;
import com.velvadex.android.common.CustomUrlBuilder;
import com.velvadex.android.common.GzipUaProviderImpl;
import com.velvadex.android.common.RequestHeadersHttpInterceptor;
import com.velvadex.android.common.RequestHeadersHttpInterceptor_MembersInjector;
import com.velvadex.android.common.log.MmfLoggerHttpInterceptor;
import com.velvadex.android.config.environment.EnvironmentAlignmentHelper;
import com.velvadex.android.config.module.FeatureAnalyticsModule;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager_MembersInjector;
import com.velvadex.android.dataprivacy.OptionalConsentStore;
import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.rollout.RolloutOverridePreferences;
import com.velvadex.android.user.UserLocationStore;
import com.velvadex.android.user.UserPreferredLanguageHelper;
import com.velvadex.android.worker.AmplitudeQueueFlushWorker_Factory;
import com.velvadex.android.worker.PendingWorkoutWorker_Factory;
import com.velvadex.android.worker.PremiumStatusWorker_Factory;
import com.velvadex.android.worker.MmfSyncBackgroundWorker_Factory;
import com.velvadex.android.worker.UserLocationWorker_Factory;
import com.velvadex.android.sync.engine.BackgroundSyncEngineCallback;
import io.uacf.core.auth.UacfAuthProvider;
import io.uacf.identity.sdk.UacfTokenIdentitySdk;
import io.uacf.identity.sdk.UacfUserIdentitySdk;
import io.uacf.identity.sdk.UacfUserSessionIdentitySdk;
import androidx.work.ListenableWorker;
import okhttp3.OkHttpClient;
import unnamed.ActivityTypeManager;
import unnamed.AmplitudeQueueFlushWorkerAssistedFactory;
import unnamed.PendingWorkoutWorkerAssistedFactory;
import unnamed.PremiumStatusWorkerAssistedFactory;
import unnamed.MmfSyncBackgroundWorkerAssistedFactory;
import unnamed.UserLocationWorkerAssistedFactory;
import unnamed.ConsentSdk;
import unnamed.ConsentServiceSdk;
import unnamed.DidomiAuthManager;
import unnamed.DidomiAuthProvider;
import unnamed.FeatureAnalytics;
import unnamed.RetrofitClient;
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

// The start-up group's bindings (LaunchActivity, the sign-in screens, BaseApplication's injector, their dependencies).
import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import com.ua.zenvenix.gear.GearManager;
import com.velvadex.android.activity.activitytype.ActivityTypesFragment;
import com.velvadex.android.activity.activitytype.SimpleActivityTypesAdapter;
import com.velvadex.android.activity.core.LaunchActivity;
import com.velvadex.android.activity.core.LaunchActivity_MembersInjector;
import com.velvadex.android.activity.dashboard.DashboardFragment;
import com.velvadex.android.activity.dashboard.WeeklySummaryHelper;
import com.velvadex.android.activity.dashboard.tab.TrainingTabFragment;
import com.velvadex.android.activity.dashboard.tab.adapter.ModuleRecyclerAdapterOld;
import com.velvadex.android.activity.dashboard.tab.adapter.ModuleViewHolderHelperOld;
import com.velvadex.android.activity.dashboard.tab.dashboard.DashboardTabFragment;
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutsListAdapter;
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutsTabFragment;
import com.velvadex.android.activity.dashboard.DashboardFragment_MembersInjector;
import com.velvadex.android.activity.dashboard.WeeklySummaryHelper_Factory;
import com.velvadex.android.activity.dashboard.WeeklySummaryHelper_MembersInjector;
import com.velvadex.android.activity.dashboard.tab.TrainingTabFragment_MembersInjector;
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutsTabFragment_MembersInjector;
import com.velvadex.android.activity.dashboard.viewmodel.DashboardPagerViewModel;
import com.velvadex.android.activity.dashboard.viewmodel.DashboardPagerViewModel_Factory;
import com.velvadex.android.activity.dashboard.viewmodel.DashboardPagerViewModel_HiltModules;
import com.velvadex.android.activity.dashboard.viewmodel.DashboardTabViewModel;
import com.velvadex.android.activity.dashboard.viewmodel.DashboardTabViewModel_Factory;
import com.velvadex.android.activity.dashboard.viewmodel.DashboardTabViewModel_HiltModules;
import com.velvadex.android.activity.dashboard.viewmodel.TrainingPlanTabViewModel;
import com.velvadex.android.activity.dashboard.viewmodel.TrainingPlanTabViewModel_Factory;
import com.velvadex.android.activity.dashboard.viewmodel.TrainingPlanTabViewModel_HiltModules;
import com.velvadex.android.activity.dashboard.viewmodel.WorkoutsTabViewModel;
import com.velvadex.android.activity.dashboard.viewmodel.WorkoutsTabViewModel_Factory;
import com.velvadex.android.activity.dashboard.viewmodel.WorkoutsTabViewModel_HiltModules;
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.trainingplan.RoutinesRepository;
import com.velvadex.android.activity.dataprivacy.ExistingUserTosFragment;
import com.velvadex.android.activity.dataprivacy.ExistingUserTosFragment_MembersInjector;
import com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment;
import com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment_Factory;
import com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment_MembersInjector;
import com.velvadex.android.activity.device.atlas.AtlasProductUpsellActivity;
import com.velvadex.android.activity.device.atlas.AtlasProductUpsellActivity_MembersInjector;
import com.velvadex.android.activity.device.atlas.AtlasSupportHelper;
import com.velvadex.android.activity.device.atlas.AtlasSupportHelper_Factory;
import com.velvadex.android.activity.device.atlas.ShoeFirmwareIntegrationCallback;
import com.velvadex.android.activity.dialog.DistancePickerDialogFragment;
import com.velvadex.android.activity.dialog.DistancePickerDialogFragment_MembersInjector;
import com.velvadex.android.activity.dialog.DurationPickerDialogFragment;
import com.velvadex.android.activity.dialog.GymWorkoutsPrivacyMessageDialog;
import com.velvadex.android.activity.dialog.ReportContentDialogFragment;
import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.dialog.SplitsPickerDialog;
import com.velvadex.android.activity.dialog.TrainingPlanCreateWarningDialog;
import com.velvadex.android.activity.dialog.TrainingPlanTodayDialog;
import com.velvadex.android.activity.dialog.TrainingPlanTodayDialog_MembersInjector;
import com.velvadex.android.activity.feed.FeedPreferencesStore;
import com.velvadex.android.common.ActivityFeedStorage;
import com.velvadex.android.activity.feed.ModerationHelper;
import com.velvadex.android.activity.feed.PopupMenuHelper;
import com.velvadex.android.activity.format.ActionToVerbFormat;
import com.velvadex.android.activity.format.BaseFormat_MembersInjector;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.format.ElevationFormat_Factory;
import com.velvadex.android.activity.format.ElevationFormat_MembersInjector;
import com.velvadex.android.activity.format.EmailFormat;
import com.velvadex.android.activity.format.EmailFormat_Factory;
import com.velvadex.android.activity.format.EmailFormat_MembersInjector;
import com.velvadex.android.activity.format.FootStrikeAngleFormat;
import com.velvadex.android.activity.format.FootStrikeAngleFormat_Factory;
import com.velvadex.android.activity.format.FootStrikeAngleFormat_MembersInjector;
import com.velvadex.android.activity.format.GroundContactTimeFormat;
import com.velvadex.android.activity.format.GroundContactTimeFormat_Factory;
import com.velvadex.android.activity.format.GroundContactTimeFormat_MembersInjector;
import com.velvadex.android.activity.format.HeightFormat;
import com.velvadex.android.activity.format.HeightFormat_Factory;
import com.velvadex.android.activity.format.HeightFormat_MembersInjector;
import com.velvadex.android.activity.format.IntensityFormat;
import com.velvadex.android.activity.format.IntensityFormat_Factory;
import com.velvadex.android.activity.format.IntensityFormat_MembersInjector;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat_Factory;
import com.velvadex.android.activity.format.PaceSpeedFormat_MembersInjector;
import com.velvadex.android.activity.format.PercentFormat;
import com.velvadex.android.activity.format.PercentFormat_Factory;
import com.velvadex.android.activity.format.PercentFormat_MembersInjector;
import com.velvadex.android.activity.format.PowerFormat;
import com.velvadex.android.activity.format.PowerFormat_Factory;
import com.velvadex.android.activity.format.PowerFormat_MembersInjector;
import com.velvadex.android.activity.format.RouteNameFormat;
import com.velvadex.android.activity.format.RouteNameFormat_Factory;
import com.velvadex.android.activity.format.RouteNameFormat_MembersInjector;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.activity.format.StrideLengthFormat_Factory;
import com.velvadex.android.activity.format.StrideLengthFormat_MembersInjector;
import com.velvadex.android.activity.format.TemperatureFormat;
import com.velvadex.android.activity.format.TemperatureFormat_Factory;
import com.velvadex.android.activity.format.TemperatureFormat_MembersInjector;
import com.velvadex.android.activity.format.WeightFormat;
import com.velvadex.android.activity.format.WeightFormat_Factory;
import com.velvadex.android.activity.format.WeightFormat_MembersInjector;
import com.velvadex.android.activity.format.WindSpeedFormat;
import com.velvadex.android.activity.format.WindSpeedFormat_Factory;
import com.velvadex.android.activity.format.WindSpeedFormat_MembersInjector;
import com.velvadex.android.activity.format.WorkoutFormat;
import com.velvadex.android.activity.format.WorkoutFormat_Factory;
import com.velvadex.android.activity.format.WorkoutFormat_MembersInjector;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat_Factory;
import com.velvadex.android.activity.format.WorkoutNameFormat_MembersInjector;
import com.velvadex.android.activity.format.WorkoutNotesHintFormat;
import com.velvadex.android.activity.format.WorkoutNotesHintFormat_Factory;
import com.velvadex.android.activity.goals.GoalHelper;
import com.velvadex.android.activity.livetracking.RecordLiveTrackingHandler;
import com.velvadex.android.activity.livetracking.RecordLiveTrackingManager;
import com.velvadex.android.activity.login.LoginIntroFragment;
import com.velvadex.android.activity.login.LoginIntroFragment_MembersInjector;
import com.velvadex.android.activity.login.LoginRepository;
import com.velvadex.android.activity.login.LoginRepository_Factory;
import com.velvadex.android.activity.login.UserCreationAndLoginHelper;
import com.velvadex.android.activity.login.UserCreationAndLoginHelper_MembersInjector;
import com.velvadex.android.activity.login.view.CompleteAccountFragment;
import com.velvadex.android.activity.login.view.CompleteAccountFragment_MembersInjector;
import com.velvadex.android.activity.login.view.ForgotPasswordFragment;
import com.velvadex.android.activity.login.view.ForgotPasswordFragment_MembersInjector;
import com.velvadex.android.activity.login.view.LoginFragment;
import com.velvadex.android.activity.login.view.LoginFragment_MembersInjector;
import com.velvadex.android.activity.login.view.PersonalizationUserFragment;
import com.velvadex.android.activity.login.view.PersonalizationUserFragment_MembersInjector;
import com.velvadex.android.activity.login.view.SignUpFragment;
import com.velvadex.android.activity.login.view.SignUpFragment_MembersInjector;
import com.velvadex.android.activity.profile.ProfileEditFragment;
import com.velvadex.android.activity.profile.ProfileFragment;
import com.velvadex.android.activity.record.RecordFragment;
import com.velvadex.android.activity.record.StatTypeDialog;
import com.velvadex.android.activity.record.SubscriptionPromoHandler;
import com.velvadex.android.activity.record.shoehomebutton.ShoeHomeController;
import com.velvadex.android.activity.record.shoehomebutton.ShoeHomeController_MembersInjector;
import com.velvadex.android.activity.settings.appsettings.PrivacyOptionsDialog;
import com.velvadex.android.activity.settings.appsettings.PrivacySettingsFragment;
import com.velvadex.android.activity.settings.appsettings.SettingsRepository;
import com.velvadex.android.activity.settings.appsettings.SettingsRepository_Factory;
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsFragment;
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsFragment_MembersInjector;
import com.velvadex.android.activity.social.LikeCommentHelper;
import com.velvadex.android.activity.social.LikeSummaryFragment;
import com.velvadex.android.activity.social.SocialPhotoHelper;
import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.activity.trainingplan.TrainingPlanWeekdaySelectorController;
import com.velvadex.android.activity.trainingplan.TrainingPlanWeekdaySelectorController_MembersInjector;
import com.velvadex.android.activity.trainingplan.calendar.LocalDateUtil;
import com.velvadex.android.activity.trainingplan.calendar.SessionActionViewController;
import com.velvadex.android.activity.trainingplan.calendar.SessionDetailsFragment;
import com.velvadex.android.activity.trainingplan.calendar.SessionDetailsFragment_MembersInjector;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanLongDaySelectorDialog;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanLongDaySelectorDialog_MembersInjector;
import com.velvadex.android.activity.trainingplan.edit.EditDynamicPlanController;
import com.velvadex.android.activity.trainingplan.edit.EditDynamicPlanController_MembersInjector;
import com.velvadex.android.activity.trainingplan.edit.EditDynamicPlanFragment;
import com.velvadex.android.activity.trainingplan.edit.EditDynamicPlanFragment_MembersInjector;
import com.velvadex.android.activity.trainingplan.edit.SelectEditTrainingPlanFragment;
import com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityFragment;
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateCreateFragment;
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateRecyclerAdapter;
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateRecyclerAdapter_MembersInjector;
import com.velvadex.android.activity.trainingplan.inprogress.TrainingPlanInProgressAdapter;
import com.velvadex.android.activity.trainingplan.signup.custom.TrainingPlanCustomScheduleController;
import com.velvadex.android.activity.trainingplan.signup.custom.TrainingPlanCustomScheduleController_MembersInjector;
import com.velvadex.android.activity.trainingplan.signup.custom.TrainingPlanCustomScheduleFragment;
import com.velvadex.android.activity.trainingplan.signup.custom.TrainingPlanCustomScheduleFragment_MembersInjector;
import com.velvadex.android.activity.web.DeleteAccountWebViewFragment;
import com.velvadex.android.activity.web.DeleteAccountWebViewFragment_MembersInjector;
import com.velvadex.android.activity.web.WebViewFragment;
import com.velvadex.android.activity.web.WebViewFragment_MembersInjector;
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment;
import com.velvadex.android.analytics.RecordAnalyticsManager;
import com.velvadex.android.analytics.RecordAnalyticsManager_MembersInjector;
import com.velvadex.android.analytics.RecordQualityAnalyticsCoordinator;
import com.velvadex.android.analytics.SessionStartedManager;
import com.velvadex.android.analytics.SessionStartedManager_Factory;
import com.velvadex.android.analytics.SessionStartedManager_MembersInjector;
import com.velvadex.android.auth.Oauth2WebViewHelper;
import com.velvadex.android.auth.login.UpdateUserAnalyticsProcess;
import com.velvadex.android.cache.WorkoutInfoMemoryCache;
import com.velvadex.android.cache.WorkoutMemoryCache;
import com.velvadex.android.common.FusedLocationDeviceManager;
import com.velvadex.android.common.FusedLocationDeviceManager_MembersInjector;
import com.velvadex.android.common.KeyboardLayoutAdjustment;
import com.velvadex.android.common.MfpApiManager;
import com.velvadex.android.common.util.MmfDateTime;
import com.velvadex.android.config.environment.ApiEnvironmentSwitcher;
import com.velvadex.android.config.url.WebViewUrlBuilder;
import com.velvadex.android.dal.settings.SettingsDatabase;
import com.velvadex.android.dal.settings.gear.GearSettingsDatasource;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.FeedbackSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.dal.workouts.pending.CreatePendingWorkoutTask;
import com.velvadex.android.dal.workouts.pending.DeleteAllCompletePendingWorkoutTask;
import com.velvadex.android.dal.workouts.pending.DeletePendingWorkout;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager_Factory;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager_MembersInjector;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutProcessor;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutProcessor_MembersInjector;
import com.velvadex.android.dataconsumer.consumers.AtlasDataConsumer;
import com.velvadex.android.dataconsumer.consumers.MapConsumer;
import com.velvadex.android.dataconsumer.consumers.PermissionDataConsumer;
import com.velvadex.android.dataconsumer.consumers.SensorDataConsumer;
import com.velvadex.android.dataconsumer.consumers.TrainingPlanConsumer;
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController;
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController_Factory;
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController_MembersInjector;
import com.velvadex.android.dataprivacy.GetUnacceptedConsentsStatusTask;
import com.velvadex.android.dataprivacy.GetUnacceptedConsentsStatusTask_Factory;
import com.velvadex.android.dataprivacy.GetUnacceptedConsentsStatusTask_MembersInjector;
import com.velvadex.android.debug.DebugSettingsFragment;
import com.velvadex.android.activity.debugsettings.DeeplinksTestFragment;
import com.velvadex.android.activity.debugsettings.DeeplinksTestFragment_MembersInjector;
import com.velvadex.android.device.BluetoothBroadcastReceiver;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.ScreenOnManager;
import com.velvadex.android.device.ScreenOnManager_Factory;
import com.velvadex.android.device.ScreenOnManager_MembersInjector;
import com.velvadex.android.device.atlas.AtlasDataEmitter;
import com.velvadex.android.device.atlas.AtlasGearCreationTask;
import com.velvadex.android.device.atlas.AtlasGearCreationTask_Factory;
import com.velvadex.android.device.atlas.AtlasGearCreationTask_MembersInjector;
import com.velvadex.android.device.atlas.AtlasShoe_MembersInjector;
import com.velvadex.android.device.atlas.AtlasV2Shoe;
import com.velvadex.android.device.atlas.AtlasV2Shoe_Factory;
import com.velvadex.android.device.atlas.AtlasV2Shoe_MembersInjector;
import com.velvadex.android.device.atlas.AtlasWorkoutImportIntentService;
import com.velvadex.android.device.atlas.AtlasWorkoutImportIntentService_MembersInjector;
import com.velvadex.android.device.atlas.ShoeOobeGearCreationCallback;
import com.velvadex.android.device.atlas.ShoeOobeGearCreationCallback_Factory;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeHomeLoaderImpl;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl_Factory;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl_Factory;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl_MembersInjector;
import com.velvadex.android.device.atlas.shoehome.AtlasWorkoutFetcher;
import com.velvadex.android.device.atlas.shoehome.PopulateShoeHomeTask;
import com.velvadex.android.device.atlas.shoehome.PopulateShoeHomeTask_MembersInjector;
import com.velvadex.android.device.fota.ShoeFirmwareUpdateData;
import com.velvadex.android.device.shoehome.list.ShoeHomeActivity;
import com.velvadex.android.device.shoehome.list.ShoeHomeActivity_MembersInjector;
import com.velvadex.android.email.EmailVerificationManager;
import com.velvadex.android.email.EmailVerificationManager_Factory;
import com.velvadex.android.email.EmailVerificationManager_MembersInjector;
import com.velvadex.android.formcoaching.FormCoachingManager;
import com.velvadex.android.formcoaching.FormCoachingPreferences;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.graphs.filters.UacfBiquadFilter;
import com.velvadex.android.graphs.filters.UacfRdpFilter;
import com.velvadex.android.graphs.line.LineGraphData;
import com.velvadex.android.graphs.line.LineGraphData_MembersInjector;
import com.velvadex.android.graphs.line.LineGraphHelper;
import com.velvadex.android.graphs.line.LineGraphHelper_Factory;
import com.velvadex.android.graphs.line.LineGraphHelper_MembersInjector;
import com.velvadex.android.graphs.splits.SplitsGraphController;
import com.velvadex.android.graphs.splits.SplitsGraphData;
import com.velvadex.android.graphs.splits.SplitsGraphData_MembersInjector;
import com.velvadex.android.graphs.splits.SplitsGraphController_Factory;
import com.velvadex.android.graphs.splits.SplitsGraphController_MembersInjector;
import com.velvadex.android.graphs.splits.SplitsGraphData_CadenceData_Factory;
import com.velvadex.android.graphs.splits.SplitsGraphData_DistanceHeaderData_Factory;
import com.velvadex.android.graphs.splits.SplitsGraphData_ElevationData_Factory;
import com.velvadex.android.graphs.splits.SplitsGraphData_FootStrikeAngleSplitsData_Factory;
import com.velvadex.android.graphs.splits.SplitsGraphData_GroundContactTimeSplitsData_Factory;
import com.velvadex.android.graphs.splits.SplitsGraphData_HeartRateData_Factory;
import com.velvadex.android.graphs.splits.SplitsGraphData_PaceData_Factory;
import com.velvadex.android.graphs.splits.SplitsGraphData_PowerSplitsData_Factory;
import com.velvadex.android.graphs.splits.SplitsGraphData_StrideLengthData_Factory;
import com.velvadex.android.graphs.splits.SplitsGraphData_TimeHeaderData_Factory;
import com.velvadex.android.gymworkouts.GymWorkoutManager;
import com.velvadex.android.gymworkouts.GymWorkoutManager_Factory;
import com.velvadex.android.gymworkouts.GymWorkoutManager_MembersInjector;
import com.velvadex.android.gymworkouts.GymWorkoutsFormatter;
import com.velvadex.android.gymworkouts.GymWorkoutsFormatter_Factory;
import com.velvadex.android.gymworkouts.GymWorkoutsFormatter_MembersInjector;
import com.velvadex.android.gymworkouts.entrypoints.EntryPointPagerAdapter;
import com.velvadex.android.gymworkouts.entrypoints.EntryPointPagerAdapter_MembersInjector;
import com.velvadex.android.gymworkouts.entrypoints.WorkoutRoutinesAnalytics;
import com.velvadex.android.gymworkouts.entrypoints.WorkoutRoutinesAnalytics_MembersInjector;
import com.velvadex.android.config.module.GymWorkoutsSdkModule;
import com.velvadex.android.gymworkouts.sdk.CurrentUserPreferences;
import com.velvadex.android.gymworkouts.sdk.GymWorkoutSdkAnalyticsBridge;
import com.velvadex.android.gymworkouts.sdk.GymWorkouts;
import com.velvadex.android.gymworkouts.sdk.GymWorkoutsSdkInitializer;
import com.velvadex.android.gymworkouts.sdk.GymWorkoutsUiSdkCallbackImpl;
import com.velvadex.android.gymworkouts.sdk.GymWorkoutsUserProviderImpl;
import com.velvadex.android.gymworkouts.sdk.RolloutManagerBridge;
import com.velvadex.android.map.MapController;
import com.velvadex.android.map.MapController_MembersInjector;
import com.velvadex.android.map.data.MapDataEmitter;
import com.velvadex.android.map.plugin.google.GoogleMapCameraPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapHeatmapPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapLiveTrackingPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapLocationPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapRecordingPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapRoutePlugin;
import com.velvadex.android.map.plugin.google.GoogleMapRouteTrimPlugin;
import com.velvadex.android.record.CameraManager;
import com.velvadex.android.record.CameraManager_Factory;
import com.velvadex.android.record.CameraManager_MembersInjector;
import com.velvadex.android.record.GpsOverviewFragment;
import com.velvadex.android.record.GpsOverviewFragment_MembersInjector;
import com.velvadex.android.record.GpsStatusController;
import com.velvadex.android.record.RecordButtonsController;
import com.velvadex.android.record.RecordController;
import com.velvadex.android.record.RecordController_Factory;
import com.velvadex.android.record.RecordController_MembersInjector;
import com.velvadex.android.record.RecordButtonsController_Factory;
import com.velvadex.android.record.RecordButtonsController_MembersInjector;
import com.velvadex.android.record.RecordDataManager;
import com.velvadex.android.record.RecordDataManager_Factory;
import com.velvadex.android.record.RecordDataManager_MembersInjector;
import com.velvadex.android.record.RecordForegroundNotificationService;
import com.velvadex.android.record.RecordForegroundNotificationService_MembersInjector;
import com.velvadex.android.record.RecordHeaderController;
import com.velvadex.android.record.RecordManager;
import com.velvadex.android.record.RecordManager_Factory;
import com.velvadex.android.record.RecordManager_MembersInjector;
import com.velvadex.android.record.RecordNotificationManager;
import com.velvadex.android.record.RecordNotificationManager_Factory;
import com.velvadex.android.record.RecordNotificationManager_MembersInjector;
import com.velvadex.android.record.RecordPhotoAdapter;
import com.velvadex.android.record.ShoeConnectionDrawerController;
import com.velvadex.android.record.WorkoutSettingsHelper;
import com.velvadex.android.record.WorkoutSettingsHelper_MembersInjector;
import com.velvadex.android.record.finish.ChallengeInterstitialManager;
import com.velvadex.android.record.finish.ChallengeInterstitialManager_Factory;
import com.velvadex.android.record.finish.PhotoComposerStatHelper;
import com.velvadex.android.record.finish.PostSaveContentManager;
import com.velvadex.android.record.finish.dialog.AddPhotosDialog;
import com.velvadex.android.record.finish.dialog.AddPhotosDialog_MembersInjector;
import com.velvadex.android.record.finish.dialog.DiscardWorkoutDialog;
import com.velvadex.android.record.finish.fragment.RecordSaveBaseFragment;
import com.velvadex.android.record.finish.fragment.RecordSaveFragment;
import com.velvadex.android.record.intro.WhatsNewHelper;
import com.velvadex.android.record.popups.AtlasAutoDetectPopup;
import com.velvadex.android.record.popups.BatteryOptimizationPopup;
import com.velvadex.android.record.popups.CommunityMetricsPopup;
import com.velvadex.android.record.popups.EmailVerificationPopup;
import com.velvadex.android.record.popups.FragmentPopup_MembersInjector;
import com.velvadex.android.record.popups.LocationPermissionsPopup;
import com.velvadex.android.record.popups.LocationPermissionsPopup_MembersInjector;
import com.velvadex.android.record.popups.MvpNagPopup;
import com.velvadex.android.record.popups.MvpNagPopup_Factory;
import com.velvadex.android.record.popups.MvpNagPopup_MembersInjector;
import com.velvadex.android.record.popups.NotificationPermissionsPopup;
import com.velvadex.android.record.popups.NotificationPermissionsPopup_Factory;
import com.velvadex.android.record.popups.NotificationPermissionsPopup_MembersInjector;
import com.velvadex.android.record.popups.PopupCoordinator;
import com.velvadex.android.record.popups.RecordIntroCarouselPopup;
import com.velvadex.android.record.popups.RecordIntroCarouselPopup_Factory;
import com.velvadex.android.record.popups.RecordIntroCarouselPopup_MembersInjector;
import com.velvadex.android.record.popups.ShoeConnectionDrawerPopup;
import com.velvadex.android.record.popups.ShoeConnectionDrawerPopup_MembersInjector;
import com.velvadex.android.record.popups.TrainingPlanTodayPopup;
import com.velvadex.android.record.popups.TrainingPlanTodayPopup_MembersInjector;
import com.velvadex.android.record.popups.content.PostWorkoutContentManager;
import com.velvadex.android.registration.AgeRequirementManager;
import com.velvadex.android.registration.UserCreateProcessManager;
import com.velvadex.android.remote.RemoteManager;
import com.velvadex.android.remote.RemoteManager_Factory;
import com.velvadex.android.remote.RemoteManager_MembersInjector;
import com.velvadex.android.remote.wear.WearDataEmitter;
import com.velvadex.android.remote.wear.WearManager;
import com.velvadex.android.remote.wear.WearManager_Factory;
import com.velvadex.android.remote.wear.WearRemoteService;
import com.velvadex.android.remote.wear.WearRemoteService_MembersInjector;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sensor.gps.GpsStatusManager_Factory;
import com.velvadex.android.sensor.gps.GpsStatusManager_MembersInjector;
import com.velvadex.android.sensor.gps.LocationDebugSettingsManager;
import com.velvadex.android.sensor.gps.LocationLogger;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.sensor.gps.LocationManager_MembersInjector;
import com.velvadex.android.sensor.gps.LocationProvider;
import com.velvadex.android.sensor.gps.LocationProvider_Factory;
import com.velvadex.android.sensor.gps.LocationProvider_MembersInjector;
import com.velvadex.android.sensor.gps.client.AndroidLocationClient;
import com.velvadex.android.sensor.gps.client.AndroidLocationClient_Factory;
import com.velvadex.android.sensor.gps.client.AndroidLocationClient_MembersInjector;
import com.velvadex.android.sponsorship.SponsorshipManager;
import com.velvadex.android.stats.record.CadenceGaugeItem;
import com.velvadex.android.stats.record.CadenceStatItem;
import com.velvadex.android.stats.record.CaloriesStatItem;
import com.velvadex.android.stats.record.CoachingTipItem;
import com.velvadex.android.stats.record.CustomizeStatDialog;
import com.velvadex.android.stats.record.DistanceStatItem;
import com.velvadex.android.stats.record.DurationStatItem;
import com.velvadex.android.stats.record.HeartRateStatItem;
import com.velvadex.android.stats.record.IntensityStatItem;
import com.velvadex.android.stats.record.RecordStatItem;
import com.velvadex.android.stats.record.RecordStatsController;
import com.velvadex.android.stats.record.StepsStatItem;
import com.velvadex.android.stats.record.StrideLengthStatItem;
import com.velvadex.android.stats.record.VelocityStatItem;
import com.velvadex.android.stats.record.VelocityStatItem_Factory;
import com.velvadex.android.stats.record.VelocityStatItem_MembersInjector;
import com.velvadex.android.stats.record.RecordStatItem_MembersInjector;
import com.velvadex.android.stats.record.RecordStatsController_Factory;
import com.velvadex.android.stats.record.RecordStatsController_MembersInjector;
import com.velvadex.android.studio.config.StudioDataConsumer;
import com.velvadex.android.studio.device.heart.CurrentHeartRateMonitor;
import com.velvadex.android.studio.device.heart.IntensityProcessor;
import com.velvadex.android.studio.energy.EnergyProcessor;
import com.velvadex.android.studio.gaitcoaching.CadenceAcceptableRangeProcessor;
import com.velvadex.android.studio.gaitcoaching.CadenceMessageProcessor;
import com.velvadex.android.studio.gaitcoaching.CadenceTimeDeltaProcessor;
import com.velvadex.android.studio.location.DistanceMovingAverageForAutoPauseSpeedProcessor;
import com.velvadex.android.studio.location.DistanceMovingAverageForSpeedProcessor;
import com.velvadex.android.studio.location.HorizontalAccuracyStorageMonitor;
import com.velvadex.android.studio.location.NegativeTimeProcessor;
import com.velvadex.android.studio.location.SpeedProcessor;
import com.velvadex.android.studio.locationV2.LocationNanValueFilter;
import com.velvadex.android.studio.storage.TimeSeriesMonitor;
import com.velvadex.android.studio.system.ActivityTypeLocationAwareFilter;
import com.velvadex.android.studio.system.LifecycleIsNotPausedFilter;
import com.velvadex.android.studio.system.SourceLogMonitor;
import com.velvadex.android.studio.util.MedianProcessor;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.support.ZendeskCreateTicketFragment;
import com.velvadex.android.support.ZendeskCreateTicketFragment_MembersInjector;
import com.velvadex.android.support.ZendeskCreateTicketProcess;
import com.velvadex.android.support.ZendeskCreateTicketProcess_Factory;
import com.velvadex.android.support.ZendeskCreateTicketProcess_MembersInjector;
import com.velvadex.android.support.ZendeskMessagingAuthTask;
import com.velvadex.android.support.ZendeskMessagingAuthTask_Factory;
import com.velvadex.android.support.ZendeskMessagingAuthTask_MembersInjector;
// HostActivity's full injection, the navigation controllers, the help menu
import com.velvadex.android.activity.core.HostActivity_MembersInjector;
import com.velvadex.android.activity.web.JoinBetaWebViewFragment;
import com.velvadex.android.analytics.AnalyticsLogHarness;
import com.velvadex.android.analytics.AnalyticsToolController;
import com.velvadex.android.commands.deeplink.ExternalDeepLinkHandler;
import com.velvadex.android.commands.deeplink.InternalDeepLinkHandler;
import com.velvadex.android.commands.deeplink.DeepLinkController;
import com.velvadex.android.commands.deeplink.DeepLinkRoutesProvider;
import com.velvadex.android.commands.deeplink.DeepLinkRoutesProvider_Factory;
import com.velvadex.android.commands.deeplink.routers.ActivityFeedRouter;
import com.velvadex.android.commands.deeplink.routers.AtlasConnectRouter;
import com.velvadex.android.commands.deeplink.routers.ChallengesRouter;
import com.velvadex.android.commands.deeplink.routers.ConnectRouter;
import com.velvadex.android.commands.deeplink.routers.ConnectTypeRouter;
import com.velvadex.android.commands.deeplink.routers.FriendChallengeCreateRouter;
import com.velvadex.android.commands.deeplink.routers.FriendChallengeJoinRouter;
import com.velvadex.android.commands.deeplink.routers.FriendChallengeViewRouter;
import com.velvadex.android.commands.deeplink.routers.FriendChallengesMineRouter;
import com.velvadex.android.commands.deeplink.routers.FriendsRouter;
import com.velvadex.android.commands.deeplink.routers.LinkRouter;
import com.velvadex.android.commands.deeplink.routers.LiveTrackingRouter;
import com.velvadex.android.commands.deeplink.routers.MvpRouter;
import com.velvadex.android.commands.deeplink.routers.NutritionRouter;
import com.velvadex.android.commands.deeplink.routers.PersonalGoalsCreateRouter;
import com.velvadex.android.commands.deeplink.routers.AtlasDetailRouter;
import com.velvadex.android.commands.deeplink.routers.RecordRouter;
import com.velvadex.android.commands.deeplink.routers.StoreRouter;
import com.velvadex.android.commands.deeplink.routers.FeedStoryItemRouter;
import com.velvadex.android.commands.deeplink.routers.TrainingSessionRouter;
import com.velvadex.android.commands.deeplink.routers.PersonalGoalsDetailsRouter;
import com.velvadex.android.commands.deeplink.routers.PersonalGoalsRouter;
import com.velvadex.android.commands.deeplink.routers.ProfileRouter;
import com.velvadex.android.commands.deeplink.routers.ProfileEditRouter;
import com.velvadex.android.commands.deeplink.routers.RouteDetailsRouter;
import com.velvadex.android.commands.deeplink.routers.RoutesBookmarkedRouter;
import com.velvadex.android.commands.deeplink.routers.RoutesMineRouter;
import com.velvadex.android.commands.deeplink.routers.RoutesRouter;
import com.velvadex.android.commands.deeplink.routers.SettingsRouter;
import com.velvadex.android.commands.deeplink.routers.TrainingSessionsRouter;
import com.velvadex.android.commands.deeplink.routers.WorkoutCommentsRouter;
import com.velvadex.android.commands.deeplink.routers.WorkoutLogRouter;
import com.velvadex.android.commands.deeplink.routers.WorkoutsRouter;
import com.velvadex.android.commands.deeplink.routers.CourseRouter;
import com.velvadex.android.commands.deeplink.routers.PurchaseRouter;
import com.velvadex.android.commands.deeplink.routers.DeleteAccountRouter;
import com.velvadex.android.commands.deeplink.routers.InsightsRouter;
import com.velvadex.android.commands.deeplink.routers.ExploreRoutinesRouter;
import com.velvadex.android.commands.deeplink.routers.DeprecatedRoutineRouter;
import com.velvadex.android.commands.deeplink.routers.RoutineRouter;
import com.velvadex.android.commands.deeplink.routers.ContactSupportRouter;
import com.velvadex.android.commands.deeplink.routers.BrandChallengeDetailsRouter;
import com.velvadex.android.commands.deeplink.routers.BrandChallengeRouter;
import com.velvadex.android.commands.deeplink.routers.ExploreFeedRouter;
import com.velvadex.android.commands.deeplink.routers.FriendsFeedRouter;
import com.velvadex.android.commands.deeplink.routers.MeFeedRouter;
import com.velvadex.android.commands.deeplink.routers.ChallengeHistoryRouter;
import com.velvadex.android.commands.deeplink.routers.DashboardRouter;
import com.velvadex.android.commands.deeplink.routers.PromoOfferRouter;
import com.velvadex.android.navigation.AppNavigationController;
import com.velvadex.android.navigation.AppNavigationController_Factory;
import com.velvadex.android.navigation.NavigationActivityTracker;
import com.velvadex.android.navigation.NavigationActivityTracker_Factory;
import com.velvadex.android.navigation.RecordNavigationController;
import com.velvadex.android.navigation.RecordNavigationController_Factory;
import com.velvadex.android.navigation.SettingsNavigationController;
import com.velvadex.android.navigation.SettingsNavigationController_Factory;
import com.velvadex.android.support.ZendeskAuthTask;
import com.velvadex.android.support.ZendeskMenuFragment;
import com.velvadex.android.support.ZendeskMenuFragment_MembersInjector;
import com.velvadex.android.voice.FormCoachingOverlayController;
import java.util.LinkedHashSet;
import unnamed.NavigationController;
import unnamed.NavigationDestination;
import unnamed.NavigationEventBus;
import com.velvadex.android.sync.healthconnect.DistanceRecordMapper;
import com.velvadex.android.sync.healthconnect.ElevationGainedRecordMapper;
import com.velvadex.android.sync.healthconnect.ExerciseSessionRecordMapper;
import com.velvadex.android.sync.healthconnect.ExerciseSessionTypeMapper;
import com.velvadex.android.sync.healthconnect.FloorsClimbedRecordMapper;
import com.velvadex.android.sync.healthconnect.HealthConnectManager;
import com.velvadex.android.sync.healthconnect.HeartRateRecordMapper;
import com.velvadex.android.sync.healthconnect.SpeedRecordMapper;
import com.velvadex.android.sync.healthconnect.StepsRecordMapper;
import com.velvadex.android.sync.healthconnect.TotalCaloriesBurnedRecordMapper;
import com.velvadex.android.sync.shealth.SHealthSyncManager;
import com.velvadex.android.trainingplan.TrainingPlanDatabase;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.trainingplan.TrainingPlanManager_Factory;
import com.velvadex.android.trainingplan.TrainingPlanManager_MembersInjector;
import com.velvadex.android.trainingplan.TrainingPlanRepository;
import com.velvadex.android.ui.UIDataEmitter;
import com.velvadex.android.ui.controller.EditPhotoController;
import com.velvadex.android.ui.controller.EditPhotoController_MembersInjector;
import com.velvadex.android.user.UserProfilePhotoHack;
import com.velvadex.android.user.UserSettingsHelper;
import com.velvadex.android.user.UserSettingsHelper_Factory;
import com.velvadex.android.user.UserSettingsHelper_MembersInjector;
import com.velvadex.android.voice.AudioStreamManager;
import com.velvadex.android.voice.RawAudioManager;
import com.velvadex.android.voice.TextToSpeechManager;
import com.velvadex.android.voice.VoiceFeedbackManager;
import com.velvadex.android.voice.VoiceFeedbackManager_MembersInjector;
import com.velvadex.android.voice.VoiceFeedbackQueue;
import com.velvadex.android.voice.VoiceFeedbackQueue_Factory;
import com.velvadex.android.voice.VoiceFeedbackQueue_MembersInjector;
import com.velvadex.android.workout.DeleteWorkoutDialog;
import com.velvadex.android.workout.WorkoutAttributionHelper;
import com.velvadex.android.workout.WorkoutAttributionHelper_Factory;
import com.velvadex.android.workout.WorkoutAttributionHelper_MembersInjector;
import com.velvadex.android.workout.MapDetailsController;
import com.velvadex.android.workout.MapDetailsController_Factory;
import com.velvadex.android.workout.WorkoutAnalysisAdapter;
import com.velvadex.android.workout.WorkoutAnalysisAdapter_Factory;
import com.velvadex.android.workout.WorkoutAnalysisAdapter_MembersInjector;
import com.velvadex.android.workout.WorkoutAnalysisFragment;
import com.velvadex.android.workout.WorkoutAnalysisFragment_MembersInjector;
import com.velvadex.android.workout.WorkoutDetailModelManager;
import com.velvadex.android.workout.WorkoutDetailModelManager_Factory;
import com.velvadex.android.workout.WorkoutDetailModelManager_MembersInjector;
import com.velvadex.android.workout.MapDetailsController_MembersInjector;
import com.velvadex.android.workout.MapDetailsFragment;
import com.velvadex.android.workout.MapDetailsFragment_MembersInjector;
import com.velvadex.android.workout.WorkoutDetailsFragment;
import com.velvadex.android.workout.WorkoutDetailsRepository;
import com.velvadex.android.workout.adapter.WorkoutDetailsSocialBarViewHelper;
import com.velvadex.android.workout.coaching.FormCoachingEligibilityHelper;
import com.velvadex.android.workout.coaching.FormCoachingHelper;
import com.velvadex.android.workout.coaching.FormCoachingHelper_MembersInjector;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadEligibilityChecker;
import com.velvadex.android.workout.photos.WorkoutPhotoDeleteHelper;
import io.uacf.studio.Studio;
import io.uacf.studio.StudioManager;
import io.uacf.studio.playback.PlaybackManager;
import io.uacf.studio.playback.PlaybackManager_Factory;
import io.uacf.studio.playback.PlaybackManager_MembersInjector;
import io.uacf.studio.playback.StudioPlayback;
import io.uacf.studio.playback.StudioPlayback_Factory;
import io.uacf.studio.playback.StudioPlayback_MembersInjector;
import io.uacf.studio.storage.StudioTape;
import io.uacf.studio.storage.StudioTape_Factory;
import io.uacf.studio.storage.StudioTape_MembersInjector;
import io.uacf.studio.time.StudioClock;
import io.uacf.studio.time.StudioClock_Factory;
import io.uacf.studio.time.StudioClock_MembersInjector;
import unnamed.AccelerometerProducer;
import unnamed.AtlasProducer;
import unnamed.AttachmentComposer;
import unnamed.CadenceTargetRangeProcessor;
import unnamed.CadenceTimeInRangeProcessor;
import unnamed.CadenceVoiceFeedbackMonitor;
import unnamed.CalorieMonitor;
import unnamed.ChallengesApiClient;
import unnamed.ChallengesManager;
import unnamed.CoachingSettingsDao;
import unnamed.DataTableMonitor;
import unnamed.DynamicPlanDao;
import unnamed.EventQueueTimestampTracker;
import unnamed.FeedbackSettingsDao;
import unnamed.FilteredLocationMonitor;
import unnamed.FitnessSessionServiceSdk;
import unnamed.FormCoachingStateMachine;
import unnamed.GaitCoachingManager;
import unnamed.GaitInsightClient;
import unnamed.GearSettingsDao;
import unnamed.HeartRateProducer;
import unnamed.HeartRateSampleProcessor;
import unnamed.ImageLoader;
import unnamed.InsightConfigManager;
import unnamed.IntervalProducer;
import unnamed.KalmanFilter;
import unnamed.KalmanMaximumSpeedProcessor;
import unnamed.KalmanProcessor;
import unnamed.LiveTrackingManager;
import unnamed.LocationProducer;
import unnamed.LogHarnessCoordinator;
import unnamed.MetricQuery;
import unnamed.MinimumHorizontalAccuracyFilterV2;
import unnamed.ModerationManager;
import unnamed.PaceMonitor;
import unnamed.PedometerProducer;
import unnamed.PlaybackCoordinator;
import unnamed.PlaybackDataEmitter;
import unnamed.PointSkipper;
import unnamed.RawLocationMonitor;
import unnamed.RecordQualityDataEmitter;
import unnamed.RecurringPlanDao;
import unnamed.RouteManager;
import unnamed.ShoeNotConnectedFilter;
import unnamed.StaleDataFilter;
import unnamed.StaleEventQueueMonitor;
import unnamed.StaleEventQueueProducer;
import unnamed.StudioAnalytics;
import unnamed.StudioDeviceCoordinator;
import unnamed.StudioFormCoachingCoordinator;
import unnamed.StudioLocationCoordinator;
import unnamed.StudioLocationEmitter;
import unnamed.StudioRecordingSession;
import unnamed.StudioSession;
import unnamed.StudioSessionLogger;
import unnamed.StudioStorage;
import unnamed.StudioSystemCoordinator;
import unnamed.StudioTapeStorage;
import unnamed.StudioUploadManager;
import unnamed.TimeSeriesWriter;
import unnamed.TosManager;
import unnamed.TotalWorkoutTimeProcessor;
import unnamed.TrainingPlanDynamicManager;
import unnamed.TrainingPlanOfferingManager;
import unnamed.TrainingPlanProgramCategoriesManager;
import unnamed.TrainingPlanProgramManager;
import unnamed.TrainingPlanRecurringManager;
import unnamed.TrainingPlanSessionDao;
import unnamed.UserGearManager;
import unnamed.VoiceSettingsDao;
import unnamed.WeatherAssociationManager;
import unnamed.WeatherManager;
import unnamed.WorkoutFileHarness;
import android.os.Vibrator;
import android.view.inputmethod.InputMethodManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velvadex.android.activity.login.viewmodel.LoginViewModel;
import com.velvadex.android.activity.login.viewmodel.LoginViewModel_Factory;
import com.velvadex.android.activity.login.viewmodel.LoginViewModel_HiltModules;
import com.velvadex.android.activity.workout.WorkoutDebugSettingsManager;
import com.velvadex.android.record.finish.RecordSaveRepository;
import com.velvadex.android.social.DownloadBitmapProcess;
import com.velvadex.android.record.finish.RecordSaveRepository_MembersInjector;
import com.velvadex.android.record.finish.viewmodel.RecordSaveViewModel;
import com.velvadex.android.record.finish.viewmodel.RecordSaveViewModel_Factory;
import com.velvadex.android.record.finish.viewmodel.RecordSaveViewModel_HiltModules;
import com.velvadex.android.activity.login.viewmodel.SignUpViewModel;
import com.velvadex.android.activity.login.viewmodel.SignUpViewModel_Factory;
import com.velvadex.android.activity.login.viewmodel.SignUpViewModel_HiltModules;
import com.velvadex.android.activity.login.viewmodel.ForgotPasswordViewModel;
import com.velvadex.android.activity.login.viewmodel.ForgotPasswordViewModel_Factory;
import com.velvadex.android.activity.login.viewmodel.ForgotPasswordViewModel_HiltModules;
import com.velvadex.android.activity.login.viewmodel.PersonalizationUserViewModel;
import com.velvadex.android.activity.login.viewmodel.PersonalizationUserViewModel_Factory;
import com.velvadex.android.activity.login.viewmodel.PersonalizationUserViewModel_HiltModules;
import com.velvadex.android.device.shoehome.ShoeHomeViewModel;
import com.velvadex.android.device.shoehome.ShoeHomeViewModel_Factory;
import com.velvadex.android.device.shoehome.ShoeHomeViewModel_HiltModules;
import com.velvadex.android.config.CustomUaProviderImpl;
import com.velvadex.android.config.UacfSdkConfig;
import android.widget.ImageView;
import io.uacf.studio.di.StudioModule;
import com.velvadex.android.config.module.AppStudioModule;
import io.uacf.studio.StudioManager_MembersInjector;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import unnamed.DefaultDispatcherProvider;
import unnamed.DispatcherProvider;
import unnamed.FeatureLogger;
import unnamed.RouteFilterStore;
// Billing, its purchase helpers, ads, the shoe's rollouts, notification registration, sign-up, the consent and
// sign-up view models, goals and the forced-update check.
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
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsRepository;
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsRepository_Factory;
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsRepository_MembersInjector;
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsViewModel;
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
import com.velvadex.android.sensor.gps.LocationPreferences;
import com.velvadex.android.sensor.gps.LocationPreferences_MembersInjector;
import unnamed.NotificationSettingsDao;
import unnamed.NotificationSubscriptionManager;
import unnamed.SupportSessionUploadManager;
import unnamed.ZendeskAuthManager;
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
import unnamed.RecentlyDeletedDao;
import unnamed.RemoteConnectionManager;
import unnamed.RemoteConnectionTypeManager;
import com.velvadex.android.activity.device.AppsDevicesPhotoHelper;
import com.velvadex.android.activity.device.connection.ConnectionAdapter;
import com.velvadex.android.ui.view.BaseRecyclerAdapter_MembersInjector;
import com.velvadex.android.activity.device.connection.ConnectionAdapter_Factory;
import com.velvadex.android.activity.device.connection.ConnectionAdapter_MembersInjector;
import com.velvadex.android.activity.device.connection.ConnectionFragment;
import com.velvadex.android.activity.device.connection.ConnectionFragment_MembersInjector;
import com.velvadex.android.activity.device.connection.ConnectionRepository;
import com.velvadex.android.activity.device.connection.ConnectionViewModel;
import com.velvadex.android.activity.device.DeviceConnectionFragment;
import com.velvadex.android.activity.device.DeviceConnectionFragment_MembersInjector;
import com.velvadex.android.activity.device.DeviceConnectionViewModel;
import com.velvadex.android.activity.device.connectiondetails.ConnectionDetailsFragment;
import com.velvadex.android.activity.device.connectiondetails.ConnectionDetailsFragment_MembersInjector;
import com.velvadex.android.activity.device.connectiondetails.ConnectionDetailsViewModel;
import com.velvadex.android.activity.device.connectionweb.ConnectWebFragment;
import com.velvadex.android.activity.device.healthconnect.HealthConnectIntroFragment;
import com.velvadex.android.activity.device.heartrate.HrConnectFragment;
import com.velvadex.android.activity.device.heartrate.HrConnectFragment_MembersInjector;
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
// The start-up cycle's built dependencies: the sync scheduler, system settings and features, the battery
// optimization prompt, the record timer with its emitters and the hardware sensors.
import android.app.ActivityManager;
import android.hardware.SensorManager;
import android.os.PowerManager;
import com.fennora.sync.engine.SyncEngine;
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
// Built dependencies of the start-up cycle's classes (storages, emitters, the device helpers, the SDK's managers).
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
import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat;
import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat_MembersInjector;
import com.velvadex.android.activity.notificationsettings.NotificationSettingsFragment;
import com.velvadex.android.activity.notificationsettings.NotificationSettingsFragment_MembersInjector;
import com.velvadex.android.activity.settings.appsettings.recentlydeleted.RecentlyDeletedWorkoutRepository;
import com.velvadex.android.activity.settings.recentlydeleted.RecentlyDeletedWorkoutViewModel;
import com.velvadex.android.activity.settings.recentlydeleted.RecentlyDeletedWorkoutsFragment;
import com.velvadex.android.activity.settings.viewmodel.VoiceFeedbackViewModel;
import com.velvadex.android.activity.settings.viewmodel.VoiceFeedbackViewModel_Factory;
import com.velvadex.android.activity.settings.workoutsettings.voicefeedback.VoiceFeedbackFragment;
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment;
import com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeHomeViewModel;
import com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeHomeViewModel_Factory;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeDetailsFragment;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeParticipantFragment;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectFriendsFragment;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel_Factory;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeParticipantViewModel;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeParticipantViewModel_Factory;
import com.velvadex.android.activity.challenge.model.YouVsYearChallengeManager;
import com.velvadex.android.activity.activitytype.repo.ActivityTypesRepository;
import com.velvadex.android.activity.challenge.ChallengesRepository;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel_Factory;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectFriendsViewModel;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectFriendsViewModel_Factory;
import com.velvadex.android.activity.feed.FeedRepository;
import com.velvadex.android.user.UserManagerHelper;
import com.ua.zenvenix.internal.brandchallenge.BrandChallengeManager;
import unnamed.FriendshipManager;
import unnamed.GroupInviteManager;
import unnamed.GroupLeaderboardManager;
import unnamed.GroupManager;
import unnamed.GroupUserManager;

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
      return new ViewModelFactory(MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(4)
          .put(DelayTimerSettingsViewModel.class, (javax.inject.Provider) singletonCImpl.delayTimerSettingsViewModelProvider)
          .put(com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsViewModel.class, (javax.inject.Provider) singletonCImpl.formCoachingSettingsViewModelProvider)
          .put(RecentlyDeletedWorkoutViewModel.class, (javax.inject.Provider) singletonCImpl.recentlyDeletedWorkoutViewModelProvider)
          .put(com.velvadex.android.activity.settings.appsettings.SettingsViewModel.class, (javax.inject.Provider) singletonCImpl.settingsViewModelProvider)
          .build());
    }

    @Override
    public void inject(com.velvadex.android.activity.settings.SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    private com.velvadex.android.activity.settings.SettingsFragment injectSettingsFragment2(
        com.velvadex.android.activity.settings.SettingsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.viewModelFactory = viewModelFactory();
      instance.gcmManager = singletonCImpl.cloudMessagingManagerProvider.get();
      instance.fitManager = singletonCImpl.googleFitManagerProvider.get();
      instance.recordSettingsStorage = singletonCImpl.recordSettingsStorageProvider.get();
      instance.mmfSystemTime = singletonCImpl.ntpSystemTimeProvider.get();
      instance.premiumManager = singletonCImpl.premiumManagerProvider.get();
      instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
      return instance;
    }

    @Override
    public void inject(com.velvadex.android.activity.settings.HrZonesSettingFragment hrZonesSettingFragment) {
      injectHrZonesSettingFragment2(hrZonesSettingFragment);
    }

    private com.velvadex.android.activity.settings.HrZonesSettingFragment injectHrZonesSettingFragment2(
        com.velvadex.android.activity.settings.HrZonesSettingFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.exceptionHandler = singletonCImpl.uaExceptionHandlerProvider.get();
      instance.heartRateZonesManager = singletonCImpl.provideHearRateZoneManagerProvider.get();
      instance.userManager = singletonCImpl.provideUserManagerProvider.get();
      return instance;
    }

    @Override
    public void inject(com.velvadex.android.activity.PendingWorkoutsFragment pendingWorkoutsFragment) {
      injectPendingWorkoutsFragment2(pendingWorkoutsFragment);
    }

    private com.velvadex.android.activity.PendingWorkoutsFragment injectPendingWorkoutsFragment2(
        com.velvadex.android.activity.PendingWorkoutsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      com.velvadex.android.activity.PendingWorkoutsFragment_MembersInjector.injectUaExceptionHandler(instance, singletonCImpl.uaExceptionHandlerProvider.get());
      com.velvadex.android.activity.PendingWorkoutsFragment_MembersInjector.injectPendingWorkoutManager(instance, singletonCImpl.pendingWorkoutManagerProvider.get());
      com.velvadex.android.activity.PendingWorkoutsFragment_MembersInjector.injectWorkoutConverter(instance, singletonCImpl.workoutConverterProvider.get());
      com.velvadex.android.activity.PendingWorkoutsFragment_MembersInjector.injectDateDurationDistanceSpeedFormat(instance, singletonCImpl.dateDurationDistanceSpeedFormatProvider.get());
      com.velvadex.android.activity.PendingWorkoutsFragment_MembersInjector.injectWorkoutNameFormat(instance, singletonCImpl.workoutNameFormatProvider.get());
      return instance;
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

    /** The form coaching settings, which the workout settings' form coaching row opens. */
    @Override
    public void inject(com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.viewModelFactory = viewModelFactory();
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
    public void injectGoalsFragment(com.velvadex.android.activity.goals.GoalsFragment goalsFragment) {
      injectGoalsFragment2(goalsFragment);
    }

    private com.velvadex.android.activity.goals.GoalsFragment injectGoalsFragment2(com.velvadex.android.activity.goals.GoalsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      com.velvadex.android.activity.goals.GoalsFragment_MembersInjector.injectGoalsRepository(instance, singletonCImpl.goalsRepository());
      com.velvadex.android.activity.goals.GoalsFragment_MembersInjector.injectGoalHelper(instance, singletonCImpl.goalHelperProvider.get());
      return instance;
    }

    @Override
    public void injectGoalDetailFragment(com.velvadex.android.activity.goals.GoalDetailFragment goalDetailFragment) {
      injectGoalDetailFragment2(goalDetailFragment);
    }

    private com.velvadex.android.activity.goals.GoalDetailFragment injectGoalDetailFragment2(com.velvadex.android.activity.goals.GoalDetailFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      com.velvadex.android.activity.goals.GoalDetailFragment_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
      com.velvadex.android.activity.goals.GoalDetailFragment_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
      com.velvadex.android.activity.goals.GoalDetailFragment_MembersInjector.injectGoalManager(instance, singletonCImpl.provideUserGoalManagerProvider.get());
      com.velvadex.android.activity.goals.GoalDetailFragment_MembersInjector.injectGoalProgressManager(instance, singletonCImpl.provideUserGoalProgressManagerProvider.get());
      com.velvadex.android.activity.goals.GoalDetailFragment_MembersInjector.injectExceptionHandler(instance, singletonCImpl.uaExceptionHandlerProvider.get());
      com.velvadex.android.activity.goals.GoalDetailFragment_MembersInjector.injectGoalHelper(instance, singletonCImpl.goalHelperProvider.get());
      return instance;
    }

    @Override
    public void injectCreateGoalFragment(com.velvadex.android.activity.goals.create.CreateGoalFragment createGoalFragment) {
      injectCreateGoalFragment2(createGoalFragment);
    }

    private com.velvadex.android.activity.goals.create.CreateGoalFragment injectCreateGoalFragment2(com.velvadex.android.activity.goals.create.CreateGoalFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.inputMethodManager = (InputMethodManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.INPUT_METHOD_SERVICE);
      instance.distanceFormat = singletonCImpl.distanceFormatProvider.get();
      instance.userGoalManager = singletonCImpl.provideUserGoalManagerProvider.get();
      instance.goalHelper = singletonCImpl.goalHelperProvider.get();
      return instance;
    }

    @Override
    public void inject(com.velvadex.android.activity.route.RoutesFragment routesFragment) {
      injectRoutesFragment2(routesFragment);
    }

    @Override
    public void inject(com.velvadex.android.activity.route.RoutesListFragment routesListFragment) {
      injectRoutesListFragment2(routesListFragment);
    }

    @Override
    public void inject(com.velvadex.android.ShoeGuideWebFragment shoeGuideWebFragment) {
      injectShoeGuideWebFragment2(shoeGuideWebFragment);
    }

    @Override
    public void inject(com.velvadex.android.activity.dataprivacy.OptionalConsentFragment optionalConsentFragment) {
      injectOptionalConsentFragment2(optionalConsentFragment);
    }

    private com.velvadex.android.activity.dataprivacy.OptionalConsentFragment injectOptionalConsentFragment2(
        com.velvadex.android.activity.dataprivacy.OptionalConsentFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.viewModelFactory = new ViewModelFactory(MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(1)
          .put(com.velvadex.android.activity.dataprivacy.OptionalConsentViewModel.class, (javax.inject.Provider) com.velvadex.android.activity.dataprivacy.OptionalConsentViewModel_Factory.create(
              singletonCImpl.dataPrivacyConsentsManagerProvider, singletonCImpl.optionalConsentStoreProvider, singletonCImpl.provideDispatcherProviderProvider))
          .build());
      instance.privacyConsentSaveFailureAlertDialogFragmentProvider = singletonCImpl.privacyConsentSaveFailureAlertDialogFragmentProvider;
      instance.mmfSystemTime = singletonCImpl.ntpSystemTimeProvider.get();
      instance.optionalConsentStore = singletonCImpl.optionalConsentStoreProvider.get();
      return instance;
    }

    /** The coaching set-up screens, which the workout settings' coaching row opens, and their dialogs. */
    private void injectCoachingBase(BaseFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      BaseFragment_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
    }

    @Override
    public void inject(com.velvadex.android.activity.coaching.CoachingSetupFragment instance) {
      injectCoachingBase(instance);
      com.velvadex.android.activity.coaching.CoachingSetupFragment_MembersInjector.injectVoiceSettingsDataSource(instance, singletonCImpl.voiceSettingsDataSourceProvider.get());
      com.velvadex.android.activity.coaching.CoachingSetupFragment_MembersInjector.injectCoachingSettingsDataSource(instance, singletonCImpl.coachingSettingsDataSourceProvider.get());
      com.velvadex.android.activity.coaching.CoachingSetupFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      com.velvadex.android.activity.coaching.CoachingSetupFragment_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
      com.velvadex.android.activity.coaching.CoachingSetupFragment_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
      com.velvadex.android.activity.coaching.CoachingSetupFragment_MembersInjector.injectPaceSpeedFormat(instance, singletonCImpl.paceSpeedFormatProvider.get());
      com.velvadex.android.activity.coaching.CoachingSetupFragment_MembersInjector.injectVoiceFeedbackManager(instance, singletonCImpl.voiceFeedbackManagerProvider.get());
    }

    @Override
    public void inject(com.velvadex.android.activity.coaching.CoachingTrainingPlanIntervalSetupFragment instance) {
      injectCoachingBase(instance);
      com.velvadex.android.activity.coaching.CoachingTrainingPlanIntervalSetupFragment_MembersInjector.injectVoiceFeedbackManager(instance, singletonCImpl.voiceFeedbackManagerProvider.get());
      com.velvadex.android.activity.coaching.CoachingTrainingPlanIntervalSetupFragment_MembersInjector.injectVoiceSettingsDatasource(instance, singletonCImpl.voiceSettingsDataSourceProvider.get());
      com.velvadex.android.activity.coaching.CoachingTrainingPlanIntervalSetupFragment_MembersInjector.injectCoachingSettingsDataSource(instance, singletonCImpl.coachingSettingsDataSourceProvider.get());
      com.velvadex.android.activity.coaching.CoachingTrainingPlanIntervalSetupFragment_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
    }

    @Override
    public void inject(com.velvadex.android.activity.coaching.CoachingIntervalSetupFragment instance) {
      injectCoachingBase(instance);
      instance.coachingSettingsDataSource = singletonCImpl.coachingSettingsDataSourceProvider.get();
      instance.durationFormat = singletonCImpl.durationFormatProvider.get();
    }

    /** The Facebook login's helper fragment, which SocialManager.registerActivityForSocial adds to the host. */
    @Override
    public void inject(com.velvadex.android.social.facebook.FacebookManagerFragmentHelper instance) {
      injectCoachingBase(instance);
      com.velvadex.android.social.facebook.FacebookManagerFragmentHelper_MembersInjector.injectFacebookSdkWrapper(instance, singletonCImpl.facebookSdkWrapperProvider.get());
    }

    /** The member counter after sign-up, which nothing opens yet: the base as the coaching screens get it. */
    @Override
    public void inject(com.velvadex.android.activity.login.NewCommunityWelcomeFragment instance) {
      injectCoachingBase(instance);
      com.velvadex.android.activity.login.NewCommunityWelcomeFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      com.velvadex.android.activity.login.NewCommunityWelcomeFragment_MembersInjector.injectConfigurationManager(instance, singletonCImpl.configurationManagerProvider.get());
    }

    /** The shoe settings and jump test reminder screens: nothing built opens them. */
    @Override
    public void inject(com.velvadex.android.activity.device.atlas.AtlasSettingsFragment instance) {
      injectCoachingBase(instance);
      com.velvadex.android.activity.device.atlas.AtlasSettingsFragment_MembersInjector.injectMembers(instance, singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.provideGearManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.systemFeaturesProvider.get(), singletonCImpl.provideGearSettingsDaoProvider.get(), singletonCImpl.atlasFirmwareUpdateManagerProvider.get(), new com.velvadex.android.activity.device.atlas.DeviceWrapperCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)), singletonCImpl.atlasJumpTestReminderManagerProvider.get());
    }

    @Override
    public void inject(com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderFragment instance) {
      injectCoachingBase(instance);
      com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderFragment_MembersInjector.injectMembers(instance, singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.atlasJumpTestReminderManagerProvider.get());
    }

    /** The dynamic training plan's sign-up steps: goal, running pace, recent workouts, program summary, schedule. */
    private void injectTrainingPlanSignUpBase(BaseFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
    }

    @Override
    public void inject(com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanMotivationFragment instance) {
      injectTrainingPlanSignUpBase(instance);
      com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanMotivationFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanMotivationFragment_MembersInjector.injectTrainingPlanWorkoutStatsManager(instance,
          singletonCImpl.applicationModule.provideTrainingPlanWorkoutStatsManager(singletonCImpl.provideUaProviderProvider.get()));
      com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanMotivationFragment_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
      com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanMotivationFragment_MembersInjector.injectExceptionHandler(instance, singletonCImpl.uaExceptionHandlerProvider.get());
    }

    @Override
    public void inject(com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanPaceFragment instance) {
      injectTrainingPlanSignUpBase(instance);
      com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanPaceFragment_MembersInjector.injectTpManager(instance, singletonCImpl.trainingPlanManagerProvider.get());
    }

    @Override
    public void inject(com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanPaceRecentWorkoutFragment instance) {
      injectTrainingPlanSignUpBase(instance);
      com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanPaceRecentWorkoutFragment_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
      com.velvadex.android.activity.trainingplan.dynamic.DynamicPlanPaceRecentWorkoutFragment_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
    }

    /** The loyalty programme's what's-new screen, which nothing opens. */
    @Override
    public void inject(com.velvadex.android.loyalty.ui.LoyaltyWhatsNewFragment instance) {
      injectCoachingBase(instance);
      instance.loyaltyStorage = new com.velvadex.android.loyalty.datastorage.LoyaltyStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      instance.viewModelFactory = new ViewModelFactory(java.util.Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>emptyMap());
    }

    @Override
    public void injectTrainingPlanViewProgramFragment(com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanViewProgramFragment instance) {
      injectTrainingPlanSignUpBase(instance);
      com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanViewProgramFragment_MembersInjector.injectTrainingPlanProgramViewController(instance,
          new com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanProgramController(singletonCImpl.providesImageCacheProvider.get()));
      com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanViewProgramFragment_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
    }

    @Override
    public void injectTrainingPlanScheduleFragment(com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleFragment instance) {
      injectTrainingPlanSignUpBase(instance);
      com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleFragment_MembersInjector.injectTrainingPlanScheduleController(instance, com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleController_Factory.create(
          (javax.inject.Provider<Activity>) () -> activityCImpl.activity, singletonCImpl.trainingPlanWeekdaySelectorControllerProvider,
          singletonCImpl.analyticsManagerProvider, singletonCImpl.provideTrainingPlanDynamicManagerProvider, singletonCImpl.premiumManagerProvider,
          singletonCImpl.rolloutManagerProvider, singletonCImpl.branchManagerProvider).get());
      com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleFragment_MembersInjector.injectContext(instance, activityCImpl.activity);
      com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleFragment_MembersInjector.injectTrainingPlanLongDaySelectorDialogProvider(instance, singletonCImpl.trainingPlanLongDaySelectorDialogProvider);
      com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleFragment_MembersInjector.injectPremiumProductButtonsController(instance, premiumProductButtonsController());
      com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleFragment_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
    }

    @Override
    public void injectDistanceDialog(com.velvadex.android.activity.dialog.DistanceDialog distanceDialog) {
      injectBaseDialogFragment(distanceDialog);
      distanceDialog.distanceFormat = singletonCImpl.distanceFormatProvider.get();
    }

    @Override
    public void injectSpeedDialog(com.velvadex.android.activity.dialog.SpeedDialog speedDialog) {
      injectBaseDialogFragment(speedDialog);
      speedDialog.paceSpeedFormat = singletonCImpl.paceSpeedFormatProvider.get();
    }

    /** The height and weight dialog, which the form coaching settings open without the user's height and weight. */
    @Override
    public void injectHeightWeightInputDialog(com.velvadex.android.activity.dialog.HeightWeightInputDialog dialog) {
      injectBaseDialogFragment(dialog);
      dialog.userManager = singletonCImpl.provideUserManagerProvider.get();
      dialog.analyticsManager = singletonCImpl.analyticsManagerProvider.get();
      dialog.heightFormat = singletonCImpl.heightFormatProvider.get();
      dialog.userHeightWeightStorage = singletonCImpl.userHeightWeightStorageProvider.get();
      dialog.context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
    }

    /** The post-workout bottom sheet and its pages: the app's one finisher, so that a page's finish reaches its sheet. */
    @Override
    public void injectBottomSheetContentModal(com.velvadex.android.record.popups.content.BottomSheetContentModal instance) {
      instance.finisher = singletonCImpl.bottomSheetContentFinisher;
    }

    private void injectBottomSheetPage(com.velvadex.android.record.popups.content.BottomSheetContentFragment instance) {
      injectCoachingBase(instance);
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
    }

    @Override
    public void injectBottomSheetContentFragment(com.velvadex.android.record.popups.content.BottomSheetContentFragment instance) {
      injectBottomSheetPage(instance);
    }

    @Override
    public void injectChallengesContentFragment(com.velvadex.android.record.popups.content.ChallengesContentFragment instance) {
      injectBottomSheetPage(instance);
      instance.finisher = singletonCImpl.bottomSheetContentFinisher;
      instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
    }

    @Override
    public void injectChallengeInterstitialContentFragment(com.velvadex.android.record.popups.content.ChallengeInterstitialContentFragment instance) {
      injectBottomSheetPage(instance);
      instance.finisher = singletonCImpl.bottomSheetContentFinisher;
      instance.challengeInterstitialManager = singletonCImpl.challengeInterstitialManagerProvider.get();
    }

    @Override
    public void injectTrainingPlanContentFragment(com.velvadex.android.record.popups.content.TrainingPlanContentFragment instance) {
      injectBottomSheetPage(instance);
      instance.finisher = singletonCImpl.bottomSheetContentFinisher;
    }

    @Override
    public void injectWorkoutRoutineContentFragment(com.velvadex.android.record.popups.content.WorkoutRoutineContentFragment instance) {
      injectBottomSheetPage(instance);
      instance.finisher = singletonCImpl.bottomSheetContentFinisher;
    }

    /** The challenge interstitial's debug screen, which nothing built opens. */
    @Override
    public void injectChallengeInterstitialDebugFragment(com.velvadex.android.debug.ChallengeInterstitialDebugFragment instance) {
      injectCoachingBase(instance);
      instance.challengeInterstitial2Manager = singletonCImpl.challengeInterstitialManagerProvider.get();
    }

    private com.velvadex.android.ShoeGuideWebFragment injectShoeGuideWebFragment2(
        com.velvadex.android.ShoeGuideWebFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      return instance;
    }

    private ViewModelFactory routesViewModelFactory() {
      return new ViewModelFactory(MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2)
          .put(com.velvadex.android.activity.route.viewmodel.RoutesViewModel.class, (javax.inject.Provider) singletonCImpl.routesViewModelProvider)
          .put(com.velvadex.android.activity.route.viewmodel.RoutesListViewModel.class, (javax.inject.Provider) singletonCImpl.routesListViewModelProvider)
          .build());
    }

    private com.velvadex.android.activity.route.RoutesFragment injectRoutesFragment2(
        com.velvadex.android.activity.route.RoutesFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.viewModelFactory = routesViewModelFactory();
      instance.routeLengthDialogFactory = new com.velvadex.android.activity.dialog.RouteLengthDialog.RouteLengthDialogFactory();
      instance.uiDataEmitter = singletonCImpl.providesUIDataEmitterProvider.get();
      instance.userManager = singletonCImpl.provideUserManagerProvider.get();
      return instance;
    }

    private com.velvadex.android.activity.route.RoutesListFragment injectRoutesListFragment2(
        com.velvadex.android.activity.route.RoutesListFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.viewModelFactory = routesViewModelFactory();
      instance.uiDataEmitter = singletonCImpl.providesUIDataEmitterProvider.get();
      instance.locationManager = singletonCImpl.locationManagerProvider.get();
      instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
      instance.distanceFormat = singletonCImpl.distanceFormatProvider.get();
      instance.elevationFormat = singletonCImpl.elevationFormatProvider.get();
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      return instance;
    }

    @Override
    public void inject(com.velvadex.android.activity.workout.WorkoutsFragment workoutsFragment) {
      injectWorkoutsFragment2(workoutsFragment);
    }

    private com.velvadex.android.activity.workout.WorkoutsFragment injectWorkoutsFragment2(
        com.velvadex.android.activity.workout.WorkoutsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      com.velvadex.android.activity.workout.WorkoutsFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      com.velvadex.android.activity.workout.WorkoutsFragment_MembersInjector.injectUaExceptionHandler(instance, singletonCImpl.uaExceptionHandlerProvider.get());
      com.velvadex.android.activity.workout.WorkoutsFragment_MembersInjector.injectWorkoutManager(instance, singletonCImpl.provideWorkoutManagerProvider.get());
      com.velvadex.android.activity.workout.WorkoutsFragment_MembersInjector.injectAdapter(instance, new com.velvadex.android.activity.workout.WorkoutsListAdapter(singletonCImpl.provideWorkoutManagerProvider.get(), singletonCImpl.dateTimeFormatProvider.get()));
      com.velvadex.android.activity.workout.WorkoutsFragment_MembersInjector.injectTpSessionManager(instance, singletonCImpl.provideTrainingPlanSessionManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(RecentlyDeletedWorkoutsFragment recentlyDeletedWorkoutsFragment) {
      injectRecentlyDeletedWorkoutsFragment2(recentlyDeletedWorkoutsFragment);
    }

    private RecentlyDeletedWorkoutsFragment injectRecentlyDeletedWorkoutsFragment2(
        RecentlyDeletedWorkoutsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.viewModelFactory = viewModelFactory();
      instance.dateDurationDistanceSpeedFormat = singletonCImpl.dateDurationDistanceSpeedFormatProvider.get();
      return instance;
    }

    @Override
    public void injectNotificationSettingsFragment(NotificationSettingsFragment notificationSettingsFragment) {
      injectNotificationSettingsFragment2(notificationSettingsFragment);
    }

    private NotificationSettingsFragment injectNotificationSettingsFragment2(
        NotificationSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      NotificationSettingsFragment_MembersInjector.injectContext(instance, singletonCImpl.baseApplication());
      NotificationSettingsFragment_MembersInjector.injectNotificationSettingsStore(instance, singletonCImpl.provideNotificationSettingsStoreProvider.get());
      NotificationSettingsFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
      NotificationSettingsFragment_MembersInjector.injectUaExceptionHandler(instance, singletonCImpl.uaExceptionHandlerProvider.get());
      NotificationSettingsFragment_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
      NotificationSettingsFragment_MembersInjector.injectOneSignalManager(instance, singletonCImpl.providesOneSignalManagerProvider.get());
      return instance;
    }

    @Override
    public void injectChallengeHomeFragment(ChallengeHomeFragment challengeHomeFragment) {
      injectChallengeHomeFragment2(challengeHomeFragment);
    }

    private ChallengeHomeFragment injectChallengeHomeFragment2(ChallengeHomeFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.userManager = singletonCImpl.provideUserManagerProvider.get();
      return instance;
    }

    @Override
    public void injectFriendChallengeDetailsFragment(FriendChallengeDetailsFragment friendChallengeDetailsFragment) {
      injectFriendChallengeDetailsFragment2(friendChallengeDetailsFragment);
    }

    private FriendChallengeDetailsFragment injectFriendChallengeDetailsFragment2(FriendChallengeDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      return instance;
    }

    @Override
    public void injectFriendChallengeParticipantFragment(FriendChallengeParticipantFragment friendChallengeParticipantFragment) {
      injectFriendChallengeParticipantFragment2(friendChallengeParticipantFragment);
    }

    private FriendChallengeParticipantFragment injectFriendChallengeParticipantFragment2(FriendChallengeParticipantFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      return instance;
    }

    @Override
    public void injectFriendChallengeSelectFriendsFragment(FriendChallengeSelectFriendsFragment friendChallengeSelectFriendsFragment) {
      injectFriendChallengeSelectFriendsFragment2(friendChallengeSelectFriendsFragment);
    }

    private FriendChallengeSelectFriendsFragment injectFriendChallengeSelectFriendsFragment2(FriendChallengeSelectFriendsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      return instance;
    }

    @Override
    public void injectFriendChallengeCreateFragment(com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeCreateFragment friendChallengeCreateFragment) {
      injectFriendChallengeCreateFragment2(friendChallengeCreateFragment);
    }

    private com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeCreateFragment injectFriendChallengeCreateFragment2(com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeCreateFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      return instance;
    }

    @Override
    public void injectFriendChallengeReviewFragment(com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeReviewFragment friendChallengeReviewFragment) {
      injectFriendChallengeReviewFragment2(friendChallengeReviewFragment);
    }

    private com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeReviewFragment injectFriendChallengeReviewFragment2(com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeReviewFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      return instance;
    }

    @Override
    public void injectChallengeHistoryFragment(com.velvadex.android.activity.challenge.challengehistory.fragment.ChallengeHistoryFragment challengeHistoryFragment) {
      injectChallengeHistoryFragment2(challengeHistoryFragment);
    }

    private com.velvadex.android.activity.challenge.challengehistory.fragment.ChallengeHistoryFragment injectChallengeHistoryFragment2(com.velvadex.android.activity.challenge.challengehistory.fragment.ChallengeHistoryFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      instance.sdkConfig = singletonCImpl.providesUasdkConfigProvider.get();
      return instance;
    }

    @Override
    public void injectMyChallengesFragment(com.velvadex.android.activity.challenge.challengehome.fragment.MyChallengesFragment myChallengesFragment) {
      injectMyChallengesFragment2(myChallengesFragment);
    }

    private com.velvadex.android.activity.challenge.challengehome.fragment.MyChallengesFragment injectMyChallengesFragment2(com.velvadex.android.activity.challenge.challengehome.fragment.MyChallengesFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      com.velvadex.android.activity.challenge.challengehome.fragment.MyChallengesFragment_MembersInjector.injectSdkConfig(instance, singletonCImpl.providesUasdkConfigProvider.get());
      return instance;
    }

    @Override
    public void injectFriendChallengesFragment(com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengesFragment friendChallengesFragment) {
      injectFriendChallengesFragment2(friendChallengesFragment);
    }

    private com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengesFragment injectFriendChallengesFragment2(com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengesFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.sdkConfig = singletonCImpl.providesUasdkConfigProvider.get();
      return instance;
    }

    @Override
    public void injectExploreChallengeFragment(com.velvadex.android.activity.challenge.challengehome.fragment.ExploreChallengeFragment exploreChallengeFragment) {
      injectExploreChallengeFragment2(exploreChallengeFragment);
    }

    private com.velvadex.android.activity.challenge.challengehome.fragment.ExploreChallengeFragment injectExploreChallengeFragment2(com.velvadex.android.activity.challenge.challengehome.fragment.ExploreChallengeFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.sdkConfig = singletonCImpl.providesUasdkConfigProvider.get();
      return instance;
    }

    @Override
    public void injectFeaturedChallengeFragment(com.velvadex.android.activity.challenge.challengehome.fragment.FeaturedChallengeFragment featuredChallengeFragment) {
      injectFeaturedChallengeFragment2(featuredChallengeFragment);
    }

    private com.velvadex.android.activity.challenge.challengehome.fragment.FeaturedChallengeFragment injectFeaturedChallengeFragment2(com.velvadex.android.activity.challenge.challengehome.fragment.FeaturedChallengeFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.sdkConfig = singletonCImpl.providesUasdkConfigProvider.get();
      return instance;
    }

    @Override
    public void injectFriendChallengeLeaderboardFragment(com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeLeaderboardFragment friendChallengeLeaderboardFragment) {
      injectFriendChallengeLeaderboardFragment2(friendChallengeLeaderboardFragment);
    }

    private com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeLeaderboardFragment injectFriendChallengeLeaderboardFragment2(com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeLeaderboardFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      return instance;
    }

    @Override
    public void injectFriendChallengeSelectWorkoutTypeFragment(com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectWorkoutTypeFragment friendChallengeSelectWorkoutTypeFragment) {
      injectFriendChallengeSelectWorkoutTypeFragment2(friendChallengeSelectWorkoutTypeFragment);
    }

    private com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectWorkoutTypeFragment injectFriendChallengeSelectWorkoutTypeFragment2(com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectWorkoutTypeFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      return instance;
    }

    @Override
    public void injectActivityStoryFragment(ActivityStoryFragment activityStoryFragment) {
      injectActivityStoryFragment2(activityStoryFragment);
    }

    private ActivityStoryFragment injectActivityStoryFragment2(ActivityStoryFragment instance) {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
      BaseFragment_MembersInjector.injectAppContext(instance, context);
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      AppFeedFormatters formatters = new AppFeedFormatters(context, singletonCImpl.provideUserManagerProvider.get());
      ActivityStoryFragment_MembersInjector.injectActivityFeedAnalyticsHelper(instance, new com.velvadex.android.analytics.ActivityFeedAnalyticsHelper(singletonCImpl.analyticsManagerProvider.get()));
      ActivityStoryFragment_MembersInjector.injectPopupMenuHelper(instance, singletonCImpl.popupMenuHelperProvider.get());
      ActivityStoryFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      ActivityStoryFragment_MembersInjector.injectFeedCardTextFormatter(instance, new unnamed.FeedCardTextFormatter(context));
      ActivityStoryFragment_MembersInjector.injectFeedCardImagery(instance, new unnamed.FeedCardImagery());
      ActivityStoryFragment_MembersInjector.injectFeedFriendCardFormatter(instance, formatters);
      ActivityStoryFragment_MembersInjector.injectFeedCommentFormatter(instance, formatters);
      ActivityStoryFragment_MembersInjector.injectFeedChrome(instance, formatters);
      return instance;
    }

    @Override
    public void injectActivityFeedFragment(ActivityFeedFragment activityFeedFragment) {
      injectActivityFeedFragment2(activityFeedFragment);
    }

    private ActivityFeedFragment injectActivityFeedFragment2(ActivityFeedFragment instance) {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
      BaseFragment_MembersInjector.injectAppContext(instance, context);
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      AppFeedFormatters formatters = new AppFeedFormatters(context, singletonCImpl.provideUserManagerProvider.get());
      ActivityFeedFragment_MembersInjector.injectActivityFeedAnalyticsHelper(instance, new com.velvadex.android.analytics.ActivityFeedAnalyticsHelper(singletonCImpl.analyticsManagerProvider.get()));
      ActivityFeedFragment_MembersInjector.injectFeedEmptyStateBranding(instance, new unnamed.FeedEmptyStateBranding(context));
      ActivityFeedFragment_MembersInjector.injectFeedCardTextFormatter(instance, new unnamed.FeedCardTextFormatter(context));
      ActivityFeedFragment_MembersInjector.injectFeedCardImagery(instance, new unnamed.FeedCardImagery());
      ActivityFeedFragment_MembersInjector.injectFeedFriendCardFormatter(instance, formatters);
      ActivityFeedFragment_MembersInjector.injectFeedChallengeFormatter(instance, new unnamed.FeedChallengeFormatter());
      ActivityFeedFragment_MembersInjector.injectFeedAdProvider(instance, new unnamed.FeedAdProvider());
      ActivityFeedFragment_MembersInjector.injectFeedWorkoutCellProvider(instance, new unnamed.FeedWorkoutCellProvider());
      ActivityFeedFragment_MembersInjector.injectFeedStoryOwnership(instance, formatters);
      ActivityFeedFragment_MembersInjector.injectGymWorkoutManager(instance, singletonCImpl.gymWorkoutManagerProvider.get());
      ActivityFeedFragment_MembersInjector.injectFeedChrome(instance, formatters);
      ActivityFeedFragment_MembersInjector.injectFeedCommentFormatter(instance, formatters);
      ActivityFeedFragment_MembersInjector.injectPopupMenuHelper(instance, singletonCImpl.popupMenuHelperProvider.get());
      ActivityFeedFragment_MembersInjector.injectPrivacyDialogProvider(instance, singletonCImpl.privacyDialogProvider);
      ActivityFeedFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      ActivityFeedFragment_MembersInjector.injectWorkoutAttributionHelper(instance, singletonCImpl.workoutAttributionHelperProvider.get());
      ActivityFeedFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      ActivityFeedFragment_MembersInjector.injectActivityFeedStorage(instance, singletonCImpl.activityFeedStorageProvider.get()); // feedrepo's common.ActivityFeedStorage
      ActivityFeedFragment_MembersInjector.injectWorkoutMemoryCache(instance, singletonCImpl.workoutMemoryCacheProvider.get());
      ActivityFeedFragment_MembersInjector.injectActivityFeedSyncConsumer(instance, singletonCImpl.activityFeedSyncConsumerProvider.get());
      return instance;
    }

    @Override
    public void injectVoiceFeedbackFragment(VoiceFeedbackFragment voiceFeedbackFragment) {
      injectVoiceFeedbackFragment2(voiceFeedbackFragment);
    }

    private VoiceFeedbackFragment injectVoiceFeedbackFragment2(VoiceFeedbackFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.textToSpeechManager = singletonCImpl.textToSpeechManagerProvider.get();
      instance.deviceManagerWrapper = singletonCImpl.deviceManagerWrapperProvider.get();
      instance.distanceFormat = singletonCImpl.distanceFormatProvider.get();
      instance.durationFormat = singletonCImpl.durationFormatProvider.get();
      return instance;
    }

    @Override
    public void injectExistingUserTosFragment(ExistingUserTosFragment existingUserTosFragment) {
      injectExistingUserTosFragment2(existingUserTosFragment);
    }

    private ExistingUserTosFragment injectExistingUserTosFragment2(ExistingUserTosFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      ExistingUserTosFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
      ExistingUserTosFragment_MembersInjector.injectDataPrivacyConsentsRepository(instance, singletonCImpl.dataPrivacyConsentsRepositoryProvider.get());
      ExistingUserTosFragment_MembersInjector.injectExistingUserConsentNavigationController(instance, singletonCImpl.existingUserConsentNavigationControllerProvider.get());
      ExistingUserTosFragment_MembersInjector.injectSaveFailedDialogProvider(instance, singletonCImpl.privacyConsentSaveFailureAlertDialogFragmentProvider);
      return instance;
    }

    @Override
    public void injectTrainingPlanTodayDialog(TrainingPlanTodayDialog trainingPlanTodayDialog) {
      injectTrainingPlanTodayDialog2(trainingPlanTodayDialog);
    }

    private TrainingPlanTodayDialog injectTrainingPlanTodayDialog2(TrainingPlanTodayDialog instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      TrainingPlanTodayDialog_MembersInjector.injectTrainingPlanManager(instance, singletonCImpl.trainingPlanManagerProvider.get());
      TrainingPlanTodayDialog_MembersInjector.injectPopupDataEmitter(instance, singletonCImpl.providesPopupDataEmitterProvider.get());
      TrainingPlanTodayDialog_MembersInjector.injectTrainingPlanDataEmitter(instance, singletonCImpl.providesTrainingPlanDataEmitterProvider.get());
      TrainingPlanTodayDialog_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
      return instance;
    }

    @Override
    public void injectLoginIntroFragment(LoginIntroFragment loginIntroFragment) {
      injectLoginIntroFragment2(loginIntroFragment);
    }

    private LoginIntroFragment injectLoginIntroFragment2(LoginIntroFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      LoginIntroFragment_MembersInjector.injectConfig(instance, singletonCImpl.appConfig());
      LoginIntroFragment_MembersInjector.injectKeyboardLayoutAdjustment(instance, singletonCImpl.keyboardLayoutAdjustmentProvider.get());
      LoginIntroFragment_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
      LoginIntroFragment_MembersInjector.injectApiEnvironmentSwitcher(instance, singletonCImpl.apiEnvironmentSwitcherProvider.get());
      return instance;
    }

    @Override
    public void injectCompleteAccountFragment(CompleteAccountFragment completeAccountFragment) {
      injectCompleteAccountFragment2(completeAccountFragment);
    }

    private CompleteAccountFragment injectCompleteAccountFragment2(CompleteAccountFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      CompleteAccountFragment_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
      CompleteAccountFragment_MembersInjector.injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, singletonCImpl.privacyConsentSaveFailureAlertDialogFragmentProvider);
      CompleteAccountFragment_MembersInjector.injectExistingUserConsentNavigationController(instance, singletonCImpl.existingUserConsentNavigationControllerProvider.get());
      return instance;
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment2(forgotPasswordFragment);
    }

    private ForgotPasswordFragment injectForgotPasswordFragment2(ForgotPasswordFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      ForgotPasswordFragment_MembersInjector.injectMmfSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
      ForgotPasswordFragment_MembersInjector.injectInputMethodManager(instance, ((InputMethodManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.INPUT_METHOD_SERVICE)));
      return instance;
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      LoginFragment_MembersInjector.injectInputMethodManager(instance, ((InputMethodManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.INPUT_METHOD_SERVICE)));
      LoginFragment_MembersInjector.injectUserCreationAndLoginHelper(instance, singletonCImpl.userCreationAndLoginHelperProvider.get());
      return instance;
    }

    @Override
    public void injectPersonalizationUserFragment(PersonalizationUserFragment personalizationUserFragment) {
      injectPersonalizationUserFragment2(personalizationUserFragment);
    }

    private PersonalizationUserFragment injectPersonalizationUserFragment2(PersonalizationUserFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      PersonalizationUserFragment_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
      PersonalizationUserFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
      PersonalizationUserFragment_MembersInjector.injectCheckForUnacceptedConsentsStatusTaskProvider(instance, singletonCImpl.getUnacceptedConsentsStatusTaskProvider);
      PersonalizationUserFragment_MembersInjector.injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, singletonCImpl.privacyConsentSaveFailureAlertDialogFragmentProvider);
      PersonalizationUserFragment_MembersInjector.injectHeightFormat(instance, singletonCImpl.heightFormatProvider.get());
      PersonalizationUserFragment_MembersInjector.injectWeightFormat(instance, singletonCImpl.weightFormatProvider.get());
      PersonalizationUserFragment_MembersInjector.injectImageCache(instance, singletonCImpl.providesImageCacheProvider.get());
      return instance;
    }

    @Override
    public void injectSignUpFragment(SignUpFragment signUpFragment) {
      injectSignUpFragment2(signUpFragment);
    }

    private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      SignUpFragment_MembersInjector.injectDataPrivacyConsentsManager(instance, singletonCImpl.dataPrivacyConsentsManagerProvider.get());
      SignUpFragment_MembersInjector.injectEmailFormat(instance, singletonCImpl.emailFormatProvider.get());
      SignUpFragment_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
      return instance;
    }

    @Override
    public void injectDeleteAccountWebViewFragment(DeleteAccountWebViewFragment deleteAccountWebViewFragment) {
      injectDeleteAccountWebViewFragment2(deleteAccountWebViewFragment);
    }

    private DeleteAccountWebViewFragment injectDeleteAccountWebViewFragment2(DeleteAccountWebViewFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      DeleteAccountWebViewFragment_MembersInjector.injectOauth2WebViewHelper(instance, singletonCImpl.oauth2WebViewHelperProvider.get());
      DeleteAccountWebViewFragment_MembersInjector.injectUrlBuilder(instance, singletonCImpl.webViewUrlBuilderProvider.get());
      DeleteAccountWebViewFragment_MembersInjector.injectSupportManager(instance, singletonCImpl.supportManagerProvider.get());
      DeleteAccountWebViewFragment_MembersInjector.injectConnectivityManager(instance, singletonCImpl.providesConnectivityManagerProvider.get());
      return instance;
    }

    @Override
    public void injectDebugSettingsFragment(DebugSettingsFragment debugSettingsFragment) {
      injectDebugSettingsFragment2(debugSettingsFragment);
    }

    private DebugSettingsFragment injectDebugSettingsFragment2(DebugSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      // DebugSettingsFragment_MembersInjector names fields that the built fragment does not hold (it has the API
      // environment entry only), so its one field is set here.
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.apiEnvironmentSwitcher = singletonCImpl.apiEnvironmentSwitcherProvider.get();
      return instance;
    }

    @Override
    public void injectDeeplinksTestFragment(DeeplinksTestFragment deeplinksTestFragment) {
      injectDeeplinksTestFragment2(deeplinksTestFragment);
    }

    private DeeplinksTestFragment injectDeeplinksTestFragment2(DeeplinksTestFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      DeeplinksTestFragment_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
      DeeplinksTestFragment_MembersInjector.injectDeepLinkControllerProvider(instance, () -> new DeepLinkController(singletonCImpl.deepLinkRoutesProvider.get()));
      DeeplinksTestFragment_MembersInjector.injectInternalDeepLinkHandler(instance, new InternalDeepLinkHandler(new DeepLinkController(singletonCImpl.deepLinkRoutesProvider.get())));
      DeeplinksTestFragment_MembersInjector.injectDeepLinkRoutesProvider(instance, singletonCImpl.deepLinkRoutesProvider.get());
      return instance;
    }

    @Override
    public void injectZendeskCreateTicketFragment(ZendeskCreateTicketFragment zendeskCreateTicketFragment) {
      injectZendeskCreateTicketFragment2(zendeskCreateTicketFragment);
    }

    private ZendeskCreateTicketFragment injectZendeskCreateTicketFragment2(ZendeskCreateTicketFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      ZendeskCreateTicketFragment_MembersInjector.injectZendeskCreateTicketProcess(instance, singletonCImpl.zendeskCreateTicketProcessProvider.get());
      return instance;
    }

    @Override
    public void injectZendeskMenuFragment(ZendeskMenuFragment zendeskMenuFragment) {
      injectZendeskMenuFragment2(zendeskMenuFragment);
    }

    private ZendeskMenuFragment injectZendeskMenuFragment2(ZendeskMenuFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      ZendeskMenuFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      ZendeskMenuFragment_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
      ZendeskMenuFragment_MembersInjector.injectSupportManager(instance, singletonCImpl.supportManagerProvider.get());
      ZendeskMenuFragment_MembersInjector.injectZendeskAuthTaskProvider(instance, singletonCImpl.zendeskAuthTaskProvider);
      return instance;
    }

    @Override
    public void injectJoinBetaWebViewFragment(JoinBetaWebViewFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
    }

    @Override
    public void injectDurationPickerDialogFragment(DurationPickerDialogFragment durationPickerDialogFragment) {
      injectDurationPickerDialogFragment2(durationPickerDialogFragment);
    }

    private DurationPickerDialogFragment injectDurationPickerDialogFragment2(DurationPickerDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      return instance;
    }

    @Override
    public void injectDistancePickerDialogFragment(DistancePickerDialogFragment distancePickerDialogFragment) {
      injectDistancePickerDialogFragment2(distancePickerDialogFragment);
    }

    private DistancePickerDialogFragment injectDistancePickerDialogFragment2(DistancePickerDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      DistancePickerDialogFragment_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
      return instance;
    }

    @Override
    public void injectGymWorkoutsPrivacyMessageDialog(GymWorkoutsPrivacyMessageDialog gymWorkoutsPrivacyMessageDialog) {
      injectGymWorkoutsPrivacyMessageDialog2(gymWorkoutsPrivacyMessageDialog);
    }

    private GymWorkoutsPrivacyMessageDialog injectGymWorkoutsPrivacyMessageDialog2(GymWorkoutsPrivacyMessageDialog instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      return instance;
    }

    @Override
    public void injectReportContentDialogFragment(ReportContentDialogFragment reportContentDialogFragment) {
      injectReportContentDialogFragment2(reportContentDialogFragment);
    }

    private ReportContentDialogFragment injectReportContentDialogFragment2(ReportContentDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      return instance;
    }

    @Override
    public void injectLikeSummaryFragment(LikeSummaryFragment likeSummaryFragment) {
      injectLikeSummaryFragment2(likeSummaryFragment);
    }

    private LikeSummaryFragment injectLikeSummaryFragment2(LikeSummaryFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.activityStoryManager = singletonCImpl.provideActivityStoryManagerProvider.get();
      return instance;
    }

    // The live tracking screen (LiveTrackingFragment with its map, MapFragment, and its pages; LiveTrackingListFragment when no tracker is live)
    private void injectBaseFragmentLiveTrack(BaseFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
    }

    @Override
    public void injectLiveTrackingFragment(com.velvadex.android.activity.livetracking.LiveTrackingFragment instance) {
      injectBaseFragmentLiveTrack(instance);
      com.velvadex.android.activity.map.plugin.LiveTrackingPlugin plugin = new com.velvadex.android.activity.map.plugin.LiveTrackingPlugin();
      plugin.liveTrackingRepository = singletonCImpl.liveTrackingRepositoryProvider.get();
      plugin.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
      instance.liveTrackingPlugin = plugin;
    }

    @Override
    public void injectLiveTrackingListFragment(com.velvadex.android.activity.livetracking.LiveTrackingListFragment instance) {
      injectBaseFragmentLiveTrack(instance);
    }

    @Override
    public void injectMapFragment(com.velvadex.android.activity.map.MapFragment instance) {
      injectBaseFragmentLiveTrack(instance);
      com.velvadex.android.activity.map.MapFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      com.velvadex.android.activity.map.MapFragment_MembersInjector.injectGoogleMapProvider(instance, singletonCImpl.googleMapControllerProvider);
      com.velvadex.android.activity.map.MapFragment_MembersInjector.injectLocationManager(instance, singletonCImpl.locationManagerProvider.get());
    }

    @Override
    public void injectLiveTrackingStatFragment(com.velvadex.android.activity.livetracking.LiveTrackingStatFragment instance) {
      injectBaseFragmentLiveTrack(instance);
      instance.distanceFormat = singletonCImpl.distanceFormatProvider.get();
      instance.durationFormat = singletonCImpl.durationFormatProvider.get();
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      instance.paceSpeedFormat = singletonCImpl.paceSpeedFormatProvider.get();
      instance.systemTime = singletonCImpl.ntpSystemTimeProvider.get();
    }

    // The drawer's friends screen (FriendListFragment)
    @Override
    public void injectFriendListFragment(com.velvadex.android.activity.friend.FriendListFragment instance) {
      injectBaseFragmentLiveTrack(instance);
      instance.friendAdapterProvider = () -> {
        com.velvadex.android.activity.friend.FriendAdapter adapter = new com.velvadex.android.activity.friend.FriendAdapter();
        BaseRecyclerAdapter_MembersInjector.injectImageCache(adapter, singletonCImpl.providesImageCacheProvider.get());
        return adapter;
      };
      instance.viewModelFactory = new ViewModelFactory(MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(1)
          .put(com.velvadex.android.activity.friend.viewmodel.FriendListViewModel.class, (javax.inject.Provider) singletonCImpl.friendListViewModelProvider)
          .build());
    }

    // Its add button's screen (FriendSearchFragment), that screen's pages and its search (FriendServerSearchFragment)
    @Override
    public void injectFriendSearchFragment(com.velvadex.android.activity.friend.FriendSearchFragment instance) {
      injectBaseFragmentLiveTrack(instance);
    }

    @Override
    public void injectSuggestedFriendsFragment(com.velvadex.android.activity.friend.SuggestedFriendsFragment instance) {
      injectBaseFragmentLiveTrack(instance);
      com.velvadex.android.activity.friend.SuggestedFriendsFragment_MembersInjector.injectImageLoader(instance, singletonCImpl.providesImageCacheProvider.get());
    }

    @Override
    public void injectFriendSearchChoice(com.velvadex.android.activity.friend.FriendSearchChoice instance) {
      injectBaseFragmentLiveTrack(instance);
      com.velvadex.android.activity.friend.FriendSearchChoice_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
      com.velvadex.android.activity.friend.FriendSearchChoice_MembersInjector.injectInputMethodManager(instance, (InputMethodManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.INPUT_METHOD_SERVICE));
      com.velvadex.android.activity.friend.FriendSearchChoice_MembersInjector.injectSocialManager(instance, singletonCImpl.socialInviteManagerProvider.get());
    }

    @Override
    public void injectFriendServerSearchFragment(com.velvadex.android.activity.friend.FriendServerSearchFragment instance) {
      injectBaseFragmentLiveTrack(instance);
      com.velvadex.android.activity.friend.FriendServerSearchFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      com.velvadex.android.activity.friend.FriendServerSearchFragment_MembersInjector.injectFriendshipManager(instance, singletonCImpl.provideFriendshipManagerProvider.get());
      com.velvadex.android.activity.friend.FriendServerSearchFragment_MembersInjector.injectImm(instance, (InputMethodManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.INPUT_METHOD_SERVICE));
      com.velvadex.android.activity.friend.FriendServerSearchFragment_MembersInjector.injectExceptionHandler(instance, singletonCImpl.uaExceptionHandlerProvider.get());
      com.velvadex.android.activity.friend.FriendServerSearchFragment_MembersInjector.injectFriendSearchAdapterProvider(instance, () -> {
        com.velvadex.android.activity.friend.FriendSearchAdapter adapter = new com.velvadex.android.activity.friend.FriendSearchAdapter();
        BaseRecyclerAdapter_MembersInjector.injectImageCache(adapter, singletonCImpl.providesImageCacheProvider.get());
        com.velvadex.android.ui.widget.BaseEntityListAdapter_MembersInjector.injectErrorHandler(adapter, singletonCImpl.uaExceptionHandlerProvider.get());
        com.velvadex.android.activity.friend.FriendSearchAdapter_MembersInjector.injectUserManager(adapter, singletonCImpl.provideUserManagerProvider.get());
        return adapter;
      });
      com.velvadex.android.activity.friend.FriendServerSearchFragment_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
    }

    // The inbox screen that the action bar's bell opens
    @Override
    public void injectNotificationInboxFragment(com.velvadex.android.activity.notifications.NotificationInboxFragment instance) {
      injectBaseFragmentLiveTrack(instance);
      com.velvadex.android.activity.notifications.NotificationInboxFragment_MembersInjector.injectPackageFeatures(instance, singletonCImpl.packageFeaturesProvider.get());
      com.velvadex.android.activity.notifications.NotificationInboxFragment_MembersInjector.injectLinkHandler(instance, new InternalDeepLinkHandler(new DeepLinkController(singletonCImpl.deepLinkRoutesProvider.get())));
    }

    @Override
    public void injectPremiumUpgradeFragment(com.velvadex.android.premium.PremiumUpgradeFragment premiumUpgradeFragment) {
      injectPremiumUpgradeFragment2(premiumUpgradeFragment);
    }

    private com.velvadex.android.premium.PremiumUpgradeFragment injectPremiumUpgradeFragment2(com.velvadex.android.premium.PremiumUpgradeFragment instance) {
      injectBaseFragmentLiveTrack(instance);
      com.velvadex.android.premium.PremiumUpgradeFragment_MembersInjector.injectPremiumNagDialogProvider(instance, singletonCImpl.premiumNagDialogProvider);
      com.velvadex.android.premium.PremiumUpgradeFragment_MembersInjector.injectPremiumUpgradeFragmentController(instance, singletonCImpl.premiumUpgradeFragmentControllerProvider.get());
      com.velvadex.android.premium.PremiumUpgradeFragment_MembersInjector.injectPremiumUpgradeButtonsController(instance, premiumProductButtonsController());
      com.velvadex.android.premium.PremiumUpgradeFragment_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
      com.velvadex.android.premium.PremiumUpgradeFragment_MembersInjector.injectProductHelper(instance, singletonCImpl.premiumProductHelperProvider.get());
      com.velvadex.android.premium.PremiumUpgradeFragment_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
      com.velvadex.android.premium.PremiumUpgradeFragment_MembersInjector.injectBranchManager(instance, singletonCImpl.branchManagerProvider.get());
      com.velvadex.android.premium.PremiumUpgradeFragment_MembersInjector.injectPopupDataEmitter(instance, singletonCImpl.providesPopupDataEmitterProvider.get());
      return instance;
    }

    /** The product buttons controller (unscoped); its context is the host activity, which starts the purchase flow. */
    private com.velvadex.android.premium.PremiumProductButtonsController premiumProductButtonsController() {
      com.velvadex.android.premium.PremiumProductButtonsController buttons = new com.velvadex.android.premium.PremiumProductButtonsController();
      com.velvadex.android.premium.PremiumProductButtonsController_MembersInjector.injectContext(buttons, activityCImpl.activity);
      com.velvadex.android.premium.PremiumProductButtonsController_MembersInjector.injectAnalytics(buttons, singletonCImpl.analyticsManagerProvider.get());
      com.velvadex.android.premium.PremiumProductButtonsController_MembersInjector.injectPremiumManager(buttons, singletonCImpl.premiumManagerProvider.get());
      com.velvadex.android.premium.PremiumProductButtonsController_MembersInjector.injectAuthConsumer(buttons, singletonCImpl.authConsumerProvider.get());
      com.velvadex.android.premium.PremiumProductButtonsController_MembersInjector.injectGoogleBillingHelper(buttons, singletonCImpl.googleBillingHelperProvider.get());
      com.velvadex.android.premium.PremiumProductButtonsController_MembersInjector.injectEcommManager(buttons, singletonCImpl.ecommManagerProvider.get());
      com.velvadex.android.premium.PremiumProductButtonsController_MembersInjector.injectAppConfig(buttons, singletonCImpl.appConfig());
      com.velvadex.android.premium.PremiumProductButtonsController_MembersInjector.injectPremiumUpgradeDialogProvider(buttons, singletonCImpl.premiumUpgradeDialogProvider);
      com.velvadex.android.premium.PremiumProductButtonsController_MembersInjector.injectProductHelper(buttons, singletonCImpl.premiumProductHelperProvider.get());
      com.velvadex.android.premium.PremiumProductButtonsController_MembersInjector.injectRolloutManager(buttons, singletonCImpl.rolloutManagerProvider.get());
      return buttons;
    }

    @Override
    public void injectPremiumNagDialog(com.velvadex.android.activity.dialog.PremiumNagDialog instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }

    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      WebViewFragment_MembersInjector.injectOauth2WebViewHelper(instance, singletonCImpl.oauth2WebViewHelperProvider.get());
      WebViewFragment_MembersInjector.injectTosManager(instance, singletonCImpl.providesTosManagerProvider.get());
      return instance;
    }

    @Override
    public void injectActivityTypesFragment(ActivityTypesFragment activityTypesFragment) {
      injectActivityTypesFragment2(activityTypesFragment);
    }

    private ActivityTypesFragment injectActivityTypesFragment2(ActivityTypesFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.adapter = singletonCImpl.simpleActivityTypesAdapterProvider.get();
      instance.analyticsManager = singletonCImpl.analyticsManagerProvider.get();
      instance.inputMethodManager = ((InputMethodManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.INPUT_METHOD_SERVICE));
      return instance;
    }

    @Override
    public void injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
      injectProfileEditFragment2(profileEditFragment);
    }

    private ProfileEditFragment injectProfileEditFragment2(ProfileEditFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.heightFormat = singletonCImpl.heightFormatProvider.get();
      instance.weightFormat = singletonCImpl.weightFormatProvider.get();
      instance.locationManager = singletonCImpl.locationManagerProvider.get();
      instance.permissionsManager = singletonCImpl.permissionsManagerProvider.get();
      instance.userProfilePhotoHack = singletonCImpl.userProfilePhotoHackProvider.get();
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      return instance;
    }

    @Override
    public void injectConnectionFragment(ConnectionFragment connectionFragment) {
      injectConnectionFragment2(connectionFragment);
    }

    private ConnectionFragment injectConnectionFragment2(ConnectionFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      ConnectionFragment_MembersInjector.injectConnectionAdapterProvider(instance, singletonCImpl.connectionAdapterProvider);
      ConnectionFragment_MembersInjector.injectDeviceDataEmitter(instance, singletonCImpl.providesDeviceDataEmitterProvider.get());
      ConnectionFragment_MembersInjector.injectHealthConnectManager(instance, singletonCImpl.healthConnectManagerProvider.get());
      ConnectionFragment_MembersInjector.injectHwSensorController(instance, singletonCImpl.hwSensorControllerProvider.get());
      ConnectionFragment_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
      ConnectionFragment_MembersInjector.injectSupportManager(instance, singletonCImpl.supportManagerProvider.get());
      ConnectionFragment_MembersInjector.injectSystemSettings(instance, singletonCImpl.systemSettingsProvider.get());
      return instance;
    }

    @Override
    public void injectDeviceConnectionFragment(DeviceConnectionFragment deviceConnectionFragment) {
      injectDeviceConnectionFragment2(deviceConnectionFragment);
    }

    private DeviceConnectionFragment injectDeviceConnectionFragment2(DeviceConnectionFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      DeviceConnectionFragment_MembersInjector.injectRemoteConnectionManager(instance, singletonCImpl.provideRemoteConnectionManagerProvider.get());
      DeviceConnectionFragment_MembersInjector.injectRemoteConnectionTypeManager(instance, singletonCImpl.provideRemoteConnectionTypeManagerProvider.get());
      return instance;
    }

    @Override
    public void injectConnectionDetailsFragment(ConnectionDetailsFragment connectionDetailsFragment) {
      injectConnectionDetailsFragment2(connectionDetailsFragment);
    }

    private ConnectionDetailsFragment injectConnectionDetailsFragment2(ConnectionDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      ConnectionDetailsFragment_MembersInjector.injectExceptionHandler(instance, singletonCImpl.uaExceptionHandlerProvider.get());
      ConnectionDetailsFragment_MembersInjector.injectRemoteConnectionManager(instance, singletonCImpl.provideRemoteConnectionManagerProvider.get());
      ConnectionDetailsFragment_MembersInjector.injectAppDevicesPhotoHelper(instance, new AppsDevicesPhotoHelper());
      ConnectionDetailsFragment_MembersInjector.injectDateTimeFormat(instance, singletonCImpl.dateTimeFormatProvider.get());
      ConnectionDetailsFragment_MembersInjector.injectMfpApiManager(instance, singletonCImpl.provideMfpApiManagerProvider.get());
      ConnectionDetailsFragment_MembersInjector.injectImageCache(instance, singletonCImpl.providesImageCacheProvider.get());
      return instance;
    }

    @Override
    public void injectConnectWebFragment(ConnectWebFragment connectWebFragment) {
      injectConnectWebFragment2(connectWebFragment);
    }

    private ConnectWebFragment injectConnectWebFragment2(ConnectWebFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.oauth2WebViewHelper = singletonCImpl.oauth2WebViewHelperProvider.get();
      instance.webViewUrlBuilder = singletonCImpl.webViewUrlBuilderProvider.get();
      return instance;
    }

    @Override
    public void injectHealthConnectIntroFragment(HealthConnectIntroFragment healthConnectIntroFragment) {
      injectHealthConnectIntroFragment2(healthConnectIntroFragment);
    }

    private HealthConnectIntroFragment injectHealthConnectIntroFragment2(HealthConnectIntroFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.healthConnectManager = singletonCImpl.healthConnectManagerProvider.get();
      return instance;
    }

    @Override
    public void injectHrConnectFragment(HrConnectFragment hrConnectFragment) {
      injectHrConnectFragment2(hrConnectFragment);
    }

    private HrConnectFragment injectHrConnectFragment2(HrConnectFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      HrConnectFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
      HrConnectFragment_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
      HrConnectFragment_MembersInjector.injectHwSensorManager(instance, singletonCImpl.hwSensorManagerProvider.get());
      HrConnectFragment_MembersInjector.injectSensorDataEmitter(instance, singletonCImpl.sensorDataEmitterProvider.get());
      HrConnectFragment_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
      HrConnectFragment_MembersInjector.injectDeviceDataEmitter(instance, singletonCImpl.providesDeviceDataEmitterProvider.get());
      HrConnectFragment_MembersInjector.injectHrDeviceStateStorage(instance, singletonCImpl.providesHrDeviceStateStorageProvider.get());
      return instance;
    }

    @Override
    public void injectSHealthIntroFragment(com.velvadex.android.activity.device.shealth.SHealthIntroFragment instance) {
      // SHealthIntroFragment_MembersInjector's fields but its read process (SHealthReadExercisesProcess is not built)
      injectBaseFragmentLiveTrack(instance);
      instance.sHealthSyncManager = singletonCImpl.sHealthSyncManagerProvider.get();
      instance.sHealthConnectManager = singletonCImpl.sHealthConnectManagerProvider.get();
      instance.dateTimeFormat = singletonCImpl.dateTimeFormatProvider.get();
      instance.sHealthDataEmitter = singletonCImpl.sHealthDataEmitterProvider.get();
    }

    @Override
    public void injectMyFitnessPalConnectFragment(com.velvadex.android.activity.mfp.MyFitnessPalConnectFragment instance) {
      injectBaseFragmentLiveTrack(instance);
      instance.mfpApiManager = singletonCImpl.provideMfpApiManagerProvider.get();
      instance.dateTimeFormat = singletonCImpl.dateTimeFormatProvider.get();
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.userManager = singletonCImpl.provideUserManagerProvider.get();
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      instance.workoutFormat = singletonCImpl.workoutFormatProvider.get();
      instance.durationFormat = singletonCImpl.durationFormatProvider.get();
      instance.distanceFormat = singletonCImpl.distanceFormatProvider.get();
      instance.caloriesFormat = singletonCImpl.caloriesFormatProvider.get();
      instance.userProfilePhotoHack = singletonCImpl.userProfilePhotoHackProvider.get();
      return instance;
    }

    @Override
    public void injectPrivacyOptionsDialog(PrivacyOptionsDialog privacyOptionsDialog) {
      injectPrivacyOptionsDialog2(privacyOptionsDialog);
    }

    private PrivacyOptionsDialog injectPrivacyOptionsDialog2(PrivacyOptionsDialog instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      return instance;
    }

    @Override
    public void injectPrivacySettingsFragment(PrivacySettingsFragment privacySettingsFragment) {
      injectPrivacySettingsFragment2(privacySettingsFragment);
    }

    private PrivacySettingsFragment injectPrivacySettingsFragment2(PrivacySettingsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      // The privacy screen's own fields through its first-commit injector
      com.velvadex.android.activity.settings.appsettings.PrivacySettingsFragment_MembersInjector.injectPrivacyDialogProvider(instance, singletonCImpl.privacyDialogProvider);
      com.velvadex.android.activity.settings.appsettings.PrivacySettingsFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      return instance;
    }

    @Override
    public void injectWorkoutSettingsFragment(WorkoutSettingsFragment workoutSettingsFragment) {
      injectWorkoutSettingsFragment2(workoutSettingsFragment);
    }

    private WorkoutSettingsFragment injectWorkoutSettingsFragment2(WorkoutSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      BaseFragment_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectBaseContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      WorkoutSettingsFragment_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectSupportManager(instance, singletonCImpl.supportManagerProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectFormCoachingManager(instance, singletonCImpl.formCoachingManagerProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectWorkoutSettingsHelper(instance, singletonCImpl.workoutSettingsHelperProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectAtlasSupportHelper(instance, singletonCImpl.atlasSupportHelperProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectHwSensorController(instance, singletonCImpl.hwSensorControllerProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectHwSensorManager(instance, singletonCImpl.hwSensorManagerProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
      WorkoutSettingsFragment_MembersInjector.injectImageCache(instance, singletonCImpl.providesImageCacheProvider.get());
      return instance;
    }

    @Override
    public void injectStatTypeDialog(StatTypeDialog statTypeDialog) {
      injectStatTypeDialog2(statTypeDialog);
    }

    private StatTypeDialog injectStatTypeDialog2(StatTypeDialog instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      instance.res = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources();
      return instance;
    }

    @Override
    public void injectRecordFragment(RecordFragment recordFragment) {
      injectRecordFragment2(recordFragment);
    }

    private RecordFragment injectRecordFragment2(RecordFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.recordButtonsController = activityCImpl.recordButtonsControllerProvider.get();
      instance.recordHeaderController = activityCImpl.recordHeaderControllerProvider.get();
      instance.recordController = activityCImpl.recordControllerProvider.get();
      instance.recordStatsController = activityCImpl.recordStatsControllerProvider.get();
      instance.recordTimer = singletonCImpl.recordTimerProvider.get();
      instance.gpsStatusController = activityCImpl.gpsStatusControllerProvider.get();
      instance.locationManager = singletonCImpl.locationManagerProvider.get();
      instance.mapController = activityCImpl.mapControllerProvider.get();
      instance.subscriptionPromoHandler = singletonCImpl.subscriptionPromoHandlerProvider.get();
      instance.shoeHomeController = activityCImpl.shoeHomeControllerProvider.get();
      instance.atlasShoeHomeLoader = singletonCImpl.atlasShoeHomeLoaderImplProvider.get();
      instance.deviceManagerWrapper = singletonCImpl.deviceManagerWrapperProvider.get();
      instance.existingUserConsentNavigationController = singletonCImpl.existingUserConsentNavigationControllerProvider.get();
      instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
      instance.formCoachingPreferences = singletonCImpl.formCoachingPreferencesProvider.get();
      instance.uiDataEmitter = singletonCImpl.providesUIDataEmitterProvider.get();
      instance.oneSignalIAMManager = singletonCImpl.providesOneSignalIAMManagerProvider.get();
      instance.postWorkoutContentManager = singletonCImpl.postWorkoutContentManagerProvider.get();
      instance.popupCoordinator = activityCImpl.popupCoordinatorProvider.get();
      return instance;
    }

    @Override
    public void injectSelectEditTrainingPlanFragment(SelectEditTrainingPlanFragment selectEditTrainingPlanFragment) {
      injectSelectEditTrainingPlanFragment2(selectEditTrainingPlanFragment);
    }

    private SelectEditTrainingPlanFragment injectSelectEditTrainingPlanFragment2(SelectEditTrainingPlanFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      return instance;
    }

    @Override
    public void injectTrainingPlanCustomActivityFragment(TrainingPlanCustomActivityFragment trainingPlanCustomActivityFragment) {
      injectTrainingPlanCustomActivityFragment2(trainingPlanCustomActivityFragment);
    }

    private TrainingPlanCustomActivityFragment injectTrainingPlanCustomActivityFragment2(TrainingPlanCustomActivityFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.distanceFormat = singletonCImpl.distanceFormatProvider.get();
      instance.durationFormat = singletonCImpl.durationFormatProvider.get();
      instance.trainingPlanRecurringManager = singletonCImpl.provideTrainingPlanRecurringManagerProvider.get();
      return instance;
    }

    @Override
    public void injectEditDynamicPlanFragment(EditDynamicPlanFragment editDynamicPlanFragment) {
      injectEditDynamicPlanFragment2(editDynamicPlanFragment);
    }

    private EditDynamicPlanFragment injectEditDynamicPlanFragment2(EditDynamicPlanFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      EditDynamicPlanFragment_MembersInjector.injectEditDynamicPlanController(instance, singletonCImpl.editDynamicPlanControllerProvider.get());
      EditDynamicPlanFragment_MembersInjector.injectTrainingPlanLongDaySelectorDialogProvider(instance, singletonCImpl.trainingPlanLongDaySelectorDialogProvider);
      EditDynamicPlanFragment_MembersInjector.injectTrainingPlanAnalyticHelper(instance, singletonCImpl.trainingPlanAnalyticHelperProvider.get());
      EditDynamicPlanFragment_MembersInjector.injectTrainingPlanProgramManager(instance, singletonCImpl.provideTrainingPlanProgramManagerProvider.get());
      EditDynamicPlanFragment_MembersInjector.injectTrainingPlanRepository(instance, singletonCImpl.trainingPlanRepositoryProvider.get());
      return instance;
    }

    @Override
    public void injectTrainingPlanEmptyStateCreateFragment(TrainingPlanEmptyStateCreateFragment trainingPlanEmptyStateCreateFragment) {
      injectTrainingPlanEmptyStateCreateFragment2(trainingPlanEmptyStateCreateFragment);
    }

    private TrainingPlanEmptyStateCreateFragment injectTrainingPlanEmptyStateCreateFragment2(TrainingPlanEmptyStateCreateFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      // The adapter opens a plan's sign-up screens in the host: its context is the fragment's activity.
      instance.trainingPlanEmptyStateRecyclerAdapterProvider = () -> {
        TrainingPlanEmptyStateRecyclerAdapter adapter = singletonCImpl.trainingPlanEmptyStateRecyclerAdapterProvider.get();
        TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectContext(adapter, activityCImpl.activity);
        return adapter;
      };
      return instance;
    }

    @Override
    public void injectTrainingPlanCustomScheduleFragment(TrainingPlanCustomScheduleFragment trainingPlanCustomScheduleFragment) {
      injectTrainingPlanCustomScheduleFragment2(trainingPlanCustomScheduleFragment);
    }

    private TrainingPlanCustomScheduleFragment injectTrainingPlanCustomScheduleFragment2(TrainingPlanCustomScheduleFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      TrainingPlanCustomScheduleFragment_MembersInjector.injectTrainingPlanCustomScheduleController(instance, singletonCImpl.trainingPlanCustomScheduleControllerProvider.get());
      TrainingPlanCustomScheduleFragment_MembersInjector.injectTrainingPlanRecurringManager(instance, singletonCImpl.provideTrainingPlanRecurringManagerProvider.get());
      return instance;
    }

    @Override
    public void injectSessionDetailsFragment(SessionDetailsFragment sessionDetailsFragment) {
      injectSessionDetailsFragment2(sessionDetailsFragment);
    }

    private SessionDetailsFragment injectSessionDetailsFragment2(SessionDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      SessionDetailsFragment_MembersInjector.injectActivityTypeManager(instance, singletonCImpl.providesActivityTypeManagerProvider.get());
      SessionDetailsFragment_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
      SessionDetailsFragment_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
      SessionDetailsFragment_MembersInjector.injectSponsorshipManager(instance, singletonCImpl.sponsorshipManagerProvider.get());
      SessionDetailsFragment_MembersInjector.injectTrainingPlanConsumer(instance, singletonCImpl.providesTrainingPlanConsumerProvider.get());
      SessionDetailsFragment_MembersInjector.injectTrainingPlanManager(instance, singletonCImpl.trainingPlanManagerProvider.get());
      SessionDetailsFragment_MembersInjector.injectTrainingPlanProgramManager(instance, singletonCImpl.provideTrainingPlanProgramManagerProvider.get());
      SessionDetailsFragment_MembersInjector.injectTrainingPlanDynamicManager(instance, singletonCImpl.provideTrainingPlanDynamicManagerProvider.get());
      SessionDetailsFragment_MembersInjector.injectTrainingPlanRecurringManager(instance, singletonCImpl.provideTrainingPlanRecurringManagerProvider.get());
      SessionDetailsFragment_MembersInjector.injectTrainingPlanSessionManager(instance, singletonCImpl.provideTrainingPlanSessionManagerProvider.get());
      SessionDetailsFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      SessionDetailsFragment_MembersInjector.injectWorkoutManager(instance, singletonCImpl.provideWorkoutManagerProvider.get());
      SessionDetailsFragment_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
      SessionDetailsFragment_MembersInjector.injectTrainingPlanAnalyticHelper(instance, singletonCImpl.trainingPlanAnalyticHelperProvider.get());
      SessionDetailsFragment_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
      SessionDetailsFragment_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
      SessionDetailsFragment_MembersInjector.injectTpSessionManager(instance, singletonCImpl.provideTrainingPlanSessionManagerProvider.get());
      SessionDetailsFragment_MembersInjector.injectWorkoutConverter(instance, singletonCImpl.workoutConverterProvider.get());
      SessionDetailsFragment_MembersInjector.injectExceptionHandler(instance, singletonCImpl.uaExceptionHandlerProvider.get());
      SessionDetailsFragment_MembersInjector.injectActivityFeedAnalyticsHelper(instance, singletonCImpl.activityFeedAnalyticsHelper());
      SessionDetailsFragment_MembersInjector.injectSessionDetailsController(instance, singletonCImpl.sessionActionViewControllerProvider.get());
      return instance;
    }

    @Override
    public void injectPrivacyConsentSaveFailureAlertDialogFragment(PrivacyConsentSaveFailureAlertDialogFragment privacyConsentSaveFailureAlertDialogFragment) {
      injectPrivacyConsentSaveFailureAlertDialogFragment2(privacyConsentSaveFailureAlertDialogFragment);
    }

    private PrivacyConsentSaveFailureAlertDialogFragment injectPrivacyConsentSaveFailureAlertDialogFragment2(PrivacyConsentSaveFailureAlertDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      PrivacyConsentSaveFailureAlertDialogFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      return instance;
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
      injectDashboardFragment2(dashboardFragment);
    }

    private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      DashboardFragment_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
      DashboardFragment_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
      return instance;
    }

    @Override
    public void injectTrainingTabFragment(TrainingTabFragment trainingTabFragment) {
      injectTrainingTabFragment2(trainingTabFragment);
    }

    private TrainingTabFragment injectTrainingTabFragment2(TrainingTabFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      TrainingTabFragment_MembersInjector.injectImageCache(instance, singletonCImpl.providesImageCacheProvider.get());
      TrainingTabFragment_MembersInjector.injectActivityTypeManager(instance, singletonCImpl.providesActivityTypeManagerProvider.get());
      TrainingTabFragment_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
      TrainingTabFragment_MembersInjector.injectTrainingPlanAnalyticHelper(instance, singletonCImpl.trainingPlanAnalyticHelperProvider.get());
      TrainingTabFragment_MembersInjector.injectTpAdapter(instance, singletonCImpl.trainingPlanInProgressAdapterProvider.get());
      TrainingTabFragment_MembersInjector.injectWorkoutRoutinesAnalytics(instance, singletonCImpl.workoutRoutinesAnalyticsProvider.get());
      TrainingTabFragment_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
      TrainingTabFragment_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
      TrainingTabFragment_MembersInjector.injectLocalDateUtil(instance, singletonCImpl.localDateUtilProvider.get());
      return instance;
    }

    @Override
    public void injectWorkoutsTabFragment(WorkoutsTabFragment workoutsTabFragment) {
      injectWorkoutsTabFragment2(workoutsTabFragment);
    }

    private WorkoutsTabFragment injectWorkoutsTabFragment2(WorkoutsTabFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      WorkoutsTabFragment_MembersInjector.injectWorkoutsAdapter(instance, singletonCImpl.workoutsListAdapterProvider.get());
      WorkoutsTabFragment_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
      return instance;
    }

    @Override
    public void injectDashboardTabFragment(DashboardTabFragment dashboardTabFragment) {
      injectDashboardTabFragment2(dashboardTabFragment);
    }

    private DashboardTabFragment injectDashboardTabFragment2(DashboardTabFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.moduleAdapter = singletonCImpl.moduleRecyclerAdapterOldProvider.get();
      instance.distanceFormat = singletonCImpl.distanceFormatProvider.get();
      instance.durationFormat = singletonCImpl.durationFormatProvider.get();
      instance.weeklySummaryHelper = singletonCImpl.weeklySummaryHelperProvider.get();
      instance.goalHelper = singletonCImpl.goalHelperProvider.get();
      return instance;
    }

    @Override
    public void injectWorkoutEditFragment(WorkoutEditFragment workoutEditFragment) {
      injectWorkoutEditFragment2(workoutEditFragment);
    }

    private WorkoutEditFragment injectWorkoutEditFragment2(WorkoutEditFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.recordSettingsStorage = singletonCImpl.recordSettingsStorageProvider.get();
      instance.calorieCalculator = singletonCImpl.calorieCalculatorProvider.get();
      instance.paceSpeedFormat = singletonCImpl.paceSpeedFormatProvider.get();
      instance.distanceFormat = singletonCImpl.distanceFormatProvider.get();
      instance.durationFormat = singletonCImpl.durationFormatProvider.get();
      instance.cadenceFormat = singletonCImpl.cadenceFormatProvider.get();
      instance.powerFormat = singletonCImpl.powerFormatProvider.get();
      instance.privacyDialogProvider = singletonCImpl.privacyDialogProvider;
      instance.postSaveContentManager = singletonCImpl.providesPostSaveContentManagerProvider.get();
      instance.challengeInterstitialManager = singletonCImpl.challengeInterstitialManagerProvider.get();
      instance.workoutInfoMemoryCache = singletonCImpl.workoutInfoMemoryCacheProvider.get();
      instance.workoutNameFormat = singletonCImpl.workoutNameFormatProvider.get();
      instance.workoutNotesHintFormat = singletonCImpl.workoutNotesHintFormatProvider.get();
      instance.activityTypeManagerHelper = singletonCImpl.activityTypeManagerHelperProvider.get();
      instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
      instance.gymWorkoutManager = singletonCImpl.gymWorkoutManagerProvider.get();
      instance.mmfSystemTime = singletonCImpl.ntpSystemTimeProvider.get();
      instance.workoutDetailsRepository = singletonCImpl.workoutDetailsRepositoryProvider.get();
      instance.photoComposerStatHelper = singletonCImpl.photoComposerStatHelperProvider.get();
      return instance;
    }

    @Override
    public void injectCustomizeStatDialog(CustomizeStatDialog customizeStatDialog) {
      injectCustomizeStatDialog2(customizeStatDialog);
    }

    private CustomizeStatDialog injectCustomizeStatDialog2(CustomizeStatDialog instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      return instance;
    }

    @Override
    public void injectGpsOverviewFragment(GpsOverviewFragment gpsOverviewFragment) {
      injectGpsOverviewFragment2(gpsOverviewFragment);
    }

    private GpsOverviewFragment injectGpsOverviewFragment2(GpsOverviewFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      GpsOverviewFragment_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
      GpsOverviewFragment_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
      return instance;
    }

    @Override
    public void injectDiscardWorkoutDialog(DiscardWorkoutDialog discardWorkoutDialog) {
      injectDiscardWorkoutDialog2(discardWorkoutDialog);
    }

    private DiscardWorkoutDialog injectDiscardWorkoutDialog2(DiscardWorkoutDialog instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      return instance;
    }

    @Override
    public void injectAddPhotosDialog(AddPhotosDialog addPhotosDialog) {
      injectAddPhotosDialog2(addPhotosDialog);
    }

    private AddPhotosDialog injectAddPhotosDialog2(AddPhotosDialog instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      AddPhotosDialog_MembersInjector.injectCameraManager(instance, activityCImpl.cameraManagerProvider.get());
      return instance;
    }

    @Override
    public void injectRecordSaveBaseFragment(RecordSaveBaseFragment recordSaveBaseFragment) {
      injectRecordSaveBaseFragment2(recordSaveBaseFragment);
    }

    private RecordSaveBaseFragment injectRecordSaveBaseFragment2(RecordSaveBaseFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.activityTypeManagerHelper = singletonCImpl.activityTypeManagerHelperProvider.get();
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      instance.editPhotoControllerStatHelper = singletonCImpl.photoComposerStatHelperProvider.get();
      instance.editPhotoController = singletonCImpl.editPhotoControllerProvider.get();
      return instance;
    }

    // gym workouts: the log screen of a routine's session (LogGymWorkoutFragment) with its controller
    @Override
    public void injectLogGymWorkoutFragment(com.velvadex.android.gymworkouts.workoutlog.LogGymWorkoutFragment instance) {
      injectBaseFragmentLiveTrack(instance);
      com.velvadex.android.gymworkouts.workoutlog.LogGymWorkoutController controller = com.velvadex.android.gymworkouts.workoutlog.LogGymWorkoutController_Factory.create((javax.inject.Provider<Activity>) () -> activityCImpl.activity,
              singletonCImpl.providesActivityTypeManagerProvider, singletonCImpl.provideUserManagerProvider, singletonCImpl.dateTimeFormatProvider,
              singletonCImpl.durationFormatProvider, singletonCImpl.caloriesFormatProvider, singletonCImpl.calorieCalculatorProvider,
              singletonCImpl.recordDataManagerProvider, singletonCImpl.pendingWorkoutManagerProvider, singletonCImpl.analyticsManagerProvider,
              singletonCImpl.gymWorkoutsFormatterProvider, singletonCImpl.workoutAttributionHelperProvider, singletonCImpl.gymWorkoutManagerProvider).get();
      controller.pendingWorkoutDataEmitter = singletonCImpl.providesPendingWorkoutDataEmitterProvider.get();
      com.velvadex.android.gymworkouts.workoutlog.LogGymWorkoutFragment_MembersInjector.injectLogGymWorkoutController(instance, controller);
      com.velvadex.android.gymworkouts.workoutlog.LogGymWorkoutFragment_MembersInjector.injectPopupCoordinator(instance, activityCImpl.popupCoordinatorProvider.get());
    }

    @Override
    public void injectRecordSaveFragment(RecordSaveFragment recordSaveFragment) {
      injectRecordSaveFragment2(recordSaveFragment);
    }

    private RecordSaveFragment injectRecordSaveFragment2(RecordSaveFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      // RecordSaveBaseFragment's fields (RecordSaveBaseFragment_MembersInjector)
      instance.activityTypeManagerHelper = singletonCImpl.activityTypeManagerHelperProvider.get();
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      instance.editPhotoControllerStatHelper = singletonCImpl.photoComposerStatHelperProvider.get();
      instance.editPhotoController = singletonCImpl.editPhotoControllerProvider.get();
      instance.appStoreHelper = singletonCImpl.appStoreHelperProvider.get();
      instance.challengeInterstitialManager = singletonCImpl.challengeInterstitialManagerProvider.get();
      instance.pendingWorkoutDataEmitter = singletonCImpl.providesPendingWorkoutDataEmitterProvider.get();
      instance.recordStatsStorage = singletonCImpl.recordStatsStorageProvider.get();
      instance.privacyDialogProvider = singletonCImpl.privacyDialogProvider;
      instance.gymWorkoutManager = singletonCImpl.gymWorkoutManagerProvider.get();
      instance.inputMethodManager = ((InputMethodManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.INPUT_METHOD_SERVICE));
      instance.photoAdapter = singletonCImpl.recordPhotoAdapterProvider.get();
      instance.postSaveContentManager = singletonCImpl.providesPostSaveContentManagerProvider.get();
      instance.postWorkoutContentManager = singletonCImpl.postWorkoutContentManagerProvider.get();
      instance.recordEmitter = singletonCImpl.providesRecordEmitterProvider.get();
      instance.recordSettingsStorage = singletonCImpl.recordSettingsStorageProvider.get();
      instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
      instance.screenOnManager = activityCImpl.screenOnManagerProvider.get();
      instance.supportManager = singletonCImpl.supportManagerProvider.get();
      instance.userManager = singletonCImpl.provideUserManagerProvider.get();
      instance.workoutNameFormat = singletonCImpl.workoutNameFormatProvider.get();
      instance.workoutNotesHintFormat = singletonCImpl.workoutNotesHintFormatProvider.get();
      return instance;
    }

    @Override
    public void injectFormCoachingFragment(
        com.velvadex.android.workout.coaching.FormCoachingFragment formCoachingFragment) {
      injectFormCoachingFragment2(formCoachingFragment);
    }

    /** The form coaching screen's fields: its controllers, repository and adapter are unscoped, made a screen. */
    private com.velvadex.android.workout.coaching.FormCoachingFragment injectFormCoachingFragment2(
        com.velvadex.android.workout.coaching.FormCoachingFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
      instance.context = context;
      instance.formCoachingManager = singletonCImpl.formCoachingManagerProvider.get();
      com.velvadex.android.workout.coaching.FormCoachingCalculatorController calculatorController = new com.velvadex.android.workout.coaching.FormCoachingCalculatorController();
      calculatorController.context = context;
      calculatorController.formCoachingHelper = singletonCImpl.formCoachingHelperProvider.get();
      calculatorController.paceSpeedFormat = singletonCImpl.paceSpeedFormatProvider.get();
      calculatorController.cadenceFormat = singletonCImpl.cadenceFormatProvider.get();
      calculatorController.strideLengthFormat = singletonCImpl.strideLengthFormatProvider.get();
      calculatorController.analyticsManager = singletonCImpl.analyticsManagerProvider.get();
      instance.formCoachingCalculatorController = calculatorController;
      com.velvadex.android.workout.coaching.FormCoachingTargetRangeGraphController targetRangeGraphController = com.velvadex.android.workout.coaching.FormCoachingTargetRangeGraphController_Factory.newInstance();
      com.velvadex.android.workout.coaching.FormCoachingTargetRangeGraphController_MembersInjector.injectContext(targetRangeGraphController, context);
      com.velvadex.android.workout.coaching.FormCoachingTargetRangeGraphController_MembersInjector.injectDurationFormat(targetRangeGraphController, singletonCImpl.durationFormatProvider.get());
      com.velvadex.android.workout.coaching.FormCoachingTargetRangeGraphController_MembersInjector.injectPercentFormat(targetRangeGraphController, singletonCImpl.percentFormatProvider.get());
      com.velvadex.android.workout.coaching.FormCoachingTargetRangeGraphController_MembersInjector.injectStrideLengthFormat(targetRangeGraphController, singletonCImpl.strideLengthFormatProvider.get());
      com.velvadex.android.workout.coaching.FormCoachingTargetRangeGraphController_MembersInjector.injectCadenceFormat(targetRangeGraphController, singletonCImpl.cadenceFormatProvider.get());
      instance.formCoachingTargetRangeGraphController = targetRangeGraphController;
      instance.setAnalyticsManager(singletonCImpl.analyticsManagerProvider.get());
      com.velvadex.android.workout.coaching.FormCoachingProgressGraphController progressGraphController = com.velvadex.android.workout.coaching.FormCoachingProgressGraphController_Factory.newInstance();
      com.velvadex.android.workout.coaching.FormCoachingProgressGraphController_MembersInjector.injectContext(progressGraphController, context);
      com.velvadex.android.workout.coaching.FormCoachingProgressGraphController_MembersInjector.injectDistanceFormat(progressGraphController, singletonCImpl.distanceFormatProvider.get());
      com.velvadex.android.workout.coaching.FormCoachingProgressGraphController_MembersInjector.injectPaceSpeedFormat(progressGraphController, singletonCImpl.paceSpeedFormatProvider.get());
      com.velvadex.android.workout.coaching.FormCoachingProgressGraphController_MembersInjector.injectStrideLengthFormat(progressGraphController, singletonCImpl.strideLengthFormatProvider.get());
      com.velvadex.android.workout.coaching.FormCoachingProgressGraphController_MembersInjector.injectCadenceFormat(progressGraphController, singletonCImpl.cadenceFormatProvider.get());
      com.velvadex.android.workout.coaching.FormCoachingProgressGraphController_MembersInjector.injectDateTimeFormat(progressGraphController, singletonCImpl.dateTimeFormatProvider.get());
      instance.formCoachingProgressGraphController = progressGraphController;
      instance.userManager = singletonCImpl.provideUserManagerProvider.get();
      instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
      instance.dateTimeFormat = singletonCImpl.dateTimeFormatProvider.get();
      instance.strideLengthFormat = singletonCImpl.strideLengthFormatProvider.get();
      instance.cadenceFormat = singletonCImpl.cadenceFormatProvider.get();
      instance.formCoachingRepository = com.velvadex.android.workout.coaching.FormCoachingRepository_Factory.create(singletonCImpl.providesInsightConfigManagerProvider, singletonCImpl.providesGaitCoachingManagerProvider, singletonCImpl.provideDispatcherProviderProvider).get();
      instance.insightConfigManager = singletonCImpl.providesInsightConfigManagerProvider.get();
      instance.gaitCoachingManager = singletonCImpl.providesGaitCoachingManagerProvider.get();
      instance.premiumManager = singletonCImpl.premiumManagerProvider.get();
      instance.eligibilityHelper = singletonCImpl.formCoachingEligibilityHelperProvider.get();
      instance.adapter = new com.velvadex.android.workout.coaching.adapter.FormCoachingRecyclerAdapter();
      return instance;
    }

    @Override
    public void injectWorkoutAnalysisFragment(WorkoutAnalysisFragment workoutAnalysisFragment) {
      injectWorkoutAnalysisFragment2(workoutAnalysisFragment);
    }

    private WorkoutAnalysisFragment injectWorkoutAnalysisFragment2(WorkoutAnalysisFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      WorkoutAnalysisFragment_MembersInjector.injectGraphHelper(instance, singletonCImpl.lineGraphHelperProvider.get());
      WorkoutAnalysisFragment_MembersInjector.injectAdapterProvider(instance, singletonCImpl.workoutAnalysisAdapterProvider);
      WorkoutAnalysisFragment_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
      WorkoutAnalysisFragment_MembersInjector.injectWorkoutDetailModelManager(instance, singletonCImpl.workoutDetailModelManagerProvider.get());
      WorkoutAnalysisFragment_MembersInjector.injectDateTimeFormat(instance, singletonCImpl.dateTimeFormatProvider.get());
      WorkoutAnalysisFragment_MembersInjector.injectWorkoutNameFormat(instance, singletonCImpl.workoutNameFormatProvider.get());
      WorkoutAnalysisFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      WorkoutAnalysisFragment_MembersInjector.injectHeartRateZonesManager(instance, singletonCImpl.provideHearRateZoneManagerProvider.get());
      WorkoutAnalysisFragment_MembersInjector.injectWorkoutMemoryCache(instance, singletonCImpl.workoutMemoryCacheProvider.get());
      WorkoutAnalysisFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
      return instance;
    }

    @Override
    public void injectMapDetailsFragment(MapDetailsFragment mapDetailsFragment) {
      injectMapDetailsFragment2(mapDetailsFragment);
    }

    private MapDetailsFragment injectMapDetailsFragment2(MapDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      MapDetailsFragment_MembersInjector.injectMapController(instance, activityCImpl.mapControllerProvider.get());
      MapDetailsFragment_MembersInjector.injectMapDetailsController(instance, singletonCImpl.mapDetailsControllerProvider.get());
      return instance;
    }

    @Override
    public void injectWorkoutDetailsFragment(WorkoutDetailsFragment workoutDetailsFragment) {
      injectWorkoutDetailsFragment2(workoutDetailsFragment);
    }

    private WorkoutDetailsFragment injectWorkoutDetailsFragment2(WorkoutDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, InboxBellMenu_Factory.newInstance());
      instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
      instance.analyticsManager = singletonCImpl.analyticsManagerProvider.get();
      instance.elevationFormat = singletonCImpl.elevationFormatProvider.get();
      instance.distanceFormat = singletonCImpl.distanceFormatProvider.get();
      instance.durationFormat = singletonCImpl.durationFormatProvider.get();
      instance.powerFormat = singletonCImpl.powerFormatProvider.get();
      instance.caloriesFormat = singletonCImpl.caloriesFormatProvider.get();
      instance.cadenceFormat = singletonCImpl.cadenceFormatProvider.get();
      instance.lineGraphHelper = singletonCImpl.lineGraphHelperProvider.get();
      instance.paceSpeedFormat = singletonCImpl.paceSpeedFormatProvider.get();
      instance.activityTypeManagerHelper = singletonCImpl.activityTypeManagerHelperProvider.get();
      instance.photoComposerStatHelper = singletonCImpl.photoComposerStatHelperProvider.get();
      instance.workoutAttributionHelper = singletonCImpl.workoutAttributionHelperProvider.get();
      instance.groundContactTimeFormat = singletonCImpl.groundContactTimeFormatProvider.get();
      instance.footStrikeAngleFormat = singletonCImpl.footStrikeAngleFormatProvider.get();
      instance.strideLengthFormat = singletonCImpl.strideLengthFormatProvider.get();
      instance.premiumManager = singletonCImpl.premiumManagerProvider.get();
      instance.temperatureFormat = singletonCImpl.temperatureFormatProvider.get();
      instance.windSpeedFormat = singletonCImpl.windSpeedFormatProvider.get();
      instance.percentFormat = singletonCImpl.percentFormatProvider.get();
      instance.ecommManager = singletonCImpl.ecommManagerProvider.get();
      instance.workoutNameFormat = singletonCImpl.workoutNameFormatProvider.get();
      instance.dateTimeFormat = singletonCImpl.dateTimeFormatProvider.get();
      instance.mapController = activityCImpl.mapControllerProvider.get();
      instance.moderationHelper = singletonCImpl.providesModerationHelperProvider.get();
      instance.inputMethodManager = ((InputMethodManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.INPUT_METHOD_SERVICE));
      instance.popupMenuHelper = singletonCImpl.popupMenuHelperProvider.get();
      instance.likeCommentHelper = singletonCImpl.likeCommentHelperProvider.get();
      instance.splitsPickerDialogProvider = singletonCImpl.splitsPickerDialogProvider;
      instance.premiumUpgradeDialogProvider = singletonCImpl.premiumUpgradeDialogProvider;
      instance.workoutDetailsRepository = singletonCImpl.workoutDetailsRepositoryProvider.get();
      instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
      instance.socialBarViewHelper = singletonCImpl.workoutDetailsSocialBarViewHelperProvider.get();
      instance.workoutConverter = singletonCImpl.workoutConverterProvider.get();
      instance.workoutInfoMemoryCache = singletonCImpl.workoutInfoMemoryCacheProvider.get();
      instance.userManager = singletonCImpl.provideUserManagerProvider.get();
      instance.formCoachingManager = singletonCImpl.formCoachingManagerProvider.get();
      instance.postWorkoutContentManager = singletonCImpl.postWorkoutContentManagerProvider.get();
      instance.challengeInterstitialManager = singletonCImpl.challengeInterstitialManagerProvider.get();
      instance.postSaveContentManager = singletonCImpl.providesPostSaveContentManagerProvider.get();
      instance.socialHelper = singletonCImpl.socialPhotoHelperProvider.get();
      instance.workoutPhotoDeleteHelper = singletonCImpl.providesWorkoutPhotoDeleteHelperProvider.get();
      instance.googleAdsManager = singletonCImpl.providesGoogleAdsManagerProvider.get();
      return instance;
    }

    @Override
    public void injectDeleteWorkoutDialog(DeleteWorkoutDialog deleteWorkoutDialog) {
      injectDeleteWorkoutDialog2(deleteWorkoutDialog);
    }

    private DeleteWorkoutDialog injectDeleteWorkoutDialog2(DeleteWorkoutDialog instance) {
      BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      return instance;
    }

    @Override
    public void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment) {
      // BaseDialogFragment's fields, set on attach by its Hilt base unnamed.DialogFragmentBase
      BaseDialogFragment_MembersInjector.injectAppContext(baseDialogFragment, singletonCImpl.baseApplication());
      BaseDialogFragment_MembersInjector.injectAppConfig(baseDialogFragment, singletonCImpl.appConfig());
      BaseDialogFragment_MembersInjector.injectLayoutInflater(baseDialogFragment, LayoutInflater.from(fragment.requireActivity()));
      BaseDialogFragment_MembersInjector.injectProgressController(baseDialogFragment, new MultiProgressController());
      BaseDialogFragment_MembersInjector.injectAnalytics(baseDialogFragment, singletonCImpl.analyticsManagerProvider.get());
    }

    @Override
    public void injectHrZoneEditDialog(com.velvadex.android.activity.settings.appsettings.heartratezone.HrZoneEditDialog hrZoneEditDialog) {
      // The heart rate zone edit dialog has BaseDialogFragment's fields only
      injectBaseDialogFragment(hrZoneEditDialog);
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

    private final Activity activity;

    private Provider<ScreenOnManager> screenOnManagerProvider;

    private Provider<CameraManager> cameraManagerProvider;

    private Provider<MapController> mapControllerProvider;

    private Provider<GpsStatusController> gpsStatusControllerProvider;

    private Provider<RecordStatsController> recordStatsControllerProvider;

    private Provider<RecordHeaderController> recordHeaderControllerProvider;

    private Provider<RecordButtonsController> recordButtonsControllerProvider;

    private Provider<RecordController> recordControllerProvider;

    private Provider<BatteryOptimizationPopup> batteryOptimizationPopupProvider;

    private Provider<EmailVerificationPopup> emailVerificationPopupProvider;

    private Provider<LocationPermissionsPopup> locationPermissionsPopupProvider;

    private Provider<MvpNagPopup> mvpNagPopupProvider;

    private Provider<NotificationPermissionsPopup> notificationPermissionsPopupProvider;

    private Provider<RecordIntroCarouselPopup> recordIntroCarouselPopupProvider;

    private Provider<TrainingPlanTodayPopup> trainingPlanTodayPopupProvider;

    private Provider<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider;

    private Provider<ShoeConnectionDrawerPopup> shoeConnectionDrawerPopupProvider;

    private Provider<PopupCoordinator> popupCoordinatorProvider;

    private Provider<ShoeHomeController> shoeHomeControllerProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      initialize(activityParam);
    }

    // The record screen's controllers and popups (unscoped): their Context is the activity.
    private void initialize(final Activity activityParam) {
      this.screenOnManagerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7400);
      this.cameraManagerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7401);
      this.mapControllerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7402);
      this.gpsStatusControllerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7403);
      this.recordStatsControllerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7404);
      this.recordHeaderControllerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7405);
      this.recordButtonsControllerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7406);
      this.recordControllerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7407);
      this.batteryOptimizationPopupProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7408);
      this.emailVerificationPopupProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7409);
      this.locationPermissionsPopupProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7410);
      this.mvpNagPopupProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7411);
      this.notificationPermissionsPopupProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7412);
      this.recordIntroCarouselPopupProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7413);
      this.trainingPlanTodayPopupProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7414);
      this.shoeConnectionDrawerControllerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7415);
      this.shoeConnectionDrawerPopupProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7416);
      this.popupCoordinatorProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7417);
      this.shoeHomeControllerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7418);
    }

    // The drawer's helpers open screens in the activity (their context)
    private ShopNavigationHelper shopNavigationHelper() {
      ShopNavigationHelper instance = ShopNavigationHelper_Factory.newInstance();
      ShopNavigationHelper_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      ShopNavigationHelper_MembersInjector.injectContext(instance, activity);
      ShopNavigationHelper_MembersInjector.injectPackageFeatures(instance, singletonCImpl.packageFeaturesProvider.get());
      return instance;
    }

    private NavigationHelper navigationHelper() {
      NavigationHelper instance = NavigationHelper_Factory.newInstance();
      NavigationHelper_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
      NavigationHelper_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      NavigationHelper_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
      NavigationHelper_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      NavigationHelper_MembersInjector.injectUserProfilePhotoManager(instance, singletonCImpl.provideUserProfilePictureManagerProvider.get());
      NavigationHelper_MembersInjector.injectContext(instance, activity);
      NavigationHelper_MembersInjector.injectSponsorshipManager(instance, singletonCImpl.sponsorshipManagerProvider.get());
      NavigationHelper_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
      NavigationHelper_MembersInjector.injectNavAdapterProvider(instance, singletonCImpl.navigationDrawerMenuAdapterProvider);
      NavigationHelper_MembersInjector.injectEcommManager(instance, singletonCImpl.ecommManagerProvider.get());
      NavigationHelper_MembersInjector.injectShopNavigationHelper(instance, shopNavigationHelper());
      NavigationHelper_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
      NavigationHelper_MembersInjector.injectAuthConsumer(instance, singletonCImpl.authConsumerProvider.get());
      NavigationHelper_MembersInjector.injectSyncDataConsumer(instance, singletonCImpl.providesSyncDataConsumerProvider.get());
      NavigationHelper_MembersInjector.injectProfilePhotoManager(instance, singletonCImpl.provideUserProfilePictureManagerProvider.get());
      NavigationHelper_MembersInjector.injectImageCache(instance, singletonCImpl.providesImageCacheProvider.get());
      NavigationHelper_MembersInjector.injectUserDataEmitter(instance, singletonCImpl.providesUserDataEmitterProvider.get());
      NavigationHelper_MembersInjector.injectUserProfilePhotoHack(instance, singletonCImpl.userProfilePhotoHackProvider.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(1)
          .put(LazyClassKeyProvider.com_pelritor_routes_presentation_viewmodel_RouteFiltersViewModel, RouteFiltersViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_pelritor_routes_presentation_viewmodel_RoutesListViewModel, com.pelritor.routes.presentation.viewmodel.RoutesListViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_pelritor_routes_presentation_viewmodel_RouteDetailViewModel, com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_workout_edit_WorkoutEditViewModel, com.velvadex.android.activity.workout.edit.WorkoutEditViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_profile_viewmodel_ProfileDetailViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_profile_viewmodel_ProfileEditViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_trainingplan_emptystate_TrainingPlanEmptyStateViewModel, com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_trainingplan_edit_TrainingPlanCustomActivityViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dataprivacy_ExistingUserTosViewModel, ExistingUserTosViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dataprivacy_DataPrivacyLocationSelectionViewModel, DataPrivacyLocationSelectionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_login_viewmodel_CompleteAccountViewModel, CompleteAccountViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_goals_create_CreateGoalViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_settings_workoutsettings_WorkoutSettingsViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_login_viewmodel_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_login_viewmodel_SignUpViewModel, SignUpViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_login_viewmodel_ForgotPasswordViewModel, ForgotPasswordViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_login_viewmodel_PersonalizationUserViewModel, PersonalizationUserViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_device_shoehome_ShoeHomeViewModel, ShoeHomeViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_settings_viewmodel_VoiceFeedbackViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_challengehome_viewmodel_ChallengeHomeViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_livetracking_LiveTrackingViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeParticipantViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeCreateViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dashboard_viewmodel_DashboardPagerViewModel, DashboardPagerViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dashboard_viewmodel_DashboardTabViewModel, DashboardTabViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dashboard_viewmodel_TrainingPlanTabViewModel, TrainingPlanTabViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dashboard_viewmodel_WorkoutsTabViewModel, WorkoutsTabViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_pelritor_activityfeed_presentation_viewmodel_ActivityFeedViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeDetailsViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeSelectFriendsViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeReviewViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_challengehistory_viewmodel_ChallengeHistoryViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_challengehome_viewmodel_ChallengeWebDetailViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_challengehome_viewmodel_MyChallengesViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengesViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_challengehome_viewmodel_ExploreChallengeViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_challengehome_viewmodel_FeaturedChallengeViewModel, com.velvadex.android.activity.challenge.challengehome.viewmodel.FeaturedChallengeViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeLeaderboardViewModel, com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeLeaderboardViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_friend_viewmodel_SuggestedFriendsViewModel, com.velvadex.android.activity.friend.viewmodel.SuggestedFriendsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_pelritor_notificationinbox_presentation_bell_InboxBellViewModel, com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_pelritor_notificationinbox_presentation_inbox_NotificationInboxViewModel, com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeSelectWorkoutTypeViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_activitytype_viewmodel_ActivityTypesViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_device_connection_ConnectionViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_device_DeviceConnectionViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_activity_device_connectiondetails_ConnectionDetailsViewModel, true)
          .put(LazyClassKeyProvider.com_velvadex_android_record_finish_viewmodel_RecordSaveViewModel, RecordSaveViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_pelritor_privacy_presentation_viewmodel_PrivacyCenterMainViewModel, com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_pelritor_privacy_presentation_viewmodel_DataConsentsViewModel, com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_pelritor_privacy_presentation_viewmodel_RemoveConsentsViewModel, com.pelritor.privacy.presentation.viewmodel.RemoveConsentsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_pelritor_workout_share_presentation_viewmodel_WorkoutShareViewModel, com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_pelritor_workout_share_presentation_viewmodel_WorkoutShareV2ViewModel, com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_pelritor_workout_photos_presentation_viewmodel_WorkoutPhotoViewerViewModel, com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.com_velvadex_android_workout_coaching_FormCoachingViewModel, com.velvadex.android.workout.coaching.FormCoachingViewModel_HiltModules.KeyModule.provide())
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
      injectHostActivity2(hostActivity);
    }

    private HostActivity injectHostActivity2(HostActivity instance) {
      HostActivity_MembersInjector.injectApplicationLifecycle(instance, singletonCImpl.applicationLifecycleProvider.get());
      HostActivity_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      HostActivity_MembersInjector.injectInputMethodManager(instance, ((InputMethodManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.INPUT_METHOD_SERVICE)));
      HostActivity_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      HostActivity_MembersInjector.injectExternalDeepLinkHandler(instance, new ExternalDeepLinkHandler(new DeepLinkController(singletonCImpl.deepLinkRoutesProvider.get())));
      HostActivity_MembersInjector.injectInternalDeepLinkHandler(instance, new InternalDeepLinkHandler(new DeepLinkController(singletonCImpl.deepLinkRoutesProvider.get())));
      HostActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
      HostActivity_MembersInjector.injectNavigationHelper(instance, navigationHelper());
      HostActivity_MembersInjector.injectMfpApiManager(instance, singletonCImpl.provideMfpApiManagerProvider.get());
      HostActivity_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
      HostActivity_MembersInjector.injectPremiumProductHelper(instance, singletonCImpl.premiumProductHelperProvider.get());
      HostActivity_MembersInjector.injectGoogleBillingHelper(instance, singletonCImpl.googleBillingHelperProvider.get());
      HostActivity_MembersInjector.injectSubscriptionMessagingCoordinator(instance, singletonCImpl.subscriptionMessagingCoordinatorProvider.get());
      HostActivity_MembersInjector.injectSupportManager(instance, singletonCImpl.supportManagerProvider.get());
      HostActivity_MembersInjector.injectEcommManager(instance, singletonCImpl.ecommManagerProvider.get());
      HostActivity_MembersInjector.injectAnalyticsToolController(instance, singletonCImpl.analyticsToolControllerProvider.get());
      HostActivity_MembersInjector.injectFormCoachingOverlayController(instance, singletonCImpl.formCoachingOverlayControllerProvider.get());
      HostActivity_MembersInjector.injectSessionStartedManager(instance, singletonCImpl.sessionStartedManagerProvider.get());
      HostActivity_MembersInjector.injectExternalActivityLaunchManager(instance, singletonCImpl.externalActivityLaunchManagerProvider.get());
      HostActivity_MembersInjector.injectAnalyticsLogHarness(instance, singletonCImpl.analyticsLogHarnessProvider.get());
      HostActivity_MembersInjector.injectUserRoutePreferenceManager(instance, singletonCImpl.userRoutePreferenceManagerProvider.get());
      HostActivity_MembersInjector.injectAuthenticationManager(instance, singletonCImpl.authenticationManagerProvider.get());
      HostActivity_MembersInjector.injectDataPrivacyConsentsManager(instance, singletonCImpl.dataPrivacyConsentsManagerProvider.get());
      HostActivity_MembersInjector.injectBranchManager(instance, singletonCImpl.branchManagerProvider.get());
      HostActivity_MembersInjector.injectAppsFlyerDeepLinkRouter(instance, singletonCImpl.appsFlyerDeepLinkRouterProvider.get());
      HostActivity_MembersInjector.injectAppsFlyerManager(instance, singletonCImpl.appsFlyerManagerProvider.get());
      HostActivity_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
      HostActivity_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
      HostActivity_MembersInjector.injectFitnessSessionServiceSdk(instance, singletonCImpl.providesFitnessSessionServiceSdkProvider.get());
      HostActivity_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
      HostActivity_MembersInjector.injectConfigurationManager(instance, singletonCImpl.configurationManagerProvider.get());
      HostActivity_MembersInjector.injectLogoutConsumer(instance, singletonCImpl.authConsumerProvider.get());
      HostActivity_MembersInjector.injectCoreAppDataConsumer(instance, singletonCImpl.coreAppDataConsumerProvider.get());
      HostActivity_MembersInjector.injectLocationDataEmitter(instance, singletonCImpl.providesLocationDataEmitterProvider.get());
      HostActivity_MembersInjector.injectAppNavigationController(instance, singletonCImpl.appNavigationControllerProvider.get());
      HostActivity_MembersInjector.injectNavigationActivityTracker(instance, singletonCImpl.navigationActivityTrackerProvider.get());
      return instance;
    }

    @Override
    public void injectRoutesActivity(RoutesActivity routesActivity) {
      injectRoutesActivity2(routesActivity);
    }

    @Override
    public void injectWorkoutPhotoListActivity(WorkoutPhotoListActivity workoutPhotoListActivity) {
      injectWorkoutPhotoListActivity2(workoutPhotoListActivity);
    }

    @Override
    public void injectWorkoutPhotoViewerActivity(
        com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity workoutPhotoViewerActivity) {
      injectWorkoutPhotoViewerActivity2(workoutPhotoViewerActivity);
    }

    private com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity injectWorkoutPhotoViewerActivity2(
        com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity instance) {
      com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity_MembersInjector.injectFeatureLogger(instance, singletonCImpl.provideFeatureLoggerProvider.get());
      com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity_MembersInjector.injectPhotoShareLauncher(instance, com.velvadex.android.record.finish.photos.PhotoShareLauncherImpl_Factory.newInstance(activity));
      com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity_MembersInjector.injectPrivacyErrorPresenter(instance, com.velvadex.android.record.finish.photos.PrivacyErrorPresenterImpl_Factory.newInstance(activity));
      com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity_MembersInjector.injectSocialBarHost(instance, com.velvadex.android.record.finish.photos.SocialBarHostImpl_Factory.newInstance(singletonCImpl.provideUserManagerProvider.get()));
      com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.photoViewerAnalyticsImplProvider.get());
      return instance;
    }

    @Override
    public void injectPrivacyCenterActivity(
        com.pelritor.privacy.presentation.PrivacyCenterActivity privacyCenterActivity) {
      injectPrivacyCenterActivity2(privacyCenterActivity);
    }

    @Override
    public void injectWorkoutShareActivity(
        com.pelritor.workout.share.presentation.WorkoutShareActivity workoutShareActivity) {
      injectWorkoutShareActivity2(workoutShareActivity);
    }

    // The share intent presenter starts the share sheet: its Context is the activity, as the record screen's controllers'.
    private com.pelritor.workout.share.presentation.WorkoutShareActivity injectWorkoutShareActivity2(
        com.pelritor.workout.share.presentation.WorkoutShareActivity instance) {
      com.pelritor.workout.share.presentation.WorkoutShareActivity_MembersInjector.injectFeatureLogger(instance, singletonCImpl.provideFeatureLoggerProvider.get());
      com.pelritor.workout.share.presentation.WorkoutShareActivity_MembersInjector.injectBranding(instance, singletonCImpl.shareBrandingImplProvider.get());
      com.pelritor.workout.share.presentation.WorkoutShareActivity_MembersInjector.injectShareIntentPresenter(instance, com.velvadex.android.social.bridge.ShareIntentPresenterImpl_Factory.newInstance(activity, com.pelritor.workout.share.domain.usecase.ResolveShareDestinationUseCase_Factory.newInstance(), com.pelritor.workout.share.domain.usecase.BuildTaggedShareUrlUseCase_Factory.newInstance()));
      com.pelritor.workout.share.presentation.WorkoutShareActivity_MembersInjector.injectLoadShareContent(instance, com.pelritor.workout.share.domain.usecase.LoadShareContentUseCase_Factory.newInstance(singletonCImpl.shareContentGatewayImpl()));
      com.pelritor.workout.share.presentation.WorkoutShareActivity_MembersInjector.injectRefreshShareContent(instance, com.pelritor.workout.share.domain.usecase.RefreshShareContentUseCase_Factory.newInstance(singletonCImpl.shareContentGatewayImpl()));
      com.pelritor.workout.share.presentation.WorkoutShareActivity_MembersInjector.injectVersionGate(instance, singletonCImpl.socialSharingVersionGateImplProvider.get());
      return instance;
    }

    private com.pelritor.privacy.presentation.PrivacyCenterActivity injectPrivacyCenterActivity2(
        com.pelritor.privacy.presentation.PrivacyCenterActivity instance) {
      com.pelritor.privacy.presentation.PrivacyCenterActivity_MembersInjector.injectNavigationEventBus(instance, singletonCImpl.navigationEventBusProvider.get());
      com.pelritor.privacy.presentation.PrivacyCenterActivity_MembersInjector.injectFeatureLogger(instance, singletonCImpl.provideFeatureLoggerProvider.get());
      com.pelritor.privacy.presentation.PrivacyCenterActivity_MembersInjector.injectConsentSdk(instance, singletonCImpl.bindConsentSdkProvider.get());
      return instance;
    }

    @Override
    public void injectDidomiActivity(com.pelritor.privacy.presentation.didomi.DidomiActivity didomiActivity) {
      com.pelritor.privacy.presentation.didomi.DidomiActivity_MembersInjector.injectFeatureLogger(didomiActivity, singletonCImpl.provideFeatureLoggerProvider.get());
      com.pelritor.privacy.presentation.didomi.DidomiActivity_MembersInjector.injectFeatureAnalytics(didomiActivity, singletonCImpl.provideFeatureAnalyticsProvider.get());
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

    @Override
    public void injectLaunchActivity(LaunchActivity launchActivity) {
      injectLaunchActivity2(launchActivity);
    }

    private LaunchActivity injectLaunchActivity2(LaunchActivity instance) {
      LaunchActivity_MembersInjector.injectApplicationLifecycle(instance, singletonCImpl.applicationLifecycleProvider.get());
      LaunchActivity_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      LaunchActivity_MembersInjector.injectCoreAppDataEmitter(instance, singletonCImpl.providesCoreAppDataEmitterProvider.get());
      LaunchActivity_MembersInjector.injectAutomationManager(instance, singletonCImpl.automationManagerProvider.get());
      return instance;
    }

    @Override
    public void injectAtlasProductUpsellActivity(AtlasProductUpsellActivity atlasProductUpsellActivity) {
      injectAtlasProductUpsellActivity2(atlasProductUpsellActivity);
    }

    private AtlasProductUpsellActivity injectAtlasProductUpsellActivity2(AtlasProductUpsellActivity instance) {
      AtlasProductUpsellActivity_MembersInjector.injectVersionManager(instance, singletonCImpl.versionManagerProvider.get());
      AtlasProductUpsellActivity_MembersInjector.injectAtlasShoeManager(instance, singletonCImpl.atlasShoeManagerImplProvider.get());
      AtlasProductUpsellActivity_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
      AtlasProductUpsellActivity_MembersInjector.injectMmfSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
      AtlasProductUpsellActivity_MembersInjector.injectCameraManager(instance, cameraManagerProvider.get());
      return instance;
    }

    @Override
    public void injectShoeHomeActivity(ShoeHomeActivity shoeHomeActivity) {
      injectShoeHomeActivity2(shoeHomeActivity);
    }

    private ShoeHomeActivity injectShoeHomeActivity2(ShoeHomeActivity instance) {
      ShoeHomeActivity_MembersInjector.injectVersionManager(instance, singletonCImpl.versionManagerProvider.get());
      return instance;
    }

    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String com_pelritor_routes_presentation_viewmodel_RouteFiltersViewModel = "com.pelritor.routes.presentation.viewmodel.RouteFiltersViewModel";

      @KeepFieldType
      RouteFiltersViewModel com_pelritor_routes_presentation_viewmodel_RouteFiltersViewModel2;

      static String com_pelritor_routes_presentation_viewmodel_RoutesListViewModel = "com.pelritor.routes.presentation.viewmodel.RoutesListViewModel";

      static String com_pelritor_routes_presentation_viewmodel_RouteDetailViewModel = "com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel";

      static String com_velvadex_android_activity_workout_edit_WorkoutEditViewModel = "com.velvadex.android.activity.workout.edit.WorkoutEditViewModel";

      static String com_velvadex_android_activity_profile_viewmodel_ProfileDetailViewModel = "com.velvadex.android.activity.profile.viewmodel.ProfileDetailViewModel";

      static String com_velvadex_android_activity_profile_viewmodel_ProfileEditViewModel = "com.velvadex.android.activity.profile.viewmodel.ProfileEditViewModel";

      static String com_velvadex_android_activity_trainingplan_emptystate_TrainingPlanEmptyStateViewModel = "com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateViewModel";

      static String com_velvadex_android_activity_trainingplan_edit_TrainingPlanCustomActivityViewModel = "com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityViewModel";

      static String com_velvadex_android_activity_dataprivacy_ExistingUserTosViewModel = "com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel";

      static String com_velvadex_android_activity_dataprivacy_DataPrivacyLocationSelectionViewModel = "com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel";

      static String com_velvadex_android_activity_login_viewmodel_CompleteAccountViewModel = "com.velvadex.android.activity.login.viewmodel.CompleteAccountViewModel";

      static String com_velvadex_android_activity_goals_create_CreateGoalViewModel = "com.velvadex.android.activity.goals.create.CreateGoalViewModel";

      static String com_velvadex_android_activity_settings_workoutsettings_WorkoutSettingsViewModel = "com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsViewModel";

      static String com_velvadex_android_activity_settings_viewmodel_VoiceFeedbackViewModel = "com.velvadex.android.activity.settings.viewmodel.VoiceFeedbackViewModel";

      static String com_velvadex_android_activity_challenge_challengehome_viewmodel_ChallengeHomeViewModel = "com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeHomeViewModel";

      static String com_velvadex_android_activity_livetracking_LiveTrackingViewModel = "com.velvadex.android.activity.livetracking.LiveTrackingViewModel";

      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeParticipantViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeParticipantViewModel";

      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeCreateViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel";

      static String com_pelritor_activityfeed_presentation_viewmodel_ActivityFeedViewModel = "com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel";
      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeDetailsViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel";

      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeSelectFriendsViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectFriendsViewModel";

      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeReviewViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeReviewViewModel";

      static String com_velvadex_android_activity_challenge_challengehistory_viewmodel_ChallengeHistoryViewModel = "com.velvadex.android.activity.challenge.challengehistory.viewmodel.ChallengeHistoryViewModel";

      static String com_velvadex_android_activity_challenge_challengehome_viewmodel_ChallengeWebDetailViewModel = "com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeWebDetailViewModel";
      static String com_velvadex_android_activity_challenge_challengehome_viewmodel_MyChallengesViewModel = "com.velvadex.android.activity.challenge.challengehome.viewmodel.MyChallengesViewModel";
      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengesViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengesViewModel";
      static String com_velvadex_android_activity_challenge_challengehome_viewmodel_ExploreChallengeViewModel = "com.velvadex.android.activity.challenge.challengehome.viewmodel.ExploreChallengeViewModel";
      static String com_velvadex_android_activity_challenge_challengehome_viewmodel_FeaturedChallengeViewModel = "com.velvadex.android.activity.challenge.challengehome.viewmodel.FeaturedChallengeViewModel";
      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeLeaderboardViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeLeaderboardViewModel";
      static String com_velvadex_android_activity_friend_viewmodel_SuggestedFriendsViewModel = "com.velvadex.android.activity.friend.viewmodel.SuggestedFriendsViewModel";

      static String com_pelritor_notificationinbox_presentation_bell_InboxBellViewModel = "com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel";

      static String com_pelritor_notificationinbox_presentation_inbox_NotificationInboxViewModel = "com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel";

      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeSelectWorkoutTypeViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectWorkoutTypeViewModel";

      static String com_velvadex_android_activity_activitytype_viewmodel_ActivityTypesViewModel = "com.velvadex.android.activity.activitytype.viewmodel.ActivityTypesViewModel";

      static String com_velvadex_android_activity_device_connection_ConnectionViewModel = "com.velvadex.android.activity.device.connection.ConnectionViewModel";

      static String com_velvadex_android_activity_device_DeviceConnectionViewModel = "com.velvadex.android.activity.device.DeviceConnectionViewModel";

      static String com_velvadex_android_activity_device_connectiondetails_ConnectionDetailsViewModel = "com.velvadex.android.activity.device.connectiondetails.ConnectionDetailsViewModel";

      static String com_velvadex_android_activity_login_viewmodel_LoginViewModel = "com.velvadex.android.activity.login.viewmodel.LoginViewModel";

      static String com_velvadex_android_activity_login_viewmodel_SignUpViewModel = "com.velvadex.android.activity.login.viewmodel.SignUpViewModel";

      static String com_velvadex_android_activity_login_viewmodel_ForgotPasswordViewModel = "com.velvadex.android.activity.login.viewmodel.ForgotPasswordViewModel";

      static String com_velvadex_android_activity_login_viewmodel_PersonalizationUserViewModel = "com.velvadex.android.activity.login.viewmodel.PersonalizationUserViewModel";

      static String com_velvadex_android_device_shoehome_ShoeHomeViewModel = "com.velvadex.android.device.shoehome.ShoeHomeViewModel";

      static String com_velvadex_android_activity_dashboard_viewmodel_DashboardPagerViewModel = "com.velvadex.android.activity.dashboard.viewmodel.DashboardPagerViewModel";

      static String com_velvadex_android_activity_dashboard_viewmodel_DashboardTabViewModel = "com.velvadex.android.activity.dashboard.viewmodel.DashboardTabViewModel";

      static String com_velvadex_android_activity_dashboard_viewmodel_TrainingPlanTabViewModel = "com.velvadex.android.activity.dashboard.viewmodel.TrainingPlanTabViewModel";

      static String com_velvadex_android_activity_dashboard_viewmodel_WorkoutsTabViewModel = "com.velvadex.android.activity.dashboard.viewmodel.WorkoutsTabViewModel";
      static String com_velvadex_android_record_finish_viewmodel_RecordSaveViewModel = "com.velvadex.android.record.finish.viewmodel.RecordSaveViewModel";

      static String com_pelritor_privacy_presentation_viewmodel_PrivacyCenterMainViewModel = "com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel";

      static String com_pelritor_privacy_presentation_viewmodel_DataConsentsViewModel = "com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel";

      static String com_pelritor_privacy_presentation_viewmodel_RemoveConsentsViewModel = "com.pelritor.privacy.presentation.viewmodel.RemoveConsentsViewModel";

      static String com_pelritor_workout_share_presentation_viewmodel_WorkoutShareViewModel = "com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel";

      static String com_pelritor_workout_share_presentation_viewmodel_WorkoutShareV2ViewModel = "com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel";
      static String com_pelritor_workout_photos_presentation_viewmodel_WorkoutPhotoViewerViewModel = "com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel";
      static String com_velvadex_android_workout_coaching_FormCoachingViewModel = "com.velvadex.android.workout.coaching.FormCoachingViewModel";

      @KeepFieldType
      RecordSaveViewModel com_velvadex_android_record_finish_viewmodel_RecordSaveViewModel2;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 7400: // com.velvadex.android.device.ScreenOnManager (unscoped, ScreenOnManager_Factory)
          {
            ScreenOnManager instance = ScreenOnManager_Factory.newInstance();
            ScreenOnManager_MembersInjector.injectTestContext(instance, activityCImpl.activity);
            ScreenOnManager_MembersInjector.injectRecordSettingsStorage(instance, singletonCImpl.recordSettingsStorageProvider.get());
            return (T) instance;
          }

          case 7401: // com.velvadex.android.record.CameraManager (unscoped, CameraManager_Factory)
          {
            CameraManager instance = CameraManager_Factory.newInstance();
            CameraManager_MembersInjector.injectContext(instance, activityCImpl.activity);
            CameraManager_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
            CameraManager_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            CameraManager_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
            CameraManager_MembersInjector.injectRecordStatsStorage(instance, singletonCImpl.recordStatsStorageProvider.get());
            return (T) instance;
          }

          case 7402: // com.velvadex.android.map.MapController (unscoped)
          {
            MapController instance = new MapController();
            MapController_MembersInjector.injectContext(instance, activityCImpl.activity);
            MapController_MembersInjector.injectResources(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            MapController_MembersInjector.injectGoogleMapHeatmapPlugin(instance, singletonCImpl.googleMapHeatmapPluginProvider.get());
            MapController_MembersInjector.injectGoogleMapLiveTrackingPlugin(instance, singletonCImpl.googleMapLiveTrackingPluginProvider.get());
            MapController_MembersInjector.injectGoogleMapLocationPlugin(instance, singletonCImpl.googleMapLocationPluginProvider.get());
            MapController_MembersInjector.injectGoogleMapRecordingPlugin(instance, singletonCImpl.googleMapRecordingPluginProvider.get());
            MapController_MembersInjector.injectGoogleMapRoutePlugin(instance, singletonCImpl.googleMapRoutePluginProvider.get());
            MapController_MembersInjector.injectGoogleMapRouteTrimPlugin(instance, singletonCImpl.googleMapRouteTrimPluginProvider.get());
            MapController_MembersInjector.injectGoogleMapCameraPlugin(instance, singletonCImpl.googleMapCameraPluginProvider.get());
            MapController_MembersInjector.injectWorkoutManager(instance, singletonCImpl.workoutManagerProvider.get());
            MapController_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
            MapController_MembersInjector.injectLocationManager(instance, singletonCImpl.locationManagerProvider.get());
            MapController_MembersInjector.injectSensorManager(instance, (SensorManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.SENSOR_SERVICE));
            MapController_MembersInjector.injectRecordLiveTrackingManager(instance, singletonCImpl.recordLiveTrackingManagerProvider.get());
            MapController_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            MapController_MembersInjector.injectImageCache(instance, singletonCImpl.providesImageCacheProvider.get());
            MapController_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            MapController_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            MapController_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            MapController_MembersInjector.injectStudioDataConsumer(instance, singletonCImpl.studioDataConsumerProvider.get());
            MapController_MembersInjector.injectMapConsumer(instance, singletonCImpl.providesMapConsumerProvider.get());
            MapController_MembersInjector.injectMapDataEmitter(instance, singletonCImpl.providesMapDataEmitterProvider.get());
            MapController_MembersInjector.injectRecordConsumer(instance, singletonCImpl.providesRecordConsumerProvider.get());
            MapController_MembersInjector.injectPermissionDataConsumer(instance, singletonCImpl.providesPermissionDataConsumerProvider.get());
            return (T) instance;
          }

          case 7403: // com.velvadex.android.record.GpsStatusController (unscoped)
          {
            GpsStatusController instance = new GpsStatusController();
            // GpsStatusController_MembersInjector (its lateinit fields)
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            instance.recordEmitter = singletonCImpl.providesRecordEmitterProvider.get();
            instance.recordManager = singletonCImpl.recordManagerProvider.get();
            instance.context = activityCImpl.activity;
            instance.packageFeatures = singletonCImpl.packageFeaturesProvider.get();
            return (T) instance;
          }

          case 7404: // com.velvadex.android.stats.record.RecordStatsController (unscoped)
          {
            RecordStatsController instance = RecordStatsController_Factory.newInstance();
            // RecordStatsController_MembersInjector (its lateinit fields)
            RecordStatsController_MembersInjector.injectContext(instance, activityCImpl.activity);
            RecordStatsController_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            RecordStatsController_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            RecordStatsController_MembersInjector.injectRecordEmitter(instance, singletonCImpl.providesRecordEmitterProvider.get());
            RecordStatsController_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            RecordStatsController_MembersInjector.injectDeviceDataEmitter(instance, singletonCImpl.providesDeviceDataEmitterProvider.get());
            RecordStatsController_MembersInjector.injectHwSensorController(instance, singletonCImpl.hwSensorControllerProvider.get());
            RecordStatsController_MembersInjector.injectSensorEmitter(instance, singletonCImpl.sensorDataEmitterProvider.get());
            RecordStatsController_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            RecordStatsController_MembersInjector.injectMapDataEmitter(instance, singletonCImpl.providesMapDataEmitterProvider.get());
            RecordStatsController_MembersInjector.injectVoiceSettingsDataSource(instance, singletonCImpl.voiceSettingsDataSourceProvider.get());
            RecordStatsController_MembersInjector.injectSelectedGearManager(instance, singletonCImpl.selectedGearManagerProvider.get());
            RecordStatsController_MembersInjector.injectDistanceStatItemProvider(instance, singletonCImpl.distanceStatItemProvider);
            RecordStatsController_MembersInjector.injectDurationStatItemProvider(instance, singletonCImpl.durationStatItemProvider);
            RecordStatsController_MembersInjector.injectCaloriesStatItemProvider(instance, singletonCImpl.caloriesStatItemProvider);
            RecordStatsController_MembersInjector.injectHeartRateStatItemProvider(instance, singletonCImpl.heartRateStatItemProvider);
            RecordStatsController_MembersInjector.injectVelocityStatItemProvider(instance, singletonCImpl.velocityStatItemProvider);
            RecordStatsController_MembersInjector.injectCadenceStatItemProvider(instance, singletonCImpl.cadenceStatItemProvider);
            RecordStatsController_MembersInjector.injectIntensityStatItemProvider(instance, singletonCImpl.intensityStatItemProvider);
            RecordStatsController_MembersInjector.injectStepsStatItemProvider(instance, singletonCImpl.stepsStatItemProvider);
            RecordStatsController_MembersInjector.injectStrideLengthStatItemProvider(instance, singletonCImpl.strideLengthStatItemProvider);
            RecordStatsController_MembersInjector.injectCadenceGaugeItemProvider(instance, singletonCImpl.cadenceGaugeItemProvider);
            RecordStatsController_MembersInjector.injectCoachingTipItemProvider(instance, singletonCImpl.coachingTipItemProvider);
            RecordStatsController_MembersInjector.injectAtlasShoeManager(instance, singletonCImpl.atlasShoeManagerImplProvider.get());
            RecordStatsController_MembersInjector.injectFormCoachingPreferences(instance, singletonCImpl.formCoachingPreferencesProvider.get());
            RecordStatsController_MembersInjector.injectCoachingInsightStorage(instance, singletonCImpl.coachingInsightStorageProvider.get());
            RecordStatsController_MembersInjector.injectScreenGlanceCountStorage(instance, singletonCImpl.screenGlanceCountStorageProvider.get());
            RecordStatsController_MembersInjector.injectSystemFeatures(instance, singletonCImpl.systemFeaturesProvider.get());
            RecordStatsController_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
            RecordStatsController_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            RecordStatsController_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            return (T) instance;
          }

          case 7405: // com.velvadex.android.record.RecordHeaderController (unscoped)
          {
            RecordHeaderController instance = new RecordHeaderController();
            // RecordHeaderController_MembersInjector (its lateinit fields)
            instance.context = activityCImpl.activity;
            instance.activityTypeManagerHelper = singletonCImpl.activityTypeManagerHelperProvider.get();
            instance.recordStatsController = activityCImpl.recordStatsControllerProvider.get();
            instance.recordTimer = singletonCImpl.recordTimerProvider.get();
            instance.systemFeatures = singletonCImpl.systemFeaturesProvider.get();
            instance.deviceManagerWrapper = singletonCImpl.deviceManagerWrapperProvider.get();
            instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            instance.recordEmitter = singletonCImpl.providesRecordEmitterProvider.get();
            return (T) instance;
          }

          case 7406: // com.velvadex.android.record.RecordButtonsController (unscoped)
          {
            RecordButtonsController instance = RecordButtonsController_Factory.newInstance();
            // RecordButtonsController_MembersInjector (its lateinit fields)
            RecordButtonsController_MembersInjector.injectContext(instance, activityCImpl.activity);
            RecordButtonsController_MembersInjector.injectStudioManager(instance, singletonCImpl.studioManagerProvider.get());
            RecordButtonsController_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            RecordButtonsController_MembersInjector.injectRecordManager(instance, singletonCImpl.recordManagerProvider.get());
            RecordButtonsController_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            RecordButtonsController_MembersInjector.injectMapController(instance, activityCImpl.mapControllerProvider.get());
            RecordButtonsController_MembersInjector.injectUserLogoutPreferencesManager(instance, singletonCImpl.userLogoutPreferencesManagerProvider.get());
            RecordButtonsController_MembersInjector.injectStudioPlayback(instance, singletonCImpl.studioPlaybackProvider.get());
            RecordButtonsController_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            RecordButtonsController_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            RecordButtonsController_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
            RecordButtonsController_MembersInjector.injectPlaybackDataEmitter(instance, singletonCImpl.providesPlaybackDataEmitterProvider.get());
            RecordButtonsController_MembersInjector.injectRecordEmitter(instance, singletonCImpl.providesRecordEmitterProvider.get());
            RecordButtonsController_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            return (T) instance;
          }

          case 7407: // com.velvadex.android.record.RecordController (unscoped)
          {
            RecordController instance = RecordController_Factory.newInstance();
            // RecordController_MembersInjector (its lateinit fields)
            RecordController_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            RecordController_MembersInjector.injectSystemFeatures(instance, singletonCImpl.systemFeaturesProvider.get());
            RecordController_MembersInjector.injectRecordEmitter(instance, singletonCImpl.providesRecordEmitterProvider.get());
            RecordController_MembersInjector.injectContext(instance, activityCImpl.activity);
            RecordController_MembersInjector.injectLocationManager(instance, singletonCImpl.locationManagerProvider.get());
            RecordController_MembersInjector.injectGpsStatusManager(instance, singletonCImpl.gpsStatusManagerProvider.get());
            RecordController_MembersInjector.injectMapDataEmitter(instance, singletonCImpl.providesMapDataEmitterProvider.get());
            RecordController_MembersInjector.injectPlaybackDataEmitter(instance, singletonCImpl.providesPlaybackDataEmitterProvider.get());
            RecordController_MembersInjector.injectLocationDataEmitter(instance, singletonCImpl.providesLocationDataEmitterProvider.get());
            RecordController_MembersInjector.injectWearDataEmitter(instance, singletonCImpl.providesWearDataEmitterProvider.get());
            RecordController_MembersInjector.injectSensorDataEmitter(instance, singletonCImpl.sensorDataEmitterProvider.get());
            RecordController_MembersInjector.injectRecordSettingsStorage(instance, singletonCImpl.recordSettingsStorageProvider.get());
            RecordController_MembersInjector.injectRecordStatsStorage(instance, singletonCImpl.recordStatsStorageProvider.get());
            RecordController_MembersInjector.injectCoachingInsightStorage(instance, singletonCImpl.coachingInsightStorageProvider.get());
            RecordController_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            RecordController_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            RecordController_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
            RecordController_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            RecordController_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            RecordController_MembersInjector.injectWorkoutManager(instance, singletonCImpl.provideWorkoutManagerProvider.get());
            RecordController_MembersInjector.injectRecordManager(instance, singletonCImpl.recordManagerProvider.get());
            RecordController_MembersInjector.injectTrainingPlanManager(instance, singletonCImpl.trainingPlanManagerProvider.get());
            RecordController_MembersInjector.injectTrainingPlanDataEmitter(instance, singletonCImpl.providesTrainingPlanDataEmitterProvider.get());
            RecordController_MembersInjector.injectScreenOnManager(instance, activityCImpl.screenOnManagerProvider.get());
            RecordController_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
            RecordController_MembersInjector.injectSystemSettings(instance, singletonCImpl.systemSettingsProvider.get());
            RecordController_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            RecordController_MembersInjector.injectCameraManager(instance, activityCImpl.cameraManagerProvider.get());
            RecordController_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            RecordController_MembersInjector.injectPopupDataEmitter(instance, singletonCImpl.providesPopupDataEmitterProvider.get());
            RecordController_MembersInjector.injectUserRouteManager(instance, singletonCImpl.userRoutePreferenceManagerProvider.get());
            RecordController_MembersInjector.injectPendingWorkoutManager(instance, singletonCImpl.pendingWorkoutManagerProvider.get());
            RecordController_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            RecordController_MembersInjector.injectWhatsNewHelper(instance, singletonCImpl.whatsNewHelperProvider.get());
            RecordController_MembersInjector.injectRouteManager(instance, singletonCImpl.providesRouteManagerProvider.get());
            RecordController_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            RecordController_MembersInjector.injectGaitCoachingManager(instance, singletonCImpl.providesGaitCoachingManagerProvider.get());
            RecordController_MembersInjector.injectInsightConfigManager(instance, singletonCImpl.providesInsightConfigManagerProvider.get());
            RecordController_MembersInjector.injectStudioPlayback(instance, singletonCImpl.studioPlaybackProvider.get());
            RecordController_MembersInjector.injectGymWorkouts(instance, singletonCImpl.gymWorkoutsProvider.get());
            RecordController_MembersInjector.injectSHealthConnectManager(instance, singletonCImpl.sHealthConnectManagerProvider.get());
            RecordController_MembersInjector.injectSelectedGearManager(instance, singletonCImpl.selectedGearManagerProvider.get());
            return (T) instance;
          }

          case 7408: // com.velvadex.android.record.popups.BatteryOptimizationPopup (unscoped)
          {
            BatteryOptimizationPopup instance = new BatteryOptimizationPopup();
            FragmentPopup_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            // BatteryOptimizationPopup_MembersInjector (its lateinit fields)
            instance.context = activityCImpl.activity;
            instance.batteryOptimizationManager = singletonCImpl.batteryOptimizationManagerProvider.get();
            return (T) instance;
          }

          case 7409: // com.velvadex.android.record.popups.EmailVerificationPopup (unscoped)
          {
            EmailVerificationPopup instance = new EmailVerificationPopup();
            FragmentPopup_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            // EmailVerificationPopup_MembersInjector (its lateinit fields)
            instance.context = activityCImpl.activity;
            instance.emailVerificationManager = singletonCImpl.emailVerificationManagerProvider.get();
            return (T) instance;
          }

          case 7410: // com.velvadex.android.record.popups.LocationPermissionsPopup (unscoped)
          {
            LocationPermissionsPopup instance = new LocationPermissionsPopup(singletonCImpl.permissionsManagerProvider.get(), singletonCImpl.popupSettingsProvider.get(), singletonCImpl.providesPopupDataEmitterProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());
            FragmentPopup_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            LocationPermissionsPopup_MembersInjector.injectContext(instance, activityCImpl.activity);
            return (T) instance;
          }

          case 7411: // com.velvadex.android.record.popups.MvpNagPopup (unscoped, MvpNagPopup_Factory)
          {
            MvpNagPopup instance = MvpNagPopup_Factory.newInstance();
            FragmentPopup_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            MvpNagPopup_MembersInjector.injectContext(instance, activityCImpl.activity);
            MvpNagPopup_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
            return (T) instance;
          }

          case 7412: // com.velvadex.android.record.popups.NotificationPermissionsPopup (unscoped, NotificationPermissionsPopup_Factory)
          {
            NotificationPermissionsPopup instance = NotificationPermissionsPopup_Factory.newInstance(singletonCImpl.permissionsManagerProvider.get(), singletonCImpl.popupSettingsProvider.get(), singletonCImpl.providesPopupDataEmitterProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());
            FragmentPopup_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            NotificationPermissionsPopup_MembersInjector.injectContext(instance, activityCImpl.activity);
            return (T) instance;
          }

          case 7413: // com.velvadex.android.record.popups.RecordIntroCarouselPopup (unscoped, RecordIntroCarouselPopup_Factory)
          {
            RecordIntroCarouselPopup instance = RecordIntroCarouselPopup_Factory.newInstance();
            FragmentPopup_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            RecordIntroCarouselPopup_MembersInjector.injectContext(instance, activityCImpl.activity);
            RecordIntroCarouselPopup_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            return (T) instance;
          }

          case 7414: // com.velvadex.android.record.popups.TrainingPlanTodayPopup (unscoped)
          {
            TrainingPlanTodayPopup instance = new TrainingPlanTodayPopup();
            FragmentPopup_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            TrainingPlanTodayPopup_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            TrainingPlanTodayPopup_MembersInjector.injectContext(instance, activityCImpl.activity);
            return (T) instance;
          }

          case 7415: // com.velvadex.android.record.ShoeConnectionDrawerController (unscoped)
          {
            ShoeConnectionDrawerController instance = new ShoeConnectionDrawerController();
            // ShoeConnectionDrawerController_MembersInjector (its lateinit fields)
            instance.context = activityCImpl.activity;
            instance.imageCache = singletonCImpl.providesImageCacheProvider.get();
            instance.uiDataEmitter = singletonCImpl.providesUIDataEmitterProvider.get();
            instance.analyticsManager = singletonCImpl.analyticsManagerProvider.get();
            instance.atlasShoeHomeLoader = singletonCImpl.atlasShoeHomeLoaderImplProvider.get();
            instance.atlasShoeManagerImpl = singletonCImpl.atlasShoeManagerImplProvider.get();
            instance.recordTimer = singletonCImpl.recordTimerProvider.get();
            instance.popupDataEmitter = singletonCImpl.providesPopupDataEmitterProvider.get();
            return (T) instance;
          }

          case 7416: // com.velvadex.android.record.popups.ShoeConnectionDrawerPopup (unscoped)
          {
            ShoeConnectionDrawerPopup instance = new ShoeConnectionDrawerPopup();
            FragmentPopup_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            ShoeConnectionDrawerPopup_MembersInjector.injectShoeConnectionDrawerController(instance, activityCImpl.shoeConnectionDrawerControllerProvider.get());
            return (T) instance;
          }

          case 7417: // com.velvadex.android.record.popups.PopupCoordinator (unscoped)
          {
            PopupCoordinator instance = new PopupCoordinator();
            // PopupCoordinator_MembersInjector (its lateinit fields)
            instance.context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            instance.popupDataEmitter = singletonCImpl.providesPopupDataEmitterProvider.get();
            instance.syncDataEmitter = singletonCImpl.providesSyncDataEmitterProvider.get();
            instance.trainingPlanDataEmitter = singletonCImpl.providesTrainingPlanDataEmitterProvider.get();
            instance.locationPermissionsPopup = activityCImpl.locationPermissionsPopupProvider.get();
            instance.notificationPermissionsPopup = activityCImpl.notificationPermissionsPopupProvider.get();
            instance.batteryOptimizationPopup = activityCImpl.batteryOptimizationPopupProvider.get();
            instance.communityMetricsPopup = singletonCImpl.communityMetricsPopupProvider.get();
            instance.recordIntroCarouselPopup = activityCImpl.recordIntroCarouselPopupProvider.get();
            instance.emailVerificationPopup = activityCImpl.emailVerificationPopupProvider.get();
            instance.mvpNagPopup = activityCImpl.mvpNagPopupProvider.get();
            instance.trainingPlanTodayPopup = activityCImpl.trainingPlanTodayPopupProvider.get();
            instance.shoeConnectionDrawerPopup = activityCImpl.shoeConnectionDrawerPopupProvider.get();
            instance.atlasAutoDetectPopup = singletonCImpl.atlasAutoDetectPopupProvider.get();
            instance.popupSettings = singletonCImpl.popupSettingsProvider.get();
            instance.recordTimer = singletonCImpl.recordTimerProvider.get();
            instance.deviceManagerWrapper = singletonCImpl.deviceManagerWrapperProvider.get();
            return (T) instance;
          }

          case 7418: // com.velvadex.android.activity.record.shoehomebutton.ShoeHomeController (unscoped)
          {
            ShoeHomeController instance = new ShoeHomeController();
            ShoeHomeController_MembersInjector.injectContext(instance, activityCImpl.activity);
            ShoeHomeController_MembersInjector.injectAtlasSupportHelper(instance, singletonCImpl.atlasSupportHelperProvider.get());
            ShoeHomeController_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            ShoeHomeController_MembersInjector.injectSupportManager(instance, singletonCImpl.supportManagerProvider.get());
            ShoeHomeController_MembersInjector.injectSensorDataConsumer(instance, singletonCImpl.sensorDataConsumerProvider.get());
            ShoeHomeController_MembersInjector.injectDeviceDataConsumer(instance, singletonCImpl.deviceDataConsumerProvider.get());
            ShoeHomeController_MembersInjector.injectAtlasDataConsumer(instance, singletonCImpl.providesAtlasDataConsumerProvider.get());
            ShoeHomeController_MembersInjector.injectSelectedGearManager(instance, singletonCImpl.selectedGearManagerProvider.get());
            ShoeHomeController_MembersInjector.injectPopupCoordinator(instance, activityCImpl.popupCoordinatorProvider.get());
            ShoeHomeController_MembersInjector.injectAtlasShoeManager(instance, singletonCImpl.atlasShoeManagerImplProvider.get());
            ShoeHomeController_MembersInjector.injectShoeConnectionDrawerController(instance, activityCImpl.shoeConnectionDrawerControllerProvider.get());
            return (T) instance;
          }

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<RouteFiltersViewModel> routeFiltersViewModelProvider;

    private Provider<com.pelritor.routes.presentation.viewmodel.RoutesListViewModel> routesListViewModelProvider;

    private Provider<com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel> routeDetailViewModelProvider;

    private Provider<com.velvadex.android.activity.workout.edit.WorkoutEditViewModel> workoutEditViewModelProvider;

    private Provider<com.velvadex.android.activity.profile.viewmodel.ProfileDetailViewModel> profileDetailViewModelProvider;

    private Provider<com.velvadex.android.activity.profile.viewmodel.ProfileEditViewModel> profileEditViewModelProvider;

    private Provider<com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateViewModel> trainingPlanEmptyStateViewModelProvider;

    private Provider<com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityViewModel> trainingPlanCustomActivityViewModelProvider;

    private final SavedStateHandle savedStateHandle;

    private Provider<ExistingUserTosViewModel> existingUserTosViewModelProvider;

    private Provider<DataPrivacyLocationSelectionViewModel> dataPrivacyLocationSelectionViewModelProvider;

    private Provider<CompleteAccountViewModel> completeAccountViewModelProvider;

    private Provider<CreateGoalViewModel> createGoalViewModelProvider;

    private Provider<WorkoutSettingsViewModel> workoutSettingsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<PersonalizationUserViewModel> personalizationUserViewModelProvider;

    private Provider<ShoeHomeViewModel> shoeHomeViewModelProvider;

    private Provider<VoiceFeedbackViewModel> voiceFeedbackViewModelProvider;

    private Provider<ChallengeHomeViewModel> challengeHomeViewModelProvider;

    private Provider<com.velvadex.android.activity.livetracking.LiveTrackingViewModel> liveTrackingViewModelProvider;

    private Provider<FriendChallengeParticipantViewModel> friendChallengeParticipantViewModelProvider;

    private Provider<FriendChallengeCreateViewModel> friendChallengeCreateViewModelProvider;
    private Provider<DashboardPagerViewModel> dashboardPagerViewModelProvider;

    private Provider<DashboardTabViewModel> dashboardTabViewModelProvider;

    private Provider<TrainingPlanTabViewModel> trainingPlanTabViewModelProvider;

    private Provider<WorkoutsTabViewModel> workoutsTabViewModelProvider;

    private Provider<ActivityFeedViewModel> activityFeedViewModelProvider;
    private Provider<FriendChallengeDetailsViewModel> friendChallengeDetailsViewModelProvider;

    private Provider<FriendChallengeSelectFriendsViewModel> friendChallengeSelectFriendsViewModelProvider;

    private Provider<com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeReviewViewModel> friendChallengeReviewViewModelProvider;

    private Provider<com.velvadex.android.activity.challenge.challengehistory.viewmodel.ChallengeHistoryViewModel> challengeHistoryViewModelProvider;

    private Provider<com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeWebDetailViewModel> challengeWebDetailViewModelProvider;
    private Provider<com.velvadex.android.activity.challenge.challengehome.viewmodel.MyChallengesViewModel> myChallengesViewModelProvider;
    private Provider<com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengesViewModel> friendChallengesViewModelProvider;
    private Provider<com.velvadex.android.activity.challenge.challengehome.viewmodel.ExploreChallengeViewModel> exploreChallengeViewModelProvider;
    private Provider<com.velvadex.android.activity.challenge.challengehome.viewmodel.FeaturedChallengeViewModel> featuredChallengeViewModelProvider;
    private Provider<com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeLeaderboardViewModel> friendChallengeLeaderboardViewModelProvider;
    private Provider<com.velvadex.android.activity.friend.viewmodel.SuggestedFriendsViewModel> suggestedFriendsViewModelProvider;

    private Provider<com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel> inboxBellViewModelProvider;

    private Provider<com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel> notificationInboxViewModelProvider;

    private Provider<com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectWorkoutTypeViewModel> friendChallengeSelectWorkoutTypeViewModelProvider;

    private Provider<com.velvadex.android.activity.activitytype.viewmodel.ActivityTypesViewModel> activityTypesViewModelProvider;

    private Provider<ConnectionViewModel> connectionViewModelProvider;

    private Provider<DeviceConnectionViewModel> deviceConnectionViewModelProvider;

    private Provider<ConnectionDetailsViewModel> connectionDetailsViewModelProvider;

    private Provider<RecordSaveViewModel> recordSaveViewModelProvider;

    private Provider<com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel> privacyCenterMainViewModelProvider;

    private Provider<com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel> dataConsentsViewModelProvider;

    private Provider<com.pelritor.privacy.presentation.viewmodel.RemoveConsentsViewModel> removeConsentsViewModelProvider;

    private Provider<com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel> workoutShareViewModelProvider;

    private Provider<com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel> workoutShareV2ViewModelProvider;

    private Provider<com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel> workoutPhotoViewerViewModelProvider;

    private Provider<com.velvadex.android.workout.coaching.FormCoachingViewModel> formCoachingViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private com.velvadex.android.activity.workout.edit.WorkoutEditViewModel injectWorkoutEditViewModel(
        com.velvadex.android.activity.workout.edit.WorkoutEditViewModel instance) {
      com.velvadex.android.activity.workout.edit.WorkoutEditViewModel_MembersInjector.injectActivityFeedSyncEmitter(instance, singletonCImpl.activityFeedSyncEmitterProvider.get());
      return instance;
    }

    private GetSavedRouteFilterUseCase getSavedRouteFilterUseCase() {
      return GetSavedRouteFilterUseCase_Factory.newInstance(singletonCImpl.bindRouteFilterStoreProvider.get());
    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.routeFiltersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.routesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10404);
      this.routeDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10405);
      this.workoutEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10406);
      this.profileDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10407);
      this.profileEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10475);
      this.trainingPlanEmptyStateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10408);
      this.trainingPlanCustomActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10409);
      this.existingUserTosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1300);
      this.dataPrivacyLocationSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1301);
      this.completeAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1302);
      this.createGoalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1303);
      this.workoutSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8900);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5000);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5001);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5002);
      this.personalizationUserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5003);
      this.shoeHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5004);
      this.voiceFeedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6800);
      this.challengeHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7200);
      this.liveTrackingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8203);
      this.friendChallengeParticipantViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7201);
      this.friendChallengeCreateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7202);
      this.dashboardPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7500);
      this.dashboardTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7501);
      this.trainingPlanTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7502);
      this.workoutsTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7503);
      this.activityFeedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7101);
      this.friendChallengeDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7203);
      this.friendChallengeSelectFriendsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7204);
      this.friendChallengeReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8700);
      this.challengeHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9100);
      this.challengeWebDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9101);
      this.myChallengesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9700);
      this.friendChallengesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9701);
      this.exploreChallengeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9702);
      this.featuredChallengeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9850);
      this.friendChallengeLeaderboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9851);
      this.suggestedFriendsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10351);
      this.inboxBellViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10360);
      this.notificationInboxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10361);
      this.friendChallengeSelectWorkoutTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8701);
      this.activityTypesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8702);
      this.connectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7903);
      this.deviceConnectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7904);
      this.connectionDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7905);
      this.recordSaveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8300);
      this.privacyCenterMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10650);
      this.dataConsentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10651);
      this.removeConsentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10652);
      this.workoutShareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10760);
      this.workoutShareV2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10761);
      this.workoutPhotoViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10850);
      this.formCoachingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11000);
    }

    /** The record save screen's repository (unscoped, members-injected as RecordSaveRepository_MembersInjector does). */
    private RecordSaveRepository recordSaveRepository() {
      RecordSaveRepository instance = new RecordSaveRepository();
      RecordSaveRepository_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      RecordSaveRepository_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
      DownloadBitmapProcess downloadBitmapProcess = new DownloadBitmapProcess();
      downloadBitmapProcess.appConfig = singletonCImpl.appConfig();
      downloadBitmapProcess.context = singletonCImpl.baseApplication();
      downloadBitmapProcess.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
      RecordSaveRepository_MembersInjector.injectDownloadBitmapProcess(instance, downloadBitmapProcess);
      RecordSaveRepository_MembersInjector.injectWorkoutDebugSettingsManager(instance, new WorkoutDebugSettingsManager(singletonCImpl.baseApplication()));
      RecordSaveRepository_MembersInjector.injectActivityTypeManager(instance, singletonCImpl.providesActivityTypeManagerProvider.get());
      RecordSaveRepository_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
      RecordSaveRepository_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
      RecordSaveRepository_MembersInjector.injectAttachmentCompositionManager(instance, singletonCImpl.providesAttachmentCompositionManagerProvider.get());
      RecordSaveRepository_MembersInjector.injectDeletePendingWorkout(instance, singletonCImpl.deletePendingWorkoutProvider.get());
      RecordSaveRepository_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
      RecordSaveRepository_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
      RecordSaveRepository_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
      RecordSaveRepository_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
      RecordSaveRepository_MembersInjector.injectFitnessSessionServiceSdk(instance, singletonCImpl.providesFitnessSessionServiceSdkProvider.get());
      RecordSaveRepository_MembersInjector.injectPaceSpeedFormat(instance, singletonCImpl.paceSpeedFormatProvider.get());
      RecordSaveRepository_MembersInjector.injectPendingWorkoutManager(instance, singletonCImpl.pendingWorkoutManagerProvider.get());
      RecordSaveRepository_MembersInjector.injectPostWorkoutContentManager(instance, singletonCImpl.postWorkoutContentManagerProvider.get());
      RecordSaveRepository_MembersInjector.injectRecordEventAnalyticsManager(instance, singletonCImpl.recordAnalyticsManagerProvider.get());
      RecordSaveRepository_MembersInjector.injectRecordStatsStorage(instance, singletonCImpl.recordStatsStorageProvider.get());
      RecordSaveRepository_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
      RecordSaveRepository_MembersInjector.injectRouteNameFormat(instance, singletonCImpl.routeNameFormatProvider.get());
      RecordSaveRepository_MembersInjector.injectSelectedGearManager(instance, singletonCImpl.selectedGearManagerProvider.get());
      RecordSaveRepository_MembersInjector.injectTrainingPlanManager(instance, singletonCImpl.trainingPlanManagerProvider.get());
      RecordSaveRepository_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      RecordSaveRepository_MembersInjector.injectWorkoutAttributionHelper(instance, singletonCImpl.workoutAttributionHelperProvider.get());
      RecordSaveRepository_MembersInjector.injectWorkoutConverter(instance, singletonCImpl.workoutConverterProvider.get());
      RecordSaveRepository_MembersInjector.injectWorkoutDataSource(instance, singletonCImpl.workoutDataSourceProvider.get());
      RecordSaveRepository_MembersInjector.injectWorkoutManager(instance, singletonCImpl.provideWorkoutManagerProvider.get());
      RecordSaveRepository_MembersInjector.injectWorkoutNameFormat(instance, singletonCImpl.workoutNameFormatProvider.get());
      return instance;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(1)
          .put(LazyClassKeyProvider.com_pelritor_routes_presentation_viewmodel_RouteFiltersViewModel, ((Provider) routeFiltersViewModelProvider))
          .put(LazyClassKeyProvider.com_pelritor_routes_presentation_viewmodel_RoutesListViewModel, ((Provider) routesListViewModelProvider))
          .put(LazyClassKeyProvider.com_pelritor_routes_presentation_viewmodel_RouteDetailViewModel, ((Provider) routeDetailViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_workout_edit_WorkoutEditViewModel, ((Provider) workoutEditViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_profile_viewmodel_ProfileDetailViewModel, ((Provider) profileDetailViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_profile_viewmodel_ProfileEditViewModel, ((Provider) profileEditViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_trainingplan_emptystate_TrainingPlanEmptyStateViewModel, ((Provider) trainingPlanEmptyStateViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_trainingplan_edit_TrainingPlanCustomActivityViewModel, ((Provider) trainingPlanCustomActivityViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dataprivacy_ExistingUserTosViewModel, ((Provider) existingUserTosViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dataprivacy_DataPrivacyLocationSelectionViewModel, ((Provider) dataPrivacyLocationSelectionViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_login_viewmodel_CompleteAccountViewModel, ((Provider) completeAccountViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_goals_create_CreateGoalViewModel, ((Provider) createGoalViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_settings_workoutsettings_WorkoutSettingsViewModel, ((Provider) workoutSettingsViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_login_viewmodel_LoginViewModel, ((Provider) loginViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_login_viewmodel_SignUpViewModel, ((Provider) signUpViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_login_viewmodel_ForgotPasswordViewModel, ((Provider) forgotPasswordViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_login_viewmodel_PersonalizationUserViewModel, ((Provider) personalizationUserViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_device_shoehome_ShoeHomeViewModel, ((Provider) shoeHomeViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_settings_viewmodel_VoiceFeedbackViewModel, ((Provider) voiceFeedbackViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_challengehome_viewmodel_ChallengeHomeViewModel, ((Provider) challengeHomeViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_livetracking_LiveTrackingViewModel, ((Provider) liveTrackingViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeParticipantViewModel, ((Provider) friendChallengeParticipantViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeCreateViewModel, ((Provider) friendChallengeCreateViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dashboard_viewmodel_DashboardPagerViewModel, ((Provider) dashboardPagerViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dashboard_viewmodel_DashboardTabViewModel, ((Provider) dashboardTabViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dashboard_viewmodel_TrainingPlanTabViewModel, ((Provider) trainingPlanTabViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_dashboard_viewmodel_WorkoutsTabViewModel, ((Provider) workoutsTabViewModelProvider))
          .put(LazyClassKeyProvider.com_pelritor_activityfeed_presentation_viewmodel_ActivityFeedViewModel, ((Provider) activityFeedViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeDetailsViewModel, ((Provider) friendChallengeDetailsViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeSelectFriendsViewModel, ((Provider) friendChallengeSelectFriendsViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeReviewViewModel, ((Provider) friendChallengeReviewViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_challengehistory_viewmodel_ChallengeHistoryViewModel, ((Provider) challengeHistoryViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_challengehome_viewmodel_ChallengeWebDetailViewModel, ((Provider) challengeWebDetailViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_challengehome_viewmodel_MyChallengesViewModel, ((Provider) myChallengesViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengesViewModel, ((Provider) friendChallengesViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_challengehome_viewmodel_ExploreChallengeViewModel, ((Provider) exploreChallengeViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_challengehome_viewmodel_FeaturedChallengeViewModel, ((Provider) featuredChallengeViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeLeaderboardViewModel, ((Provider) friendChallengeLeaderboardViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_friend_viewmodel_SuggestedFriendsViewModel, ((Provider) suggestedFriendsViewModelProvider))
          .put(LazyClassKeyProvider.com_pelritor_notificationinbox_presentation_bell_InboxBellViewModel, ((Provider) inboxBellViewModelProvider))
          .put(LazyClassKeyProvider.com_pelritor_notificationinbox_presentation_inbox_NotificationInboxViewModel, ((Provider) notificationInboxViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeSelectWorkoutTypeViewModel, ((Provider) friendChallengeSelectWorkoutTypeViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_activitytype_viewmodel_ActivityTypesViewModel, ((Provider) activityTypesViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_device_connection_ConnectionViewModel, ((Provider) connectionViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_device_DeviceConnectionViewModel, ((Provider) deviceConnectionViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_activity_device_connectiondetails_ConnectionDetailsViewModel, ((Provider) connectionDetailsViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_record_finish_viewmodel_RecordSaveViewModel, ((Provider) recordSaveViewModelProvider))
          .put(LazyClassKeyProvider.com_pelritor_privacy_presentation_viewmodel_PrivacyCenterMainViewModel, ((Provider) privacyCenterMainViewModelProvider))
          .put(LazyClassKeyProvider.com_pelritor_privacy_presentation_viewmodel_DataConsentsViewModel, ((Provider) dataConsentsViewModelProvider))
          .put(LazyClassKeyProvider.com_pelritor_privacy_presentation_viewmodel_RemoveConsentsViewModel, ((Provider) removeConsentsViewModelProvider))
          .put(LazyClassKeyProvider.com_pelritor_workout_share_presentation_viewmodel_WorkoutShareViewModel, ((Provider) workoutShareViewModelProvider))
          .put(LazyClassKeyProvider.com_pelritor_workout_share_presentation_viewmodel_WorkoutShareV2ViewModel, ((Provider) workoutShareV2ViewModelProvider))
          .put(LazyClassKeyProvider.com_pelritor_workout_photos_presentation_viewmodel_WorkoutPhotoViewerViewModel, ((Provider) workoutPhotoViewerViewModelProvider))
          .put(LazyClassKeyProvider.com_velvadex_android_workout_coaching_FormCoachingViewModel, ((Provider) formCoachingViewModelProvider))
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

      static String com_pelritor_routes_presentation_viewmodel_RoutesListViewModel = "com.pelritor.routes.presentation.viewmodel.RoutesListViewModel";

      static String com_pelritor_routes_presentation_viewmodel_RouteDetailViewModel = "com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel";

      static String com_velvadex_android_activity_workout_edit_WorkoutEditViewModel = "com.velvadex.android.activity.workout.edit.WorkoutEditViewModel";

      static String com_velvadex_android_activity_profile_viewmodel_ProfileDetailViewModel = "com.velvadex.android.activity.profile.viewmodel.ProfileDetailViewModel";

      static String com_velvadex_android_activity_profile_viewmodel_ProfileEditViewModel = "com.velvadex.android.activity.profile.viewmodel.ProfileEditViewModel";

      static String com_velvadex_android_activity_trainingplan_emptystate_TrainingPlanEmptyStateViewModel = "com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateViewModel";

      static String com_velvadex_android_activity_trainingplan_edit_TrainingPlanCustomActivityViewModel = "com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityViewModel";

      static String com_velvadex_android_activity_dataprivacy_ExistingUserTosViewModel = "com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel";

      static String com_velvadex_android_activity_dataprivacy_DataPrivacyLocationSelectionViewModel = "com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel";

      static String com_velvadex_android_activity_login_viewmodel_CompleteAccountViewModel = "com.velvadex.android.activity.login.viewmodel.CompleteAccountViewModel";

      static String com_velvadex_android_activity_goals_create_CreateGoalViewModel = "com.velvadex.android.activity.goals.create.CreateGoalViewModel";

      static String com_velvadex_android_activity_settings_workoutsettings_WorkoutSettingsViewModel = "com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsViewModel";

      static String com_velvadex_android_activity_settings_viewmodel_VoiceFeedbackViewModel = "com.velvadex.android.activity.settings.viewmodel.VoiceFeedbackViewModel";

      static String com_velvadex_android_activity_challenge_challengehome_viewmodel_ChallengeHomeViewModel = "com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeHomeViewModel";

      static String com_velvadex_android_activity_livetracking_LiveTrackingViewModel = "com.velvadex.android.activity.livetracking.LiveTrackingViewModel";

      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeParticipantViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeParticipantViewModel";

      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeCreateViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel";

      static String com_pelritor_activityfeed_presentation_viewmodel_ActivityFeedViewModel = "com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel";
      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeDetailsViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel";

      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeSelectFriendsViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectFriendsViewModel";

      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeReviewViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeReviewViewModel";

      static String com_velvadex_android_activity_challenge_challengehistory_viewmodel_ChallengeHistoryViewModel = "com.velvadex.android.activity.challenge.challengehistory.viewmodel.ChallengeHistoryViewModel";

      static String com_velvadex_android_activity_challenge_challengehome_viewmodel_ChallengeWebDetailViewModel = "com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeWebDetailViewModel";
      static String com_velvadex_android_activity_challenge_challengehome_viewmodel_MyChallengesViewModel = "com.velvadex.android.activity.challenge.challengehome.viewmodel.MyChallengesViewModel";
      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengesViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengesViewModel";
      static String com_velvadex_android_activity_challenge_challengehome_viewmodel_ExploreChallengeViewModel = "com.velvadex.android.activity.challenge.challengehome.viewmodel.ExploreChallengeViewModel";
      static String com_velvadex_android_activity_challenge_challengehome_viewmodel_FeaturedChallengeViewModel = "com.velvadex.android.activity.challenge.challengehome.viewmodel.FeaturedChallengeViewModel";
      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeLeaderboardViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeLeaderboardViewModel";
      static String com_velvadex_android_activity_friend_viewmodel_SuggestedFriendsViewModel = "com.velvadex.android.activity.friend.viewmodel.SuggestedFriendsViewModel";

      static String com_pelritor_notificationinbox_presentation_bell_InboxBellViewModel = "com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel";

      static String com_pelritor_notificationinbox_presentation_inbox_NotificationInboxViewModel = "com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel";

      static String com_velvadex_android_activity_challenge_friendchallenge_viewmodel_FriendChallengeSelectWorkoutTypeViewModel = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectWorkoutTypeViewModel";

      static String com_velvadex_android_activity_activitytype_viewmodel_ActivityTypesViewModel = "com.velvadex.android.activity.activitytype.viewmodel.ActivityTypesViewModel";

      static String com_velvadex_android_activity_device_connection_ConnectionViewModel = "com.velvadex.android.activity.device.connection.ConnectionViewModel";

      static String com_velvadex_android_activity_device_DeviceConnectionViewModel = "com.velvadex.android.activity.device.DeviceConnectionViewModel";

      static String com_velvadex_android_activity_device_connectiondetails_ConnectionDetailsViewModel = "com.velvadex.android.activity.device.connectiondetails.ConnectionDetailsViewModel";

      static String com_velvadex_android_activity_login_viewmodel_LoginViewModel = "com.velvadex.android.activity.login.viewmodel.LoginViewModel";

      static String com_velvadex_android_activity_login_viewmodel_SignUpViewModel = "com.velvadex.android.activity.login.viewmodel.SignUpViewModel";

      static String com_velvadex_android_activity_login_viewmodel_ForgotPasswordViewModel = "com.velvadex.android.activity.login.viewmodel.ForgotPasswordViewModel";

      static String com_velvadex_android_activity_login_viewmodel_PersonalizationUserViewModel = "com.velvadex.android.activity.login.viewmodel.PersonalizationUserViewModel";

      static String com_velvadex_android_device_shoehome_ShoeHomeViewModel = "com.velvadex.android.device.shoehome.ShoeHomeViewModel";

      static String com_velvadex_android_activity_dashboard_viewmodel_DashboardPagerViewModel = "com.velvadex.android.activity.dashboard.viewmodel.DashboardPagerViewModel";

      static String com_velvadex_android_activity_dashboard_viewmodel_DashboardTabViewModel = "com.velvadex.android.activity.dashboard.viewmodel.DashboardTabViewModel";

      static String com_velvadex_android_activity_dashboard_viewmodel_TrainingPlanTabViewModel = "com.velvadex.android.activity.dashboard.viewmodel.TrainingPlanTabViewModel";

      static String com_velvadex_android_activity_dashboard_viewmodel_WorkoutsTabViewModel = "com.velvadex.android.activity.dashboard.viewmodel.WorkoutsTabViewModel";
      static String com_velvadex_android_record_finish_viewmodel_RecordSaveViewModel = "com.velvadex.android.record.finish.viewmodel.RecordSaveViewModel";

      static String com_pelritor_privacy_presentation_viewmodel_PrivacyCenterMainViewModel = "com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel";

      static String com_pelritor_privacy_presentation_viewmodel_DataConsentsViewModel = "com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel";

      static String com_pelritor_privacy_presentation_viewmodel_RemoveConsentsViewModel = "com.pelritor.privacy.presentation.viewmodel.RemoveConsentsViewModel";

      static String com_pelritor_workout_share_presentation_viewmodel_WorkoutShareViewModel = "com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel";

      static String com_pelritor_workout_share_presentation_viewmodel_WorkoutShareV2ViewModel = "com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel";
      static String com_pelritor_workout_photos_presentation_viewmodel_WorkoutPhotoViewerViewModel = "com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel";
      static String com_velvadex_android_workout_coaching_FormCoachingViewModel = "com.velvadex.android.workout.coaching.FormCoachingViewModel";

      @KeepFieldType
      RecordSaveViewModel com_velvadex_android_record_finish_viewmodel_RecordSaveViewModel2;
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

          case 10404: // com.pelritor.routes.presentation.viewmodel.RoutesListViewModel
          return (T) com.pelritor.routes.presentation.viewmodel.RoutesListViewModel_Factory.newInstance(com.pelritor.routes.domain.usecase.GetRoutesPageUseCase_Factory.newInstance(singletonCImpl.bindRoutesRepositoryProvider.get(), singletonCImpl.bindRouteFilterStoreProvider.get(), singletonCImpl.bindUnitSystemProviderProvider.get()), viewModelCImpl.getSavedRouteFilterUseCase(), com.pelritor.routes.domain.usecase.SaveRouteFilterUseCase_Factory.newInstance(singletonCImpl.bindRouteFilterStoreProvider.get()), singletonCImpl.bindUnitSystemProviderProvider.get(), singletonCImpl.routePreviewCacheProvider.get(), singletonCImpl.provideFeatureAnalyticsProvider.get());

          case 10406: // com.velvadex.android.activity.workout.edit.WorkoutEditViewModel
          return (T) viewModelCImpl.injectWorkoutEditViewModel(com.velvadex.android.activity.workout.edit.WorkoutEditViewModel_Factory.newInstance(com.velvadex.android.activity.workout.edit.WorkoutEditRepository_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.provideTrainingPlanSessionManagerProvider.get(), singletonCImpl.providesActivityTypeManagerProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get(), singletonCImpl.provideWorkoutManagerProvider.get(), singletonCImpl.sHealthSyncManagerProvider.get(), singletonCImpl.workoutDataSourceProvider.get()), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.workoutNameFormatProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.pendingWorkoutManagerProvider.get(), singletonCImpl.workoutInfoMemoryCacheProvider.get(), singletonCImpl.workoutConverterProvider.get(), new ActivityFeedAnalyticsHelper(singletonCImpl.analyticsManagerProvider.get()), singletonCImpl.workoutMemoryCacheProvider.get(), ApplicationModule_ProvidesTrainingPlanSettingsFactory.providesTrainingPlanSettings(singletonCImpl.baseApplication()), singletonCImpl.providesWorkoutPhotoDeleteHelperProvider.get())); // config.module.ApplicationModule#providesTrainingPlanSettings

          case 10407: // com.velvadex.android.activity.profile.viewmodel.ProfileDetailViewModel
          return (T) new com.velvadex.android.activity.profile.viewmodel.ProfileDetailViewModel(new com.velvadex.android.activity.profile.ProfileRepository(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.provideFriendshipManagerProvider.get(), singletonCImpl.provideUserProfilePictureManagerProvider.get(), singletonCImpl.provideUserStatsManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.provideUacfUserIdentitySdkProvider.get(), singletonCImpl.mediaUploadManagerProvider.get(), singletonCImpl.userProfilePhotoHackProvider.get()), singletonCImpl.uaExceptionHandlerProvider.get(), singletonCImpl.analyticsManagerProvider.get());

          case 10475: // com.velvadex.android.activity.profile.viewmodel.ProfileEditViewModel
          return (T) new com.velvadex.android.activity.profile.viewmodel.ProfileEditViewModel(new com.velvadex.android.activity.profile.ProfileRepository(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.provideFriendshipManagerProvider.get(), singletonCImpl.provideUserProfilePictureManagerProvider.get(), singletonCImpl.provideUserStatsManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.provideUacfUserIdentitySdkProvider.get(), singletonCImpl.mediaUploadManagerProvider.get(), singletonCImpl.userProfilePhotoHackProvider.get()), singletonCImpl.appConfig(), singletonCImpl.baseApplication());

          case 10408: // com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateViewModel
          return (T) com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateViewModel_Factory.newInstance(singletonCImpl.trainingPlanRepositoryProvider.get(), singletonCImpl.rolloutManagerProvider.get(), singletonCImpl.appFlavorProvider.get());

          case 10409: // com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityViewModel (its @Inject constructor)
          return (T) new com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityViewModel(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.provideTrainingPlanRecurringManagerProvider.get(), singletonCImpl.appFlavorProvider.get(), singletonCImpl.providesActivityTypeManagerProvider.get());

          case 10405: // com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel
          return (T) com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel_Factory.newInstance(com.pelritor.routes.domain.usecase.GetRouteDetailUseCase_Factory.newInstance(singletonCImpl.bindRoutesRepositoryProvider.get()), com.pelritor.routes.domain.usecase.GetActivityTypeUseCase_Factory.newInstance(singletonCImpl.bindRoutesRepositoryProvider.get()), com.pelritor.routes.domain.usecase.FindRouteBookmarkUseCase_Factory.newInstance(singletonCImpl.bindRoutesRepositoryProvider.get()), com.pelritor.routes.domain.usecase.UpdateRouteBookmarkUseCase_Factory.newInstance(singletonCImpl.bindRoutesRepositoryProvider.get()), com.pelritor.routes.domain.usecase.ClearUserRouteUseCase_Factory.newInstance(singletonCImpl.bindUserRouteGatewayProvider.get()), singletonCImpl.routePreviewCacheProvider.get(), singletonCImpl.navigationEventBusProvider.get(), singletonCImpl.provideFeatureAnalyticsProvider.get());

          case 7200: { // com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeHomeViewModel
            YouVsYearChallengeManager youVsYearChallengeManager = new YouVsYearChallengeManager();
            youVsYearChallengeManager.appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            return (T) ChallengeHomeViewModel_Factory.newInstance(singletonCImpl.providesChallengesManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), youVsYearChallengeManager);
          }

          case 8203: // com.velvadex.android.activity.livetracking.LiveTrackingViewModel
          return (T) new com.velvadex.android.activity.livetracking.LiveTrackingViewModel(singletonCImpl.liveTrackingRepositoryProvider.get());

          case 7201: // com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeParticipantViewModel
          return (T) FriendChallengeParticipantViewModel_Factory.newInstance(singletonCImpl.providesUasdkConfigProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 7202: // com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel
          return (T) FriendChallengeCreateViewModel_Factory.newInstance(singletonCImpl.baseApplication(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 7101: // com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel
          return (T) new ActivityFeedViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.feedRepositoryProvider.get(), singletonCImpl.provideUserManagerProvider.get());
          case 7203: // com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel
          return (T) FriendChallengeDetailsViewModel_Factory.newInstance(singletonCImpl.providesChallengesManagerProvider.get(), singletonCImpl.challengesRepositoryProvider.get(), new ActivityTypesRepository(singletonCImpl.providesActivityTypeManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get()), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.providesUasdkConfigProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 7903: // com.velvadex.android.activity.device.connection.ConnectionViewModel
          return (T) new ConnectionViewModel(singletonCImpl.connectionRepositoryProvider.get());

          case 7904: // com.velvadex.android.activity.device.DeviceConnectionViewModel
          return (T) new DeviceConnectionViewModel(singletonCImpl.connectionRepositoryProvider.get());

          case 7905: // com.velvadex.android.activity.device.connectiondetails.ConnectionDetailsViewModel
          return (T) new ConnectionDetailsViewModel(singletonCImpl.connectionRepositoryProvider.get());

          case 7204: // com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectFriendsViewModel
          return (T) FriendChallengeSelectFriendsViewModel_Factory.newInstance(singletonCImpl.challengesRepositoryProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 8700: // com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeReviewViewModel
          return (T) com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeReviewViewModel_Factory.newInstance(singletonCImpl.challengesRepositoryProvider.get(), singletonCImpl.providesChallengesManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 9100: // com.velvadex.android.activity.challenge.challengehistory.viewmodel.ChallengeHistoryViewModel
          return (T) new com.velvadex.android.activity.challenge.challengehistory.viewmodel.ChallengeHistoryViewModel(singletonCImpl.providesChallengesManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 9101: // com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeWebDetailViewModel
          return (T) com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeWebDetailViewModel_Factory.newInstance(singletonCImpl.providesChallengesManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.providesUasdkConfigProvider.get(), singletonCImpl.appConfig(), new com.velvadex.android.social.bridge.SocialSharingVersionGateImpl(singletonCImpl.rolloutManagerProvider.get()), new com.pelritor.workout.share.domain.usecase.ResolveChallengeHeadlineUseCase(), new com.pelritor.workout.share.domain.usecase.BuildChallengeShareUrlUseCase());

          case 9700: // com.velvadex.android.activity.challenge.challengehome.viewmodel.MyChallengesViewModel
          return (T) com.velvadex.android.activity.challenge.challengehome.viewmodel.MyChallengesViewModel_Factory.newInstance(singletonCImpl.providesChallengesManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 9701: // com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengesViewModel
          return (T) com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengesViewModel_Factory.newInstance(singletonCImpl.providesChallengesManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 9702: // com.velvadex.android.activity.challenge.challengehome.viewmodel.ExploreChallengeViewModel
          return (T) com.velvadex.android.activity.challenge.challengehome.viewmodel.ExploreChallengeViewModel_Factory.newInstance(singletonCImpl.providesChallengesManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.appFlavorProvider.get());

          case 9850: // com.velvadex.android.activity.challenge.challengehome.viewmodel.FeaturedChallengeViewModel
          return (T) com.velvadex.android.activity.challenge.challengehome.viewmodel.FeaturedChallengeViewModel_Factory.newInstance(singletonCImpl.providesChallengesManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.appFlavorProvider.get());

          case 9851: // com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeLeaderboardViewModel
          return (T) com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeLeaderboardViewModel_Factory.newInstance(singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.providesUasdkConfigProvider.get());

          case 10351: // com.velvadex.android.activity.friend.viewmodel.SuggestedFriendsViewModel
          return (T) com.velvadex.android.activity.friend.viewmodel.SuggestedFriendsViewModel_Factory.newInstance(singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.friendListRepository(), singletonCImpl.provideFriendshipManagerProvider.get(), singletonCImpl.uaExceptionHandlerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          // The action bar's bell and the inbox it opens, over the inbox's repository and the app's ports
          case 10360: // com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel
          return (T) com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel_Factory.newInstance(singletonCImpl.notificationInboxRepository(), com.velvadex.android.activity.notifications.bridge.AppUpdateStatusPortImpl_Factory.newInstance(singletonCImpl.versionManagerProvider.get()), singletonCImpl.provideFeatureAnalyticsProvider.get());

          case 10361: { // com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel
            com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl repository = singletonCImpl.notificationInboxRepository();
            return (T) com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel_Factory.newInstance(repository, com.pelritor.notificationinbox.domain.usecase.OpenInboxUseCase_Factory.newInstance(repository), com.pelritor.notificationinbox.domain.usecase.TapNotificationUseCase_Factory.newInstance(repository), com.pelritor.notificationinbox.domain.usecase.DeleteNotificationUseCase_Factory.newInstance(repository), com.pelritor.notificationinbox.domain.usecase.RefreshInboxUseCase_Factory.newInstance(repository), singletonCImpl.provideFeatureAnalyticsProvider.get(), com.velvadex.android.activity.notifications.bridge.ChallengeIdResolverImpl_Factory.newInstance(), com.velvadex.android.activity.notifications.bridge.AppUpdateStatusPortImpl_Factory.newInstance(singletonCImpl.versionManagerProvider.get()), com.velvadex.android.activity.notifications.bridge.PremiumHoldStatusPortImpl_Factory.newInstance(singletonCImpl.premiumManagerProvider.get()), com.velvadex.android.activity.notifications.bridge.AppVersionPortImpl_Factory.newInstance());
          }

          case 8701: // com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectWorkoutTypeViewModel
          return (T) com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectWorkoutTypeViewModel_Factory.newInstance(singletonCImpl.baseApplication());

          case 8702: // com.velvadex.android.activity.activitytype.viewmodel.ActivityTypesViewModel
          return (T) new com.velvadex.android.activity.activitytype.viewmodel.ActivityTypesViewModel(new ActivityTypesRepository(singletonCImpl.providesActivityTypeManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get()), new com.velvadex.android.activity.activitytype.ActivityTypeCategoriesHelper(singletonCImpl.baseApplication(), singletonCImpl.providesActivityTypeManagerProvider.get()), singletonCImpl.activityTypeManagerHelperProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.analyticsManagerProvider.get());

          case 6800: // com.velvadex.android.activity.settings.viewmodel.VoiceFeedbackViewModel
          return (T) VoiceFeedbackViewModel_Factory.newInstance(singletonCImpl.voiceFeedbackSettingsRepositoryProvider.get(), singletonCImpl.eventBusProvider.get(), ApplicationModule_ProvidesTrainingPlanSettingsFactory.providesTrainingPlanSettings(singletonCImpl.baseApplication())); // config.module.ApplicationModule#providesTrainingPlanSettings

          case 1300: // com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel
          return (T) ExistingUserTosViewModel_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.dataPrivacyConsentsRepositoryProvider.get(), singletonCImpl.analyticsManagerProvider.get());

          case 1301: // com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel
          return (T) DataPrivacyLocationSelectionViewModel_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.dataPrivacyConsentsRepositoryProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.userCreationModelManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 1302: // com.velvadex.android.activity.login.viewmodel.CompleteAccountViewModel
          return (T) CompleteAccountViewModel_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.dataPrivacyConsentsRepositoryProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.userCreationModelManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), new UserPreferredLanguageHelper());

          case 8900: // com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsViewModel
          return (T) new WorkoutSettingsViewModel(singletonCImpl.workoutSettingsRepository(), singletonCImpl.autoPauseSettingStorageProvider.get(), singletonCImpl.recordSettingsStorageProvider.get(), singletonCImpl.recordTimerProvider.get(), singletonCImpl.sensorDataEmitterProvider.get(), singletonCImpl.providesDeviceDataEmitterProvider.get(), singletonCImpl.premiumManagerProvider.get());

          case 1303: // com.velvadex.android.activity.goals.create.CreateGoalViewModel
          return (T) new CreateGoalViewModel(singletonCImpl.goalsRepository(), singletonCImpl.analyticsManagerProvider.get());

          case 5000: // com.velvadex.android.activity.login.viewmodel.LoginViewModel
          return (T) LoginViewModel_Factory.newInstance(singletonCImpl.loginRepositoryProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.providesUserDataEmitterProvider.get());

          case 5001: // com.velvadex.android.activity.login.viewmodel.SignUpViewModel
          return (T) SignUpViewModel_Factory.newInstance(singletonCImpl.loginRepositoryProvider.get(), singletonCImpl.userCreationModelManagerProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.providesUserDataEmitterProvider.get(), new UserPreferredLanguageHelper());

          case 5002: // com.velvadex.android.activity.login.viewmodel.ForgotPasswordViewModel
          return (T) ForgotPasswordViewModel_Factory.newInstance(singletonCImpl.loginRepositoryProvider.get(), singletonCImpl.baseApplication(), singletonCImpl.analyticsManagerProvider.get());

          case 5003: // com.velvadex.android.activity.login.viewmodel.PersonalizationUserViewModel
          return (T) PersonalizationUserViewModel_Factory.newInstance(singletonCImpl.loginRepositoryProvider.get(), singletonCImpl.userCreationModelManagerProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.permissionsManagerProvider.get());

          case 5004: // com.velvadex.android.device.shoehome.ShoeHomeViewModel
          return (T) ShoeHomeViewModel_Factory.newInstance(singletonCImpl.atlasShoeManagerImplProvider.get(), singletonCImpl.atlasShoeWorkoutManagerImplProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 7500: // com.velvadex.android.activity.dashboard.viewmodel.DashboardPagerViewModel
          return (T) DashboardPagerViewModel_Factory.newInstance(singletonCImpl.analyticsManagerProvider.get(), ApplicationModule_ProvidesTrainingPlanSettingsFactory.providesTrainingPlanSettings(singletonCImpl.baseApplication())); // config.module.ApplicationModule#providesTrainingPlanSettings

          case 7501: // com.velvadex.android.activity.dashboard.viewmodel.DashboardTabViewModel
          return (T) DashboardTabViewModel_Factory.newInstance(singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.provideUserStatsManagerProvider.get(), singletonCImpl.provideUserGoalProgressManagerProvider.get(), singletonCImpl.provideUserGoalManagerProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 7502: // com.velvadex.android.activity.dashboard.viewmodel.TrainingPlanTabViewModel
          return (T) TrainingPlanTabViewModel_Factory.newInstance(singletonCImpl.trainingPlanRepositoryProvider.get(), singletonCImpl.routinesRepositoryProvider.get(), singletonCImpl.provideTrainingPlanSessionManagerProvider.get(), singletonCImpl.providesActivityTypeManagerProvider.get(), singletonCImpl.trainingPlanManagerProvider.get(), singletonCImpl.trainingPlanAnalyticHelperProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.rolloutManagerProvider.get(), singletonCImpl.appFlavorProvider.get());

          case 7503: // com.velvadex.android.activity.dashboard.viewmodel.WorkoutsTabViewModel
          return (T) WorkoutsTabViewModel_Factory.newInstance(singletonCImpl.provideTrainingPlanSessionManagerProvider.get(), singletonCImpl.uaExceptionHandlerProvider.get(), singletonCImpl.provideWorkoutManagerProvider.get(), singletonCImpl.pendingWorkoutManagerProvider.get(), singletonCImpl.workoutConverterProvider.get(), singletonCImpl.sHealthSyncManagerProvider.get(), new ActivityFeedAnalyticsHelper(singletonCImpl.analyticsManagerProvider.get()), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.workoutAttributionHelperProvider.get(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.providesActivityTypeManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.recentlyDeletedWorkoutRepositoryProvider.get(), singletonCImpl.providesRouteManagerProvider.get());

          case 8300: // com.velvadex.android.record.finish.viewmodel.RecordSaveViewModel
          return (T) RecordSaveViewModel_Factory.newInstance(singletonCImpl.baseApplication(), singletonCImpl.appStoreHelperProvider.get(), singletonCImpl.appConfig(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.userSettingsHelperProvider.get(), viewModelCImpl.recordSaveRepository(), singletonCImpl.workoutAttributionHelperProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get(), singletonCImpl.mmfDateTimeProvider.get(), singletonCImpl.calorieCalculatorProvider.get(), singletonCImpl.selectedGearManagerProvider.get(), singletonCImpl.recordStatsStorageProvider.get(), singletonCImpl.recordManagerProvider.get());

          case 10650: // com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel
          return (T) com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel_Factory.newInstance(com.pelritor.privacy.domain.usecase.GetPrivacySettingsUseCase_Factory.newInstance(singletonCImpl.bindPrivacyRepositoryProvider.get()), com.pelritor.privacy.domain.usecase.UpdateCountryRegionUseCase_Factory.newInstance(singletonCImpl.bindPrivacyRepositoryProvider.get()), com.pelritor.privacy.domain.usecase.GetAvailableCountriesUseCase_Factory.newInstance(singletonCImpl.bindPrivacyRepositoryProvider.get()), singletonCImpl.navigationEventBusProvider.get(), singletonCImpl.provideFeatureAnalyticsProvider.get(), singletonCImpl.provideFeatureLoggerProvider.get(), singletonCImpl.bindConsentSdkProvider.get());

          case 10651: // com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel
          return (T) com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel_Factory.newInstance(com.pelritor.privacy.domain.usecase.GetPrivacySettingsUseCase_Factory.newInstance(singletonCImpl.bindPrivacyRepositoryProvider.get()), com.pelritor.privacy.domain.usecase.AcceptAllConsentsUseCase_Factory.newInstance(singletonCImpl.bindPrivacyRepositoryProvider.get()), com.pelritor.privacy.domain.usecase.UpdateCountryRegionUseCase_Factory.newInstance(singletonCImpl.bindPrivacyRepositoryProvider.get()), singletonCImpl.provideFeatureAnalyticsProvider.get(), singletonCImpl.navigationEventBusProvider.get(), singletonCImpl.provideFeatureLoggerProvider.get());

          case 10652: // com.pelritor.privacy.presentation.viewmodel.RemoveConsentsViewModel
          return (T) com.pelritor.privacy.presentation.viewmodel.RemoveConsentsViewModel_Factory.newInstance(singletonCImpl.provideFeatureAnalyticsProvider.get());

          case 10760: // com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel (the share data services of WorkoutShareDataModule, unscoped)
          return (T) com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel_Factory.newInstance(com.pelritor.workout.share.domain.usecase.BuildImagePagesUseCase_Factory.newInstance(), com.pelritor.workout.share.domain.usecase.ResolveShareOptionsUseCase_Factory.newInstance(com.pelritor.workout.share.data.service.ShareAppAvailabilityImpl_Factory.newInstance(singletonCImpl.applicationContext())), com.pelritor.workout.share.domain.usecase.ResolvePageOptionsUseCase_Factory.newInstance(), com.pelritor.workout.share.domain.usecase.ShareImageTypeForPageUseCase_Factory.newInstance(), com.pelritor.workout.share.domain.usecase.BuildShareUrlUseCase_Factory.newInstance(singletonCImpl.shareUrlBuilderImplProvider.get()), com.pelritor.workout.share.domain.usecase.AddPhotoToWorkoutUseCase_Factory.newInstance(singletonCImpl.addPhotoGatewayImplProvider.get()), com.pelritor.workout.share.domain.usecase.MakeWorkoutPublicUseCase_Factory.newInstance(singletonCImpl.workoutPrivacyGatewayImplProvider.get()), com.pelritor.workout.share.data.service.ShareImageExporterImpl_Factory.newInstance(singletonCImpl.applicationContext(), singletonCImpl.provideDispatcherProviderProvider.get()), com.pelritor.workout.share.data.service.ShareDownloaderImpl_Factory.newInstance(singletonCImpl.applicationContext(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.provideFeatureLoggerProvider.get()), singletonCImpl.shareAnalyticsImplProvider.get(), singletonCImpl.provideFeatureLoggerProvider.get());

          case 10761: // com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel
          return (T) com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel_Factory.newInstance(com.pelritor.workout.share.domain.usecase.ResolveShareVariantsUseCase_Factory.newInstance(), com.pelritor.workout.share.data.service.ShareCardRendererImpl_Factory.newInstance(singletonCImpl.applicationContext(), singletonCImpl.provideDispatcherProviderProvider.get()), com.pelritor.workout.share.data.service.ShareCardWriterImpl_Factory.newInstance(singletonCImpl.applicationContext(), singletonCImpl.provideDispatcherProviderProvider.get()), com.pelritor.workout.share.domain.usecase.BuildShareUrlUseCase_Factory.newInstance(singletonCImpl.shareUrlBuilderImplProvider.get()), com.pelritor.workout.share.domain.usecase.AddPhotoToWorkoutUseCase_Factory.newInstance(singletonCImpl.addPhotoGatewayImplProvider.get()), singletonCImpl.shareAnalyticsImplProvider.get(), singletonCImpl.provideFeatureLoggerProvider.get());

          case 10850: // com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel (its bridges: WorkoutPhotosBridgeModule)
          return (T) com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel_Factory.newInstance(com.pelritor.workout.photos.domain.usecase.RemovePhotoAtIndexUseCase_Factory.newInstance(singletonCImpl.workoutPhotosRepositoryImplProvider.get()), com.pelritor.workout.photos.domain.usecase.RefreshStoryUseCase_Factory.newInstance(com.pelritor.workout.photos.data.repository.StoryRefreshGatewayImpl_Factory.newInstance(singletonCImpl.workoutPhotosRepositoryImplProvider.get())), singletonCImpl.workoutHeaderGatewayImplProvider.get(), singletonCImpl.likeCommentGatewayImplProvider.get(), singletonCImpl.privacyUpdateSignalImplProvider.get(), singletonCImpl.provideFeatureLoggerProvider.get());

          case 11000: // com.velvadex.android.workout.coaching.FormCoachingViewModel
          return (T) com.velvadex.android.workout.coaching.FormCoachingViewModel_Factory.newInstance(singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.rolloutManagerProvider.get(), singletonCImpl.formCoachingEligibilityHelperProvider.get());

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

    @Override
    public void injectAtlasWorkoutImportIntentService(AtlasWorkoutImportIntentService atlasWorkoutImportIntentService) {
      injectAtlasWorkoutImportIntentService2(atlasWorkoutImportIntentService);
    }

    private AtlasWorkoutImportIntentService injectAtlasWorkoutImportIntentService2(AtlasWorkoutImportIntentService instance) {
      AtlasWorkoutImportIntentService_MembersInjector.injectMmfSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectGearManager(instance, singletonCImpl.provideGearManagerProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectDeviceSyncNotificationManager(instance, singletonCImpl.deviceSyncNotificationManagerProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectWorkoutConverter(instance, singletonCImpl.workoutConverterProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectWorkoutDataSource(instance, singletonCImpl.workoutDataSourceProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectPendingWorkoutManager(instance, singletonCImpl.pendingWorkoutManagerProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectUaExceptionHandler(instance, singletonCImpl.uaExceptionHandlerProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectWorkoutNameFormat(instance, singletonCImpl.workoutNameFormatProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectRecordStatsStorage(instance, singletonCImpl.recordStatsStorageProvider.get());
      AtlasWorkoutImportIntentService_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
      return instance;
    }

    @Override
    public void injectRecordForegroundNotificationService(RecordForegroundNotificationService recordForegroundNotificationService) {
      injectRecordForegroundNotificationService2(recordForegroundNotificationService);
    }

    private RecordForegroundNotificationService injectRecordForegroundNotificationService2(RecordForegroundNotificationService instance) {
      RecordForegroundNotificationService_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
      RecordForegroundNotificationService_MembersInjector.injectNotificationManager(instance, singletonCImpl.notificationManager());
      RecordForegroundNotificationService_MembersInjector.injectLocalBroadcastManager(instance, LocalBroadcastManager.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
      return instance;
    }

    @Override
    public void injectWearRemoteService(WearRemoteService wearRemoteService) {
      injectWearRemoteService2(wearRemoteService);
    }

    private WearRemoteService injectWearRemoteService2(WearRemoteService instance) {
      WearRemoteService_MembersInjector.injectRemoteManager(instance, singletonCImpl.remoteManagerProvider.get());
      WearRemoteService_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
      WearRemoteService_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
      WearRemoteService_MembersInjector.injectWearManager(instance, singletonCImpl.wearManagerProvider.get());
      WearRemoteService_MembersInjector.injectActivityTypeManager(instance, singletonCImpl.providesActivityTypeManagerProvider.get());
      WearRemoteService_MembersInjector.injectHeartRateDataEmitter(instance, singletonCImpl.providesHeartRateDataEmitterProvider.get());
      WearRemoteService_MembersInjector.injectWearDataEmitter(instance, singletonCImpl.providesWearDataEmitterProvider.get());
      return instance;
    }

    /** The push notification's action buttons: only the older GCM listener (listed) starts the service. */
    @Override
    public void injectNotificationActionIntentService(com.velvadex.android.notification.NotificationActionIntentService instance) {
      com.velvadex.android.notification.NotificationActionIntentService_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
      com.velvadex.android.notification.NotificationActionIntentService_MembersInjector.injectLikeCommentHelper(instance, singletonCImpl.likeCommentHelperProvider.get());
      com.velvadex.android.notification.NotificationActionIntentService_MembersInjector.injectFriendshipHelper(instance, new com.velvadex.android.activity.social.FriendshipHelper(singletonCImpl.provideFriendshipManagerProvider.get()));
      com.velvadex.android.notification.NotificationActionIntentService_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
      com.velvadex.android.notification.NotificationActionIntentService_MembersInjector.injectNotificationManager(instance, singletonCImpl.notificationManager());
    }

  }

  private static final class SingletonCImpl extends BaseApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final ApplicationModule applicationModule = new ApplicationModule();

    private final GymWorkoutsSdkModule gymWorkoutsSdkModule = new GymWorkoutsSdkModule();
    /** The post-workout bottom sheet's finisher, one for the app (BottomSheetContentFinisher). */
    private final com.velvadex.android.record.popups.content.BottomSheetContentFinisher bottomSheetContentFinisher = new com.velvadex.android.record.popups.content.BottomSheetContentFinisher();

    private final StudioModule studioModule = new StudioModule();

    private final AppStudioModule appStudioModule = new AppStudioModule();

    private final SingletonCImpl singletonCImpl = this;

    private Provider<FeatureLogger> provideFeatureLoggerProvider;

    private Provider<RouteFilterStoreImpl> routeFilterStoreImplProvider;

    private Provider<RouteFilterStore> bindRouteFilterStoreProvider;

    private Provider<com.pelritor.routes.data.RoutesRepositoryImpl> routesRepositoryImplProvider;

    private Provider<unnamed.RoutesRepository> bindRoutesRepositoryProvider;

    private Provider<com.pelritor.routes.presentation.util.UnitSystemProviderImpl> unitSystemProviderImplProvider;

    private Provider<unnamed.UnitSystemProvider> bindUnitSystemProviderProvider;

    private Provider<com.pelritor.routes.presentation.util.RoutePreviewCache> routePreviewCacheProvider;

    private Provider<com.velvadex.android.activity.route.bridge.LegacyUserRouteGateway> legacyUserRouteGatewayProvider;

    private Provider<unnamed.UserRouteGateway> bindUserRouteGatewayProvider;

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

    private Provider<com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsViewModel> formCoachingSettingsViewModelProvider;

    private Provider<com.velvadex.android.sync.googlefit.GoogleFitManager> googleFitManagerProvider;

    private Provider<com.velvadex.android.activity.settings.appsettings.SettingsViewModel> settingsViewModelProvider;
    private Provider<com.velvadex.android.activity.route.viewmodel.RoutesViewModel> routesViewModelProvider;
    private Provider<com.velvadex.android.activity.route.viewmodel.RoutesListViewModel> routesListViewModelProvider;
    private Provider<com.velvadex.android.activity.friend.viewmodel.FriendListViewModel> friendListViewModelProvider;
    private Provider<com.velvadex.android.social.SocialInviteManager> socialInviteManagerProvider;

    private Provider<com.velvadex.android.activity.settings.SettingsRepository> voiceFeedbackSettingsRepositoryProvider;

    private Provider<RecentlyDeletedWorkoutViewModel> recentlyDeletedWorkoutViewModelProvider;

    private Provider<RecentlyDeletedWorkoutRepository> recentlyDeletedWorkoutRepositoryProvider;

    private Provider<DateDurationDistanceSpeedFormat> dateDurationDistanceSpeedFormatProvider;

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

    private Provider<PendingWorkoutWorkerAssistedFactory> pendingWorkoutWorkerAssistedFactoryProvider;

    private Provider<PremiumStatusWorkerAssistedFactory> premiumStatusWorkerAssistedFactoryProvider;

    private Provider<BackgroundSyncEngineCallback> backgroundSyncEngineCallbackProvider;

    private Provider<MmfSyncBackgroundWorkerAssistedFactory> mmfSyncBackgroundWorkerAssistedFactoryProvider;

    private Provider<UserLocationWorkerAssistedFactory> userLocationWorkerAssistedFactoryProvider;

    private Provider<unnamed.UserInfoWorkerAssistedFactory> userInfoWorkerAssistedFactoryProvider;

    private Provider<ClearActivityFeedUseCase> clearActivityFeedUseCaseProvider;

    private Provider<CustomUaProviderImpl> provideUaProviderProvider;

    private Provider<UserManager2> provideUserManagerProvider;

    private Provider<EcommManager> ecommManagerProvider;

    private Provider<BranchManager> branchManagerProvider;

    private Provider<PurchaseAcknowledgementHandler> purchaseAcknowledgementHandlerProvider;

    private Provider<GoogleBillingHelper> googleBillingHelperProvider;

    private Provider<PremiumStatusManager> providesPremiumStatusManagerProvider;

    private Provider<PremiumStatusProcess> premiumStatusProcessProvider;

    private Provider<SubscriptionMessagingCoordinator> subscriptionMessagingCoordinatorProvider;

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

    /** The one FacebookSdkWrapper: FacebookManager and the login's helper fragment share its callback manager. */
    private final Provider<com.velvadex.android.social.facebook.FacebookSdkWrapper> facebookSdkWrapperProvider = DoubleCheck.provider((Provider<com.velvadex.android.social.facebook.FacebookSdkWrapper>) com.velvadex.android.social.facebook.FacebookSdkWrapper::new);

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

    private Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;

    private Provider<EmailFormat> emailFormatProvider;

    private Provider<HeightFormat> heightFormatProvider;

    private Provider<WeightFormat> weightFormatProvider;

    private Provider<WorkoutNameFormat> workoutNameFormatProvider;

    private Provider<UserCreationAndLoginHelper> userCreationAndLoginHelperProvider;

    private Provider<KeyboardLayoutAdjustment> keyboardLayoutAdjustmentProvider;

    private Provider<ApplicationLifecycle> applicationLifecycleProvider;

    private Provider<ForegroundStartupGate> foregroundStartupGateProvider;

    private Provider<ApiEnvironmentSwitcher> apiEnvironmentSwitcherProvider;

    private Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

    private Provider<WorkoutConverter> workoutConverterProvider;

    private Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider;

    private Provider<GetUnacceptedConsentsStatusTask> getUnacceptedConsentsStatusTaskProvider;

    private Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

    private Provider<EmailVerificationManager> emailVerificationManagerProvider;

    private Provider<SupportManager> supportManagerProvider;

    private Provider<ZendeskCreateTicketProcess> zendeskCreateTicketProcessProvider;

    private Provider<TrainingPlanManager> trainingPlanManagerProvider;

    private Provider<UserSettingsHelper> userSettingsHelperProvider;

    private Provider<AppStartUpProcess> appStartUpProcessProvider;

    private Provider<RecordManager> recordManagerProvider;

    private Provider<GymWorkouts> gymWorkoutsProvider;

    private Provider<GearSettingsDatasource> gearSettingsDatasourceProvider;

    private Provider<AtlasSupportHelper> atlasSupportHelperProvider;

    private Provider<ActionToVerbFormat> actionToVerbFormatProvider;

    private Provider<DistanceFormat> distanceFormatProvider;

    private Provider<DurationFormat> durationFormatProvider;

    private Provider<RecordLiveTrackingManager> recordLiveTrackingManagerProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<RecordAnalyticsManager> recordAnalyticsManagerProvider;

    private Provider<SessionStartedManager> sessionStartedManagerProvider;

    private Provider<Oauth2WebViewHelper> oauth2WebViewHelperProvider;

    private Provider<UpdateUserAnalyticsProcess> updateUserAnalyticsProcessProvider;

    private Provider<MmfDateTime> mmfDateTimeProvider;

    private Provider<AppStartupBarrier> appStartupBarrierProvider;

    private Provider<WebViewUrlBuilder> webViewUrlBuilderProvider;

    private Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider;

    private Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider;

    private Provider<CreatePendingWorkoutTask> createPendingWorkoutTaskProvider;

    private Provider<DeleteAllCompletePendingWorkoutTask> deleteAllCompletePendingWorkoutTaskProvider;

    private Provider<DeletePendingWorkout> deletePendingWorkoutProvider;

    private Provider<PendingWorkoutProcessor> pendingWorkoutProcessorProvider;

    private Provider<AtlasV2Shoe> atlasV2ShoeProvider;

    private Provider<ShoeOobeGearCreationCallback> shoeOobeGearCreationCallbackProvider;

    private Provider<AtlasShoeHomeLoaderImpl> atlasShoeHomeLoaderImplProvider;

    private Provider<AtlasShoeManagerImpl> atlasShoeManagerImplProvider;

    private Provider<PopulateShoeHomeTask> populateShoeHomeTaskProvider;

    private Provider<SelectedGearManager> selectedGearManagerProvider;

    private Provider<GymWorkoutManager> gymWorkoutManagerProvider;

    private Provider<RecordDataManager> recordDataManagerProvider;

    private Provider<RecordNotificationManager> recordNotificationManagerProvider;

    private Provider<GpsStatusManager> gpsStatusManagerProvider;

    private Provider<LocationManager> locationManagerProvider;

    private Provider<ZendeskMessagingAuthTask> zendeskMessagingAuthTaskProvider;

    private Provider<SHealthSyncManager> sHealthSyncManagerProvider;

    private Provider<VoiceFeedbackManager> voiceFeedbackManagerProvider;

    private Provider<CadenceFormat> cadenceFormatProvider;

    private Provider<StrideLengthFormat> strideLengthFormatProvider;

    private Provider<RecordLiveTrackingHandler> recordLiveTrackingHandlerProvider;

    private Provider<FeedbackSettingsDataSource> feedbackSettingsDataSourceProvider;

    private Provider<AtlasGearCreationTask> atlasGearCreationTaskProvider;

    private Provider<AtlasWorkoutFetcher> atlasWorkoutFetcherProvider;

    private Provider<GymWorkoutsFormatter> gymWorkoutsFormatterProvider;

    private Provider<ChallengeInterstitialManager> challengeInterstitialManagerProvider;

    private Provider<RemoteManager> remoteManagerProvider;

    private Provider<AndroidLocationClient> androidLocationClientProvider;

    private Provider<HealthConnectManager> healthConnectManagerProvider;

    private Provider<VoiceFeedbackQueue> voiceFeedbackQueueProvider;

    private Provider<WorkoutPhotoUploadEligibilityChecker> workoutPhotoUploadEligibilityCheckerProvider;

    private Provider<FeedPreferencesStore> feedPreferencesStoreProvider;

    private Provider<PaceSpeedFormat> paceSpeedFormatProvider;

    private Provider<RouteNameFormat> routeNameFormatProvider;

    private Provider<LocationProvider> locationProviderProvider;

    private Provider<DistanceRecordMapper> distanceRecordMapperProvider;

    private Provider<ElevationGainedRecordMapper> elevationGainedRecordMapperProvider;

    private Provider<ExerciseSessionRecordMapper> exerciseSessionRecordMapperProvider;

    private Provider<FloorsClimbedRecordMapper> floorsClimbedRecordMapperProvider;

    private Provider<HeartRateRecordMapper> heartRateRecordMapperProvider;

    private Provider<SpeedRecordMapper> speedRecordMapperProvider;

    private Provider<StepsRecordMapper> stepsRecordMapperProvider;

    private Provider<TotalCaloriesBurnedRecordMapper> totalCaloriesBurnedRecordMapperProvider;

    private Provider<RawAudioManager> rawAudioManagerProvider;

    private Provider<TextToSpeechManager> textToSpeechManagerProvider;

    private Provider<StudioDataConsumer> studioDataConsumerProvider;

    private Provider<LocationLogger> locationLoggerProvider;

    private Provider<ExerciseSessionTypeMapper> exerciseSessionTypeMapperProvider;

    private Provider<AudioStreamManager> audioStreamManagerProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<AtlasShoeWorkoutManagerImpl> atlasShoeWorkoutManagerImplProvider;

    private Provider<UserCreateProcessManager> userCreateProcessManagerProvider;

    private Provider<AgeRequirementManager> ageRequirementManagerProvider;

    private Provider<FusedLocationDeviceManager> fusedLocationDeviceManagerProvider;

    private Provider<FormCoachingPreferences> formCoachingPreferencesProvider;

    private Provider<LocationDebugSettingsManager> locationDebugSettingsManagerProvider;

    private Provider<GymWorkoutsSdkInitializer> gymWorkoutsSdkInitializerProvider;

    private Provider<GymWorkoutsUserProviderImpl> gymWorkoutsUserProviderImplProvider;

    private Provider<RolloutManagerBridge> rolloutManagerBridgeProvider;

    private Provider<CurrentUserPreferences> currentUserPreferencesProvider;

    private Provider<GymWorkoutSdkAnalyticsBridge> gymWorkoutSdkAnalyticsBridgeProvider;

    private Provider<StudioTape> studioTapeProvider;

    private Provider<StudioClock> studioClockProvider;

    private Provider<FormCoachingHelper> formCoachingHelperProvider;

    private Provider<SimpleActivityTypesAdapter> simpleActivityTypesAdapterProvider;

    private Provider<WeeklySummaryHelper> weeklySummaryHelperProvider;

    private Provider<ModuleRecyclerAdapterOld> moduleRecyclerAdapterOldProvider;

    private Provider<WorkoutsListAdapter> workoutsListAdapterProvider;

    private Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider;

    private Provider<PrivacyDialog> privacyDialogProvider;

    private Provider<SplitsPickerDialog> splitsPickerDialogProvider;

    private Provider<PopupMenuHelper> popupMenuHelperProvider;

    private Provider<CaloriesFormat> caloriesFormatProvider;

    private Provider<DateTimeFormat> dateTimeFormatProvider;

    private Provider<ElevationFormat> elevationFormatProvider;

    private Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider;

    private Provider<GroundContactTimeFormat> groundContactTimeFormatProvider;

    private Provider<PercentFormat> percentFormatProvider;

    private Provider<PowerFormat> powerFormatProvider;

    private Provider<TemperatureFormat> temperatureFormatProvider;

    private Provider<WindSpeedFormat> windSpeedFormatProvider;

    private Provider<WorkoutFormat> workoutFormatProvider;

    private Provider<WorkoutNotesHintFormat> workoutNotesHintFormatProvider;

    private Provider<GoalHelper> goalHelperProvider;

    private Provider<SubscriptionPromoHandler> subscriptionPromoHandlerProvider;

    private Provider<LikeCommentHelper> likeCommentHelperProvider;

    private Provider<SocialPhotoHelper> socialPhotoHelperProvider;

    private Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider;

    private Provider<LocalDateUtil> localDateUtilProvider;

    private Provider<SessionActionViewController> sessionActionViewControllerProvider;

    private Provider<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProvider;

    private Provider<EditDynamicPlanController> editDynamicPlanControllerProvider;

    private Provider<TrainingPlanEmptyStateRecyclerAdapter> trainingPlanEmptyStateRecyclerAdapterProvider;

    private Provider<TrainingPlanInProgressAdapter> trainingPlanInProgressAdapterProvider;

    private Provider<TrainingPlanCustomScheduleController> trainingPlanCustomScheduleControllerProvider;

    private Provider<WorkoutInfoMemoryCache> workoutInfoMemoryCacheProvider;

    private Provider<AppStoreHelper> appStoreHelperProvider;

    private Provider<FormCoachingManager> formCoachingManagerProvider;

    private Provider<LineGraphHelper> lineGraphHelperProvider;

    private Provider<WorkoutRoutinesAnalytics> workoutRoutinesAnalyticsProvider;

    private Provider<GymWorkoutsUiSdkCallbackImpl> gymWorkoutsUiSdkCallbackImplProvider;

    private Provider<RecordPhotoAdapter> recordPhotoAdapterProvider;

    private Provider<WorkoutSettingsHelper> workoutSettingsHelperProvider;

    private Provider<PhotoComposerStatHelper> photoComposerStatHelperProvider;

    private Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider;

    private Provider<SponsorshipManager> sponsorshipManagerProvider;

    // The drawer's adapter and the auth consumer (NavigationHelper)
    private Provider<NavigationDrawerMenuAdapter> navigationDrawerMenuAdapterProvider;

    private Provider<AuthConsumer> authConsumerProvider;

    private Provider<TrainingPlanRepository> trainingPlanRepositoryProvider;

    private Provider<RoutinesRepository> routinesRepositoryProvider;

    private Provider<EditPhotoController> editPhotoControllerProvider;

    private Provider<UserProfilePhotoHack> userProfilePhotoHackProvider;

    private Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider;

    private Provider<WorkoutDetailsRepository> workoutDetailsRepositoryProvider;

    private Provider<WorkoutDetailsSocialBarViewHelper> workoutDetailsSocialBarViewHelperProvider;

    private Provider<ModuleViewHolderHelperOld> moduleViewHolderHelperOldProvider;

    private Provider<TrainingPlanCreateWarningDialog> trainingPlanCreateWarningDialogProvider;

    private Provider<DynamicPlanProgramsBuilder> dynamicPlanProgramsBuilderProvider;

    private Provider<TrainingPlanWeekdaySelectorController> trainingPlanWeekdaySelectorControllerProvider;

    private Provider<WorkoutMemoryCache> workoutMemoryCacheProvider;

    private Provider<SplitsGraphController> splitsGraphControllerProvider;

    private Provider<MapDetailsController> mapDetailsControllerProvider;
    private Provider<WorkoutDetailModelManager> workoutDetailModelManagerProvider;
    private Provider<WorkoutAnalysisAdapter> workoutAnalysisAdapterProvider;
    private Provider<LineGraphData.ElevationData> lineGraphDataElevationDataProvider;
    private Provider<LineGraphData.SpeedData> lineGraphDataSpeedDataProvider;
    private Provider<LineGraphData.HeartRateData> lineGraphDataHeartRateDataProvider;
    private Provider<LineGraphData.PowerData> lineGraphDataPowerDataProvider;
    private Provider<LineGraphData.CadenceData> lineGraphDataCadenceDataProvider;
    private Provider<LineGraphData.StrideLengthData> lineGraphDataStrideLengthDataProvider;
    private Provider<LineGraphData.GroundContactTimeData> lineGraphDataGroundContactTimeDataProvider;
    private Provider<LineGraphData.FootStrikeAngleData> lineGraphDataFootStrikeAngleDataProvider;

    private Provider<com.velvadex.android.dataprivacy.SignupGdprIsoCodeProvider> signupGdprIsoCodeProvider;

    private Provider<com.velvadex.android.dataprivacy.SignupConsentAcceptanceStore> signupConsentAcceptanceStoreProvider;

    private Provider<com.pelritor.privacy.data.datasource.UacfPrivacyDataSource> uacfPrivacyDataSourceProvider;

    private Provider<com.pelritor.privacy.domain.datasource.PrivacyDataSource> bindPrivacyDataSourceProvider;

    private Provider<com.pelritor.privacy.data.repository.PrivacyRepositoryImpl> privacyRepositoryImplProvider;

    private Provider<com.pelritor.privacy.domain.repository.PrivacyRepository> bindPrivacyRepositoryProvider;

    private Provider<com.velvadex.android.social.ShareStoryPrivacyListener> shareStoryPrivacyListenerProvider;

    private Provider<com.velvadex.android.social.bridge.WorkoutPrivacyGatewayImpl> workoutPrivacyGatewayImplProvider;

    private Provider<com.velvadex.android.social.bridge.AddPhotoGatewayImpl> addPhotoGatewayImplProvider;

    private Provider<com.velvadex.android.social.bridge.ShareAnalyticsImpl> shareAnalyticsImplProvider;

    private Provider<com.velvadex.android.social.bridge.ShareBrandingImpl> shareBrandingImplProvider;

    private Provider<com.velvadex.android.social.bridge.ShareUrlBuilderImpl> shareUrlBuilderImplProvider;

    private Provider<com.velvadex.android.social.bridge.SocialSharingVersionGateImpl> socialSharingVersionGateImplProvider;

    private Provider<com.velvadex.android.record.finish.photos.PrivacyUpdateSignalImpl> privacyUpdateSignalImplProvider;

    private Provider<com.velvadex.android.record.finish.photos.WorkoutHeaderGatewayImpl> workoutHeaderGatewayImplProvider;

    private Provider<com.velvadex.android.record.finish.photos.LikeCommentGatewayImpl> likeCommentGatewayImplProvider;
    private Provider<com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderManager> atlasJumpTestReminderManagerProvider;

    private Provider<com.velvadex.android.record.finish.photos.PhotoViewerAnalyticsImpl> photoViewerAnalyticsImplProvider;

    private Provider<EntryPointPagerAdapter> entryPointPagerAdapterProvider;

    private Provider<GoogleMapCameraPlugin> googleMapCameraPluginProvider;

    private Provider<GoogleMapHeatmapPlugin> googleMapHeatmapPluginProvider;

    private Provider<GoogleMapLiveTrackingPlugin> googleMapLiveTrackingPluginProvider;

    private Provider<GoogleMapLocationPlugin> googleMapLocationPluginProvider;

    private Provider<GoogleMapRecordingPlugin> googleMapRecordingPluginProvider;

    private Provider<GoogleMapRoutePlugin> googleMapRoutePluginProvider;

    private Provider<GoogleMapRouteTrimPlugin> googleMapRouteTrimPluginProvider;

    private Provider<WhatsNewHelper> whatsNewHelperProvider;

    private Provider<AtlasAutoDetectPopup> atlasAutoDetectPopupProvider;

    private Provider<CommunityMetricsPopup> communityMetricsPopupProvider;

    private Provider<CadenceGaugeItem> cadenceGaugeItemProvider;

    private Provider<CadenceStatItem> cadenceStatItemProvider;

    private Provider<CaloriesStatItem> caloriesStatItemProvider;

    private Provider<CoachingTipItem> coachingTipItemProvider;

    private Provider<DistanceStatItem> distanceStatItemProvider;

    private Provider<DurationStatItem> durationStatItemProvider;

    private Provider<HeartRateStatItem> heartRateStatItemProvider;

    private Provider<IntensityStatItem> intensityStatItemProvider;

    private Provider<StepsStatItem> stepsStatItemProvider;

    private Provider<StrideLengthStatItem> strideLengthStatItemProvider;

    private Provider<VelocityStatItem> velocityStatItemProvider;

    private Provider<FormCoachingEligibilityHelper> formCoachingEligibilityHelperProvider;

    private Provider<StudioPlayback> studioPlaybackProvider;

    private Provider<IntensityFormat> intensityFormatProvider;

    private Provider<PlaybackManager> playbackManagerProvider;

    private Provider<TrainingPlanDynamicManager> provideTrainingPlanDynamicManagerProvider;

    private Provider<TrainingPlanRecurringManager> provideTrainingPlanRecurringManagerProvider;

    private Provider<SettingsDatabase> provideSettingsDatabaseProvider;

    private Provider<VoiceSettingsDao> provideVoiceSettingsDaoProvider;

    private Provider<GearSettingsDao> provideGearSettingsDaoProvider;

    private Provider<CoachingSettingsDao> provideCoachingSettingsDaoProvider;

    private Provider<FeedbackSettingsDao> provideFeedbackSettingsDaoProvider;

    private Provider<ShoeFirmwareIntegrationCallback> provideAtlasFirmwareIntegrationCallbackProvider;

    private Provider<RecordQualityAnalyticsCoordinator> providesRecordQualityAnalyticsCoordinatorProvider;

    private Provider<BluetoothBroadcastReceiver> providesBluetoothBroadcastReceiverProvider;

    private Provider<SensorDataConsumer> sensorDataConsumerProvider;

    private Provider<AtlasDataEmitter> providesAtlasDataEmitterProvider;

    private Provider<AtlasDataConsumer> providesAtlasDataConsumerProvider;

    private Provider<MfpApiManager> provideMfpApiManagerProvider;

    private Provider<PlaybackDataEmitter> providesPlaybackDataEmitterProvider;

    private Provider<GearManager> provideGearManagerProvider;

    private Provider<UserGearManager> provideUserGearManagerProvider;

    private Provider<LiveTrackingManager> provideLiveTrackingManagerProvider;

    private Provider<RecordQualityDataEmitter> providesRecordQualityDataEmitterProvider;

    private Provider<StudioUploadManager> providesStudioUploadManagerProvider;

    private Provider<ChallengesManager> providesChallengesManagerProvider;

    private Provider<TrainingPlanOfferingManager> providesTrainingPlanOfferingManagerProvider;

    private Provider<ShoeFirmwareUpdateData> provideLatestFirmwareDataProvider;

    private Provider<FitnessSessionServiceSdk> providesFitnessSessionServiceSdkProvider;

    private Provider<StudioTapeStorage> providesStudioTapeStorageProvider;

    private Provider<HeartRateProducer> providesUaHeartRateProducerProvider;

    private Provider<EventQueueTimestampTracker> providesStudioEventQueueCoordinatorProvider;

    private Provider<StudioSystemCoordinator> providesStudioSystemCoordinatorProvider;

    private Provider<TotalWorkoutTimeProcessor> providesTotalWorkoutTimeProcessorProvider;

    private Provider<TimeSeriesMonitor> providesTimeSeriesMonitorProvider;

    private Provider<TimeSeriesWriter> providesTimeSeriesWriterProvider;

    private Provider<StudioStorage> providesStudioStorageProvider;

    private Provider<StudioDeviceCoordinator> providesStudioDeviceCoordinatorProvider;

    private Provider<StudioAnalytics> providesStudioAnalyticsProvider;

    private Provider<Studio> providesStudioProvider;

    private Provider<MetricQuery> providesStrideLengthAggregatorProvider;

    private Provider<MetricQuery> providesStrideCadenceAggregatorProvider;

    private Provider<StudioSession> providesStepsActivityTypeSelectedFilterProvider;

    private Provider<MetricQuery> providesStaleGPSAggregatorProvider;

    private Provider<StaleEventQueueProducer> providesStaleEventQueueProducerProvider;

    private Provider<StaleEventQueueMonitor> providesStaleEventQueueMonitorProvider;

    private Provider<StaleDataFilter> providesEventQueueStaleFilterProvider;

    private Provider<MetricQuery> providesStaleEventAggregatorProvider;

    private Provider<SpeedProcessor> providesSpeedProcessorProvider;

    private Provider<MetricQuery> providesSpeedForUserInterfaceAggregatorProvider;

    private Provider<MetricQuery> providesSpeedForTimeSeriesAggregatorProvider;

    private Provider<MetricQuery> providesSpeedAggregatorProvider;

    private Provider<SourceLogMonitor> providesSourceLogMonitorProvider;

    private Provider<WorkoutFileHarness> providesEventLogHarnessProvider;

    private Provider<LogHarnessCoordinator> providesLogHarnessCoordinatorProvider;

    private Provider<ShoeNotConnectedFilter> providesShoeNotConnectedFilterProvider;

    private Provider<StudioSession> providesShoeActivityTypeSelectedFilterProvider;

    private Provider<RawLocationMonitor> providesRawLocationMonitorProvider;

    private Provider<PedometerProducer> providesPedometerProducerProvider;

    private Provider<MetricQuery> providesPedometerAggregatorProvider;

    private Provider<PaceMonitor> providesPaceMonitorProvider;

    private Provider<NegativeTimeProcessor> providesNegativeTimeFilterV2Provider;

    private Provider<StudioLocationCoordinator> providesStudioLocationCoordinatorProvider;

    private Provider<MinimumHorizontalAccuracyFilterV2> providesMinimumHorizontalAccuracyFilterV2Provider;

    private Provider<PointSkipper> providesLocationWarmUpFilterProvider;

    private Provider<LocationProducer> providesLocationProducerProvider;

    private Provider<LocationNanValueFilter> providesLocationNanValueFilterProvider;

    private Provider<StudioRecordingSession> providesLifecycleIsRecordingFilterProvider;

    private Provider<LifecycleIsNotPausedFilter> providesLifecycleIsNotPausedFilterProvider;

    private Provider<PointSkipper> providesKalmanWarmUpFilterProvider;

    private Provider<KalmanProcessor> providesKalmanProcessorV2Provider;

    private Provider<KalmanFilter> providesKalmanFilterProvider;

    private Provider<KalmanMaximumSpeedProcessor> providesKalmanMaximumSpeedProcessorProvider;

    private Provider<IntervalProducer> providesIntervalProducerProvider;

    private Provider<IntensityProcessor> providesIntensityProcessorProvider;

    private Provider<HorizontalAccuracyStorageMonitor> providesHorizontalAccuracyStorageLocationMonitorProvider;

    private Provider<MetricQuery> providesHorizontalAccuracyAggregatorProvider;

    private Provider<HeartRateSampleProcessor> providesHeartRateValidityFilterProvider;

    private Provider<MetricQuery> providesHeartRateAggregatorProvider;

    private Provider<MetricQuery> providesGroundContactTimeAggregatorProvider;

    private Provider<StaleDataFilter> providesGpsStaleFilterProvider;

    private Provider<MedianProcessor> providesGaitCoachingMedianProcessorProvider;

    private Provider<MetricQuery> providesFootStrikeAngleAggregatorProvider;

    private Provider<FilteredLocationMonitor> providesFilteredLocationMonitorProvider;

    private Provider<EnergyProcessor> providesEnergyFromSpeedProcessorProvider;

    private Provider<CalorieMonitor> providesEnergyMonitorProvider;

    private Provider<DistanceMovingAverageForSpeedProcessor> providesDistanceMovingAverageForSpeedProcessorProvider;

    private Provider<DistanceMovingAverageForAutoPauseSpeedProcessor> providesDistanceMovingAverageForAutoPauseSpeedProcessorProvider;

    private Provider<MetricQuery> providesDistanceAggregatorProvider;

    private Provider<DataTableMonitor> providesDataTableMonitorProvider;

    private Provider<CurrentHeartRateMonitor> providesCurrentHeartRateMonitorProvider;

    private Provider<StudioSessionLogger> providesControlProducerProvider;

    private Provider<CadenceVoiceFeedbackMonitor> providesCadenceVoiceFeedbackMonitorProvider;

    private Provider<CadenceTimeDeltaProcessor> providesCadenceTimeDeltaProcessorProvider;

    private Provider<CadenceTargetRangeProcessor> providesCadenceTargetRangeProcessorProvider;

    private Provider<StudioFormCoachingCoordinator> providesStudioFormCoachingCoordinatorProvider;

    private Provider<FormCoachingStateMachine> providesCadenceStateProcessorProvider;

    private Provider<CadenceTimeInRangeProcessor> providesCadencePercentInRangeProcessorProvider;

    private Provider<CadenceMessageProcessor> providesCadenceMessageProcessorProvider;

    private Provider<CadenceAcceptableRangeProcessor> providesCadenceAcceptableRangeProcessorProvider;

    private Provider<HeartRateProducer> providesBleHeartRateProducerProvider;

    private Provider<AtlasProducer> providesAtlasProducerProvider;

    private Provider<MedianProcessor> providesAtlasMedianProcessorProvider;

    private Provider<StudioLocationEmitter> providesActivityTypeNotLocationAwareFilterProvider;

    private Provider<ActivityTypeLocationAwareFilter> providesActivityTypeLocationAwareFilterProvider;

    private Provider<AccelerometerProducer> providesAccelerometerProducerProvider;

    private Provider<StudioManager> studioManagerProvider;

    private Provider<SplitsGraphData.TimeHeaderData> splitsGraphDataTimeHeaderDataProvider;

    private Provider<SplitsGraphData.DistanceHeaderData> splitsGraphDataDistanceHeaderDataProvider;

    private Provider<SplitsGraphData.PaceData> splitsGraphDataPaceDataProvider;

    private Provider<SplitsGraphData.StrideLengthData> splitsGraphDataStrideLengthDataProvider;

    private Provider<SplitsGraphData.CadenceData> splitsGraphDataCadenceDataProvider;

    private Provider<SplitsGraphData.HeartRateData> splitsGraphDataHeartRateDataProvider;

    private Provider<SplitsGraphData.GroundContactTimeSplitsData> splitsGraphDataGroundContactTimeSplitsDataProvider;

    private Provider<SplitsGraphData.FootStrikeAngleSplitsData> splitsGraphDataFootStrikeAngleSplitsDataProvider;

    private Provider<SplitsGraphData.PowerSplitsData> splitsGraphDataPowerSplitsDataProvider;

    private Provider<SplitsGraphData.ElevationData> splitsGraphDataElevationDataProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<GaitCoachingManager> providesGaitCoachingManagerProvider;

    private Provider<TrainingPlanDatabase> providesTrainingPlanDatabaseProvider;

    private Provider<DataSourceManager> provideDataSourceManagerProvider;

    private Provider<ModerationHelper> providesModerationHelperProvider;

    private Provider<TrainingPlanConsumer> providesTrainingPlanConsumerProvider;

    private Provider<PostSaveContentManager> providesPostSaveContentManagerProvider;

    private Provider<UIDataEmitter> providesUIDataEmitterProvider;

    private Provider<WorkoutPhotoDeleteHelper> providesWorkoutPhotoDeleteHelperProvider;

    private Provider<TosManager> providesTosManagerProvider;

    private Provider<TrainingPlanProgramManager> provideTrainingPlanProgramManagerProvider;

    private Provider<MapConsumer> providesMapConsumerProvider;

    private Provider<PermissionDataConsumer> providesPermissionDataConsumerProvider;

    private Provider<MapDataEmitter> providesMapDataEmitterProvider;

    private Provider<WearDataEmitter> providesWearDataEmitterProvider;

    private Provider<WearManager> wearManagerProvider;

    private Provider<AttachmentComposer> providesAttachmentCompositionManagerProvider;

    private Provider<DynamicPlanDao> provideDynamicPlanDaoProvider;

    private Provider<InsightConfigManager> providesInsightConfigManagerProvider;

    private Provider<ModerationManager> provideModerationManagerProvider;

    private Provider<RecurringPlanDao> provideRecurringPlanDaoProvider;

    private Provider<RouteManager> providesRouteManagerProvider;

    private Provider<ActivityFeedStorage> activityFeedStorageProvider;

    private Provider<FriendshipManager> provideFriendshipManagerProvider;

    private Provider<GroupManager> providesGroupManagerProvider;

    private Provider<GroupInviteManager> providesGroupInviteManagerProvider;

    private Provider<GroupUserManager> providesGroupUserManagerProvider;

    private Provider<GroupLeaderboardManager> provideGroupLeaderBoardManagerProvider;

    private Provider<BrandChallengeManager> provideBrandChallengeManagerProvider;

    private Provider<FeedRepository> feedRepositoryProvider;

    private Provider<ChallengesRepository> challengesRepositoryProvider;

    private Provider<com.velvadex.android.activity.livetracking.LiveTrackingSharedPrefManager> liveTrackingSharedPrefManagerProvider;

    private Provider<com.velvadex.android.activity.livetracking.LiveTrackingRepository> liveTrackingRepositoryProvider;

    private Provider<com.velvadex.android.activity.map.GoogleMapController> googleMapControllerProvider;
    private Provider<com.velvadex.android.activity.dialog.PremiumNagDialog> premiumNagDialogProvider;
    private Provider<com.velvadex.android.premium.PremiumUpgradeFragmentController> premiumUpgradeFragmentControllerProvider;
    private Provider<com.velvadex.android.premium.PremiumUpgradeRecyclerAdapter> premiumUpgradeRecyclerAdapterProvider;
    private Provider<com.velvadex.android.premium.model.PremiumUpgradeModelManager> premiumUpgradeModelManagerProvider;
    private Provider<RemoteConnectionTypeManager> provideRemoteConnectionTypeManagerProvider;

    private Provider<ConnectionAdapter> connectionAdapterProvider;

    private Provider<ConnectionRepository> connectionRepositoryProvider;
    private Provider<NavigationEventBus> navigationEventBusProvider;

    private Provider<RecordNavigationController> recordNavigationControllerProvider;

    private Provider<SettingsNavigationController> settingsNavigationControllerProvider;

    private Provider<AppNavigationController> appNavigationControllerProvider;

    private Provider<NavigationActivityTracker> navigationActivityTrackerProvider;

    private Provider<DeepLinkRoutesProvider> deepLinkRoutesProvider;

    private Provider<AnalyticsToolController> analyticsToolControllerProvider;

    private Provider<AnalyticsLogHarness> analyticsLogHarnessProvider;

    private Provider<FormCoachingOverlayController> formCoachingOverlayControllerProvider;

    private Provider<ZendeskAuthTask> zendeskAuthTaskProvider;

    private Provider<TrainingPlanProgramCategoriesManager> providesTrainingPlanProgramCategoriesManagerProvider;

    private Provider<TrainingPlanSessionDao> provideTrainingPlanSessionDaoProvider;

    private Provider<WeatherAssociationManager> provideWeatherAssociationManagerProvider;

    private Provider<WeatherManager> provideWeatherManagerProvider;

    private Provider<PlaybackCoordinator> providesStudioPlaybackCoordinatorProvider;

    private Provider<ActivityFeedSyncConsumer> activityFeedSyncConsumerProvider;


    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideFeatureLoggerProvider = DoubleCheck.provider(new SwitchingProvider<FeatureLogger>(singletonCImpl, 0));
      this.routeFilterStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<RouteFilterStoreImpl>(singletonCImpl, 1));
      this.bindRouteFilterStoreProvider = DoubleCheck.provider((Provider) routeFilterStoreImplProvider);
      this.routesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<com.pelritor.routes.data.RoutesRepositoryImpl>(singletonCImpl, 10400));
      this.bindRoutesRepositoryProvider = DoubleCheck.provider((Provider) routesRepositoryImplProvider);
      this.unitSystemProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<com.pelritor.routes.presentation.util.UnitSystemProviderImpl>(singletonCImpl, 10401));
      this.bindUnitSystemProviderProvider = DoubleCheck.provider((Provider) unitSystemProviderImplProvider);
      this.routePreviewCacheProvider = DoubleCheck.provider(new SwitchingProvider<com.pelritor.routes.presentation.util.RoutePreviewCache>(singletonCImpl, 10402));
      this.legacyUserRouteGatewayProvider = new SwitchingProvider<>(singletonCImpl, 10403);
      this.bindUserRouteGatewayProvider = DoubleCheck.provider((Provider) legacyUserRouteGatewayProvider);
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
      this.formCoachingSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, 703);
      this.googleFitManagerProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.sync.googlefit.GoogleFitManager>(singletonCImpl, 8000));
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, 8001);
      this.routesViewModelProvider = new SwitchingProvider<>(singletonCImpl, 9600);
      this.routesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, 9601);
      this.friendListViewModelProvider = new SwitchingProvider<>(singletonCImpl, 10350);
      this.socialInviteManagerProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.social.SocialInviteManager>(singletonCImpl, 10352));
      this.voiceFeedbackSettingsRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 6801);
      this.recentlyDeletedWorkoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, 6802);
      this.recentlyDeletedWorkoutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecentlyDeletedWorkoutRepository>(singletonCImpl, 6803));
      this.dateDurationDistanceSpeedFormatProvider = new SwitchingProvider<>(singletonCImpl, 6804);
      this.activityFeedSyncConsumerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityFeedSyncConsumer>(singletonCImpl, 7100));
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
      this.pendingWorkoutWorkerAssistedFactoryProvider = new SwitchingProvider<>(singletonCImpl, 8950);
      this.premiumStatusWorkerAssistedFactoryProvider = new SwitchingProvider<>(singletonCImpl, 9500);
      this.backgroundSyncEngineCallbackProvider = new SwitchingProvider<>(singletonCImpl, 9501);
      this.mmfSyncBackgroundWorkerAssistedFactoryProvider = new SwitchingProvider<>(singletonCImpl, 9502);
      this.userLocationWorkerAssistedFactoryProvider = new SwitchingProvider<>(singletonCImpl, 9503);
      this.userInfoWorkerAssistedFactoryProvider = new SwitchingProvider<>(singletonCImpl, 9504);
      this.clearActivityFeedUseCaseProvider = new SwitchingProvider<>(singletonCImpl, 839);
      this.provideUaProviderProvider = DoubleCheck.provider(new SwitchingProvider<CustomUaProviderImpl>(singletonCImpl, 840));
      this.provideUserManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserManager2>(singletonCImpl, 841));
      this.ecommManagerProvider = DoubleCheck.provider(new SwitchingProvider<EcommManager>(singletonCImpl, 1300));
      this.branchManagerProvider = DoubleCheck.provider(new SwitchingProvider<BranchManager>(singletonCImpl, 1301));
      this.purchaseAcknowledgementHandlerProvider = new SwitchingProvider<>(singletonCImpl, 1302);
      this.googleBillingHelperProvider = new SwitchingProvider<>(singletonCImpl, 1303);
      this.providesPremiumStatusManagerProvider = DoubleCheck.provider(new SwitchingProvider<PremiumStatusManager>(singletonCImpl, 6600));
      this.premiumStatusProcessProvider = new SwitchingProvider<>(singletonCImpl, 6601);
      this.subscriptionMessagingCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionMessagingCoordinator>(singletonCImpl, 6602));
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
      this.privacyConsentSaveFailureAlertDialogFragmentProvider = new SwitchingProvider<>(singletonCImpl, 5000);
      this.emailFormatProvider = new SwitchingProvider<>(singletonCImpl, 5001);
      this.heightFormatProvider = new SwitchingProvider<>(singletonCImpl, 5002);
      this.weightFormatProvider = new SwitchingProvider<>(singletonCImpl, 5003);
      this.workoutNameFormatProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutNameFormat>(singletonCImpl, 5004));
      this.userCreationAndLoginHelperProvider = new SwitchingProvider<>(singletonCImpl, 5005);
      this.keyboardLayoutAdjustmentProvider = new SwitchingProvider<>(singletonCImpl, 5006);
      this.applicationLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationLifecycle>(singletonCImpl, 5007));
      this.foregroundStartupGateProvider = DoubleCheck.provider(new SwitchingProvider<ForegroundStartupGate>(singletonCImpl, 5008));
      this.apiEnvironmentSwitcherProvider = DoubleCheck.provider(new SwitchingProvider<ApiEnvironmentSwitcher>(singletonCImpl, 5009));
      this.pendingWorkoutManagerProvider = DoubleCheck.provider(new SwitchingProvider<PendingWorkoutManager>(singletonCImpl, 5010));
      this.workoutConverterProvider = new SwitchingProvider<>(singletonCImpl, 5011);
      this.existingUserConsentNavigationControllerProvider = new SwitchingProvider<>(singletonCImpl, 5012);
      this.getUnacceptedConsentsStatusTaskProvider = new SwitchingProvider<>(singletonCImpl, 5013);
      this.deviceManagerWrapperProvider = DoubleCheck.provider(new SwitchingProvider<DeviceManagerWrapper>(singletonCImpl, 5014));
      this.emailVerificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<EmailVerificationManager>(singletonCImpl, 5015));
      this.supportManagerProvider = DoubleCheck.provider(new SwitchingProvider<SupportManager>(singletonCImpl, 5016));
      this.zendeskCreateTicketProcessProvider = new SwitchingProvider<>(singletonCImpl, 5017);
      this.trainingPlanManagerProvider = DoubleCheck.provider(new SwitchingProvider<TrainingPlanManager>(singletonCImpl, 5018));
      this.userSettingsHelperProvider = new SwitchingProvider<>(singletonCImpl, 5019);
      this.appStartUpProcessProvider = new SwitchingProvider<>(singletonCImpl, 5020);
      this.recordManagerProvider = DoubleCheck.provider(new SwitchingProvider<RecordManager>(singletonCImpl, 5021));
      this.gymWorkoutsProvider = DoubleCheck.provider(new SwitchingProvider<GymWorkouts>(singletonCImpl, 5022));
      this.gearSettingsDatasourceProvider = new SwitchingProvider<>(singletonCImpl, 5023);
      this.atlasSupportHelperProvider = DoubleCheck.provider(new SwitchingProvider<AtlasSupportHelper>(singletonCImpl, 5024));
      this.actionToVerbFormatProvider = DoubleCheck.provider(new SwitchingProvider<ActionToVerbFormat>(singletonCImpl, 5025));
      this.distanceFormatProvider = new SwitchingProvider<>(singletonCImpl, 5026);
      this.durationFormatProvider = new SwitchingProvider<>(singletonCImpl, 5027);
      this.recordLiveTrackingManagerProvider = DoubleCheck.provider(new SwitchingProvider<RecordLiveTrackingManager>(singletonCImpl, 5028));
      this.settingsRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 5029);
      this.recordAnalyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<RecordAnalyticsManager>(singletonCImpl, 5030));
      this.sessionStartedManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionStartedManager>(singletonCImpl, 5031));
      this.oauth2WebViewHelperProvider = new SwitchingProvider<>(singletonCImpl, 5032);
      this.updateUserAnalyticsProcessProvider = new SwitchingProvider<>(singletonCImpl, 5033);
      this.mmfDateTimeProvider = new SwitchingProvider<>(singletonCImpl, 5034);
      this.appStartupBarrierProvider = DoubleCheck.provider(new SwitchingProvider<AppStartupBarrier>(singletonCImpl, 5035));
      this.webViewUrlBuilderProvider = new SwitchingProvider<>(singletonCImpl, 5036);
      this.coachingSettingsDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 5037);
      this.voiceSettingsDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 5038);
      this.createPendingWorkoutTaskProvider = new SwitchingProvider<>(singletonCImpl, 5039);
      this.deleteAllCompletePendingWorkoutTaskProvider = new SwitchingProvider<>(singletonCImpl, 5040);
      this.deletePendingWorkoutProvider = new SwitchingProvider<>(singletonCImpl, 5041);
      this.pendingWorkoutProcessorProvider = new SwitchingProvider<>(singletonCImpl, 5042);
      this.atlasV2ShoeProvider = new SwitchingProvider<>(singletonCImpl, 5043);
      this.shoeOobeGearCreationCallbackProvider = new SwitchingProvider<>(singletonCImpl, 5044);
      this.atlasShoeHomeLoaderImplProvider = DoubleCheck.provider(new SwitchingProvider<AtlasShoeHomeLoaderImpl>(singletonCImpl, 5045));
      this.atlasShoeManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<AtlasShoeManagerImpl>(singletonCImpl, 5046));
      this.populateShoeHomeTaskProvider = new SwitchingProvider<>(singletonCImpl, 5047);
      this.selectedGearManagerProvider = DoubleCheck.provider(new SwitchingProvider<SelectedGearManager>(singletonCImpl, 5048));
      this.gymWorkoutManagerProvider = DoubleCheck.provider(new SwitchingProvider<GymWorkoutManager>(singletonCImpl, 5049));
      this.recordDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<RecordDataManager>(singletonCImpl, 5050));
      this.recordNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<RecordNotificationManager>(singletonCImpl, 5051));
      this.gpsStatusManagerProvider = DoubleCheck.provider(new SwitchingProvider<GpsStatusManager>(singletonCImpl, 5052));
      this.locationManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocationManager>(singletonCImpl, 5053));
      this.zendeskMessagingAuthTaskProvider = new SwitchingProvider<>(singletonCImpl, 5054);
      this.sHealthSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<SHealthSyncManager>(singletonCImpl, 5055));
      this.voiceFeedbackManagerProvider = DoubleCheck.provider(new SwitchingProvider<VoiceFeedbackManager>(singletonCImpl, 5056));
      this.cadenceFormatProvider = new SwitchingProvider<>(singletonCImpl, 5057);
      this.strideLengthFormatProvider = new SwitchingProvider<>(singletonCImpl, 5058);
      this.recordLiveTrackingHandlerProvider = DoubleCheck.provider(new SwitchingProvider<RecordLiveTrackingHandler>(singletonCImpl, 5059));
      this.feedbackSettingsDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 5060);
      this.atlasGearCreationTaskProvider = new SwitchingProvider<>(singletonCImpl, 5061);
      this.atlasWorkoutFetcherProvider = new SwitchingProvider<>(singletonCImpl, 5062);
      this.gymWorkoutsFormatterProvider = new SwitchingProvider<>(singletonCImpl, 5063);
      this.challengeInterstitialManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChallengeInterstitialManager>(singletonCImpl, 5064));
      this.remoteManagerProvider = DoubleCheck.provider(new SwitchingProvider<RemoteManager>(singletonCImpl, 5065));
      this.androidLocationClientProvider = new SwitchingProvider<>(singletonCImpl, 5066);
      this.healthConnectManagerProvider = DoubleCheck.provider(new SwitchingProvider<HealthConnectManager>(singletonCImpl, 5067));
      this.voiceFeedbackQueueProvider = new SwitchingProvider<>(singletonCImpl, 5068);
      this.workoutPhotoUploadEligibilityCheckerProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutPhotoUploadEligibilityChecker>(singletonCImpl, 5069));
      this.feedPreferencesStoreProvider = DoubleCheck.provider(new SwitchingProvider<FeedPreferencesStore>(singletonCImpl, 5070));
      this.paceSpeedFormatProvider = new SwitchingProvider<>(singletonCImpl, 5071);
      this.routeNameFormatProvider = new SwitchingProvider<>(singletonCImpl, 5072);
      this.locationProviderProvider = DoubleCheck.provider(new SwitchingProvider<LocationProvider>(singletonCImpl, 5073));
      this.distanceRecordMapperProvider = new SwitchingProvider<>(singletonCImpl, 5074);
      this.elevationGainedRecordMapperProvider = new SwitchingProvider<>(singletonCImpl, 5075);
      this.exerciseSessionRecordMapperProvider = new SwitchingProvider<>(singletonCImpl, 5076);
      this.floorsClimbedRecordMapperProvider = new SwitchingProvider<>(singletonCImpl, 5077);
      this.heartRateRecordMapperProvider = new SwitchingProvider<>(singletonCImpl, 5078);
      this.speedRecordMapperProvider = new SwitchingProvider<>(singletonCImpl, 5079);
      this.stepsRecordMapperProvider = new SwitchingProvider<>(singletonCImpl, 5080);
      this.totalCaloriesBurnedRecordMapperProvider = new SwitchingProvider<>(singletonCImpl, 5081);
      this.rawAudioManagerProvider = DoubleCheck.provider(new SwitchingProvider<RawAudioManager>(singletonCImpl, 5082));
      this.textToSpeechManagerProvider = DoubleCheck.provider(new SwitchingProvider<TextToSpeechManager>(singletonCImpl, 5083));
      this.studioDataConsumerProvider = DoubleCheck.provider(new SwitchingProvider<StudioDataConsumer>(singletonCImpl, 5084));
      this.locationLoggerProvider = DoubleCheck.provider(new SwitchingProvider<LocationLogger>(singletonCImpl, 5085));
      this.exerciseSessionTypeMapperProvider = new SwitchingProvider<>(singletonCImpl, 5086);
      this.audioStreamManagerProvider = DoubleCheck.provider(new SwitchingProvider<AudioStreamManager>(singletonCImpl, 5087));
      this.loginRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 5088);
      this.atlasShoeWorkoutManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<AtlasShoeWorkoutManagerImpl>(singletonCImpl, 5089));
      this.userCreateProcessManagerProvider = new SwitchingProvider<>(singletonCImpl, 5090);
      this.ageRequirementManagerProvider = new SwitchingProvider<>(singletonCImpl, 5091);
      this.fusedLocationDeviceManagerProvider = DoubleCheck.provider(new SwitchingProvider<FusedLocationDeviceManager>(singletonCImpl, 5092));
      this.formCoachingPreferencesProvider = new SwitchingProvider<>(singletonCImpl, 5093);
      this.locationDebugSettingsManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocationDebugSettingsManager>(singletonCImpl, 5094));
      this.gymWorkoutsSdkInitializerProvider = DoubleCheck.provider(new SwitchingProvider<GymWorkoutsSdkInitializer>(singletonCImpl, 5095));
      this.gymWorkoutsUserProviderImplProvider = new SwitchingProvider<>(singletonCImpl, 5096);
      this.rolloutManagerBridgeProvider = new SwitchingProvider<>(singletonCImpl, 5097);
      this.currentUserPreferencesProvider = new SwitchingProvider<>(singletonCImpl, 5098);
      this.gymWorkoutSdkAnalyticsBridgeProvider = new SwitchingProvider<>(singletonCImpl, 5099);
      this.studioTapeProvider = new SwitchingProvider<>(singletonCImpl, 5100);
      this.studioClockProvider = new SwitchingProvider<>(singletonCImpl, 5101);
      this.formCoachingHelperProvider = new SwitchingProvider<>(singletonCImpl, 5102);
      this.simpleActivityTypesAdapterProvider = new SwitchingProvider<>(singletonCImpl, 5103);
      this.weeklySummaryHelperProvider = new SwitchingProvider<>(singletonCImpl, 5104);
      this.moduleRecyclerAdapterOldProvider = new SwitchingProvider<>(singletonCImpl, 5105);
      this.workoutsListAdapterProvider = new SwitchingProvider<>(singletonCImpl, 5106);
      this.premiumUpgradeDialogProvider = new SwitchingProvider<>(singletonCImpl, 5107);
      this.privacyDialogProvider = new SwitchingProvider<>(singletonCImpl, 5108);
      this.splitsPickerDialogProvider = new SwitchingProvider<>(singletonCImpl, 5109);
      this.popupMenuHelperProvider = new SwitchingProvider<>(singletonCImpl, 5110);
      this.caloriesFormatProvider = new SwitchingProvider<>(singletonCImpl, 5111);
      this.dateTimeFormatProvider = new SwitchingProvider<>(singletonCImpl, 5112);
      this.elevationFormatProvider = new SwitchingProvider<>(singletonCImpl, 5113);
      this.footStrikeAngleFormatProvider = new SwitchingProvider<>(singletonCImpl, 5114);
      this.groundContactTimeFormatProvider = new SwitchingProvider<>(singletonCImpl, 5115);
      this.percentFormatProvider = new SwitchingProvider<>(singletonCImpl, 5116);
      this.powerFormatProvider = new SwitchingProvider<>(singletonCImpl, 5117);
      this.temperatureFormatProvider = new SwitchingProvider<>(singletonCImpl, 5118);
      this.windSpeedFormatProvider = new SwitchingProvider<>(singletonCImpl, 5119);
      this.workoutFormatProvider = new SwitchingProvider<>(singletonCImpl, 5120);
      this.workoutNotesHintFormatProvider = new SwitchingProvider<>(singletonCImpl, 5121);
      this.goalHelperProvider = new SwitchingProvider<>(singletonCImpl, 5122);
      this.subscriptionPromoHandlerProvider = new SwitchingProvider<>(singletonCImpl, 5123);
      this.likeCommentHelperProvider = new SwitchingProvider<>(singletonCImpl, 5125);
      this.socialPhotoHelperProvider = new SwitchingProvider<>(singletonCImpl, 5126);
      this.trainingPlanAnalyticHelperProvider = new SwitchingProvider<>(singletonCImpl, 5127);
      this.localDateUtilProvider = new SwitchingProvider<>(singletonCImpl, 5128);
      this.sessionActionViewControllerProvider = new SwitchingProvider<>(singletonCImpl, 5129);
      this.trainingPlanLongDaySelectorDialogProvider = new SwitchingProvider<>(singletonCImpl, 5130);
      this.editDynamicPlanControllerProvider = new SwitchingProvider<>(singletonCImpl, 5131);
      this.trainingPlanEmptyStateRecyclerAdapterProvider = new SwitchingProvider<>(singletonCImpl, 5132);
      this.trainingPlanInProgressAdapterProvider = new SwitchingProvider<>(singletonCImpl, 5133);
      this.trainingPlanCustomScheduleControllerProvider = new SwitchingProvider<>(singletonCImpl, 5134);
      this.workoutInfoMemoryCacheProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutInfoMemoryCache>(singletonCImpl, 5135));
      this.appStoreHelperProvider = new SwitchingProvider<>(singletonCImpl, 5136);
      this.formCoachingManagerProvider = new SwitchingProvider<>(singletonCImpl, 5138);
      this.lineGraphHelperProvider = new SwitchingProvider<>(singletonCImpl, 5139);
      this.workoutRoutinesAnalyticsProvider = new SwitchingProvider<>(singletonCImpl, 5140);
      this.gymWorkoutsUiSdkCallbackImplProvider = new SwitchingProvider<>(singletonCImpl, 5141);
      this.recordPhotoAdapterProvider = new SwitchingProvider<>(singletonCImpl, 5148);
      this.workoutSettingsHelperProvider = new SwitchingProvider<>(singletonCImpl, 5149);
      this.photoComposerStatHelperProvider = new SwitchingProvider<>(singletonCImpl, 5150);
      this.postWorkoutContentManagerProvider = DoubleCheck.provider(new SwitchingProvider<PostWorkoutContentManager>(singletonCImpl, 5152));
      this.sponsorshipManagerProvider = DoubleCheck.provider(new SwitchingProvider<SponsorshipManager>(singletonCImpl, 5153));
      this.trainingPlanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrainingPlanRepository>(singletonCImpl, 5155));
      this.routinesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RoutinesRepository>(singletonCImpl, 7504));
      this.editPhotoControllerProvider = new SwitchingProvider<>(singletonCImpl, 5156);
      this.userProfilePhotoHackProvider = DoubleCheck.provider(new SwitchingProvider<UserProfilePhotoHack>(singletonCImpl, 5157));
      this.workoutAttributionHelperProvider = new SwitchingProvider<>(singletonCImpl, 5158);
      this.workoutDetailsRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 5159);
      this.workoutDetailsSocialBarViewHelperProvider = new SwitchingProvider<>(singletonCImpl, 5160);
      this.moduleViewHolderHelperOldProvider = new SwitchingProvider<>(singletonCImpl, 5161);
      this.trainingPlanCreateWarningDialogProvider = new SwitchingProvider<>(singletonCImpl, 5162);
      this.dynamicPlanProgramsBuilderProvider = new SwitchingProvider<>(singletonCImpl, 5163);
      this.trainingPlanWeekdaySelectorControllerProvider = new SwitchingProvider<>(singletonCImpl, 5164);
      this.workoutMemoryCacheProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutMemoryCache>(singletonCImpl, 5165));
      this.splitsGraphControllerProvider = new SwitchingProvider<>(singletonCImpl, 5166);
      this.mapDetailsControllerProvider = new SwitchingProvider<>(singletonCImpl, 10550);
      this.workoutDetailModelManagerProvider = new SwitchingProvider<>(singletonCImpl, 10800);
      this.workoutAnalysisAdapterProvider = new SwitchingProvider<>(singletonCImpl, 10801);
      this.lineGraphDataElevationDataProvider = new SwitchingProvider<>(singletonCImpl, 10802);
      this.lineGraphDataSpeedDataProvider = new SwitchingProvider<>(singletonCImpl, 10803);
      this.lineGraphDataHeartRateDataProvider = new SwitchingProvider<>(singletonCImpl, 10804);
      this.lineGraphDataPowerDataProvider = new SwitchingProvider<>(singletonCImpl, 10805);
      this.lineGraphDataCadenceDataProvider = new SwitchingProvider<>(singletonCImpl, 10806);
      this.lineGraphDataStrideLengthDataProvider = new SwitchingProvider<>(singletonCImpl, 10807);
      this.lineGraphDataGroundContactTimeDataProvider = new SwitchingProvider<>(singletonCImpl, 10808);
      this.lineGraphDataFootStrikeAngleDataProvider = new SwitchingProvider<>(singletonCImpl, 10809);
      this.signupGdprIsoCodeProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.dataprivacy.SignupGdprIsoCodeProvider>(singletonCImpl, 10653));
      this.signupConsentAcceptanceStoreProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.dataprivacy.SignupConsentAcceptanceStore>(singletonCImpl, 10654));
      this.uacfPrivacyDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<com.pelritor.privacy.data.datasource.UacfPrivacyDataSource>(singletonCImpl, 10655));
      this.bindPrivacyDataSourceProvider = DoubleCheck.provider((Provider) uacfPrivacyDataSourceProvider);
      this.privacyRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<com.pelritor.privacy.data.repository.PrivacyRepositoryImpl>(singletonCImpl, 10656));
      this.bindPrivacyRepositoryProvider = DoubleCheck.provider((Provider) privacyRepositoryImplProvider);
      this.shareStoryPrivacyListenerProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.social.ShareStoryPrivacyListener>(singletonCImpl, 10750));
      this.workoutPrivacyGatewayImplProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.social.bridge.WorkoutPrivacyGatewayImpl>(singletonCImpl, 10751));
      this.addPhotoGatewayImplProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.social.bridge.AddPhotoGatewayImpl>(singletonCImpl, 10752));
      this.shareAnalyticsImplProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.social.bridge.ShareAnalyticsImpl>(singletonCImpl, 10753));
      this.shareBrandingImplProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.social.bridge.ShareBrandingImpl>(singletonCImpl, 10754));
      this.shareUrlBuilderImplProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.social.bridge.ShareUrlBuilderImpl>(singletonCImpl, 10755));
      this.socialSharingVersionGateImplProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.social.bridge.SocialSharingVersionGateImpl>(singletonCImpl, 10756));
      this.privacyUpdateSignalImplProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.record.finish.photos.PrivacyUpdateSignalImpl>(singletonCImpl, 10852));
      this.workoutHeaderGatewayImplProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.record.finish.photos.WorkoutHeaderGatewayImpl>(singletonCImpl, 10853));
      this.likeCommentGatewayImplProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.record.finish.photos.LikeCommentGatewayImpl>(singletonCImpl, 10854));
      this.photoViewerAnalyticsImplProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.record.finish.photos.PhotoViewerAnalyticsImpl>(singletonCImpl, 10855));
      this.atlasJumpTestReminderManagerProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderManager>(singletonCImpl, 10860));
      this.entryPointPagerAdapterProvider = new SwitchingProvider<>(singletonCImpl, 5167);
      this.googleMapCameraPluginProvider = new SwitchingProvider<>(singletonCImpl, 5168);
      this.googleMapHeatmapPluginProvider = new SwitchingProvider<>(singletonCImpl, 5169);
      this.googleMapLiveTrackingPluginProvider = new SwitchingProvider<>(singletonCImpl, 5170);
      this.googleMapLocationPluginProvider = new SwitchingProvider<>(singletonCImpl, 5171);
      this.googleMapRecordingPluginProvider = new SwitchingProvider<>(singletonCImpl, 5172);
      this.googleMapRoutePluginProvider = new SwitchingProvider<>(singletonCImpl, 5173);
      this.googleMapRouteTrimPluginProvider = new SwitchingProvider<>(singletonCImpl, 5174);
      this.whatsNewHelperProvider = new SwitchingProvider<>(singletonCImpl, 5175);
      this.atlasAutoDetectPopupProvider = new SwitchingProvider<>(singletonCImpl, 5176);
      this.communityMetricsPopupProvider = new SwitchingProvider<>(singletonCImpl, 5178);
      this.cadenceGaugeItemProvider = new SwitchingProvider<>(singletonCImpl, 5186);
      this.cadenceStatItemProvider = new SwitchingProvider<>(singletonCImpl, 5187);
      this.caloriesStatItemProvider = new SwitchingProvider<>(singletonCImpl, 5188);
      this.coachingTipItemProvider = new SwitchingProvider<>(singletonCImpl, 5189);
      this.distanceStatItemProvider = new SwitchingProvider<>(singletonCImpl, 5190);
      this.durationStatItemProvider = new SwitchingProvider<>(singletonCImpl, 5191);
      this.heartRateStatItemProvider = new SwitchingProvider<>(singletonCImpl, 5192);
      this.intensityStatItemProvider = new SwitchingProvider<>(singletonCImpl, 5193);
      this.stepsStatItemProvider = new SwitchingProvider<>(singletonCImpl, 5194);
      this.strideLengthStatItemProvider = new SwitchingProvider<>(singletonCImpl, 5195);
      this.velocityStatItemProvider = new SwitchingProvider<>(singletonCImpl, 5196);
      this.formCoachingEligibilityHelperProvider = new SwitchingProvider<>(singletonCImpl, 5197);
      this.studioPlaybackProvider = DoubleCheck.provider(new SwitchingProvider<StudioPlayback>(singletonCImpl, 5198));
      this.intensityFormatProvider = new SwitchingProvider<>(singletonCImpl, 5199);
      this.playbackManagerProvider = new SwitchingProvider<>(singletonCImpl, 5201);
      this.provideTrainingPlanDynamicManagerProvider = DoubleCheck.provider(new SwitchingProvider<TrainingPlanDynamicManager>(singletonCImpl, 5202));
      this.provideTrainingPlanRecurringManagerProvider = DoubleCheck.provider(new SwitchingProvider<TrainingPlanRecurringManager>(singletonCImpl, 5203));
      this.provideSettingsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<SettingsDatabase>(singletonCImpl, 5204));
      this.provideVoiceSettingsDaoProvider = DoubleCheck.provider(new SwitchingProvider<VoiceSettingsDao>(singletonCImpl, 5205));
      this.provideGearSettingsDaoProvider = DoubleCheck.provider(new SwitchingProvider<GearSettingsDao>(singletonCImpl, 5206));
      this.provideCoachingSettingsDaoProvider = DoubleCheck.provider(new SwitchingProvider<CoachingSettingsDao>(singletonCImpl, 5207));
      this.provideFeedbackSettingsDaoProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackSettingsDao>(singletonCImpl, 5208));
      this.provideAtlasFirmwareIntegrationCallbackProvider = DoubleCheck.provider(new SwitchingProvider<ShoeFirmwareIntegrationCallback>(singletonCImpl, 5209));
      this.providesRecordQualityAnalyticsCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<RecordQualityAnalyticsCoordinator>(singletonCImpl, 5210));
      this.providesBluetoothBroadcastReceiverProvider = DoubleCheck.provider(new SwitchingProvider<BluetoothBroadcastReceiver>(singletonCImpl, 5211));
      this.sensorDataConsumerProvider = DoubleCheck.provider(new SwitchingProvider<SensorDataConsumer>(singletonCImpl, 5212));
      this.providesAtlasDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<AtlasDataEmitter>(singletonCImpl, 5213));
      this.providesAtlasDataConsumerProvider = DoubleCheck.provider(new SwitchingProvider<AtlasDataConsumer>(singletonCImpl, 5214));
      this.provideMfpApiManagerProvider = DoubleCheck.provider(new SwitchingProvider<MfpApiManager>(singletonCImpl, 5215));
      this.providesPlaybackDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<PlaybackDataEmitter>(singletonCImpl, 5216));
      this.provideGearManagerProvider = DoubleCheck.provider(new SwitchingProvider<GearManager>(singletonCImpl, 5217));
      this.provideUserGearManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserGearManager>(singletonCImpl, 5218));
      this.provideLiveTrackingManagerProvider = DoubleCheck.provider(new SwitchingProvider<LiveTrackingManager>(singletonCImpl, 5219));
      this.providesRecordQualityDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<RecordQualityDataEmitter>(singletonCImpl, 5220));
      this.providesStudioUploadManagerProvider = DoubleCheck.provider(new SwitchingProvider<StudioUploadManager>(singletonCImpl, 5221));
      this.providesChallengesManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChallengesManager>(singletonCImpl, 5222));
      this.providesTrainingPlanOfferingManagerProvider = DoubleCheck.provider(new SwitchingProvider<TrainingPlanOfferingManager>(singletonCImpl, 5223));
      this.provideLatestFirmwareDataProvider = DoubleCheck.provider(new SwitchingProvider<ShoeFirmwareUpdateData>(singletonCImpl, 5224));
      this.providesFitnessSessionServiceSdkProvider = DoubleCheck.provider(new SwitchingProvider<FitnessSessionServiceSdk>(singletonCImpl, 5225));
      this.providesStudioTapeStorageProvider = DoubleCheck.provider(new SwitchingProvider<StudioTapeStorage>(singletonCImpl, 5226));
      this.providesUaHeartRateProducerProvider = DoubleCheck.provider(new SwitchingProvider<HeartRateProducer>(singletonCImpl, 5227));
      this.providesStudioEventQueueCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<EventQueueTimestampTracker>(singletonCImpl, 5228));
      this.providesStudioSystemCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<StudioSystemCoordinator>(singletonCImpl, 5229));
      this.providesTotalWorkoutTimeProcessorProvider = DoubleCheck.provider(new SwitchingProvider<TotalWorkoutTimeProcessor>(singletonCImpl, 5230));
      this.providesTimeSeriesMonitorProvider = new SwitchingProvider<>(singletonCImpl, 5231);
      this.providesTimeSeriesWriterProvider = DoubleCheck.provider(new SwitchingProvider<TimeSeriesWriter>(singletonCImpl, 5232));
      this.providesStudioStorageProvider = DoubleCheck.provider(new SwitchingProvider<StudioStorage>(singletonCImpl, 5233));
      this.providesStudioDeviceCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<StudioDeviceCoordinator>(singletonCImpl, 5234));
      this.providesStudioAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<StudioAnalytics>(singletonCImpl, 5235));
      this.providesStudioProvider = DoubleCheck.provider(new SwitchingProvider<Studio>(singletonCImpl, 5236));
      this.providesStrideLengthAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5237));
      this.providesStrideCadenceAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5238));
      this.providesStepsActivityTypeSelectedFilterProvider = DoubleCheck.provider(new SwitchingProvider<StudioSession>(singletonCImpl, 5239));
      this.providesStaleGPSAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5240));
      this.providesStaleEventQueueProducerProvider = DoubleCheck.provider(new SwitchingProvider<StaleEventQueueProducer>(singletonCImpl, 5241));
      this.providesStaleEventQueueMonitorProvider = DoubleCheck.provider(new SwitchingProvider<StaleEventQueueMonitor>(singletonCImpl, 5242));
      this.providesEventQueueStaleFilterProvider = new SwitchingProvider<>(singletonCImpl, 5243);
      this.providesStaleEventAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5244));
      this.providesSpeedProcessorProvider = DoubleCheck.provider(new SwitchingProvider<SpeedProcessor>(singletonCImpl, 5245));
      this.providesSpeedForUserInterfaceAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5246));
      this.providesSpeedForTimeSeriesAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5247));
      this.providesSpeedAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5248));
      this.providesSourceLogMonitorProvider = new SwitchingProvider<>(singletonCImpl, 5249);
      this.providesEventLogHarnessProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutFileHarness>(singletonCImpl, 5250));
      this.providesLogHarnessCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<LogHarnessCoordinator>(singletonCImpl, 5251));
      this.providesShoeNotConnectedFilterProvider = DoubleCheck.provider(new SwitchingProvider<ShoeNotConnectedFilter>(singletonCImpl, 5252));
      this.providesShoeActivityTypeSelectedFilterProvider = DoubleCheck.provider(new SwitchingProvider<StudioSession>(singletonCImpl, 5253));
      this.providesRawLocationMonitorProvider = new SwitchingProvider<>(singletonCImpl, 5254);
      this.providesPedometerProducerProvider = DoubleCheck.provider(new SwitchingProvider<PedometerProducer>(singletonCImpl, 5255));
      this.providesPedometerAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5256));
      this.providesPaceMonitorProvider = new SwitchingProvider<>(singletonCImpl, 5257);
      this.providesNegativeTimeFilterV2Provider = DoubleCheck.provider(new SwitchingProvider<NegativeTimeProcessor>(singletonCImpl, 5258));
      this.providesStudioLocationCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<StudioLocationCoordinator>(singletonCImpl, 5259));
      this.providesMinimumHorizontalAccuracyFilterV2Provider = DoubleCheck.provider(new SwitchingProvider<MinimumHorizontalAccuracyFilterV2>(singletonCImpl, 5260));
      this.providesLocationWarmUpFilterProvider = DoubleCheck.provider(new SwitchingProvider<PointSkipper>(singletonCImpl, 5261));
      this.providesLocationProducerProvider = DoubleCheck.provider(new SwitchingProvider<LocationProducer>(singletonCImpl, 5262));
      this.providesLocationNanValueFilterProvider = DoubleCheck.provider(new SwitchingProvider<LocationNanValueFilter>(singletonCImpl, 5263));
      this.providesLifecycleIsRecordingFilterProvider = new SwitchingProvider<>(singletonCImpl, 5264);
      this.providesLifecycleIsNotPausedFilterProvider = new SwitchingProvider<>(singletonCImpl, 5265);
      this.providesKalmanWarmUpFilterProvider = DoubleCheck.provider(new SwitchingProvider<PointSkipper>(singletonCImpl, 5266));
      this.providesKalmanProcessorV2Provider = DoubleCheck.provider(new SwitchingProvider<KalmanProcessor>(singletonCImpl, 5267));
      this.providesKalmanFilterProvider = new SwitchingProvider<>(singletonCImpl, 5268);
      this.providesKalmanMaximumSpeedProcessorProvider = DoubleCheck.provider(new SwitchingProvider<KalmanMaximumSpeedProcessor>(singletonCImpl, 5269));
      this.providesIntervalProducerProvider = DoubleCheck.provider(new SwitchingProvider<IntervalProducer>(singletonCImpl, 5270));
      this.providesIntensityProcessorProvider = DoubleCheck.provider(new SwitchingProvider<IntensityProcessor>(singletonCImpl, 5271));
      this.providesHorizontalAccuracyStorageLocationMonitorProvider = new SwitchingProvider<>(singletonCImpl, 5272);
      this.providesHorizontalAccuracyAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5273));
      this.providesHeartRateValidityFilterProvider = DoubleCheck.provider(new SwitchingProvider<HeartRateSampleProcessor>(singletonCImpl, 5274));
      this.providesHeartRateAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5275));
      this.providesGroundContactTimeAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5276));
      this.providesGpsStaleFilterProvider = new SwitchingProvider<>(singletonCImpl, 5277);
      this.providesGaitCoachingMedianProcessorProvider = DoubleCheck.provider(new SwitchingProvider<MedianProcessor>(singletonCImpl, 5278));
      this.providesFootStrikeAngleAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5279));
      this.providesFilteredLocationMonitorProvider = new SwitchingProvider<>(singletonCImpl, 5280);
      this.providesEnergyFromSpeedProcessorProvider = DoubleCheck.provider(new SwitchingProvider<EnergyProcessor>(singletonCImpl, 5281));
      this.providesEnergyMonitorProvider = DoubleCheck.provider(new SwitchingProvider<CalorieMonitor>(singletonCImpl, 5282));
      this.providesDistanceMovingAverageForSpeedProcessorProvider = DoubleCheck.provider(new SwitchingProvider<DistanceMovingAverageForSpeedProcessor>(singletonCImpl, 5283));
      this.providesDistanceMovingAverageForAutoPauseSpeedProcessorProvider = DoubleCheck.provider(new SwitchingProvider<DistanceMovingAverageForAutoPauseSpeedProcessor>(singletonCImpl, 5284));
      this.providesDistanceAggregatorProvider = DoubleCheck.provider(new SwitchingProvider<MetricQuery>(singletonCImpl, 5285));
      this.providesDataTableMonitorProvider = new SwitchingProvider<>(singletonCImpl, 5286);
      this.providesCurrentHeartRateMonitorProvider = new SwitchingProvider<>(singletonCImpl, 5287);
      this.providesControlProducerProvider = DoubleCheck.provider(new SwitchingProvider<StudioSessionLogger>(singletonCImpl, 5288));
      this.providesCadenceVoiceFeedbackMonitorProvider = new SwitchingProvider<>(singletonCImpl, 5289);
      this.providesCadenceTimeDeltaProcessorProvider = DoubleCheck.provider(new SwitchingProvider<CadenceTimeDeltaProcessor>(singletonCImpl, 5290));
      this.providesCadenceTargetRangeProcessorProvider = DoubleCheck.provider(new SwitchingProvider<CadenceTargetRangeProcessor>(singletonCImpl, 5291));
      this.providesStudioFormCoachingCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<StudioFormCoachingCoordinator>(singletonCImpl, 5292));
      this.providesCadenceStateProcessorProvider = DoubleCheck.provider(new SwitchingProvider<FormCoachingStateMachine>(singletonCImpl, 5293));
      this.providesCadencePercentInRangeProcessorProvider = DoubleCheck.provider(new SwitchingProvider<CadenceTimeInRangeProcessor>(singletonCImpl, 5294));
      this.providesCadenceMessageProcessorProvider = DoubleCheck.provider(new SwitchingProvider<CadenceMessageProcessor>(singletonCImpl, 5295));
      this.providesCadenceAcceptableRangeProcessorProvider = DoubleCheck.provider(new SwitchingProvider<CadenceAcceptableRangeProcessor>(singletonCImpl, 5296));
      this.providesBleHeartRateProducerProvider = DoubleCheck.provider(new SwitchingProvider<HeartRateProducer>(singletonCImpl, 5297));
      this.providesAtlasProducerProvider = DoubleCheck.provider(new SwitchingProvider<AtlasProducer>(singletonCImpl, 5298));
      this.providesAtlasMedianProcessorProvider = DoubleCheck.provider(new SwitchingProvider<MedianProcessor>(singletonCImpl, 5299));
      this.providesActivityTypeNotLocationAwareFilterProvider = DoubleCheck.provider(new SwitchingProvider<StudioLocationEmitter>(singletonCImpl, 5300));
      this.providesActivityTypeLocationAwareFilterProvider = DoubleCheck.provider(new SwitchingProvider<ActivityTypeLocationAwareFilter>(singletonCImpl, 5301));
      this.providesAccelerometerProducerProvider = DoubleCheck.provider(new SwitchingProvider<AccelerometerProducer>(singletonCImpl, 5302));
      this.studioManagerProvider = DoubleCheck.provider(new SwitchingProvider<StudioManager>(singletonCImpl, 5303));
      this.splitsGraphDataTimeHeaderDataProvider = new SwitchingProvider<>(singletonCImpl, 5304);
      this.splitsGraphDataDistanceHeaderDataProvider = new SwitchingProvider<>(singletonCImpl, 5305);
      this.splitsGraphDataPaceDataProvider = new SwitchingProvider<>(singletonCImpl, 5306);
      this.splitsGraphDataStrideLengthDataProvider = new SwitchingProvider<>(singletonCImpl, 5307);
      this.splitsGraphDataCadenceDataProvider = new SwitchingProvider<>(singletonCImpl, 5308);
      this.splitsGraphDataHeartRateDataProvider = new SwitchingProvider<>(singletonCImpl, 5309);
      this.splitsGraphDataGroundContactTimeSplitsDataProvider = new SwitchingProvider<>(singletonCImpl, 5310);
      this.splitsGraphDataFootStrikeAngleSplitsDataProvider = new SwitchingProvider<>(singletonCImpl, 5311);
      this.splitsGraphDataPowerSplitsDataProvider = new SwitchingProvider<>(singletonCImpl, 5312);
      this.splitsGraphDataElevationDataProvider = new SwitchingProvider<>(singletonCImpl, 5313);
      this.imageLoaderProvider = new SwitchingProvider<>(singletonCImpl, 5314);
      this.providesGaitCoachingManagerProvider = DoubleCheck.provider(new SwitchingProvider<GaitCoachingManager>(singletonCImpl, 5315));
      this.providesTrainingPlanDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<TrainingPlanDatabase>(singletonCImpl, 5316));
      this.provideDataSourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<DataSourceManager>(singletonCImpl, 5317));
      this.providesModerationHelperProvider = DoubleCheck.provider(new SwitchingProvider<ModerationHelper>(singletonCImpl, 5318));
      this.providesTrainingPlanConsumerProvider = DoubleCheck.provider(new SwitchingProvider<TrainingPlanConsumer>(singletonCImpl, 5319));
      this.providesPostSaveContentManagerProvider = DoubleCheck.provider(new SwitchingProvider<PostSaveContentManager>(singletonCImpl, 5320));
      this.providesUIDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<UIDataEmitter>(singletonCImpl, 5321));
      this.providesWorkoutPhotoDeleteHelperProvider = DoubleCheck.provider(new SwitchingProvider<WorkoutPhotoDeleteHelper>(singletonCImpl, 5322));
      this.providesTosManagerProvider = DoubleCheck.provider(new SwitchingProvider<TosManager>(singletonCImpl, 5323));
      this.provideTrainingPlanProgramManagerProvider = DoubleCheck.provider(new SwitchingProvider<TrainingPlanProgramManager>(singletonCImpl, 5324));
      this.providesMapConsumerProvider = DoubleCheck.provider(new SwitchingProvider<MapConsumer>(singletonCImpl, 5325));
      this.providesPermissionDataConsumerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionDataConsumer>(singletonCImpl, 5326));
      this.providesMapDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<MapDataEmitter>(singletonCImpl, 5327));
      this.providesWearDataEmitterProvider = DoubleCheck.provider(new SwitchingProvider<WearDataEmitter>(singletonCImpl, 5328));
      this.wearManagerProvider = DoubleCheck.provider(new SwitchingProvider<WearManager>(singletonCImpl, 6400));
      this.providesAttachmentCompositionManagerProvider = DoubleCheck.provider(new SwitchingProvider<AttachmentComposer>(singletonCImpl, 5329));
      this.provideDynamicPlanDaoProvider = DoubleCheck.provider(new SwitchingProvider<DynamicPlanDao>(singletonCImpl, 5330));
      this.providesInsightConfigManagerProvider = DoubleCheck.provider(new SwitchingProvider<InsightConfigManager>(singletonCImpl, 5331));
      this.provideModerationManagerProvider = DoubleCheck.provider(new SwitchingProvider<ModerationManager>(singletonCImpl, 5332));
      this.provideRecurringPlanDaoProvider = DoubleCheck.provider(new SwitchingProvider<RecurringPlanDao>(singletonCImpl, 5333));
      this.providesRouteManagerProvider = DoubleCheck.provider(new SwitchingProvider<RouteManager>(singletonCImpl, 5334));
      this.activityFeedStorageProvider = DoubleCheck.provider(new SwitchingProvider<ActivityFeedStorage>(singletonCImpl, 7000));
      this.provideFriendshipManagerProvider = DoubleCheck.provider(new SwitchingProvider<FriendshipManager>(singletonCImpl, 7600));
      this.providesGroupManagerProvider = DoubleCheck.provider(new SwitchingProvider<GroupManager>(singletonCImpl, 7601));
      this.providesGroupInviteManagerProvider = DoubleCheck.provider(new SwitchingProvider<GroupInviteManager>(singletonCImpl, 7602));
      this.providesGroupUserManagerProvider = DoubleCheck.provider(new SwitchingProvider<GroupUserManager>(singletonCImpl, 7603));
      this.provideGroupLeaderBoardManagerProvider = DoubleCheck.provider(new SwitchingProvider<GroupLeaderboardManager>(singletonCImpl, 7604));
      this.provideBrandChallengeManagerProvider = DoubleCheck.provider(new SwitchingProvider<BrandChallengeManager>(singletonCImpl, 7605));
      this.feedRepositoryProvider = new SwitchingProvider<FeedRepository>(singletonCImpl, 7606);
      this.challengesRepositoryProvider = new SwitchingProvider<ChallengesRepository>(singletonCImpl, 7607);
      this.liveTrackingSharedPrefManagerProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.activity.livetracking.LiveTrackingSharedPrefManager>(singletonCImpl, 8200));
      this.liveTrackingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.velvadex.android.activity.livetracking.LiveTrackingRepository>(singletonCImpl, 8201));
      this.googleMapControllerProvider = new SwitchingProvider<com.velvadex.android.activity.map.GoogleMapController>(singletonCImpl, 8202);
      this.premiumNagDialogProvider = new SwitchingProvider<>(singletonCImpl, 8600);
      this.premiumUpgradeFragmentControllerProvider = new SwitchingProvider<>(singletonCImpl, 8601);
      this.premiumUpgradeRecyclerAdapterProvider = new SwitchingProvider<>(singletonCImpl, 8602);
      this.premiumUpgradeModelManagerProvider = new SwitchingProvider<>(singletonCImpl, 8603);
      this.provideRemoteConnectionTypeManagerProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConnectionTypeManager>(singletonCImpl, 7900));
      this.connectionAdapterProvider = new SwitchingProvider<ConnectionAdapter>(singletonCImpl, 7901);
      this.connectionRepositoryProvider = new SwitchingProvider<ConnectionRepository>(singletonCImpl, 7902);
      this.navigationEventBusProvider = DoubleCheck.provider(new SwitchingProvider<NavigationEventBus>(singletonCImpl, 7700));
      this.recordNavigationControllerProvider = DoubleCheck.provider(new SwitchingProvider<RecordNavigationController>(singletonCImpl, 7701));
      this.settingsNavigationControllerProvider = DoubleCheck.provider(new SwitchingProvider<SettingsNavigationController>(singletonCImpl, 7702));
      this.appNavigationControllerProvider = DoubleCheck.provider(new SwitchingProvider<AppNavigationController>(singletonCImpl, 7703));
      this.navigationActivityTrackerProvider = DoubleCheck.provider(new SwitchingProvider<NavigationActivityTracker>(singletonCImpl, 7704));
      this.deepLinkRoutesProvider = new SwitchingProvider<DeepLinkRoutesProvider>(singletonCImpl, 8400);
      this.analyticsToolControllerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsToolController>(singletonCImpl, 7705));
      this.analyticsLogHarnessProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsLogHarness>(singletonCImpl, 7706));
      this.formCoachingOverlayControllerProvider = new SwitchingProvider<FormCoachingOverlayController>(singletonCImpl, 7707);
      this.zendeskAuthTaskProvider = new SwitchingProvider<ZendeskAuthTask>(singletonCImpl, 7708);
      this.providesTrainingPlanProgramCategoriesManagerProvider = DoubleCheck.provider(new SwitchingProvider<TrainingPlanProgramCategoriesManager>(singletonCImpl, 5335));
      this.provideTrainingPlanSessionDaoProvider = DoubleCheck.provider(new SwitchingProvider<TrainingPlanSessionDao>(singletonCImpl, 5336));
      this.provideWeatherAssociationManagerProvider = DoubleCheck.provider(new SwitchingProvider<WeatherAssociationManager>(singletonCImpl, 5337));
      this.provideWeatherManagerProvider = DoubleCheck.provider(new SwitchingProvider<WeatherManager>(singletonCImpl, 5338));
      this.providesStudioPlaybackCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<PlaybackCoordinator>(singletonCImpl, 5339));
      this.navigationDrawerMenuAdapterProvider = new SwitchingProvider<>(singletonCImpl, 7300);
      this.authConsumerProvider = DoubleCheck.provider(new SwitchingProvider<AuthConsumer>(singletonCImpl, 7301));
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

    @Override
    public void injectSocialShareReceiver(
        com.velvadex.android.analytics.SocialShareReceiver socialShareReceiver) {
      injectSocialShareReceiver2(socialShareReceiver);
    }

    private com.velvadex.android.analytics.SocialShareReceiver injectSocialShareReceiver2(
        com.velvadex.android.analytics.SocialShareReceiver instance) {
      com.velvadex.android.analytics.SocialShareReceiver_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      com.velvadex.android.analytics.SocialShareReceiver_MembersInjector.injectResolveShareDestination(instance, com.pelritor.workout.share.domain.usecase.ResolveShareDestinationUseCase_Factory.newInstance());
      return instance;
    }

    // @ApplicationContext
    private Context applicationContext() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    // The share screen's content gateway (unscoped; WorkoutShareActivityBridgeModule#bindShareContentGateway) over its
    // story composer helper (unscoped, members-injected as StoryComposerHelper_MembersInjector does).
    private com.velvadex.android.social.bridge.ShareContentGatewayImpl shareContentGatewayImpl() {
      com.velvadex.android.social.StoryComposerHelper helper = com.velvadex.android.social.StoryComposerHelper_Factory.newInstance();
      com.velvadex.android.social.StoryComposerHelper_MembersInjector.injectImageCache(helper, providesImageCacheProvider.get());
      com.velvadex.android.social.StoryComposerHelper_MembersInjector.injectContext(helper, baseApplication());
      com.velvadex.android.social.StoryComposerHelper_MembersInjector.injectWorkoutNameFormat(helper, workoutNameFormatProvider.get());
      com.velvadex.android.social.StoryComposerHelper_MembersInjector.injectDistanceFormat(helper, distanceFormatProvider.get());
      com.velvadex.android.social.StoryComposerHelper_MembersInjector.injectPaceSpeedFormat(helper, paceSpeedFormatProvider.get());
      com.velvadex.android.social.StoryComposerHelper_MembersInjector.injectDurationFormat(helper, durationFormatProvider.get());
      com.velvadex.android.social.StoryComposerHelper_MembersInjector.injectCaloriesFormat(helper, caloriesFormatProvider.get());
      com.velvadex.android.social.StoryComposerHelper_MembersInjector.injectCadenceFormat(helper, cadenceFormatProvider.get());
      com.velvadex.android.social.StoryComposerHelper_MembersInjector.injectHeartRateZonesManager(helper, provideHearRateZoneManagerProvider.get());
      com.velvadex.android.social.StoryComposerHelper_MembersInjector.injectWorkoutManager(helper, provideWorkoutManagerProvider.get());
      com.velvadex.android.social.StoryComposerHelper_MembersInjector.injectActivityTypeManager(helper, providesActivityTypeManagerProvider.get());
      return com.velvadex.android.social.bridge.ShareContentGatewayImpl_Factory.newInstance(provideWorkoutManagerProvider.get(), providesActivityTypeManagerProvider.get(), activityTypeManagerHelperProvider.get(), provideActivityStoryManagerProvider.get(), providesRouteManagerProvider.get(), helper, provideDispatcherProviderProvider.get());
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
      return ApplicationModule.provideBaseApplication(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private AtlasFirmwareUpdateManager injectAtlasFirmwareUpdateManager(AtlasFirmwareUpdateManager instance) {
      AtlasFirmwareUpdateManager_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      AtlasFirmwareUpdateManager_MembersInjector.injectDispatcherProvider(instance, provideDispatcherProviderProvider.get());
      AtlasFirmwareUpdateManager_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      AtlasFirmwareUpdateManager_MembersInjector.injectFileDigestUtil(instance, provideFileDigestUtilProvider.get());
      AtlasFirmwareUpdateManager_MembersInjector.injectUacfVariantSdk(instance, providesVariantSdkProvider.get());
      AtlasFirmwareUpdateManager_MembersInjector.injectFileDownloadUtil(instance, atlasFileDownloadUtilProvider.get());
      AtlasFirmwareUpdateManager_MembersInjector.injectAppConfig(instance, appConfig());
      AtlasFirmwareUpdateManager_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider);
      AtlasFirmwareUpdateManager_MembersInjector.injectEventBus(instance, eventBusProvider.get());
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
      BaseApplication_MembersInjector.injectWorkerFactory(instance, singletonCImpl.workerFactory());
      BaseApplication_MembersInjector.injectForegroundStartupGate(instance, singletonCImpl.foregroundStartupGateProvider);
      BaseApplication_MembersInjector.injectGymWorkoutsSdkInitializer(instance, singletonCImpl.gymWorkoutsSdkInitializerProvider.get());
      BaseApplication_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
      BaseApplication_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
      BaseApplication_MembersInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
      BaseApplication_MembersInjector.injectFirebaseCrashlytics(instance, singletonCImpl.providesFirebaseCrashlyticsProvider.get());
      BaseApplication_MembersInjector.injectForceUpdate(instance, singletonCImpl.providesForceUpdateProvider.get());
      BaseApplication_MembersInjector.injectOneSignalManager(instance, singletonCImpl.providesOneSignalManagerProvider.get());
      BaseApplication_MembersInjector.injectAutomationManager(instance, singletonCImpl.automationManagerProvider.get());
      BaseApplication_MembersInjector.injectActivityTypeRefreshManager(instance, singletonCImpl.activityTypeRefreshManagerProvider);
      return instance;
    }

    private WorkerFactory workerFactory() {
      return new WorkerFactory(MapBuilder.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(8)
          .put("com.velvadex.android.worker.AmplitudeQueueFlushWorker", (javax.inject.Provider) amplitudeQueueFlushWorkerAssistedFactoryProvider)
          .put("com.velvadex.android.worker.PendingWorkoutWorker", (javax.inject.Provider) pendingWorkoutWorkerAssistedFactoryProvider)
          .put("com.velvadex.android.worker.PremiumStatusWorker", (javax.inject.Provider) premiumStatusWorkerAssistedFactoryProvider)
          .put("com.velvadex.android.worker.MmfSyncBackgroundWorker", (javax.inject.Provider) mmfSyncBackgroundWorkerAssistedFactoryProvider)
          .put("com.velvadex.android.worker.UserLocationWorker", (javax.inject.Provider) userLocationWorkerAssistedFactoryProvider)
          .put("com.velvadex.android.worker.UserInfoWorker", (javax.inject.Provider) userInfoWorkerAssistedFactoryProvider)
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

    // RecordStatItem_MembersInjector: the base fields of every record stat item (context, res,
    // dispatcherProvider, coreStudioDataEmitter), which Dagger sets with each item's own fields.
    private <I extends RecordStatItem> I injectRecordStatItem2(I instance) {
      RecordStatItem_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      RecordStatItem_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getResources());
      RecordStatItem_MembersInjector.injectDispatcherProvider(instance, provideDispatcherProviderProvider.get());
      RecordStatItem_MembersInjector.injectCoreStudioDataEmitter(instance, providesCoreStudioDataEmitterProvider.get());
      return instance;
    }

    // SplitsGraphController_MembersInjector: the split graphs' controller (its lateinit fields).
    private SplitsGraphController injectSplitsGraphController2(SplitsGraphController instance) {
      SplitsGraphController_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
      SplitsGraphController_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      SplitsGraphController_MembersInjector.injectCadenceDataProvider(instance, splitsGraphDataCadenceDataProvider);
      SplitsGraphController_MembersInjector.injectDistanceHeaderDataProvider(instance, splitsGraphDataDistanceHeaderDataProvider);
      SplitsGraphController_MembersInjector.injectElevationDataProvider(instance, splitsGraphDataElevationDataProvider);
      SplitsGraphController_MembersInjector.injectFootStrikeAngleDataProvider(instance, splitsGraphDataFootStrikeAngleSplitsDataProvider);
      SplitsGraphController_MembersInjector.injectGroundContactTimeDataProvider(instance, splitsGraphDataGroundContactTimeSplitsDataProvider);
      SplitsGraphController_MembersInjector.injectHeartRateDataProvider(instance, splitsGraphDataHeartRateDataProvider);
      SplitsGraphController_MembersInjector.injectLineGraphHelper(instance, lineGraphHelperProvider.get());
      SplitsGraphController_MembersInjector.injectPaceDataProvider(instance, splitsGraphDataPaceDataProvider);
      SplitsGraphController_MembersInjector.injectPowerDataProvider(instance, splitsGraphDataPowerSplitsDataProvider);
      SplitsGraphController_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
      SplitsGraphController_MembersInjector.injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
      SplitsGraphController_MembersInjector.injectStrideLengthDataProvider(instance, splitsGraphDataStrideLengthDataProvider);
      SplitsGraphController_MembersInjector.injectTimeHeaderDataProvider(instance, splitsGraphDataTimeHeaderDataProvider);
      SplitsGraphController_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      return instance;
    }

    private LineGraphHelper injectLineGraphHelper2(LineGraphHelper instance) {
      LineGraphHelper_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      LineGraphHelper_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
      LineGraphHelper_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
      LineGraphHelper_MembersInjector.injectElevationDataProvider(instance, lineGraphDataElevationDataProvider);
      LineGraphHelper_MembersInjector.injectSpeedDataProvider(instance, lineGraphDataSpeedDataProvider);
      LineGraphHelper_MembersInjector.injectHeartRateDataProvider(instance, lineGraphDataHeartRateDataProvider);
      LineGraphHelper_MembersInjector.injectPowerDataProvider(instance, lineGraphDataPowerDataProvider);
      LineGraphHelper_MembersInjector.injectCadenceDataProvider(instance, lineGraphDataCadenceDataProvider);
      LineGraphHelper_MembersInjector.injectStrideLengthDataProvider(instance, lineGraphDataStrideLengthDataProvider);
      LineGraphHelper_MembersInjector.injectGroundContactTimeDataProvider(instance, lineGraphDataGroundContactTimeDataProvider);
      LineGraphHelper_MembersInjector.injectFootStrikeAngleDataProvider(instance, lineGraphDataFootStrikeAngleDataProvider);
      LineGraphHelper_MembersInjector.injectCadenceFormat(instance, cadenceFormatProvider.get());
      LineGraphHelper_MembersInjector.injectElevationFormat(instance, elevationFormatProvider.get());
      LineGraphHelper_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
      LineGraphHelper_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      LineGraphHelper_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
      LineGraphHelper_MembersInjector.injectHeartRateZonesManager(instance, provideHearRateZoneManagerProvider.get());
      LineGraphHelper_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
      LineGraphHelper_MembersInjector.injectGroundContactTimeFormat(instance, groundContactTimeFormatProvider.get());
      LineGraphHelper_MembersInjector.injectFootStrikeAngleFormat(instance, footStrikeAngleFormatProvider.get());
      LineGraphHelper_MembersInjector.injectBiquadFilter(instance, new UacfBiquadFilter());
      LineGraphHelper_MembersInjector.injectRdpFilter(instance, new UacfRdpFilter());
      LineGraphHelper_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
      LineGraphHelper_MembersInjector.injectWorkoutAttributionHelper(instance, workoutAttributionHelperProvider.get());
      LineGraphHelper_MembersInjector.injectDispatcherProvider(instance, provideDispatcherProviderProvider.get());
      return instance;
    }

    // LineGraphData_MembersInjector: the fields of every line graph's series (LineGraphData's).
    private <I extends LineGraphData> I injectLineGraphData2(I instance) {
      LineGraphData_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      LineGraphData_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
      LineGraphData_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
      LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, groundContactTimeFormatProvider.get());
      LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, footStrikeAngleFormatProvider.get());
      return instance;
    }

    // SplitsGraphData_MembersInjector: the fields of every split graph's data (BaseSplitGraphData's).
    private <I extends SplitsGraphData> I injectSplitsGraphData2(I instance) {
      SplitsGraphData_MembersInjector.injectContext(instance, (BaseApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      SplitsGraphData_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
      SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
      SplitsGraphData_MembersInjector.injectElevationFormat(instance, elevationFormatProvider.get());
      SplitsGraphData_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
      return instance;
    }

    private SubscriptionMessagingCoordinator injectSubscriptionMessagingCoordinator2(SubscriptionMessagingCoordinator instance) {
      instance.applicationLifecycle = applicationLifecycleProvider.get();
      instance.userManager = provideUserManagerProvider.get();
      instance.premiumManager = premiumManagerProvider.get();
      instance.googleBillingHelper = googleBillingHelperProvider.get();
      instance.analyticsManager = analyticsManagerProvider.get();
      instance.premiumStatusProcess = premiumStatusProcessProvider.get();
      instance.dispatcherProvider = provideDispatcherProviderProvider.get();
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

    private WorkoutSettingsRepository workoutSettingsRepository() {
      return injectWorkoutSettingsRepository(WorkoutSettingsRepository_Factory.newInstance());
    }

    private WorkoutSettingsRepository injectWorkoutSettingsRepository(WorkoutSettingsRepository instance) {
      WorkoutSettingsRepository_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      WorkoutSettingsRepository_MembersInjector.injectGearManager(instance, provideGearManagerProvider.get());
      WorkoutSettingsRepository_MembersInjector.injectSystemFeatures(instance, systemFeaturesProvider.get());
      WorkoutSettingsRepository_MembersInjector.injectExceptionHandler(instance, uaExceptionHandlerProvider.get());
      WorkoutSettingsRepository_MembersInjector.injectDispatcherProvider(instance, provideDispatcherProviderProvider.get());
      WorkoutSettingsRepository_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
      WorkoutSettingsRepository_MembersInjector.injectVoiceSettingsDataSource(instance, voiceSettingsDataSourceProvider.get());
      WorkoutSettingsRepository_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
      WorkoutSettingsRepository_MembersInjector.injectCoachingSettingsDataSource(instance, coachingSettingsDataSourceProvider.get());
      WorkoutSettingsRepository_MembersInjector.injectFeedbackSettingsDataSource(instance, feedbackSettingsDataSourceProvider.get());
      return instance;
    }

    private GoalsRepository goalsRepository() {
      return GoalsRepository_Factory.newInstance(provideDispatcherProviderProvider.get(), provideUserGoalManagerProvider.get(), provideUserManagerProvider.get(), provideUserGoalProgressManagerProvider.get());
    }

    private com.velvadex.android.activity.friend.repo.FriendListRepository friendListRepository() {
      return com.velvadex.android.activity.friend.repo.FriendListRepository_Factory.newInstance(provideDispatcherProviderProvider.get(), provideFriendshipManagerProvider.get(), provideUserManagerProvider.get(), uaExceptionHandlerProvider.get(), new UserManagerHelper(provideUserManagerProvider.get()), new com.velvadex.android.activity.social.FriendshipHelper(provideFriendshipManagerProvider.get()));
    }

    private com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl notificationInboxRepository;

    /**
     * The notification inbox's repository (one for the app): its notifications kept in its database, fetched from and
     * changed on the notification service for the signed-in user (InboxEnvironmentImpl).
     */
    private synchronized com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl notificationInboxRepository() {
      if (notificationInboxRepository == null) {
        unnamed.InboxNotificationDao dao = com.pelritor.notificationinbox.data.db.NotificationInboxDatabase.Companion.create(baseApplication()).inboxNotificationDao();
        unnamed.InboxEnvironment environment = com.velvadex.android.activity.notifications.bridge.InboxEnvironmentImpl_Factory.newInstance(providesUasdkConfigProvider.get(), providesAuthProviderProvider.get());
        com.pelritor.notificationinbox.data.api.InboxApiClient api = com.pelritor.notificationinbox.data.api.InboxApiClient_Factory.newInstance(providesAuthenticatedRetrofitClientProvider.get(), environment);
        com.pelritor.notificationinbox.data.SystemInboxClock clock = com.pelritor.notificationinbox.data.SystemInboxClock_Factory.newInstance();
        notificationInboxRepository = com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl_Factory.newInstance(dao, api, com.pelritor.notificationinbox.data.InboxOutbox_Factory.newInstance(dao, api), environment, com.pelritor.notificationinbox.data.InboxSettingsStore_Factory.newInstance(), com.pelritor.notificationinbox.data.RefreshCoordinator_Factory.newInstance(clock), clock, provideDispatcherProviderProvider.get(), provideFeatureLoggerProvider.get());
      }
      return notificationInboxRepository;
    }

    @Override
    public SensorDataEmitter sensorDataEmitter() {
      // BluetoothBroadcastReceiver.Dependencies, the receiver's entry point
      return sensorDataEmitterProvider.get();
    }

    @Override
    public MapDataEmitter mapDataEmitter() {
      // RecordStatsView.Dependencies, the record stats panel's entry point
      return providesMapDataEmitterProvider.get();
    }

    @Override
    public GymWorkouts gymWorkouts() {
      // GymWorkouts.Dependencies, GymWorkouts.initialize(Context)'s entry point
      return gymWorkoutsProvider.get();
    }

    @Override
    public void inject(com.velvadex.android.remote.RemoteControllerService service) {
      // BaseService.ApplicationComponent, the remote controls' injection as they are created
      com.velvadex.android.remote.RemoteControllerService_MembersInjector.injectMEventBus(service, eventBusProvider.get());
      com.velvadex.android.remote.RemoteControllerService_MembersInjector.injectMRecordTimer(service, recordTimerProvider.get());
      com.velvadex.android.remote.RemoteControllerService_MembersInjector.injectMRemoteManager(service, remoteManagerProvider.get());
      com.velvadex.android.remote.RemoteControllerService_MembersInjector.injectMPendingWorkoutManager(service, pendingWorkoutManagerProvider.get());
      com.velvadex.android.remote.RemoteControllerService_MembersInjector.injectMAppConfig(service, appConfig());
      com.velvadex.android.remote.RemoteControllerService_MembersInjector.injectMUserManager(service, provideUserManagerProvider.get());
    }

    @Override
    public void inject(com.velvadex.android.remote.SamsungGearManagerService service) {
      com.velvadex.android.remote.SamsungGearManagerService_MembersInjector.injectMContext(service, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      com.velvadex.android.remote.SamsungGearManagerService_MembersInjector.injectMEventBus(service, eventBusProvider.get());
      com.velvadex.android.remote.SamsungGearManagerService_MembersInjector.injectMRecordTimer(service, recordTimerProvider.get());
      com.velvadex.android.remote.SamsungGearManagerService_MembersInjector.injectMRemoteManager(service, remoteManagerProvider.get());
      com.velvadex.android.remote.SamsungGearManagerService_MembersInjector.injectMAnalytics(service, analyticsManagerProvider.get());
      com.velvadex.android.remote.SamsungGearManagerService_MembersInjector.injectMUserManager(service, provideUserManagerProvider.get());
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

          case 10400: // com.pelritor.routes.data.RoutesRepositoryImpl
          return (T) com.pelritor.routes.data.RoutesRepositoryImpl_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesActivityTypeManagerProvider.get(), singletonCImpl.providesRouteManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.provideFeatureLoggerProvider.get());

          case 10401: // com.pelritor.routes.presentation.util.UnitSystemProviderImpl
          return (T) com.pelritor.routes.presentation.util.UnitSystemProviderImpl_Factory.newInstance(singletonCImpl.provideUserManagerProvider.get());

          case 10402: // com.pelritor.routes.presentation.util.RoutePreviewCache
          return (T) com.pelritor.routes.presentation.util.RoutePreviewCache_Factory.newInstance();

          case 10403: // com.velvadex.android.activity.route.bridge.LegacyUserRouteGateway
          return (T) com.velvadex.android.activity.route.bridge.LegacyUserRouteGateway_Factory.newInstance(singletonCImpl.userRoutePreferenceManagerProvider.get());

          case 300: // com.velvadex.android.premium.PremiumManager
          return (T) new PremiumManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 301: // com.velvadex.android.premium.PremiumProductHelper
          return (T) new PremiumProductHelper();

          case 302: // com.velvadex.android.premium.PremiumProductItem
          return (T) new PremiumProductItem();

          case 303: // com.android.billingclient.api.BillingClient.Builder (config.module.ApplicationModule#providesBillingClientBuilder)
          return (T) singletonCImpl.applicationModule.providesBillingClientBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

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

          case 7100: // com.velvadex.android.dataconsumer.consumers.ActivityFeedSyncConsumer (config.module.ApplicationModule#activityFeedSyncConsumer)
          return (T) singletonCImpl.applicationModule.activityFeedSyncConsumer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.activityFeedSyncEmitterProvider.get());

          case 6801: // com.velvadex.android.activity.settings.SettingsRepository (unscoped, SettingsRepository_Factory)
          return (T) com.velvadex.android.activity.settings.SettingsRepository_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.feedbackSettingsDataSourceProvider.get(), singletonCImpl.voiceSettingsDataSourceProvider.get(), singletonCImpl.workoutDataSourceProvider.get(), singletonCImpl.pendingWorkoutManagerProvider.get(), singletonCImpl.userSettingsHelperProvider.get(), singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 6802: // com.velvadex.android.activity.settings.recentlydeleted.RecentlyDeletedWorkoutViewModel (unscoped)
          return (T) new RecentlyDeletedWorkoutViewModel(singletonCImpl.provideRecentlyDeletedDaoProvider.get(), singletonCImpl.provideWorkoutInfoDaoProvider.get(), singletonCImpl.workoutDataSourceProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.recentlyDeletedWorkoutRepositoryProvider.get(), singletonCImpl.analyticsManagerProvider.get());

          case 6803: // com.velvadex.android.activity.settings.appsettings.recentlydeleted.RecentlyDeletedWorkoutRepository (@Singleton)
          {
            RecentlyDeletedWorkoutRepository instance = new RecentlyDeletedWorkoutRepository();
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            instance.workoutDataSource = singletonCImpl.workoutDataSourceProvider.get();
            instance.workoutInfoDao = singletonCImpl.provideWorkoutInfoDaoProvider.get();
            instance.workoutManager = singletonCImpl.provideWorkoutManagerProvider.get();
            instance.workoutConverter = singletonCImpl.workoutConverterProvider.get();
            instance.pendingWorkoutManager = singletonCImpl.pendingWorkoutManagerProvider.get();
            instance.recentlyDeletedDao = singletonCImpl.provideRecentlyDeletedDaoProvider.get();
            return (T) instance;
          }

          case 6804: // com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat (unscoped)
          {
            DateDurationDistanceSpeedFormat instance = new DateDurationDistanceSpeedFormat();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            DateDurationDistanceSpeedFormat_MembersInjector.injectDateTime(instance, singletonCImpl.dateTimeFormatProvider.get());
            DateDurationDistanceSpeedFormat_MembersInjector.injectDuration(instance, singletonCImpl.durationFormatProvider.get());
            DateDurationDistanceSpeedFormat_MembersInjector.injectDistance(instance, singletonCImpl.distanceFormatProvider.get());
            DateDurationDistanceSpeedFormat_MembersInjector.injectSpeed(instance, singletonCImpl.paceSpeedFormatProvider.get());
            return (T) instance;
          }

          case 8000: { // com.velvadex.android.sync.googlefit.GoogleFitManager (its client: Play services' GoogleApiClient for the fitness sessions API)
            com.velvadex.android.sync.googlefit.GoogleFitManager instance = new com.velvadex.android.sync.googlefit.GoogleFitManager();
            instance.appContext = singletonCImpl.baseApplication();
            instance.client = new com.google.android.gms.common.api.GoogleApiClient.Builder(singletonCImpl.baseApplication()).addApi(com.google.android.gms.fitness.Fitness.SESSIONS_API).build();
            instance.activityTypeManager = singletonCImpl.providesActivityTypeManagerProvider.get();
            com.velvadex.android.sync.mapper.ActivityTypeMapper activityTypeMapper = new com.velvadex.android.sync.mapper.ActivityTypeMapper();
            activityTypeMapper.context = singletonCImpl.baseApplication();
            instance.activityTypeMapper = activityTypeMapper;
            instance.recordSettingsStorage = singletonCImpl.recordSettingsStorageProvider.get();
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            return (T) instance;
          }

          case 8001: // com.velvadex.android.activity.settings.appsettings.SettingsViewModel
          return (T) com.velvadex.android.activity.settings.appsettings.SettingsViewModel_Factory.newInstance(singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.recordTimerProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 9600: // com.velvadex.android.activity.route.viewmodel.RoutesViewModel
          return (T) com.velvadex.android.activity.route.viewmodel.RoutesViewModel_Factory.newInstance(new com.velvadex.android.activity.route.RoutesRepository(singletonCImpl.providesRouteManagerProvider.get(), singletonCImpl.providesActivityTypeManagerProvider.get()), singletonCImpl.activityTypeManagerHelperProvider.get());

          case 9601: // com.velvadex.android.activity.route.viewmodel.RoutesListViewModel
          return (T) new com.velvadex.android.activity.route.viewmodel.RoutesListViewModel(new com.velvadex.android.activity.route.RoutesRepository(singletonCImpl.providesRouteManagerProvider.get(), singletonCImpl.providesActivityTypeManagerProvider.get()));

          case 10350: // com.velvadex.android.activity.friend.viewmodel.FriendListViewModel
          return (T) com.velvadex.android.activity.friend.viewmodel.FriendListViewModel_Factory.newInstance(singletonCImpl.friendListRepository(), singletonCImpl.provideUserManagerProvider.get());

          case 10352: // com.velvadex.android.social.SocialInviteManager (@Singleton)
          return (T) new com.velvadex.android.social.SocialInviteManager(new com.velvadex.android.social.ContactManager());

          case 701: // com.velvadex.android.activity.settings.workoutsettings.delaytimer.DelayTimerSettingsViewModel
          return (T) DelayTimerSettingsViewModel_Factory.newInstance(singletonCImpl.recordSettingsStorageProvider.get());

          case 703: // com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsViewModel (its repository filled by its members injector)
          return (T) com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsViewModel_Factory.newInstance(com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsRepository_Factory.create(singletonCImpl.provideDispatcherProviderProvider, singletonCImpl.voiceSettingsDataSourceProvider, singletonCImpl.formCoachingPreferencesProvider, singletonCImpl.providesFormCoachingStateStorageProvider).get(), singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.formCoachingManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.analyticsManagerProvider.get());

          case 702: // com.velvadex.android.sync.engine.SyncDataEmitter (config.module.ApplicationModule#providesSyncDataEmitter)
          return (T) ApplicationModule_ProvidesSyncDataEmitterFactory.providesSyncDataEmitter(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get());

          case 1100: // com.velvadex.android.workout.photo.WorkoutPhotoUploadScheduler
          return (T) new WorkoutPhotoUploadScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1101: // com.velvadex.android.workout.photo.WorkoutPhotoUploadRetryNotificationHelper
          return (T) new WorkoutPhotoUploadRetryNotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.notificationManager(), singletonCImpl.notificationChannelHelper(), singletonCImpl.workoutPhotoUploadSchedulerProvider.get());

          case 800: // com.velvadex.android.auth.ClientId
          return (T) new ClientId();

          case 801: // okhttp3.OkHttpClient (config.module.ApplicationModule#providesOkHttpClient)
          return (T) ApplicationModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.requestHeadersHttpInterceptor(), new MmfLoggerHttpInterceptor());

          case 802: // com.velvadex.android.config.environment.EnvironmentAlignmentHelper
          return (T) new EnvironmentAlignmentHelper();

          case 803: // com.velvadex.android.analytics.AnalyticsManager
          return (T) singletonCImpl.injectAnalyticsManager(new AnalyticsManager());

          case 804: // com.velvadex.android.config.UacfSdkConfig (config.module.ApplicationModule#providesUasdkConfig)
          return (T) ApplicationModule_ProvidesUasdkConfigFactory.providesUasdkConfig(singletonCImpl.applicationModule, singletonCImpl.baseApplication(), singletonCImpl.clientIdProvider.get(), singletonCImpl.providesOkHttpClientProvider.get(), singletonCImpl.environmentAlignmentHelperProvider.get(), singletonCImpl.analyticsManagerProvider);

          case 805: // io.uacf.identity.sdk.UacfTokenIdentitySdk (config.module.ApplicationModule#provideUacfTokenIdentitySdk)
          return (T) singletonCImpl.applicationModule.provideUacfTokenIdentitySdk(singletonCImpl.providesUasdkConfigProvider.get());

          case 806: // io.uacf.identity.sdk.UacfUserIdentitySdk (config.module.ApplicationModule#provideUacfUserIdentitySdk)
          return (T) singletonCImpl.applicationModule.provideUacfUserIdentitySdk(singletonCImpl.providesUasdkConfigProvider.get());

          case 807: // io.uacf.identity.sdk.UacfUserSessionIdentitySdk (config.module.ApplicationModule#provideUacfUserSessionIdentitySdk)
          return (T) singletonCImpl.applicationModule.provideUacfUserSessionIdentitySdk(singletonCImpl.providesUasdkConfigProvider.get());

          case 808: // com.velvadex.android.registration.UserCreationModelManager
          return (T) new UserCreationModelManager();

          case 809: // com.velvadex.android.user.UserLocationStore
          return (T) new UserLocationStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 810: // com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
          return (T) new PendingAmplitudeEventStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 811: // com.pelritor.activityfeed.data.db.ActivityFeedDatabase_Impl
          return (T) ActivityFeedDatabase.Companion.create(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 812: // unnamed.RetrofitClient (config.module.ApplicationModule#providesAuthenticatedRetrofitClient)
          return (T) singletonCImpl.applicationModule.providesAuthenticatedRetrofitClient(singletonCImpl.authenticationManagerProvider.get(), singletonCImpl.providesOkHttpClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 813: // unnamed.DidomiAuthManager (config.module.ApplicationModule#providesDidomiAuthManager)
          return (T) ApplicationModule_ProvidesDidomiAuthManagerFactory.providesDidomiAuthManager(singletonCImpl.applicationModule, singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), ApplicationModule_ProvidesServerApiUrlBuilderFactory.providesServerApiUrlBuilder(singletonCImpl.applicationModule, singletonCImpl.baseApplication()));

          case 814: // unnamed.DidomiAuthProvider (config.module.ApplicationModule#providesDidomiAuthProvider)
          return (T) ApplicationModule_ProvidesDidomiAuthProviderFactory.providesDidomiAuthProvider(singletonCImpl.applicationModule, singletonCImpl.providesDidomiAuthManagerProvider.get(), singletonCImpl.provideFeatureLoggerProvider.get());

          case 815: // com.pelritor.privacy.presentation.didomi.DidomiRegionOverrideStore
          return (T) new DidomiRegionOverrideStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 816: // com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl
          return (T) new DidomiConsentSdkImpl(singletonCImpl.provideFeatureLoggerProvider.get(), singletonCImpl.providesDidomiAuthProviderProvider.get(), singletonCImpl.didomiRegionOverrideStoreProvider.get());

          case 817: // com.velvadex.android.auth.AuthenticationManager
          return (T) new AuthenticationManager(singletonCImpl.provideUacfUserSessionIdentitySdkProvider.get(), singletonCImpl.provideUacfUserIdentitySdkProvider.get(), singletonCImpl.provideUacfTokenIdentitySdkProvider.get(), singletonCImpl.userCreationModelManagerProvider, singletonCImpl.dataPrivacyConsentsManagerProvider, singletonCImpl.userLocationStoreProvider.get(), singletonCImpl.bindConsentSdkProvider, singletonCImpl.analyticsManagerProvider, singletonCImpl.pendingAmplitudeEventStoreProvider.get(), singletonCImpl.activityTypeRefreshManagerProvider, singletonCImpl.clearActivityFeedUseCaseProvider, singletonCImpl.provideDispatcherProviderProvider.get());

          case 818: // unnamed.AuthProvider (config.module.ApplicationModule#providesAuthProvider)
          return (T) singletonCImpl.applicationModule.providesAuthProvider(singletonCImpl.providesUasdkConfigProvider.get());

          case 819: // unnamed.ConsentServiceSdk (config.module.ApplicationModule#providesUacfConsentServiceSdk)
          return (T) ApplicationModule_ProvidesUacfConsentServiceSdkFactory.providesUacfConsentServiceSdk(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesOkHttpClientProvider.get(), singletonCImpl.providesAuthProviderProvider.get(), singletonCImpl.providesUasdkConfigProvider.get(), new UserPreferredLanguageHelper());

          case 820: // com.velvadex.android.dataprivacy.OptionalConsentStore
          return (T) new OptionalConsentStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 821: // unnamed.UacfVariantSdk (config.module.ApplicationModule#providesVariantSdk)
          return (T) ApplicationModule_ProvidesVariantSdkFactory.providesVariantSdk(singletonCImpl.applicationModule, singletonCImpl.providesUasdkConfigProvider.get());

          case 822: // com.velvadex.android.rollout.RolloutOverridePreferences
          return (T) new RolloutOverridePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 823: // unnamed.FeatureAnalytics (config.module.FeatureAnalyticsModule#provideFeatureAnalytics)
          return (T) FeatureAnalyticsModule.INSTANCE.provideFeatureAnalytics(singletonCImpl.analyticsManagerProvider.get());

          case 824: // com.velvadex.android.rollout.RolloutManager
          return (T) singletonCImpl.injectRolloutManager(new RolloutManager());

          case 825: // com.velvadex.android.dataprivacy.DataPrivacyConsentsManager
          return (T) singletonCImpl.injectDataPrivacyConsentsManager(new DataPrivacyConsentsManager());

          case 826: // com.velvadex.android.common.CustomUrlBuilder (config.module.ApplicationModule#provideUrlBuilder)
          return (T) singletonCImpl.applicationModule.provideUrlBuilder(singletonCImpl.providesUasdkConfigProvider.get());

          case 827: // com.velvadex.android.common.GzipUaProviderImpl (config.module.ApplicationModule#provideGzipUaProvider)
          return (T) ApplicationModule.provideGzipUaProvider(singletonCImpl.baseApplication(), singletonCImpl.provideUrlBuilderProvider.get(), singletonCImpl.clientIdProvider.get(), singletonCImpl.providesOkHttpClientProvider.get(), singletonCImpl.authenticationManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 828: // unnamed.ActivityTypeManager (config.module.ApplicationModule#providesActivityTypeManager)
          return (T) singletonCImpl.applicationModule.providesActivityTypeManager(singletonCImpl.provideGzipUaProviderProvider.get());

          case 829: // com.velvadex.android.activity.activitytype.ActivityTypeRefreshManager
          return (T) new ActivityTypeRefreshManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesActivityTypeManagerProvider, singletonCImpl.provideUserManagerProvider, singletonCImpl.provideDispatcherProviderProvider.get());

          case 830: // com.velvadex.android.common.AnalyticsDebugCache
          return (T) new AnalyticsDebugCache();

          case 831: // com.google.firebase.analytics.FirebaseAnalytics (config.module.ApplicationModule#providesFirebaseAnalytics)
          return (T) ApplicationModule_ProvidesFirebaseAnalyticsFactory.providesFirebaseAnalytics(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 832: // com.google.firebase.crashlytics.FirebaseCrashlytics (config.module.ApplicationModule#providesFirebaseCrashlytics)
          return (T) ApplicationModule_ProvidesFirebaseCrashlyticsFactory.providesFirebaseCrashlytics(singletonCImpl.applicationModule);

          case 833: // com.velvadex.android.analytics.appsflyer.AppsFlyerDeepLinkRouter
          return (T) new AppsFlyerDeepLinkRouter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 834: // com.velvadex.android.analytics.appsflyer.AppsFlyerManager
          return (T) new AppsFlyerManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appConfig(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.appsFlyerDeepLinkRouterProvider.get());

          case 835: // com.velvadex.android.analytics.UacfSessionTracker (config.module.ApplicationModule#provideUacfSessionTracker)
          return (T) singletonCImpl.applicationModule.provideUacfSessionTracker(singletonCImpl.baseApplication());

          case 836: // com.velvadex.android.analytics.queue.AmplitudeEventUploader
          return (T) new AmplitudeEventUploader();

          case 837: // com.velvadex.android.analytics.queue.PendingAmplitudeEventFlusher
          return (T) new PendingAmplitudeEventFlusher(singletonCImpl.pendingAmplitudeEventStoreProvider.get(), singletonCImpl.amplitudeEventUploaderProvider.get(), singletonCImpl.appConfig(), singletonCImpl.providesUasdkConfigProvider.get());

          case 838: // unnamed.AmplitudeQueueFlushWorkerAssistedFactory (worker.AmplitudeQueueFlushWorker_HiltModule)
          return (T) new AmplitudeQueueFlushWorkerAssistedFactory(AmplitudeQueueFlushWorker_Factory.create(singletonCImpl.pendingAmplitudeEventFlusherProvider));

          case 8950: // unnamed.PendingWorkoutWorkerAssistedFactory (worker.PendingWorkoutWorker_HiltModule)
          return (T) new PendingWorkoutWorkerAssistedFactory(PendingWorkoutWorker_Factory.create(singletonCImpl.pendingWorkoutManagerProvider, singletonCImpl.provideUserManagerProvider));

          case 9500: // unnamed.PremiumStatusWorkerAssistedFactory (worker.PremiumStatusWorker_HiltModule)
          return (T) new PremiumStatusWorkerAssistedFactory(PremiumStatusWorker_Factory.create(singletonCImpl.premiumStatusProcessProvider, singletonCImpl.provideUserManagerProvider));

          case 9501: // com.velvadex.android.sync.engine.BackgroundSyncEngineCallback
          return (T) new BackgroundSyncEngineCallback(singletonCImpl.providesSyncDataEmitterProvider.get());

          case 9502: // unnamed.MmfSyncBackgroundWorkerAssistedFactory (worker.MmfSyncBackgroundWorker_HiltModule)
          return (T) new MmfSyncBackgroundWorkerAssistedFactory(MmfSyncBackgroundWorker_Factory.create(singletonCImpl.providesForceUpdateProvider, singletonCImpl.providesSyncSchedulerProvider, singletonCImpl.backgroundSyncEngineCallbackProvider));

          case 9504: // unnamed.UserInfoWorkerAssistedFactory (worker.UserInfoWorker_HiltModule): the height and weight dialog enqueues it
          return (T) new unnamed.UserInfoWorkerAssistedFactory(com.velvadex.android.worker.UserInfoWorker_Factory.create(singletonCImpl.provideUacfUserIdentitySdkProvider, () -> new UserPreferredLanguageHelper(), singletonCImpl.permissionsManagerProvider, singletonCImpl.provideUserManagerProvider, singletonCImpl.userHeightWeightStorageProvider));

          case 9503: // unnamed.UserLocationWorkerAssistedFactory (worker.UserLocationWorker_HiltModule)
          return (T) new UserLocationWorkerAssistedFactory(UserLocationWorker_Factory.create(singletonCImpl.userLocationStoreProvider, singletonCImpl.locationManagerProvider));

          case 839: // com.pelritor.activityfeed.domain.usecase.ClearActivityFeedUseCase
          return (T) new ClearActivityFeedUseCase(singletonCImpl.activityFeedDatabaseProvider.get());

          case 840: // com.velvadex.android.config.CustomUaProviderImpl (config.module.ApplicationModule#provideUaProvider)
          return (T) ApplicationModule.provideUaProvider(singletonCImpl.baseApplication(), singletonCImpl.provideUrlBuilderProvider.get(), singletonCImpl.clientIdProvider.get(), singletonCImpl.providesOkHttpClientProvider.get(), singletonCImpl.authenticationManagerProvider.get());

          case 841: // unnamed.UserManager2 (config.module.ApplicationModule#provideUserManager)
          return (T) singletonCImpl.applicationModule.provideUserManager(singletonCImpl.provideUaProviderProvider.get());

          case 1300: // com.velvadex.android.analytics.EcommManager
          return (T) new EcommManager(singletonCImpl.analyticsManagerProvider.get());

          case 1301: // com.velvadex.android.commands.deeplink.BranchManager
          return (T) singletonCImpl.injectBranchManager(new BranchManager());

          case 1302: // com.velvadex.android.premium.google.PurchaseAcknowledgementHandler
          return (T) PurchaseAcknowledgementHandler_Factory.newInstance(singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 1303: // com.velvadex.android.premium.google.GoogleBillingHelper
          return (T) singletonCImpl.injectGoogleBillingHelper(GoogleBillingHelper_Factory.newInstance());

          case 6600: // unnamed.PremiumStatusManager (config.module.ApplicationModule#providesPremiumStatusManager)
          return (T) ApplicationModule_ProvidesPremiumStatusManagerFactory.providesPremiumStatusManager(singletonCImpl.applicationModule, singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), ApplicationModule_ProvidesServerApiUrlBuilderFactory.providesServerApiUrlBuilder(singletonCImpl.applicationModule, singletonCImpl.baseApplication()));

          case 6601: // com.velvadex.android.premium.PremiumStatusProcess
          return (T) new PremiumStatusProcess(singletonCImpl.providesPremiumStatusManagerProvider.get(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.googleBillingHelperProvider.get());

          case 6602: // com.velvadex.android.premium.SubscriptionMessagingCoordinator
          return (T) singletonCImpl.injectSubscriptionMessagingCoordinator2(new SubscriptionMessagingCoordinator());

          case 1304: // com.velvadex.android.record.finish.GoogleAdsManager (config.module.ApplicationModule#providesGoogleAdsManager)
          return (T) ApplicationModule_ProvidesGoogleAdsManagerFactory.providesGoogleAdsManager(singletonCImpl.applicationModule, singletonCImpl.baseApplication(), singletonCImpl.rolloutManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.providesUasdkConfigProvider.get());

          case 1305: // com.velvadex.android.device.atlas.AtlasRolloutManagerImpl
          return (T) new AtlasRolloutManagerImpl(singletonCImpl.rolloutManagerProvider.get());

          case 1306: // com.google.firebase.messaging.FirebaseMessaging (config.module.ApplicationModule#providesFirebaseMessaging)
          return (T) ApplicationModule_ProvidesFirebaseMessagingFactory.providesFirebaseMessaging(singletonCImpl.applicationModule);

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
          return (T) singletonCImpl.applicationModule.provideUserGoalManager(singletonCImpl.provideUaProviderProvider.get());

          case 1313: // unnamed.UserGoalProgressManager (config.module.ApplicationModule#provideUserGoalProgressManager)
          return (T) singletonCImpl.applicationModule.provideUserGoalProgressManager(singletonCImpl.provideUaProviderProvider.get());

          case 1314: // unnamed.UnauthenticatedRetrofitClient (config.module.ApplicationModule#providesUnauthenticatedRetrofitClient)
          return (T) ApplicationModule_ProvidesUnauthenticatedRetrofitClientFactory.providesUnauthenticatedRetrofitClient(singletonCImpl.applicationModule, singletonCImpl.providesOkHttpClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1315: // unnamed.VersionStatusApi (config.module.ApplicationModule#providesVersionStatus)
          return (T) ApplicationModule_ProvidesVersionStatusFactory.providesVersionStatus(singletonCImpl.applicationModule, singletonCImpl.providesUnauthenticatedRetrofitClientProvider.get(), singletonCImpl.provideUrlBuilderProvider.get());

          case 1316: // com.velvadex.android.versionstatus.VersionStatusManager (config.module.ApplicationModule#providesVersionStatusManager)
          return (T) ApplicationModule_ProvidesVersionStatusManagerFactory.providesVersionStatusManager(singletonCImpl.applicationModule, singletonCImpl.providesVersionStatusProvider.get());

          case 1317: // com.velvadex.android.config.ForceUpdate (config.module.ApplicationModule#providesForceUpdate)
          return (T) ApplicationModule_ProvidesForceUpdateFactory.providesForceUpdate(singletonCImpl.applicationModule, singletonCImpl.baseApplication(), singletonCImpl.providesVersionStatusManagerProvider.get(), singletonCImpl.rolloutManagerProvider.get(), singletonCImpl.providesVariantSdkProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());
          case 1200: // com.velvadex.android.media.MediaEmitter (config.module.ApplicationModule#providesMediaEmitter)
          return (T) ApplicationModule_ProvidesMediaEmitterFactory.providesMediaEmitter(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get());

          case 1201: // unnamed.FilemobileCredentialManager (config.module.ApplicationModule#provideFilemobileCredentialManager)
          return (T) singletonCImpl.applicationModule.provideFilemobileCredentialManager(singletonCImpl.provideUaProviderProvider.get());

          case 1202: // com.velvadex.android.media.MediaUploadManager
          return (T) singletonCImpl.injectMediaUploadManager(MediaUploadManager_Factory.newInstance());

          case 1203: // unnamed.WorkoutPhotoUploadWorkerAssistedFactory (workout.photo.WorkoutPhotoUploadWorker_HiltModule)
          return (T) new WorkoutPhotoUploadWorkerAssistedFactory(WorkoutPhotoUploadWorker_Factory.create(singletonCImpl.mediaUploadManagerProvider, WorkoutPhotoUploadFailureClassifier::new, singletonCImpl.workoutPhotoUploadRetryNotificationHelperProvider, singletonCImpl.providesMediaEmitterProvider));

          case 1204: // unnamed.ActivityStoryManager (config.module.ApplicationModule#provideActivityStoryManager)
          return (T) singletonCImpl.applicationModule.provideActivityStoryManager(singletonCImpl.provideGzipUaProviderProvider.get());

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
          return (T) singletonCImpl.applicationModule.provideNotificationSettingsDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2601: // unnamed.NotificationSettingsDao (config.module.ApplicationModule#provideNotificationSettingsDao)
          return (T) singletonCImpl.applicationModule.provideNotificationSettingsDao(singletonCImpl.provideNotificationSettingsDatabaseProvider.get());

          case 2602: // unnamed.NotificationSubscriptionManager (config.module.ApplicationModule#providesNotificationSubscriptionManager)
          return (T) ApplicationModule_ProvidesNotificationSubscriptionManagerFactory.providesNotificationSubscriptionManager(singletonCImpl.applicationModule, singletonCImpl.provideUaProviderProvider.get());

          case 2603: // com.velvadex.android.dal.notificationsettings.NotificationSettingsStore (config.module.ApplicationModule#provideNotificationSettingsStore)
          return (T) singletonCImpl.applicationModule.provideNotificationSettingsStore(singletonCImpl.providesNotificationSubscriptionManagerProvider.get(), singletonCImpl.cloudMessagingManagerProvider.get(), singletonCImpl.provideNotificationSettingsDaoProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 2604: // com.velvadex.android.common.PermissionsManager
          {
            LocationPreferences locationPreferences = new LocationPreferences();
            LocationPreferences_MembersInjector.injectContext(locationPreferences, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            PermissionPrefs permissionPrefs = new PermissionPrefs();
            PermissionPrefs_MembersInjector.injectContext(permissionPrefs, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) PermissionsManager_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), locationPreferences, permissionPrefs, singletonCImpl.provideDispatcherProviderProvider.get());
          }

          case 2605: // com.velvadex.android.messaging.onesignal.OneSignalIAMManager (config.module.ApplicationModule#providesOneSignalIAMManager)
          return (T) ApplicationModule_ProvidesOneSignalIAMManagerFactory.providesOneSignalIAMManager(singletonCImpl.applicationModule, singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.baseApplication(), singletonCImpl.externalActivityLaunchManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 2606: // com.velvadex.android.messaging.onesignal.OneSignalManager (config.module.ApplicationModule#providesOneSignalManager)
          return (T) ApplicationModule_ProvidesOneSignalManagerFactory.providesOneSignalManager(singletonCImpl.applicationModule, singletonCImpl.baseApplication(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.permissionsManagerProvider.get(), singletonCImpl.provideNotificationSettingsStoreProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.providesOneSignalIAMManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.notificationManager());

          case 2607: // unnamed.ZendeskAuthManager (config.module.ApplicationModule#providesZendeskAuthManager)
          return (T) singletonCImpl.applicationModule.providesZendeskAuthManager(singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), ApplicationModule_ProvidesServerApiUrlBuilderFactory.providesServerApiUrlBuilder(singletonCImpl.applicationModule, singletonCImpl.baseApplication()));

          case 2612: // unnamed.SupportSessionUploadManager (config.module.ApplicationModule#providesSupportSessionUploadManager)
          return (T) ApplicationModule_ProvidesSupportSessionUploadManagerFactory.providesSupportSessionUploadManager(singletonCImpl.applicationModule, singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), ApplicationModule_ProvidesServerApiUrlBuilderFactory.providesServerApiUrlBuilder(singletonCImpl.applicationModule, singletonCImpl.baseApplication()));

          case 2610: // com.velvadex.android.configuration.ConfigurationManager
          return (T) new ConfigurationManager();

          case 3100: // com.velvadex.android.config.CoreAppDataEmitter (config.module.ApplicationModule#providesCoreAppDataEmitter)
          return (T) ApplicationModule_ProvidesCoreAppDataEmitterFactory.providesCoreAppDataEmitter(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get());

          case 3101: // com.velvadex.android.dataconsumer.consumers.CoreAppDataConsumer (config.module.ApplicationModule#coreAppDataConsumer)
          return (T) singletonCImpl.applicationModule.coreAppDataConsumer(singletonCImpl.providesCoreAppDataEmitterProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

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
          return (T) singletonCImpl.applicationModule.provideFileDigestUtil();

          case 3109: // com.velvadex.android.device.atlas.firmware.AtlasFileDownloadUtil
          return (T) AtlasFileDownloadUtil_Factory.newInstance(singletonCImpl.providesOkHttpClientProvider.get(), singletonCImpl.authenticationManagerProvider.get());

          case 3110: // com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager
          return (T) singletonCImpl.injectAtlasFirmwareUpdateManager(new AtlasFirmwareUpdateManager());

          case 3111: // com.velvadex.android.sync.shealth.data.SHealthDataEmitter (config.module.ApplicationModule#sHealthDataEmitter)
          return (T) singletonCImpl.applicationModule.sHealthDataEmitter();

          case 3112: // com.velvadex.android.sync.shealth.SHealthConnectManager
          return (T) singletonCImpl.injectSHealthConnectManager(new SHealthConnectManager());

          case 3113: // com.velvadex.android.dal.workouts.WorkoutDatabase (config.module.ApplicationModule#provideWorkoutDatabase)
          return (T) singletonCImpl.applicationModule.provideWorkoutDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3114: // unnamed.WorkoutInfoDao (config.module.ApplicationModule#provideWorkoutInfoDao)
          return (T) singletonCImpl.applicationModule.provideWorkoutInfoDao(singletonCImpl.provideWorkoutDatabaseProvider.get());

          case 3115: // com.velvadex.android.dal.workouts.RecentlyDeletedWorkoutsDatabase (config.module.ApplicationModule#provideRecentlyDeletedWorkoutsDatabase)
          return (T) singletonCImpl.applicationModule.provideRecentlyDeletedWorkoutsDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3116: // unnamed.RecentlyDeletedDao (config.module.ApplicationModule#provideRecentlyDeletedDao)
          return (T) singletonCImpl.applicationModule.provideRecentlyDeletedDao(singletonCImpl.provideRecentlyDeletedWorkoutsDatabaseProvider.get());

          case 3117: // unnamed.UserStatsManager (config.module.ApplicationModule#provideUserStatsManager)
          return (T) singletonCImpl.applicationModule.provideUserStatsManager(singletonCImpl.provideUaProviderProvider.get());

          case 3118: // unnamed.RemoteConnectionManager (config.module.ApplicationModule#provideRemoteConnectionManager)
          return (T) singletonCImpl.applicationModule.provideRemoteConnectionManager(singletonCImpl.provideUaProviderProvider.get());

          case 3119: // unnamed.PendingWorkoutsDao (config.module.ApplicationModule#providePendingWorkoutsDao)
          return (T) singletonCImpl.applicationModule.providePendingWorkoutsDao(singletonCImpl.provideWorkoutDatabaseProvider.get());

          case 3120: // unnamed.TimeSeriesDao (config.module.ApplicationModule#provideTimeSeriesDao)
          return (T) singletonCImpl.applicationModule.provideTimeSeriesDao(singletonCImpl.provideWorkoutDatabaseProvider.get());

          case 3121: // unnamed.RecentActivityDao (config.module.ApplicationModule#provideRecentActivityDao)
          return (T) singletonCImpl.applicationModule.provideRecentActivityDao(singletonCImpl.provideWorkoutDatabaseProvider.get());

          case 3122: // unnamed.PendingWorkoutPhotoUriDao (config.module.ApplicationModule#providePendingWorkoutPhotoUriDao)
          return (T) singletonCImpl.applicationModule.providePendingWorkoutPhotoUriDao(singletonCImpl.provideWorkoutDatabaseProvider.get());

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
          return (T) ApplicationModule_ProvidesPopupDataEmitterFactory.providesPopupDataEmitter(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get());

          case 3203: // com.velvadex.android.record.popups.PopupSettings
          {
            PopupSettings instance = PopupSettings_Factory.newInstance();
            PopupSettings_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            PopupSettings_MembersInjector.injectPopupDataEmitter(instance, singletonCImpl.providesPopupDataEmitterProvider.get());
            PopupSettings_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            return (T) instance;
          }

          case 3204: // com.velvadex.android.common.battery.BatteryOptimizationManager (config.module.ApplicationModule#providesBatteryOptimizationManager)
          return (T) singletonCImpl.applicationModule.providesBatteryOptimizationManager(singletonCImpl.baseApplication(), singletonCImpl.systemSettingsProvider.get(), singletonCImpl.popupSettingsProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 3205: // com.velvadex.android.dataconsumer.consumers.SyncDataConsumer (config.module.ApplicationModule#providesSyncDataConsumer)
          return (T) ApplicationModule_ProvidesSyncDataConsumerFactory.providesSyncDataConsumer(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesSyncDataEmitterProvider.get());

          case 3206: // com.velvadex.android.event.EventBus (@ForApplication)
          return (T) new EventBus();

          case 3207: // com.fennora.sync.provider.internal.model.SyncV2OpBase (unscoped: a new op for each sync)
          return (T) new SyncV2OpBase();

          case 3208: // com.fennora.sync.engine.SyncEngine<MmfSyncGroup> (config.module.ApplicationModule#providesSyncEngine)
          return (T) ApplicationModule_ProvidesSyncEngineFactory.providesSyncEngine(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new MmfSyncEngineDelegate(singletonCImpl.syncV2OpBaseProvider, singletonCImpl.eventBusProvider.get()));

          case 3209: // com.velvadex.android.sync.engine.MmfSyncSchedulerDelegate (config.module.ApplicationModule#providesSyncSchedulerDelegate)
          return (T) ApplicationModule_ProvidesSyncSchedulerDelegateFactory.providesSyncSchedulerDelegate(singletonCImpl.applicationModule, singletonCImpl.providesSyncEngineProvider.get(), singletonCImpl.providesAuthProviderProvider.get());

          case 3210: // com.velvadex.android.sync.engine.MmfSyncScheduler (config.module.ApplicationModule#providesSyncScheduler)
          return (T) ApplicationModule_ProvidesSyncSchedulerFactory.providesSyncScheduler(singletonCImpl.applicationModule, singletonCImpl.providesSyncSchedulerDelegateProvider.get(), singletonCImpl.providesSyncDataConsumerProvider.get());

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
          return (T) ApplicationModule_ProvidesRecordEmitterFactory.providesRecordEmitter(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get());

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
          return (T) singletonCImpl.applicationModule.sensorDataEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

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
          return (T) ApplicationModule_ProvidesPendingWorkoutDataEmitterFactory.providesPendingWorkoutDataEmitter(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get());

          case 3237: // com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter (config.module.ApplicationModule#providesTrainingPlanDataEmitter)
          return (T) ApplicationModule_ProvidesTrainingPlanDataEmitterFactory.providesTrainingPlanDataEmitter(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get());

          case 3238: // com.velvadex.android.dataconsumer.consumers.RecordConsumer (config.module.ApplicationModule#providesRecordConsumer)
          return (T) ApplicationModule_ProvidesRecordConsumerFactory.providesRecordConsumer(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesRecordEmitterProvider.get());

          case 4010: // com.velvadex.android.device.managers.ConnectionStateManager (config.module.ApplicationModule#providesConnectionStateManager)
          return (T) ApplicationModule_ProvidesConnectionStateManagerFactory.providesConnectionStateManager(singletonCImpl.applicationModule);

          case 4013: // unnamed.HrDeviceStateStorage (config.module.ApplicationModule#providesHrDeviceStateStorage)
          return (T) ApplicationModule_ProvidesHrDeviceStateStorageFactory.providesHrDeviceStateStorage(singletonCImpl.applicationModule, singletonCImpl.baseApplication());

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
          return (T) singletonCImpl.applicationModule.provideUacfPasswordIdentitySdk(singletonCImpl.providesUasdkConfigProvider.get());

          case 4032: // com.ua.zenvenix.internal.promotional.PromotionalManager (config.module.ApplicationModule#providePromotionalManager)
          return (T) singletonCImpl.applicationModule.providePromotionalManager(singletonCImpl.provideUaProviderProvider.get());

          case 4033: // unnamed.ProfilePhotoManager (config.module.ApplicationModule#provideUserProfilePictureManager)
          return (T) singletonCImpl.applicationModule.provideUserProfilePictureManager(singletonCImpl.provideUaProviderProvider.get());

          case 4036: // com.velvadex.android.config.AppFlavorProvider (@Singleton, @Inject constructor, no factory file)
          return (T) new AppFlavorProvider(singletonCImpl.appConfig(), singletonCImpl.rolloutManagerProvider.get());

          case 4037: // com.velvadex.android.common.ImageCache (ApplicationModule#providesImageCache, @Singleton)
          return (T) ApplicationModule_ProvidesImageCacheFactory.providesImageCache(singletonCImpl.applicationModule, singletonCImpl.baseApplication());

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
          return (T) singletonCImpl.applicationModule.provideTrainingPlanSessionManager(singletonCImpl.provideUaProviderProvider.get());

          case 3240: // unnamed.WorkoutManager2 (config.module.ApplicationModule#providesWorkoutManager: the gzip SDK provider's workout manager)
          return (T) singletonCImpl.applicationModule.providesWorkoutManager(singletonCImpl.provideGzipUaProviderProvider.get());

          case 3241: // com.velvadex.android.dataconsumer.consumers.DeviceDataConsumer (config.module.ApplicationModule#providesDeviceDataConsumer)
          return (T) ApplicationModule_ProvidesDeviceDataConsumerFactory.providesDeviceDataConsumer(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesDeviceDataEmitterProvider.get());

          case 3242: // com.velvadex.android.dataconsumer.consumers.PendingWorkoutConsumer (config.module.ApplicationModule#providesPendingWorkoutConsumer)
          return (T) ApplicationModule_ProvidesPendingWorkoutConsumerFactory.providesPendingWorkoutConsumer(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesPendingWorkoutDataEmitterProvider.get());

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

          case 5000: // com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment (unscoped, PrivacyConsentSaveFailureAlertDialogFragment_Factory)
          {
            PrivacyConsentSaveFailureAlertDialogFragment instance = PrivacyConsentSaveFailureAlertDialogFragment_Factory.newInstance();
            BaseDialogFragment_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
            BaseDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
            BaseDialogFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
            BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, LayoutInflater.from(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
            BaseDialogFragment_MembersInjector.injectProgressController(instance, new MultiProgressController());
            PrivacyConsentSaveFailureAlertDialogFragment_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            return (T) instance;
          }

          case 5001: // com.velvadex.android.activity.format.EmailFormat (unscoped, EmailFormat_Factory)
          {
            EmailFormat instance = EmailFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5002: // com.velvadex.android.activity.format.HeightFormat (unscoped, HeightFormat_Factory)
          {
            HeightFormat instance = HeightFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5003: // com.velvadex.android.activity.format.WeightFormat (unscoped, WeightFormat_Factory)
          {
            WeightFormat instance = WeightFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5004: // com.velvadex.android.activity.format.WorkoutNameFormat (WorkoutNameFormat_Factory)
          {
            WorkoutNameFormat instance = WorkoutNameFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            WorkoutNameFormat_MembersInjector.injectActivityTypeManager(instance, singletonCImpl.providesActivityTypeManagerProvider.get());
            WorkoutNameFormat_MembersInjector.injectActionToVerbFormat(instance, singletonCImpl.actionToVerbFormatProvider.get());
            WorkoutNameFormat_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            WorkoutNameFormat_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
            WorkoutNameFormat_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
            return (T) instance;
          }

          case 5005: // com.velvadex.android.activity.login.UserCreationAndLoginHelper (unscoped)
          {
            UserCreationAndLoginHelper instance = new UserCreationAndLoginHelper();
            UserCreationAndLoginHelper_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            UserCreationAndLoginHelper_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
            UserCreationAndLoginHelper_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
            return (T) instance;
          }

          case 5006: // com.velvadex.android.common.KeyboardLayoutAdjustment (unscoped)
          return (T) new KeyboardLayoutAdjustment();

          case 5007: // com.velvadex.android.config.ApplicationLifecycle (ApplicationLifecycle_Factory)
          {
            ApplicationLifecycle instance = ApplicationLifecycle_Factory.newInstance();
            ApplicationLifecycle_MembersInjector.injectApplicationContext(instance, singletonCImpl.baseApplication());
            ApplicationLifecycle_MembersInjector.injectAtlasRolloutManagerImpl(instance, singletonCImpl.atlasRolloutManagerImplProvider.get());
            ApplicationLifecycle_MembersInjector.injectSyncScheduler(instance, singletonCImpl.providesSyncSchedulerProvider.get());
            ApplicationLifecycle_MembersInjector.injectAppStartUpProcess(instance, singletonCImpl.appStartUpProcessProvider.get());
            ApplicationLifecycle_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
            ApplicationLifecycle_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            ApplicationLifecycle_MembersInjector.injectGoogleBillingHelper(instance, singletonCImpl.googleBillingHelperProvider.get());
            ApplicationLifecycle_MembersInjector.injectRecordManager(instance, singletonCImpl.recordManagerProvider.get());
            ApplicationLifecycle_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            ApplicationLifecycle_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            ApplicationLifecycle_MembersInjector.injectShoeOobeGearCallback(instance, singletonCImpl.shoeOobeGearCreationCallbackProvider.get());
            ApplicationLifecycle_MembersInjector.injectAtlasFirmwareIntegrationCallback(instance, singletonCImpl.provideAtlasFirmwareIntegrationCallbackProvider.get());
            ApplicationLifecycle_MembersInjector.injectConnectionStateProvider(instance, singletonCImpl.providesConnectionStateManagerProvider.get());
            ApplicationLifecycle_MembersInjector.injectAtlasShoeHomeLoader(instance, singletonCImpl.atlasShoeHomeLoaderImplProvider.get());
            ApplicationLifecycle_MembersInjector.injectCoreAppDataEmitter(instance, singletonCImpl.providesCoreAppDataEmitterProvider.get());
            return (T) instance;
          }

          case 5008: // com.velvadex.android.config.ForegroundStartupGate (ForegroundStartupGate_Factory)
          {
            ForegroundStartupGate instance = ForegroundStartupGate_Factory.newInstance();
            ForegroundStartupGate_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
            ForegroundStartupGate_MembersInjector.injectApplicationLifecycle(instance, singletonCImpl.applicationLifecycleProvider.get());
            ForegroundStartupGate_MembersInjector.injectOneSignalManager(instance, singletonCImpl.providesOneSignalManagerProvider.get());
            ForegroundStartupGate_MembersInjector.injectGymWorkouts(instance, singletonCImpl.gymWorkoutsProvider.get());
            ForegroundStartupGate_MembersInjector.injectAppsFlyerManager(instance, singletonCImpl.appsFlyerManagerProvider.get());
            ForegroundStartupGate_MembersInjector.injectConsentSdk(instance, singletonCImpl.bindConsentSdkProvider.get());
            ForegroundStartupGate_MembersInjector.injectDidomiConsentAnalyticsTracker(instance, singletonCImpl.didomiConsentAnalyticsTrackerProvider.get());
            ForegroundStartupGate_MembersInjector.injectVendorConsentTracker(instance, singletonCImpl.vendorConsentTrackerProvider.get());
            ForegroundStartupGate_MembersInjector.injectCoreAppDataConsumer(instance, singletonCImpl.coreAppDataConsumerProvider.get());
            return (T) instance;
          }

          case 5009: // com.velvadex.android.config.environment.ApiEnvironmentSwitcher
          return (T) new ApiEnvironmentSwitcher(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesUasdkConfigProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.recordTimerProvider.get(), singletonCImpl.providesFitnessSessionServiceSdkProvider.get(), singletonCImpl.settingsRepositoryProvider, singletonCImpl.provideDispatcherProviderProvider.get());

          case 5010: // com.velvadex.android.dal.workouts.pending.PendingWorkoutManager (PendingWorkoutManager_Factory)
          {
            PendingWorkoutManager instance = PendingWorkoutManager_Factory.newInstance();
            PendingWorkoutManager_MembersInjector.injectWorkoutDataSource(instance, singletonCImpl.workoutDataSourceProvider.get());
            PendingWorkoutManager_MembersInjector.injectCreatePendingWorkoutProvider(instance, singletonCImpl.createPendingWorkoutTaskProvider);
            PendingWorkoutManager_MembersInjector.injectDeletePendingWorkoutProvider(instance, singletonCImpl.deletePendingWorkoutProvider);
            PendingWorkoutManager_MembersInjector.injectDeleteAllCompletePendingWorkoutProvider(instance, singletonCImpl.deleteAllCompletePendingWorkoutTaskProvider);
            PendingWorkoutManager_MembersInjector.injectPendingWorkoutProcessor(instance, singletonCImpl.pendingWorkoutProcessorProvider.get());
            PendingWorkoutManager_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            PendingWorkoutManager_MembersInjector.injectRecordStatsStorage(instance, singletonCImpl.recordStatsStorageProvider.get());
            PendingWorkoutManager_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            return (T) instance;
          }

          case 5011: // com.velvadex.android.dal.workouts.pending.WorkoutConverter (unscoped)
          return (T) new WorkoutConverter();

          case 5012: // com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController (unscoped, ExistingUserConsentNavigationController_Factory)
          {
            ExistingUserConsentNavigationController instance = ExistingUserConsentNavigationController_Factory.newInstance();
            ExistingUserConsentNavigationController_MembersInjector.injectDataPrivacyConsentsManager(instance, singletonCImpl.dataPrivacyConsentsManagerProvider.get());
            ExistingUserConsentNavigationController_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            ExistingUserConsentNavigationController_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            ExistingUserConsentNavigationController_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            ExistingUserConsentNavigationController_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            return (T) instance;
          }

          case 5013: // com.velvadex.android.dataprivacy.GetUnacceptedConsentsStatusTask (unscoped, GetUnacceptedConsentsStatusTask_Factory)
          {
            GetUnacceptedConsentsStatusTask instance = GetUnacceptedConsentsStatusTask_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get());
            GetUnacceptedConsentsStatusTask_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            GetUnacceptedConsentsStatusTask_MembersInjector.injectDataPrivacyConsentsManager(instance, singletonCImpl.dataPrivacyConsentsManagerProvider.get());
            GetUnacceptedConsentsStatusTask_MembersInjector.injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, singletonCImpl.privacyConsentSaveFailureAlertDialogFragmentProvider);
            return (T) instance;
          }

          case 5014: // com.velvadex.android.device.DeviceManagerWrapper
          {
            DeviceManagerWrapper instance = new DeviceManagerWrapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.permissionsManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.recordTimerProvider.get(), singletonCImpl.provideGearManagerProvider.get(), singletonCImpl.systemSettingsProvider.get(), singletonCImpl.systemFeaturesProvider.get(), singletonCImpl.atlasV2ShoeProvider, singletonCImpl.heartRateDeviceWrapperProvider, singletonCImpl.deviceManagerAnalyticsWrapperProvider.get(), singletonCImpl.atlasFirmwareUpdateManagerProvider.get(), singletonCImpl.providesConnectionStateManagerProvider.get(), singletonCImpl.versionManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesPopupDataEmitterProvider.get(), singletonCImpl.sensorDataEmitterProvider.get());
            // DeviceManagerWrapper_MembersInjector (its lateinit fields)
            instance.hrDeviceStateStorage = singletonCImpl.providesHrDeviceStateStorageProvider.get();
            return (T) instance;
          }

          case 5015: // com.velvadex.android.email.EmailVerificationManager (EmailVerificationManager_Factory)
          {
            EmailVerificationManager instance = EmailVerificationManager_Factory.newInstance();
            EmailVerificationManager_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            EmailVerificationManager_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            EmailVerificationManager_MembersInjector.injectUserIdentitySdk(instance, singletonCImpl.provideUacfUserIdentitySdkProvider.get());
            EmailVerificationManager_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            EmailVerificationManager_MembersInjector.injectConfigurationManager(instance, singletonCImpl.configurationManagerProvider.get());
            EmailVerificationManager_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            EmailVerificationManager_MembersInjector.injectSupportManager(instance, singletonCImpl.supportManagerProvider.get());
            return (T) instance;
          }

          case 5016: // com.velvadex.android.support.SupportManager
          {
            SupportManager instance = new SupportManager();
            // SupportManager_MembersInjector (its lateinit fields)
            instance.zendeskAuthTaskProvider = singletonCImpl.zendeskMessagingAuthTaskProvider;
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            instance.analyticsManager = singletonCImpl.analyticsManagerProvider.get();
            return (T) instance;
          }

          case 5017: // com.velvadex.android.support.ZendeskCreateTicketProcess (unscoped, ZendeskCreateTicketProcess_Factory)
          {
            ZendeskCreateTicketProcess instance = ZendeskCreateTicketProcess_Factory.newInstance();
            ZendeskCreateTicketProcess_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            ZendeskCreateTicketProcess_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
            ZendeskCreateTicketProcess_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
            ZendeskCreateTicketProcess_MembersInjector.injectUserLocationStore(instance, singletonCImpl.userLocationStoreProvider.get());
            ZendeskCreateTicketProcess_MembersInjector.injectEventLogHarness(instance, singletonCImpl.providesEventLogHarnessProvider.get());
            ZendeskCreateTicketProcess_MembersInjector.injectAtlasSupportHelper(instance, singletonCImpl.atlasSupportHelperProvider.get());
            ZendeskCreateTicketProcess_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            ZendeskCreateTicketProcess_MembersInjector.injectAutoPauseSettingStorage(instance, singletonCImpl.autoPauseSettingStorageProvider.get());
            ZendeskCreateTicketProcess_MembersInjector.injectSystemSettings(instance, singletonCImpl.systemSettingsProvider.get());
            ZendeskCreateTicketProcess_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            ZendeskCreateTicketProcess_MembersInjector.injectSupportSessionUploadManager(instance, singletonCImpl.providesSupportSessionUploadManagerProvider.get());
            ZendeskCreateTicketProcess_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            return (T) instance;
          }

          case 5018: // com.velvadex.android.trainingplan.TrainingPlanManager (TrainingPlanManager_Factory)
          {
            TrainingPlanManager instance = TrainingPlanManager_Factory.newInstance(singletonCImpl.baseApplication(), singletonCImpl.voiceSettingsDataSourceProvider.get(), singletonCImpl.coachingSettingsDataSourceProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());
            TrainingPlanManager_MembersInjector.injectMmfSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
            TrainingPlanManager_MembersInjector.injectTpSessionManager(instance, singletonCImpl.provideTrainingPlanSessionManagerProvider.get());
            TrainingPlanManager_MembersInjector.injectTrainingPlanDynamicManager(instance, singletonCImpl.provideTrainingPlanDynamicManagerProvider.get());
            TrainingPlanManager_MembersInjector.injectTrainingPlanRecurringManager(instance, singletonCImpl.provideTrainingPlanRecurringManagerProvider.get());
            TrainingPlanManager_MembersInjector.injectTrainingPlanOfferingManager(instance, singletonCImpl.providesTrainingPlanOfferingManagerProvider.get());
            TrainingPlanManager_MembersInjector.injectVoiceSettingsDataSource(instance, singletonCImpl.voiceSettingsDataSourceProvider.get());
            TrainingPlanManager_MembersInjector.injectCoachingSettingsDataSource(instance, singletonCImpl.coachingSettingsDataSourceProvider.get());
            TrainingPlanManager_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            TrainingPlanManager_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            TrainingPlanManager_MembersInjector.injectTrainingPlanDataEmitter(instance, singletonCImpl.providesTrainingPlanDataEmitterProvider.get());
            return (T) instance;
          }

          case 5019: // com.velvadex.android.user.UserSettingsHelper (unscoped, UserSettingsHelper_Factory)
          {
            UserSettingsHelper instance = UserSettingsHelper_Factory.newInstance();
            UserSettingsHelper_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            UserSettingsHelper_MembersInjector.injectAuthManager(instance, singletonCImpl.authenticationManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectWorkoutManager(instance, singletonCImpl.workoutManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectGearSettingsDatasource(instance, singletonCImpl.gearSettingsDatasourceProvider.get());
            UserSettingsHelper_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            UserSettingsHelper_MembersInjector.injectSystemFeatures(instance, singletonCImpl.systemFeaturesProvider.get());
            UserSettingsHelper_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            UserSettingsHelper_MembersInjector.injectHwSensorManager(instance, singletonCImpl.hwSensorManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectGcmManager(instance, singletonCImpl.cloudMessagingManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectMfpApiManager(instance, singletonCImpl.provideMfpApiManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectUserLogoutPreferencesManager(instance, singletonCImpl.userLogoutPreferencesManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectAuthProvider(instance, singletonCImpl.providesAuthProviderProvider.get());
            UserSettingsHelper_MembersInjector.injectRecordSettingsStorage(instance, singletonCImpl.recordSettingsStorageProvider.get());
            UserSettingsHelper_MembersInjector.injectAtlasShoeManager(instance, singletonCImpl.atlasShoeManagerImplProvider.get());
            UserSettingsHelper_MembersInjector.injectSelectedGearManager(instance, singletonCImpl.selectedGearManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectUserRoutePreferenceManager(instance, singletonCImpl.userRoutePreferenceManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectAtlasFirmwareUpdateManager(instance, singletonCImpl.atlasFirmwareUpdateManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectRecentlyDeletedDao(instance, singletonCImpl.provideRecentlyDeletedDaoProvider.get());
            UserSettingsHelper_MembersInjector.injectWorkoutInfoDao(instance, singletonCImpl.provideWorkoutInfoDaoProvider.get());
            UserSettingsHelper_MembersInjector.injectGymWorkoutManager(instance, singletonCImpl.gymWorkoutManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectWorkoutDataSource(instance, singletonCImpl.workoutDataSourceProvider.get());
            UserSettingsHelper_MembersInjector.injectCoachingInsightStorage(instance, singletonCImpl.coachingInsightStorageProvider.get());
            UserSettingsHelper_MembersInjector.injectMmfDateTime(instance, singletonCImpl.mmfDateTimeProvider.get());
            UserSettingsHelper_MembersInjector.injectOneSignalManager(instance, singletonCImpl.providesOneSignalManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            UserSettingsHelper_MembersInjector.injectDataPrivacyConsentsManager(instance, singletonCImpl.dataPrivacyConsentsManagerProvider.get());
            return (T) instance;
          }

          case 5020: // com.velvadex.android.config.AppStartUpProcess (unscoped, AppStartUpProcess_Factory)
          {
            AppStartUpProcess instance = AppStartUpProcess_Factory.newInstance();
            AppStartUpProcess_MembersInjector.injectAppContext(instance, singletonCImpl.baseApplication());
            AppStartUpProcess_MembersInjector.injectMmfWorkManager(instance, singletonCImpl.mmfWorkManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectSyncScheduler(instance, singletonCImpl.providesSyncSchedulerProvider.get());
            AppStartUpProcess_MembersInjector.injectNotificationManager(instance, singletonCImpl.recordNotificationManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectSHealthConnectManager(instance, singletonCImpl.sHealthConnectManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectUpdateUserAnalyticsProcessProvider(instance, singletonCImpl.updateUserAnalyticsProcessProvider);
            AppStartUpProcess_MembersInjector.injectGcmRegisterTaskProvider(instance, singletonCImpl.cloudMessagingRegisterTaskProvider);
            AppStartUpProcess_MembersInjector.injectUserSettingsHelper(instance, singletonCImpl.userSettingsHelperProvider.get());
            AppStartUpProcess_MembersInjector.injectBluetoothBroadcastReceiver(instance, singletonCImpl.providesBluetoothBroadcastReceiverProvider.get());
            AppStartUpProcess_MembersInjector.injectPopulateShoeHomeTaskProvider(instance, singletonCImpl.populateShoeHomeTaskProvider);
            AppStartUpProcess_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectGoogleBillingHelper(instance, singletonCImpl.googleBillingHelperProvider.get());
            AppStartUpProcess_MembersInjector.injectRecordManager(instance, singletonCImpl.recordManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectSelectedGearManager(instance, singletonCImpl.selectedGearManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectAtlasFirmwareUpdateManager(instance, singletonCImpl.atlasFirmwareUpdateManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            AppStartUpProcess_MembersInjector.injectDataPrivacyConsentsManager(instance, singletonCImpl.dataPrivacyConsentsManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            AppStartUpProcess_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectAppsFlyerManager(instance, singletonCImpl.appsFlyerManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectNtpSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
            AppStartUpProcess_MembersInjector.injectEmailVerificationManager(instance, singletonCImpl.emailVerificationManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectSyncEngineCallbackProvider(instance, singletonCImpl.foregroundSyncEngineCallbackProvider);
            AppStartUpProcess_MembersInjector.injectBatteryOptimizationManager(instance, singletonCImpl.batteryOptimizationManagerProvider.get());
            AppStartUpProcess_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
            AppStartUpProcess_MembersInjector.injectConsentSdk(instance, singletonCImpl.bindConsentSdkProvider.get());
            return (T) instance;
          }

          case 5021: // com.velvadex.android.record.RecordManager (RecordManager_Factory)
          {
            RecordManager instance = RecordManager_Factory.newInstance();
            RecordManager_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
            RecordManager_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            RecordManager_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            RecordManager_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
            RecordManager_MembersInjector.injectStudioManager(instance, singletonCImpl.studioManagerProvider.get());
            RecordManager_MembersInjector.injectNtpSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
            RecordManager_MembersInjector.injectMmfSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
            RecordManager_MembersInjector.injectAppStartupBarrier(instance, singletonCImpl.appStartupBarrierProvider.get());
            RecordManager_MembersInjector.injectSystemFeatures(instance, singletonCImpl.systemFeaturesProvider.get());
            RecordManager_MembersInjector.injectSystemSettings(instance, singletonCImpl.systemSettingsProvider.get());
            RecordManager_MembersInjector.injectLocationManager(instance, singletonCImpl.locationManagerProvider.get());
            RecordManager_MembersInjector.injectGpsStatsStorage(instance, singletonCImpl.gpsStatsStorageProvider.get());
            RecordManager_MembersInjector.injectHwSensorManager(instance, singletonCImpl.hwSensorManagerProvider.get());
            RecordManager_MembersInjector.injectEventLogHarness(instance, singletonCImpl.providesEventLogHarnessProvider.get());
            RecordManager_MembersInjector.injectGpsStatusManager(instance, singletonCImpl.gpsStatusManagerProvider.get());
            RecordManager_MembersInjector.injectStatsDataManager(instance, singletonCImpl.recordDataManagerProvider.get());
            RecordManager_MembersInjector.injectCalorieCalculator(instance, singletonCImpl.calorieCalculatorProvider.get());
            RecordManager_MembersInjector.injectRecordStatsStorage(instance, singletonCImpl.recordStatsStorageProvider.get());
            RecordManager_MembersInjector.injectSelectedGearManager(instance, singletonCImpl.selectedGearManagerProvider.get());
            RecordManager_MembersInjector.injectVoiceFeedbackManager(instance, singletonCImpl.voiceFeedbackManagerProvider.get());
            RecordManager_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            RecordManager_MembersInjector.injectUserRouteManager(instance, singletonCImpl.userRoutePreferenceManagerProvider.get());
            RecordManager_MembersInjector.injectPendingWorkoutManager(instance, singletonCImpl.pendingWorkoutManagerProvider.get());
            RecordManager_MembersInjector.injectSessionStartedManager(instance, singletonCImpl.sessionStartedManagerProvider.get());
            RecordManager_MembersInjector.injectRecordSettingsStorage(instance, singletonCImpl.recordSettingsStorageProvider.get());
            RecordManager_MembersInjector.injectNotificationManager(instance, singletonCImpl.recordNotificationManagerProvider.get());
            RecordManager_MembersInjector.injectAutoPauseSettingStorage(instance, singletonCImpl.autoPauseSettingStorageProvider.get());
            RecordManager_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            RecordManager_MembersInjector.injectRecordLiveTrackingManager(instance, singletonCImpl.recordLiveTrackingManagerProvider.get());
            RecordManager_MembersInjector.injectRecordEventAnalyticsManager(instance, singletonCImpl.recordAnalyticsManagerProvider.get());
            RecordManager_MembersInjector.injectVibrator(instance, ((Vibrator) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.VIBRATOR_SERVICE)));
            RecordManager_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            RecordManager_MembersInjector.injectStudioDataConsumer(instance, singletonCImpl.studioDataConsumerProvider.get());
            RecordManager_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
            RecordManager_MembersInjector.injectRecordQualityAnalyticsCoordinator(instance, singletonCImpl.providesRecordQualityAnalyticsCoordinatorProvider.get());
            RecordManager_MembersInjector.injectRecordEmitter(instance, singletonCImpl.providesRecordEmitterProvider.get());
            RecordManager_MembersInjector.injectPendingWorkoutDataEmitter(instance, singletonCImpl.providesPendingWorkoutDataEmitterProvider.get());
            RecordManager_MembersInjector.injectSensorDataEmitter(instance, singletonCImpl.sensorDataEmitterProvider.get());
            RecordManager_MembersInjector.injectApplicationExitInfoStorage(instance, singletonCImpl.applicationExitInfoStorageProvider.get());
            return (T) instance;
          }

          case 5022: // com.velvadex.android.gymworkouts.sdk.GymWorkouts
          GymWorkoutsSdkModule gymWorkoutsSdkModule = singletonCImpl.gymWorkoutsSdkModule;
          return (T) new GymWorkouts(singletonCImpl.baseApplication(), gymWorkoutsSdkModule.provideGymWorkoutsUserProvider(singletonCImpl.gymWorkoutsUserProviderImplProvider.get()), singletonCImpl.providesFitnessSessionServiceSdkProvider.get(), gymWorkoutsSdkModule.provideAnalyticsBridge(singletonCImpl.gymWorkoutSdkAnalyticsBridgeProvider.get()), gymWorkoutsSdkModule.provideUiSdkCallback(singletonCImpl.gymWorkoutsUiSdkCallbackImplProvider.get()), gymWorkoutsSdkModule.provideCurrentUserPreferences(singletonCImpl.currentUserPreferencesProvider.get()), gymWorkoutsSdkModule.provideRolloutManager(singletonCImpl.rolloutManagerBridgeProvider.get()));

          case 5023: // com.velvadex.android.dal.settings.gear.GearSettingsDatasource (unscoped)
          return (T) new GearSettingsDatasource(singletonCImpl.provideGearSettingsDaoProvider.get());

          case 5024: // com.velvadex.android.activity.device.atlas.AtlasSupportHelper (AtlasSupportHelper_Factory)
          return (T) AtlasSupportHelper_Factory.newInstance(singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.selectedGearManagerProvider.get());

          case 5025: // com.velvadex.android.activity.format.ActionToVerbFormat
          return (T) new ActionToVerbFormat();

          case 5026: // com.velvadex.android.activity.format.DistanceFormat (unscoped)
          {
            DistanceFormat instance = new DistanceFormat();
            // DistanceFormat_MembersInjector (its lateinit fields)
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5027: // com.velvadex.android.activity.format.DurationFormat (unscoped)
          {
            DurationFormat instance = new DurationFormat();
            // DurationFormat_MembersInjector (its lateinit fields)
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5028: // com.velvadex.android.activity.livetracking.RecordLiveTrackingManager
          {
            RecordLiveTrackingManager instance = new RecordLiveTrackingManager();
            // RecordLiveTrackingManager_MembersInjector (its lateinit fields)
            instance.context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            instance.handler = singletonCImpl.recordLiveTrackingHandlerProvider.get();
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            instance.liveTrackingManager = singletonCImpl.provideLiveTrackingManagerProvider.get();
            instance.userManager = singletonCImpl.provideUserManagerProvider.get();
            instance.recordTimer = singletonCImpl.recordTimerProvider.get();
            instance.workoutManager = singletonCImpl.workoutManagerProvider.get();
            instance.ntpSystemTime = singletonCImpl.ntpSystemTimeProvider.get();
            instance.recordTimerStorage = singletonCImpl.recordTimerStorageProvider.get();
            instance.recordStatsStorage = singletonCImpl.recordStatsStorageProvider.get();
            return (T) instance;
          }

          case 5029: // com.velvadex.android.activity.settings.appsettings.SettingsRepository (unscoped, SettingsRepository_Factory)
          return (T) SettingsRepository_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.voiceSettingsDataSourceProvider.get(), singletonCImpl.workoutDataSourceProvider.get(), singletonCImpl.pendingWorkoutManagerProvider.get(), singletonCImpl.userSettingsHelperProvider.get(), singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.provideHearRateZoneManagerProvider.get(), singletonCImpl.uaExceptionHandlerProvider.get(), singletonCImpl.challengeInterstitialManagerProvider.get(), singletonCImpl.deleteAllCompletePendingWorkoutTaskProvider);

          case 5030: // com.velvadex.android.analytics.RecordAnalyticsManager
          {
            RecordAnalyticsManager instance = new RecordAnalyticsManager();
            RecordAnalyticsManager_MembersInjector.injectFusedLocationDeviceManager(instance, singletonCImpl.fusedLocationDeviceManagerProvider.get());
            RecordAnalyticsManager_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            RecordAnalyticsManager_MembersInjector.injectVoiceSettingsDataSource(instance, singletonCImpl.voiceSettingsDataSourceProvider.get());
            RecordAnalyticsManager_MembersInjector.injectFeedbackSettingsDataSource(instance, singletonCImpl.feedbackSettingsDataSourceProvider.get());
            RecordAnalyticsManager_MembersInjector.injectCoachingSettingsDataSource(instance, singletonCImpl.coachingSettingsDataSourceProvider.get());
            RecordAnalyticsManager_MembersInjector.injectRecordSettingsStorage(instance, singletonCImpl.recordSettingsStorageProvider.get());
            RecordAnalyticsManager_MembersInjector.injectAutoPauseSettingStorage(instance, singletonCImpl.autoPauseSettingStorageProvider.get());
            RecordAnalyticsManager_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            RecordAnalyticsManager_MembersInjector.injectActivityTypeManager(instance, singletonCImpl.providesActivityTypeManagerProvider.get());
            RecordAnalyticsManager_MembersInjector.injectHwSensorController(instance, singletonCImpl.hwSensorControllerProvider.get());
            RecordAnalyticsManager_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            RecordAnalyticsManager_MembersInjector.injectAppStateManager(instance, singletonCImpl.appStateManagerProvider.get());
            RecordAnalyticsManager_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            RecordAnalyticsManager_MembersInjector.injectScreenGlanceCountStorage(instance, singletonCImpl.screenGlanceCountStorageProvider.get());
            RecordAnalyticsManager_MembersInjector.injectCoachingInsightStorage(instance, singletonCImpl.coachingInsightStorageProvider.get());
            RecordAnalyticsManager_MembersInjector.injectVoiceFeedbackManager(instance, singletonCImpl.voiceFeedbackManagerProvider.get());
            RecordAnalyticsManager_MembersInjector.injectFormCoachingPreferences(instance, singletonCImpl.formCoachingPreferencesProvider.get());
            RecordAnalyticsManager_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            RecordAnalyticsManager_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
            RecordAnalyticsManager_MembersInjector.injectRecordQualityAnalyticsCoordinator(instance, singletonCImpl.providesRecordQualityAnalyticsCoordinatorProvider.get());
            return (T) instance;
          }

          case 5031: // com.velvadex.android.analytics.SessionStartedManager (SessionStartedManager_Factory)
          {
            SessionStartedManager instance = SessionStartedManager_Factory.newInstance();
            SessionStartedManager_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            SessionStartedManager_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            SessionStartedManager_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            SessionStartedManager_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
            SessionStartedManager_MembersInjector.injectUserLocationStore(instance, singletonCImpl.userLocationStoreProvider.get());
            SessionStartedManager_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            return (T) instance;
          }

          case 5032: // com.velvadex.android.auth.Oauth2WebViewHelper (unscoped)
          return (T) new Oauth2WebViewHelper(singletonCImpl.authenticationManagerProvider.get());

          case 5033: // com.velvadex.android.auth.login.UpdateUserAnalyticsProcess (unscoped)
          return (T) new UpdateUserAnalyticsProcess(singletonCImpl.appConfig(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.provideUserStatsManagerProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.permissionsManagerProvider.get(), singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.userLocationStoreProvider.get(), singletonCImpl.cloudMessagingManagerProvider.get(), singletonCImpl.sHealthConnectManagerProvider.get(), singletonCImpl.remoteManagerProvider.get(), singletonCImpl.provideRemoteConnectionManagerProvider.get(), singletonCImpl.systemSettingsProvider.get(), singletonCImpl.emailVerificationManagerProvider.get(), singletonCImpl.bindConsentSdkProvider.get());

          case 5034: // com.velvadex.android.common.util.MmfDateTime (unscoped)
          return (T) new MmfDateTime(singletonCImpl.ntpSystemTimeProvider.get());

          case 5035: // com.velvadex.android.config.AppStartupBarrier
          return (T) new AppStartupBarrier(singletonCImpl.providesCoreAppDataEmitterProvider.get(), singletonCImpl.foregroundStartupGateProvider, singletonCImpl.provideDispatcherProviderProvider.get());

          case 5036: // com.velvadex.android.config.url.WebViewUrlBuilder (unscoped)
          {
            WebViewUrlBuilder instance = new WebViewUrlBuilder();
            // WebViewUrlBuilder_MembersInjector (its lateinit fields)
            instance.appConfig = singletonCImpl.appConfig();
            instance.uacfSdkConfig = singletonCImpl.providesUasdkConfigProvider.get();
            return (T) instance;
          }

          case 5037: // com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource (unscoped)
          return (T) new CoachingSettingsDataSource(singletonCImpl.provideCoachingSettingsDaoProvider.get());

          case 5038: // com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource (unscoped)
          return (T) new VoiceSettingsDataSource(singletonCImpl.provideVoiceSettingsDaoProvider.get());

          case 5039: // com.velvadex.android.dal.workouts.pending.CreatePendingWorkoutTask (unscoped)
          {
            CreatePendingWorkoutTask instance = new CreatePendingWorkoutTask(singletonCImpl.provideDispatcherProviderProvider.get());
            // CreatePendingWorkoutTask_MembersInjector (its lateinit fields)
            instance.pendingWorkoutManager = singletonCImpl.pendingWorkoutManagerProvider.get();
            return (T) instance;
          }

          case 5040: // com.velvadex.android.dal.workouts.pending.DeleteAllCompletePendingWorkoutTask (unscoped)
          {
            DeleteAllCompletePendingWorkoutTask instance = new DeleteAllCompletePendingWorkoutTask(singletonCImpl.provideDispatcherProviderProvider.get());
            // DeleteAllCompletePendingWorkoutTask_MembersInjector (its lateinit fields)
            instance.workoutDataSource = singletonCImpl.workoutDataSourceProvider.get();
            instance.deletePendingWorkout = singletonCImpl.deletePendingWorkoutProvider.get();
            return (T) instance;
          }

          case 5041: // com.velvadex.android.dal.workouts.pending.DeletePendingWorkout (unscoped)
          {
            DeletePendingWorkout instance = new DeletePendingWorkout(singletonCImpl.provideDispatcherProviderProvider.get());
            // DeletePendingWorkout_MembersInjector (its lateinit fields)
            instance.workoutDataSource = singletonCImpl.workoutDataSourceProvider.get();
            return (T) instance;
          }

          case 5042: // com.velvadex.android.dal.workouts.pending.PendingWorkoutProcessor (unscoped)
          {
            PendingWorkoutProcessor instance = new PendingWorkoutProcessor();
            PendingWorkoutProcessor_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            PendingWorkoutProcessor_MembersInjector.injectWorkoutConverter(instance, singletonCImpl.workoutConverterProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectWorkoutManager(instance, singletonCImpl.provideWorkoutManagerProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectFitnessSessionServiceSdk(instance, singletonCImpl.providesFitnessSessionServiceSdkProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectHealthConnectManager(instance, singletonCImpl.healthConnectManagerProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectSHealthSyncManager(instance, singletonCImpl.sHealthSyncManagerProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectTrainingPlanManager(instance, singletonCImpl.trainingPlanManagerProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectWorkoutDataSource(instance, singletonCImpl.workoutDataSourceProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectDeviceSyncNotificationManager(instance, singletonCImpl.deviceSyncNotificationManagerProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectEventLogHarness(instance, singletonCImpl.providesEventLogHarnessProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectStudioUploadManager(instance, singletonCImpl.providesStudioUploadManagerProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectUserRoutePreferenceManager(instance, singletonCImpl.userRoutePreferenceManagerProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectPendingWorkoutDataEmitter(instance, singletonCImpl.providesPendingWorkoutDataEmitterProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectWorkoutPhotoUploadEligibilityChecker(instance, singletonCImpl.workoutPhotoUploadEligibilityCheckerProvider.get());
            PendingWorkoutProcessor_MembersInjector.injectWorkoutPhotoUploadScheduler(instance, singletonCImpl.workoutPhotoUploadSchedulerProvider.get());
            return (T) instance;
          }

          case 5043: // com.velvadex.android.device.atlas.AtlasV2Shoe (unscoped, AtlasV2Shoe_Factory)
          {
            AtlasV2Shoe instance = AtlasV2Shoe_Factory.newInstance();
            DeviceWrapper_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            DeviceWrapper_MembersInjector.injectDeviceDataEmitter(instance, singletonCImpl.providesDeviceDataEmitterProvider.get());
            AtlasShoe_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            AtlasShoe_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
            AtlasShoe_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            AtlasShoe_MembersInjector.injectSyncDataEmitter(instance, singletonCImpl.providesSyncDataEmitterProvider.get());
            AtlasShoe_MembersInjector.injectSelectedGearManager(instance, singletonCImpl.selectedGearManagerProvider.get());
            AtlasShoe_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            AtlasShoe_MembersInjector.injectAtlasShoeManager(instance, singletonCImpl.atlasShoeManagerImplProvider.get());
            AtlasShoe_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            AtlasShoe_MembersInjector.injectGearManager(instance, singletonCImpl.provideGearManagerProvider.get());
            AtlasShoe_MembersInjector.injectDataSourceManager(instance, singletonCImpl.provideDataSourceManagerProvider.get());
            AtlasShoe_MembersInjector.injectExternalActivityLaunchManager(instance, singletonCImpl.externalActivityLaunchManagerProvider.get());
            AtlasShoe_MembersInjector.injectPendingWorkoutManager(instance, singletonCImpl.pendingWorkoutManagerProvider.get());
            AtlasShoe_MembersInjector.injectNotificationManager(instance, singletonCImpl.deviceSyncNotificationManagerProvider.get());
            AtlasShoe_MembersInjector.injectSupportManager(instance, singletonCImpl.supportManagerProvider.get());
            AtlasShoe_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            AtlasShoe_MembersInjector.injectDeviceDataEmitter(instance, singletonCImpl.providesDeviceDataEmitterProvider.get());
            AtlasShoe_MembersInjector.injectAtlasDataEmitter(instance, singletonCImpl.providesAtlasDataEmitterProvider.get());
            AtlasShoe_MembersInjector.injectSensorDataEmitter(instance, singletonCImpl.sensorDataEmitterProvider.get());
            AtlasV2Shoe_MembersInjector.injectAtlasFirmwareUpdateManager(instance, singletonCImpl.atlasFirmwareUpdateManagerProvider.get());
            return (T) instance;
          }

          case 5044: // com.velvadex.android.device.atlas.ShoeOobeGearCreationCallback (unscoped, ShoeOobeGearCreationCallback_Factory)
          return (T) ShoeOobeGearCreationCallback_Factory.newInstance(singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.atlasGearCreationTaskProvider, singletonCImpl.provideGearManagerProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.providesAtlasDataEmitterProvider.get());

          case 5045: // com.velvadex.android.device.atlas.shoehome.AtlasShoeHomeLoaderImpl
          return (T) new AtlasShoeHomeLoaderImpl(singletonCImpl.atlasShoeManagerImplProvider.get(), singletonCImpl.atlasWorkoutFetcherProvider, singletonCImpl.deviceManagerWrapperProvider.get());

          case 5046: // com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl (AtlasShoeManagerImpl_Factory)
          return (T) AtlasShoeManagerImpl_Factory.newInstance(singletonCImpl.baseApplication(), singletonCImpl.selectedGearManagerProvider.get(), singletonCImpl.provideGearManagerProvider.get(), singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.atlasFirmwareUpdateManagerProvider.get(), singletonCImpl.versionManagerProvider.get(), singletonCImpl.activityFeedAnalyticsHelper(), singletonCImpl.providesConnectionStateManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.deviceDataConsumerProvider.get(), singletonCImpl.providesAtlasDataConsumerProvider.get(), singletonCImpl.sensorDataConsumerProvider.get(), singletonCImpl.rolloutManagerProvider.get());

          case 5047: // com.velvadex.android.device.atlas.shoehome.PopulateShoeHomeTask (unscoped)
          {
            PopulateShoeHomeTask instance = new PopulateShoeHomeTask(singletonCImpl.provideDispatcherProviderProvider.get());
            PopulateShoeHomeTask_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            PopulateShoeHomeTask_MembersInjector.injectGearManager(instance, singletonCImpl.provideGearManagerProvider.get());
            PopulateShoeHomeTask_MembersInjector.injectAtlasShoeManager(instance, singletonCImpl.atlasShoeManagerImplProvider.get());
            PopulateShoeHomeTask_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            PopulateShoeHomeTask_MembersInjector.injectDataSourceManager(instance, singletonCImpl.provideDataSourceManagerProvider.get());
            return (T) instance;
          }

          case 5048: // com.velvadex.android.gear.SelectedGearManager
          return (T) new SelectedGearManager(singletonCImpl.gearSettingsDatasourceProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.provideGearManagerProvider.get(), singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.providesConnectionStateManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 5049: // com.velvadex.android.gymworkouts.GymWorkoutManager (GymWorkoutManager_Factory)
          {
            GymWorkoutManager instance = GymWorkoutManager_Factory.newInstance();
            GymWorkoutManager_MembersInjector.injectFitnessSessionServiceSdk(instance, singletonCImpl.providesFitnessSessionServiceSdkProvider.get());
            GymWorkoutManager_MembersInjector.injectGymWorkoutsFormatter(instance, singletonCImpl.gymWorkoutsFormatterProvider.get());
            GymWorkoutManager_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            return (T) instance;
          }

          case 5050: // com.velvadex.android.record.RecordDataManager (RecordDataManager_Factory)
          {
            RecordDataManager instance = RecordDataManager_Factory.newInstance();
            RecordDataManager_MembersInjector.injectRouteManager(instance, singletonCImpl.userRoutePreferenceManagerProvider.get());
            RecordDataManager_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            RecordDataManager_MembersInjector.injectGearSettingsDatasource(instance, singletonCImpl.gearSettingsDatasourceProvider.get());
            RecordDataManager_MembersInjector.injectRecordTimerStorage(instance, singletonCImpl.recordTimerStorageProvider.get());
            RecordDataManager_MembersInjector.injectRecordStatsStorage(instance, singletonCImpl.recordStatsStorageProvider.get());
            RecordDataManager_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            RecordDataManager_MembersInjector.injectSelectedGearManager(instance, singletonCImpl.selectedGearManagerProvider.get());
            RecordDataManager_MembersInjector.injectDebugSettingsStorage(instance, singletonCImpl.debugSettingsStorageProvider.get());
            RecordDataManager_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            RecordDataManager_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
            return (T) instance;
          }

          case 5051: // com.velvadex.android.record.RecordNotificationManager (RecordNotificationManager_Factory)
          {
            RecordNotificationManager instance = RecordNotificationManager_Factory.newInstance();
            RecordNotificationManager_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            RecordNotificationManager_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
            RecordNotificationManager_MembersInjector.injectNativeNotificationManager(instance, singletonCImpl.notificationManager());
            RecordNotificationManager_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            RecordNotificationManager_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
            RecordNotificationManager_MembersInjector.injectRecordStatsStorage(instance, singletonCImpl.recordStatsStorageProvider.get());
            RecordNotificationManager_MembersInjector.injectRecordTimerStorage(instance, singletonCImpl.recordTimerStorageProvider.get());
            RecordNotificationManager_MembersInjector.injectNotificationChannelHelper(instance, singletonCImpl.notificationChannelHelper());
            RecordNotificationManager_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            RecordNotificationManager_MembersInjector.injectRecordEmitter(instance, singletonCImpl.providesRecordEmitterProvider.get());
            RecordNotificationManager_MembersInjector.injectLocalBroadcastManager(instance, LocalBroadcastManager.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
            return (T) instance;
          }

          case 5052: // com.velvadex.android.sensor.gps.GpsStatusManager (GpsStatusManager_Factory)
          {
            GpsStatusManager instance = GpsStatusManager_Factory.newInstance();
            GpsStatusManager_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            GpsStatusManager_MembersInjector.injectAndroidLocationManager(instance, ((android.location.LocationManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.LOCATION_SERVICE)));
            GpsStatusManager_MembersInjector.injectLocationDebugSettingsManager(instance, singletonCImpl.locationDebugSettingsManagerProvider.get());
            GpsStatusManager_MembersInjector.injectLocationDataEmitter(instance, singletonCImpl.providesLocationDataEmitterProvider.get());
            GpsStatusManager_MembersInjector.injectSensorDataEmitter(instance, singletonCImpl.sensorDataEmitterProvider.get());
            return (T) instance;
          }

          case 5053: // com.velvadex.android.sensor.gps.LocationManager
          {
            LocationManager instance = new LocationManager();
            LocationManager_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            LocationManager_MembersInjector.injectAndroidLocationManager(instance, ((android.location.LocationManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.LOCATION_SERVICE)));
            LocationManager_MembersInjector.injectLocationClient(instance, singletonCImpl.androidLocationClientProvider.get());
            LocationManager_MembersInjector.injectGpsStatusManager(instance, singletonCImpl.gpsStatusManagerProvider.get());
            return (T) instance;
          }

          case 5054: // com.velvadex.android.support.ZendeskMessagingAuthTask (unscoped, ZendeskMessagingAuthTask_Factory)
          {
            ZendeskMessagingAuthTask instance = ZendeskMessagingAuthTask_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get());
            ZendeskMessagingAuthTask_MembersInjector.injectZendeskAuthManager(instance, singletonCImpl.providesZendeskAuthManagerProvider.get());
            ZendeskMessagingAuthTask_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            ZendeskMessagingAuthTask_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            return (T) instance;
          }

          case 5055: // com.velvadex.android.sync.shealth.SHealthSyncManager
          return (T) new SHealthSyncManager(singletonCImpl.sHealthConnectManagerProvider.get());

          case 5056: // com.velvadex.android.voice.VoiceFeedbackManager
          {
            VoiceFeedbackManager instance = new VoiceFeedbackManager();
            VoiceFeedbackManager_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            VoiceFeedbackManager_MembersInjector.injectNtpSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
            VoiceFeedbackManager_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
            VoiceFeedbackManager_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            VoiceFeedbackManager_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
            VoiceFeedbackManager_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            VoiceFeedbackManager_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            VoiceFeedbackManager_MembersInjector.injectMyVoiceInstanceProvider(instance, singletonCImpl.myVoiceInstanceProvider);
            VoiceFeedbackManager_MembersInjector.injectVoiceSettingsDataSource(instance, singletonCImpl.voiceSettingsDataSourceProvider.get());
            VoiceFeedbackManager_MembersInjector.injectFeedbackSettingsDataSource(instance, singletonCImpl.feedbackSettingsDataSourceProvider.get());
            VoiceFeedbackManager_MembersInjector.injectCoachingSettingsDataSource(instance, singletonCImpl.coachingSettingsDataSourceProvider.get());
            VoiceFeedbackManager_MembersInjector.injectTpSessionManager(instance, singletonCImpl.provideTrainingPlanSessionManagerProvider.get());
            VoiceFeedbackManager_MembersInjector.injectVoiceFeedbackQueue(instance, singletonCImpl.voiceFeedbackQueueProvider.get());
            VoiceFeedbackManager_MembersInjector.injectRecordStatsStorage(instance, singletonCImpl.recordStatsStorageProvider.get());
            VoiceFeedbackManager_MembersInjector.injectRecordTimerStorage(instance, singletonCImpl.recordTimerStorageProvider.get());
            VoiceFeedbackManager_MembersInjector.injectRecordSettingsStorage(instance, singletonCImpl.recordSettingsStorageProvider.get());
            VoiceFeedbackManager_MembersInjector.injectCadenceFormat(instance, singletonCImpl.cadenceFormatProvider.get());
            VoiceFeedbackManager_MembersInjector.injectStrideLengthFormat(instance, singletonCImpl.strideLengthFormatProvider.get());
            VoiceFeedbackManager_MembersInjector.injectVoiceFeedbackDebugCache(instance, singletonCImpl.voiceFeedbackDebugCacheProvider.get());
            VoiceFeedbackManager_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            VoiceFeedbackManager_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            VoiceFeedbackManager_MembersInjector.injectFormCoachingPreferences(instance, singletonCImpl.formCoachingPreferencesProvider.get());
            VoiceFeedbackManager_MembersInjector.injectCoachingInsightStorage(instance, singletonCImpl.coachingInsightStorageProvider.get());
            VoiceFeedbackManager_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            VoiceFeedbackManager_MembersInjector.injectStudioDataConsumer(instance, singletonCImpl.studioDataConsumerProvider.get());
            VoiceFeedbackManager_MembersInjector.injectRecordConsumer(instance, singletonCImpl.providesRecordConsumerProvider.get());
            VoiceFeedbackManager_MembersInjector.injectHeartRateZonesManager(instance, singletonCImpl.provideHearRateZoneManagerProvider.get());
            return (T) instance;
          }

          case 5057: // com.velvadex.android.activity.format.CadenceFormat (unscoped)
          {
            CadenceFormat instance = new CadenceFormat();
            // CadenceFormat_MembersInjector (its lateinit fields)
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            instance.activityTypeManagerHelper = singletonCImpl.activityTypeManagerHelperProvider.get();
            return (T) instance;
          }

          case 5058: // com.velvadex.android.activity.format.StrideLengthFormat (unscoped, StrideLengthFormat_Factory)
          {
            StrideLengthFormat instance = StrideLengthFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            StrideLengthFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            return (T) instance;
          }

          case 5059: // com.velvadex.android.activity.livetracking.RecordLiveTrackingHandler
          return (T) new RecordLiveTrackingHandler();

          case 5060: // com.velvadex.android.dal.settings.voice.FeedbackSettingsDataSource (unscoped)
          return (T) new FeedbackSettingsDataSource(singletonCImpl.provideFeedbackSettingsDaoProvider.get());

          case 5061: // com.velvadex.android.device.atlas.AtlasGearCreationTask (unscoped, AtlasGearCreationTask_Factory)
          {
            AtlasGearCreationTask instance = AtlasGearCreationTask_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get());
            AtlasGearCreationTask_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            AtlasGearCreationTask_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            AtlasGearCreationTask_MembersInjector.injectGearManager(instance, singletonCImpl.provideGearManagerProvider.get());
            AtlasGearCreationTask_MembersInjector.injectDataSourceManager(instance, singletonCImpl.provideDataSourceManagerProvider.get());
            AtlasGearCreationTask_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsManagerProvider.get());
            AtlasGearCreationTask_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
            AtlasGearCreationTask_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            AtlasGearCreationTask_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            AtlasGearCreationTask_MembersInjector.injectSelectedGearManager(instance, singletonCImpl.selectedGearManagerProvider.get());
            AtlasGearCreationTask_MembersInjector.injectAtlasShoeManager(instance, singletonCImpl.atlasShoeManagerImplProvider.get());
            return (T) instance;
          }

          case 5062: // com.velvadex.android.device.atlas.shoehome.AtlasWorkoutFetcher (unscoped)
          return (T) new AtlasWorkoutFetcher(singletonCImpl.provideWorkoutManagerProvider.get(), singletonCImpl.workoutConverterProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get(), singletonCImpl.providesActivityTypeManagerProvider.get(), singletonCImpl.pendingWorkoutManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.workoutNameFormatProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 5063: // com.velvadex.android.gymworkouts.GymWorkoutsFormatter (unscoped, GymWorkoutsFormatter_Factory)
          {
            GymWorkoutsFormatter instance = GymWorkoutsFormatter_Factory.newInstance();
            GymWorkoutsFormatter_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            GymWorkoutsFormatter_MembersInjector.injectWeightFormat(instance, singletonCImpl.weightFormatProvider.get());
            GymWorkoutsFormatter_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
            GymWorkoutsFormatter_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
            GymWorkoutsFormatter_MembersInjector.injectPaceSpeedFormat(instance, singletonCImpl.paceSpeedFormatProvider.get());
            return (T) instance;
          }

          case 5064: // com.velvadex.android.record.finish.ChallengeInterstitialManager (ChallengeInterstitialManager_Factory)
          return (T) ChallengeInterstitialManager_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.providesChallengesManagerProvider.get(), singletonCImpl.providesImageCacheProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.appFlavorProvider.get());

          case 5065: // com.velvadex.android.remote.RemoteManager (RemoteManager_Factory)
          {
            RemoteManager instance = RemoteManager_Factory.newInstance();
            RemoteManager_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            RemoteManager_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            RemoteManager_MembersInjector.injectRecordManager(instance, singletonCImpl.recordManagerProvider.get());
            RemoteManager_MembersInjector.injectStudioManager(instance, singletonCImpl.studioManagerProvider.get());
            RemoteManager_MembersInjector.injectRecordAnalyticsManager(instance, singletonCImpl.recordAnalyticsManagerProvider.get());
            RemoteManager_MembersInjector.injectWorkoutConverter(instance, singletonCImpl.workoutConverterProvider.get());
            RemoteManager_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            RemoteManager_MembersInjector.injectSelectedGearManager(instance, singletonCImpl.selectedGearManagerProvider.get());
            RemoteManager_MembersInjector.injectPendingWorkoutManager(instance, singletonCImpl.pendingWorkoutManagerProvider.get());
            RemoteManager_MembersInjector.injectHwSensorController(instance, singletonCImpl.hwSensorControllerProvider.get());
            RemoteManager_MembersInjector.injectRouteNameFormat(instance, singletonCImpl.routeNameFormatProvider.get());
            RemoteManager_MembersInjector.injectWorkoutNameFormat(instance, singletonCImpl.workoutNameFormatProvider.get());
            RemoteManager_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            RemoteManager_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            RemoteManager_MembersInjector.injectActionToVerbFormat(instance, singletonCImpl.actionToVerbFormatProvider.get());
            RemoteManager_MembersInjector.injectRecordStatsStorage(instance, singletonCImpl.recordStatsStorageProvider.get());
            RemoteManager_MembersInjector.injectRecordSettingsStorage(instance, singletonCImpl.recordSettingsStorageProvider.get());
            RemoteManager_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            RemoteManager_MembersInjector.injectStudioDataConsumer(instance, singletonCImpl.studioDataConsumerProvider.get());
            RemoteManager_MembersInjector.injectRecordEmitter(instance, singletonCImpl.providesRecordEmitterProvider.get());
            RemoteManager_MembersInjector.injectPendingWorkoutConsumer(instance, singletonCImpl.pendingWorkoutConsumerProvider.get());
            RemoteManager_MembersInjector.injectSensorDataEmitter(instance, singletonCImpl.sensorDataEmitterProvider.get());
            RemoteManager_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
            return (T) instance;
          }

          case 5066: // com.velvadex.android.sensor.gps.client.AndroidLocationClient (unscoped, AndroidLocationClient_Factory)
          {
            AndroidLocationClient instance = AndroidLocationClient_Factory.newInstance();
            AndroidLocationClient_MembersInjector.injectLocationProvider(instance, singletonCImpl.locationProviderProvider.get());
            AndroidLocationClient_MembersInjector.injectBaseApplication(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            AndroidLocationClient_MembersInjector.injectAndroidLocationManager(instance, ((android.location.LocationManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.LOCATION_SERVICE)));
            AndroidLocationClient_MembersInjector.injectFusedLocationDeviceManager(instance, singletonCImpl.fusedLocationDeviceManagerProvider.get());
            AndroidLocationClient_MembersInjector.injectGpsStatusManager(instance, singletonCImpl.gpsStatusManagerProvider.get());
            AndroidLocationClient_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
            AndroidLocationClient_MembersInjector.injectMmfSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
            AndroidLocationClient_MembersInjector.injectNtpSystemTime(instance, singletonCImpl.ntpSystemTimeProvider.get());
            AndroidLocationClient_MembersInjector.injectSystemSettings(instance, singletonCImpl.systemSettingsProvider.get());
            AndroidLocationClient_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            return (T) instance;
          }

          case 5067: // com.velvadex.android.sync.healthconnect.HealthConnectManager
          return (T) new HealthConnectManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.exerciseSessionRecordMapperProvider.get(), singletonCImpl.heartRateRecordMapperProvider.get(), singletonCImpl.speedRecordMapperProvider.get(), singletonCImpl.stepsRecordMapperProvider.get(), singletonCImpl.distanceRecordMapperProvider.get(), singletonCImpl.totalCaloriesBurnedRecordMapperProvider.get(), singletonCImpl.elevationGainedRecordMapperProvider.get(), singletonCImpl.floorsClimbedRecordMapperProvider.get());

          case 5068: // com.velvadex.android.voice.VoiceFeedbackQueue (unscoped, VoiceFeedbackQueue_Factory)
          {
            VoiceFeedbackQueue instance = VoiceFeedbackQueue_Factory.newInstance();
            VoiceFeedbackQueue_MembersInjector.injectTextToSpeechManager(instance, singletonCImpl.textToSpeechManagerProvider.get());
            VoiceFeedbackQueue_MembersInjector.injectRawAudioManager(instance, singletonCImpl.rawAudioManagerProvider.get());
            return (T) instance;
          }

          case 5069: // com.velvadex.android.workout.photo.WorkoutPhotoUploadEligibilityChecker
          return (T) new WorkoutPhotoUploadEligibilityChecker(singletonCImpl.workoutDataSourceProvider.get());

          case 5070: // com.velvadex.android.activity.feed.FeedPreferencesStore
          return (T) new FeedPreferencesStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5071: // com.velvadex.android.activity.format.PaceSpeedFormat (unscoped, PaceSpeedFormat_Factory)
          {
            PaceSpeedFormat instance = PaceSpeedFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            PaceSpeedFormat_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            PaceSpeedFormat_MembersInjector.injectRecordSettingsStorage(instance, singletonCImpl.recordSettingsStorageProvider.get());
            return (T) instance;
          }

          case 5072: // com.velvadex.android.activity.format.RouteNameFormat (unscoped, RouteNameFormat_Factory)
          {
            RouteNameFormat instance = RouteNameFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            RouteNameFormat_MembersInjector.injectActivityTypeManager(instance, singletonCImpl.providesActivityTypeManagerProvider.get());
            RouteNameFormat_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            return (T) instance;
          }

          case 5073: // com.velvadex.android.sensor.gps.LocationProvider (LocationProvider_Factory)
          {
            LocationProvider instance = LocationProvider_Factory.newInstance();
            LocationProvider_MembersInjector.injectLocationLogger(instance, singletonCImpl.locationLoggerProvider.get());
            LocationProvider_MembersInjector.injectLocationDataEmitter(instance, singletonCImpl.providesLocationDataEmitterProvider.get());
            return (T) instance;
          }

          case 5074: // com.velvadex.android.sync.healthconnect.DistanceRecordMapper (unscoped)
          return (T) new DistanceRecordMapper();

          case 5075: // com.velvadex.android.sync.healthconnect.ElevationGainedRecordMapper (unscoped)
          return (T) new ElevationGainedRecordMapper();

          case 5076: // com.velvadex.android.sync.healthconnect.ExerciseSessionRecordMapper (unscoped)
          return (T) new ExerciseSessionRecordMapper(singletonCImpl.exerciseSessionTypeMapperProvider.get());

          case 5077: // com.velvadex.android.sync.healthconnect.FloorsClimbedRecordMapper (unscoped)
          return (T) new FloorsClimbedRecordMapper();

          case 5078: // com.velvadex.android.sync.healthconnect.HeartRateRecordMapper (unscoped)
          return (T) new HeartRateRecordMapper();

          case 5079: // com.velvadex.android.sync.healthconnect.SpeedRecordMapper (unscoped)
          return (T) new SpeedRecordMapper();

          case 5080: // com.velvadex.android.sync.healthconnect.StepsRecordMapper (unscoped)
          return (T) new StepsRecordMapper();

          case 5081: // com.velvadex.android.sync.healthconnect.TotalCaloriesBurnedRecordMapper (unscoped)
          return (T) new TotalCaloriesBurnedRecordMapper();

          case 5082: // com.velvadex.android.voice.RawAudioManager
          {
            RawAudioManager instance = new RawAudioManager();
            // RawAudioManager_MembersInjector (its lateinit fields)
            instance.context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            instance.systemSettings = singletonCImpl.systemSettingsProvider.get();
            instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
            instance.audioStreamManager = singletonCImpl.audioStreamManagerProvider.get();
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            return (T) instance;
          }

          case 5083: // com.velvadex.android.voice.TextToSpeechManager
          return (T) new TextToSpeechManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.audioStreamManagerProvider.get());

          case 5084: // com.velvadex.android.studio.config.StudioDataConsumer
          return (T) new StudioDataConsumer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesHeartRateDataEmitterProvider.get(), singletonCImpl.providesCadenceDataEmitterProvider.get(), singletonCImpl.providesSpeedDataEmitterProvider.get(), singletonCImpl.providesCoreStudioDataEmitterProvider.get(), singletonCImpl.providesLocationDataEmitterProvider.get(), singletonCImpl.providesPlaybackDataEmitterProvider.get());

          case 5085: // com.velvadex.android.sensor.gps.LocationLogger
          return (T) new LocationLogger();

          case 5086: // com.velvadex.android.sync.healthconnect.ExerciseSessionTypeMapper (unscoped)
          return (T) new ExerciseSessionTypeMapper();

          case 5087: // com.velvadex.android.voice.AudioStreamManager
          return (T) new AudioStreamManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5088: // com.velvadex.android.activity.login.LoginRepository (unscoped, LoginRepository_Factory)
          return (T) LoginRepository_Factory.newInstance(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.provideUacfPasswordIdentitySdkProvider.get(), singletonCImpl.userLoginProcessProvider, singletonCImpl.cloudMessagingRegisterTaskProvider, singletonCImpl.populateShoeHomeTaskProvider, singletonCImpl.dataPrivacyConsentsManagerProvider.get(), singletonCImpl.userCreateProcessManagerProvider.get(), singletonCImpl.ageRequirementManagerProvider.get());

          case 5089: // com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl (AtlasShoeWorkoutManagerImpl_Factory)
          {
            AtlasShoeWorkoutManagerImpl instance = AtlasShoeWorkoutManagerImpl_Factory.newInstance();
            AtlasShoeWorkoutManagerImpl_MembersInjector.injectActivityManager(instance, singletonCImpl.providesActivityTypeManagerProvider.get());
            AtlasShoeWorkoutManagerImpl_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            AtlasShoeWorkoutManagerImpl_MembersInjector.injectUserGearManager(instance, singletonCImpl.provideUserGearManagerProvider.get());
            AtlasShoeWorkoutManagerImpl_MembersInjector.injectWorkoutManager(instance, singletonCImpl.provideWorkoutManagerProvider.get());
            AtlasShoeWorkoutManagerImpl_MembersInjector.injectWorkoutConverter(instance, singletonCImpl.workoutConverterProvider.get());
            AtlasShoeWorkoutManagerImpl_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            AtlasShoeWorkoutManagerImpl_MembersInjector.injectPendingWorkoutManager(instance, singletonCImpl.pendingWorkoutManagerProvider.get());
            AtlasShoeWorkoutManagerImpl_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            AtlasShoeWorkoutManagerImpl_MembersInjector.injectWorkoutNameFormat(instance, singletonCImpl.workoutNameFormatProvider.get());
            AtlasShoeWorkoutManagerImpl_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            AtlasShoeWorkoutManagerImpl_MembersInjector.injectAtlasDataConsumer(instance, singletonCImpl.providesAtlasDataConsumerProvider.get());
            return (T) instance;
          }

          case 5090: // com.velvadex.android.registration.UserCreateProcessManager (unscoped)
          {
            UserCreateProcessManager instance = new UserCreateProcessManager();
            // UserCreateProcessManager_MembersInjector (its lateinit fields)
            instance.ageRequirementManager = singletonCImpl.ageRequirementManagerProvider.get();
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            instance.userDataEmitter = singletonCImpl.providesUserDataEmitterProvider.get();
            instance.mediaUploadManager = singletonCImpl.mediaUploadManagerProvider.get();
            instance.promotionalManager = singletonCImpl.providePromotionalManagerProvider.get();
            instance.uacfUserIdentitySdk = singletonCImpl.provideUacfUserIdentitySdkProvider.get();
            instance.userCreateProcessProvider = singletonCImpl.userCreateProcessProvider;
            instance.userLoginProcessProvider = singletonCImpl.userLoginProcessProvider;
            instance.userCreationModelManager = singletonCImpl.userCreationModelManagerProvider.get();
            instance.userManager = singletonCImpl.provideUserManagerProvider.get();
            instance.userProfilePhotoManager = singletonCImpl.provideUserProfilePictureManagerProvider.get();
            return (T) instance;
          }

          case 5091: // com.velvadex.android.registration.AgeRequirementManager (unscoped)
          return (T) new AgeRequirementManager(singletonCImpl.userCreationModelManagerProvider.get(), singletonCImpl.providesUacfConsentServiceSdkProvider.get());

          case 5092: // com.velvadex.android.common.FusedLocationDeviceManager
          {
            FusedLocationDeviceManager instance = new FusedLocationDeviceManager();
            FusedLocationDeviceManager_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) instance;
          }

          case 5093: // com.velvadex.android.formcoaching.FormCoachingPreferences (unscoped)
          {
            FormCoachingPreferences instance = new FormCoachingPreferences();
            // FormCoachingPreferences_MembersInjector (its lateinit fields)
            instance.context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            return (T) instance;
          }

          case 5094: // com.velvadex.android.sensor.gps.LocationDebugSettingsManager
          return (T) new LocationDebugSettingsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5095: // com.velvadex.android.gymworkouts.sdk.GymWorkoutsSdkInitializer
          return (T) new GymWorkoutsSdkInitializer(singletonCImpl.gymWorkoutsProvider.get());

          case 5096: // com.velvadex.android.gymworkouts.sdk.GymWorkoutsUserProviderImpl (unscoped)
          return (T) new GymWorkoutsUserProviderImpl(singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.providesAuthProviderProvider.get(), singletonCImpl.premiumManagerProvider.get());

          case 5097: // com.velvadex.android.gymworkouts.sdk.RolloutManagerBridge (unscoped)
          return (T) new RolloutManagerBridge(singletonCImpl.rolloutManagerProvider.get());

          case 5098: // com.velvadex.android.gymworkouts.sdk.CurrentUserPreferences (unscoped)
          {
            CurrentUserPreferences instance = new CurrentUserPreferences();
            // CurrentUserPreferences_MembersInjector (its lateinit fields)
            instance.userManager = singletonCImpl.provideUserManagerProvider.get();
            return (T) instance;
          }

          case 5099: // com.velvadex.android.gymworkouts.sdk.GymWorkoutSdkAnalyticsBridge (unscoped)
          {
            GymWorkoutSdkAnalyticsBridge instance = new GymWorkoutSdkAnalyticsBridge();
            // GymWorkoutSdkAnalyticsBridge_MembersInjector (its lateinit fields)
            instance.analyticsManager = singletonCImpl.analyticsManagerProvider.get();
            return (T) instance;
          }

          case 5100: // io.uacf.studio.storage.StudioTape (unscoped, StudioTape_Factory)
          {
            StudioTape instance = StudioTape_Factory.newInstance();
            StudioTape_MembersInjector.injectStudioTapeStorage(instance, singletonCImpl.providesStudioTapeStorageProvider.get());
            return (T) instance;
          }

          case 5101: // io.uacf.studio.time.StudioClock (unscoped, StudioClock_Factory)
          {
            StudioClock instance = StudioClock_Factory.newInstance();
            StudioClock_MembersInjector.injectStudioSystemCoordinator(instance, singletonCImpl.providesStudioSystemCoordinatorProvider.get());
            return (T) instance;
          }

          case 5102: // com.velvadex.android.workout.coaching.FormCoachingHelper (unscoped)
          {
            FormCoachingHelper instance = new FormCoachingHelper();
            FormCoachingHelper_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            FormCoachingHelper_MembersInjector.injectPaceSpeedFormat(instance, singletonCImpl.paceSpeedFormatProvider.get());
            FormCoachingHelper_MembersInjector.injectUserHeightWeightStorage(instance, singletonCImpl.userHeightWeightStorageProvider.get());
            FormCoachingHelper_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            return (T) instance;
          }

          case 5103: // com.velvadex.android.activity.activitytype.SimpleActivityTypesAdapter (unscoped)
          return (T) new SimpleActivityTypesAdapter();

          case 5104: // com.velvadex.android.activity.dashboard.WeeklySummaryHelper (unscoped, WeeklySummaryHelper_Factory)
          {
            WeeklySummaryHelper instance = WeeklySummaryHelper_Factory.newInstance();
            WeeklySummaryHelper_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            WeeklySummaryHelper_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
            WeeklySummaryHelper_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
            WeeklySummaryHelper_MembersInjector.injectPaceSpeedFormat(instance, singletonCImpl.paceSpeedFormatProvider.get());
            WeeklySummaryHelper_MembersInjector.injectCaloriesFormat(instance, singletonCImpl.caloriesFormatProvider.get());
            WeeklySummaryHelper_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            return (T) instance;
          }

          case 5105: // com.velvadex.android.activity.dashboard.tab.adapter.ModuleRecyclerAdapterOld (unscoped)
          return (T) new ModuleRecyclerAdapterOld(singletonCImpl.moduleViewHolderHelperOldProvider.get());

          case 5106: // com.velvadex.android.activity.dashboard.tab.workouts.WorkoutsListAdapter (unscoped)
          return (T) new WorkoutsListAdapter(singletonCImpl.imageLoaderProvider.get(), singletonCImpl.durationFormatProvider.get(), singletonCImpl.distanceFormatProvider.get(), singletonCImpl.paceSpeedFormatProvider.get(), singletonCImpl.dateTimeFormatProvider.get(), singletonCImpl.workoutNameFormatProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get());

          case 5107: // com.velvadex.android.activity.dialog.PremiumUpgradeDialog (unscoped)
          return (T) new PremiumUpgradeDialog();

          case 5108: // com.velvadex.android.activity.dialog.PrivacyDialog (unscoped)
          return (T) new PrivacyDialog();

          case 5109: // com.velvadex.android.activity.dialog.SplitsPickerDialog (unscoped)
          return (T) new SplitsPickerDialog();

          case 5110: // com.velvadex.android.activity.feed.PopupMenuHelper (unscoped)
          return (T) new PopupMenuHelper();

          case 5111: // com.velvadex.android.activity.format.CaloriesFormat (unscoped)
          {
            CaloriesFormat instance = new CaloriesFormat();
            // CaloriesFormat_MembersInjector (its lateinit fields)
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5112: // com.velvadex.android.activity.format.DateTimeFormat (unscoped)
          {
            DateTimeFormat instance = new DateTimeFormat();
            // DateTimeFormat_MembersInjector (its lateinit fields)
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5113: // com.velvadex.android.activity.format.ElevationFormat (unscoped, ElevationFormat_Factory)
          {
            ElevationFormat instance = ElevationFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5114: // com.velvadex.android.activity.format.FootStrikeAngleFormat (unscoped, FootStrikeAngleFormat_Factory)
          {
            FootStrikeAngleFormat instance = FootStrikeAngleFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5115: // com.velvadex.android.activity.format.GroundContactTimeFormat (unscoped, GroundContactTimeFormat_Factory)
          {
            GroundContactTimeFormat instance = GroundContactTimeFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5116: // com.velvadex.android.activity.format.PercentFormat (unscoped, PercentFormat_Factory)
          {
            PercentFormat instance = PercentFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5117: // com.velvadex.android.activity.format.PowerFormat (unscoped, PowerFormat_Factory)
          {
            PowerFormat instance = PowerFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5118: // com.velvadex.android.activity.format.TemperatureFormat (unscoped, TemperatureFormat_Factory)
          {
            TemperatureFormat instance = TemperatureFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5119: // com.velvadex.android.activity.format.WindSpeedFormat (unscoped, WindSpeedFormat_Factory)
          {
            WindSpeedFormat instance = WindSpeedFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5120: // com.velvadex.android.activity.format.WorkoutFormat (unscoped, WorkoutFormat_Factory)
          {
            WorkoutFormat instance = WorkoutFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5121: // com.velvadex.android.activity.format.WorkoutNotesHintFormat (unscoped, WorkoutNotesHintFormat_Factory)
          return (T) WorkoutNotesHintFormat_Factory.newInstance(singletonCImpl.activityTypeManagerHelperProvider.get());

          case 5122: // com.velvadex.android.activity.goals.GoalHelper (unscoped, GoalHelper_MembersInjector)
          {
            GoalHelper instance = new GoalHelper();
            com.velvadex.android.activity.goals.GoalHelper_MembersInjector.injectAppConfig(instance, singletonCImpl.appConfig());
            com.velvadex.android.activity.goals.GoalHelper_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            com.velvadex.android.activity.goals.GoalHelper_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            com.velvadex.android.activity.goals.GoalHelper_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
            com.velvadex.android.activity.goals.GoalHelper_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
            com.velvadex.android.activity.goals.GoalHelper_MembersInjector.injectCaloriesFormat(instance, singletonCImpl.caloriesFormatProvider.get());
            com.velvadex.android.activity.goals.GoalHelper_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            return (T) instance;
          }

          case 5123: // com.velvadex.android.activity.record.SubscriptionPromoHandler (unscoped)
          return (T) new SubscriptionPromoHandler(singletonCImpl.googleBillingHelperProvider.get(), singletonCImpl.premiumProductHelperProvider.get(), singletonCImpl.premiumManagerProvider.get());

          case 5125: // com.velvadex.android.activity.social.LikeCommentHelper (unscoped)
          {
            LikeCommentHelper instance = new LikeCommentHelper();
            // LikeCommentHelper_MembersInjector (its lateinit fields)
            instance.res = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources();
            instance.context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            instance.userManager = singletonCImpl.provideUserManagerProvider.get();
            instance.activityStoryManager = singletonCImpl.provideActivityStoryManagerProvider.get();
            return (T) instance;
          }

          case 5126: // com.velvadex.android.activity.social.SocialPhotoHelper (unscoped)
          return (T) new SocialPhotoHelper(singletonCImpl.userProfilePhotoHackProvider.get(), singletonCImpl.baseApplication(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.providesImageCacheProvider.get());

          case 5127: // com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper (unscoped)
          return (T) new TrainingPlanAnalyticHelper(singletonCImpl.analyticsManagerProvider.get());

          case 5128: // com.velvadex.android.activity.trainingplan.calendar.LocalDateUtil (unscoped)
          return (T) new LocalDateUtil();

          case 5129: // com.velvadex.android.activity.trainingplan.calendar.SessionActionViewController (unscoped)
          return (T) new SessionActionViewController();

          case 5130: // com.velvadex.android.activity.trainingplan.dialog.TrainingPlanLongDaySelectorDialog (unscoped)
          {
            TrainingPlanLongDaySelectorDialog instance = new TrainingPlanLongDaySelectorDialog();
            TrainingPlanLongDaySelectorDialog_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) instance;
          }

          case 5131: // com.velvadex.android.activity.trainingplan.edit.EditDynamicPlanController (unscoped)
          {
            EditDynamicPlanController instance = new EditDynamicPlanController();
            EditDynamicPlanController_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            EditDynamicPlanController_MembersInjector.injectWeekdaySelectorController(instance, singletonCImpl.trainingPlanWeekdaySelectorControllerProvider.get());
            EditDynamicPlanController_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            EditDynamicPlanController_MembersInjector.injectTrainingPlanDynamicManager(instance, singletonCImpl.provideTrainingPlanDynamicManagerProvider.get());
            EditDynamicPlanController_MembersInjector.injectTrainingPlanAnalyticHelper(instance, singletonCImpl.trainingPlanAnalyticHelperProvider.get());
            return (T) instance;
          }

          case 5132: // com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateRecyclerAdapter (unscoped)
          {
            TrainingPlanEmptyStateRecyclerAdapter instance = new TrainingPlanEmptyStateRecyclerAdapter();
            TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectImageCache(instance, singletonCImpl.providesImageCacheProvider.get());
            TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
            TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectWorkoutRoutinesAnalytics(instance, singletonCImpl.workoutRoutinesAnalyticsProvider.get());
            TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectDynamicPlanProgramsBuilderProvider(instance, singletonCImpl.dynamicPlanProgramsBuilderProvider);
            TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectTrainingPlanCreateWarningDialogProvider(instance, singletonCImpl.trainingPlanCreateWarningDialogProvider);
            TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectEcommManager(instance, singletonCImpl.ecommManagerProvider.get());
            TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectEntryPointPagerAdapterProvider(instance, singletonCImpl.entryPointPagerAdapterProvider);
            return (T) instance;
          }

          case 5133: // com.velvadex.android.activity.trainingplan.inprogress.TrainingPlanInProgressAdapter (unscoped)
          return (T) new TrainingPlanInProgressAdapter(singletonCImpl.entryPointPagerAdapterProvider);

          case 5134: // com.velvadex.android.activity.trainingplan.signup.custom.TrainingPlanCustomScheduleController (unscoped)
          {
            TrainingPlanCustomScheduleController instance = new TrainingPlanCustomScheduleController();
            TrainingPlanCustomScheduleController_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) instance;
          }

          case 5135: // com.velvadex.android.cache.WorkoutInfoMemoryCache
          return (T) new WorkoutInfoMemoryCache();

          case 5136: // com.velvadex.android.config.AppStoreHelper (unscoped)
          return (T) new AppStoreHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5138: // com.velvadex.android.formcoaching.FormCoachingManager (unscoped)
          {
            FormCoachingManager instance = new FormCoachingManager();
            // FormCoachingManager_MembersInjector (its lateinit fields)
            instance.context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            instance.resources = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources();
            instance.userHeightWeightStorage = singletonCImpl.userHeightWeightStorageProvider.get();
            return (T) instance;
          }

          case 5139: // com.velvadex.android.graphs.line.LineGraphHelper (unscoped, LineGraphHelper_Factory)
          return (T) singletonCImpl.injectLineGraphHelper2(LineGraphHelper_Factory.newInstance());

          case 5140: // com.velvadex.android.gymworkouts.entrypoints.WorkoutRoutinesAnalytics (unscoped)
          {
            WorkoutRoutinesAnalytics instance = new WorkoutRoutinesAnalytics();
            WorkoutRoutinesAnalytics_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            return (T) instance;
          }

          case 5141: // com.velvadex.android.gymworkouts.sdk.GymWorkoutsUiSdkCallbackImpl (unscoped)
          return (T) new GymWorkoutsUiSdkCallbackImpl(singletonCImpl.baseApplication(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.branchManagerProvider.get());

          case 5148: // com.velvadex.android.record.RecordPhotoAdapter (unscoped)
          return (T) new RecordPhotoAdapter(singletonCImpl.providesImageCacheProvider.get());

          case 5149: // com.velvadex.android.record.WorkoutSettingsHelper (unscoped)
          {
            WorkoutSettingsHelper instance = new WorkoutSettingsHelper();
            WorkoutSettingsHelper_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
            WorkoutSettingsHelper_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
            WorkoutSettingsHelper_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
            WorkoutSettingsHelper_MembersInjector.injectPaceSpeedFormat(instance, singletonCImpl.paceSpeedFormatProvider.get());
            WorkoutSettingsHelper_MembersInjector.injectSponsorshipManager(instance, singletonCImpl.sponsorshipManagerProvider.get());
            WorkoutSettingsHelper_MembersInjector.injectContext(instance, singletonCImpl.baseApplication());
            return (T) instance;
          }

          case 5150: // com.velvadex.android.record.finish.PhotoComposerStatHelper (unscoped)
          {
            PhotoComposerStatHelper instance = new PhotoComposerStatHelper();
            // PhotoComposerStatHelper_MembersInjector (its lateinit fields)
            instance.context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            instance.distanceFormat = singletonCImpl.distanceFormatProvider.get();
            instance.caloriesFormat = singletonCImpl.caloriesFormatProvider.get();
            instance.cadenceFormat = singletonCImpl.cadenceFormatProvider.get();
            instance.paceSpeedFormat = singletonCImpl.paceSpeedFormatProvider.get();
            instance.durationFormat = singletonCImpl.durationFormatProvider.get();
            instance.activityTypeManagerHelper = singletonCImpl.activityTypeManagerHelperProvider.get();
            instance.heartRateZonesManager = singletonCImpl.provideHearRateZoneManagerProvider.get();
            instance.attachmentCompositionManager = singletonCImpl.providesAttachmentCompositionManagerProvider.get();
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            instance.recordSettingsStorage = singletonCImpl.recordSettingsStorageProvider.get();
            return (T) instance;
          }

          case 5152: // com.velvadex.android.record.popups.content.PostWorkoutContentManager
          return (T) new PostWorkoutContentManager();

          case 5153: // com.velvadex.android.sponsorship.SponsorshipManager
          return (T) new SponsorshipManager();

          case 5155: // com.velvadex.android.trainingplan.TrainingPlanRepository
          {
            TrainingPlanRepository instance = new TrainingPlanRepository();
            // TrainingPlanRepository_MembersInjector (its lateinit fields)
            instance.trainingPlanSessionManager = singletonCImpl.provideTrainingPlanSessionManagerProvider.get();
            instance.recurringPlanManager = singletonCImpl.provideTrainingPlanRecurringManagerProvider.get();
            instance.dynamicPlanManager = singletonCImpl.provideTrainingPlanDynamicManagerProvider.get();
            instance.trainingPlanOfferingManager = singletonCImpl.providesTrainingPlanOfferingManagerProvider.get();
            instance.appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            instance.trainingPlanProgramCategoriesManager = singletonCImpl.providesTrainingPlanProgramCategoriesManagerProvider.get();
            instance.fitnessSessionServiceSdk = singletonCImpl.providesFitnessSessionServiceSdkProvider.get();
            instance.mmfSystemTime = singletonCImpl.ntpSystemTimeProvider.get();
            instance.dynamicPlanDao = singletonCImpl.provideDynamicPlanDaoProvider.get();
            instance.recurringPlanDao = singletonCImpl.provideRecurringPlanDaoProvider.get();
            instance.sessionDao = singletonCImpl.provideTrainingPlanSessionDaoProvider.get();
            instance.userManager = singletonCImpl.provideUserManagerProvider.get();
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            return (T) instance;
          }

          case 5156: // com.velvadex.android.ui.controller.EditPhotoController (unscoped)
          {
            EditPhotoController instance = new EditPhotoController();
            EditPhotoController_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            EditPhotoController_MembersInjector.injectImageCache(instance, singletonCImpl.providesImageCacheProvider.get());
            EditPhotoController_MembersInjector.injectHeartRateZonesManager(instance, singletonCImpl.provideHearRateZoneManagerProvider.get());
            EditPhotoController_MembersInjector.injectDistanceFormat(instance, singletonCImpl.distanceFormatProvider.get());
            EditPhotoController_MembersInjector.injectDurationFormat(instance, singletonCImpl.durationFormatProvider.get());
            EditPhotoController_MembersInjector.injectCaloriesFormat(instance, singletonCImpl.caloriesFormatProvider.get());
            EditPhotoController_MembersInjector.injectPaceSpeedFormat(instance, singletonCImpl.paceSpeedFormatProvider.get());
            EditPhotoController_MembersInjector.injectCadenceFormat(instance, singletonCImpl.cadenceFormatProvider.get());
            EditPhotoController_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            EditPhotoController_MembersInjector.injectPermissionsManager(instance, singletonCImpl.permissionsManagerProvider.get());
            EditPhotoController_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            EditPhotoController_MembersInjector.injectRecordSettingsStorage(instance, singletonCImpl.recordSettingsStorageProvider.get());
            EditPhotoController_MembersInjector.injectEditPhotoControllerStatHelper(instance, singletonCImpl.photoComposerStatHelperProvider.get());
            return (T) instance;
          }

          case 5157: // com.velvadex.android.user.UserProfilePhotoHack
          return (T) new UserProfilePhotoHack(singletonCImpl.baseApplication(), singletonCImpl.provideUrlBuilderProvider.get());

          case 5158: // com.velvadex.android.workout.WorkoutAttributionHelper (unscoped, WorkoutAttributionHelper_Factory)
          {
            WorkoutAttributionHelper instance = WorkoutAttributionHelper_Factory.newInstance();
            WorkoutAttributionHelper_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            WorkoutAttributionHelper_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            return (T) instance;
          }

          case 5159: // com.velvadex.android.workout.WorkoutDetailsRepository (unscoped)
          {
            WorkoutDetailsRepository instance = new WorkoutDetailsRepository();
            // WorkoutDetailsRepository_MembersInjector (its lateinit fields)
            instance.activityStoryManager = singletonCImpl.provideActivityStoryManagerProvider.get();
            instance.activityTypeManager = singletonCImpl.providesActivityTypeManagerProvider.get();
            instance.activityTypeManagerHelper = singletonCImpl.activityTypeManagerHelperProvider.get();
            instance.analyticsManager = singletonCImpl.analyticsManagerProvider.get();
            instance.appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            instance.attachmentCompositionManager = singletonCImpl.providesAttachmentCompositionManagerProvider.get();
            instance.dateTimeFormat = singletonCImpl.dateTimeFormatProvider.get();
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            instance.eligibilityHelper = singletonCImpl.formCoachingEligibilityHelperProvider.get();
            instance.fitnessSessionServiceSdk = singletonCImpl.providesFitnessSessionServiceSdkProvider.get();
            instance.gymWorkoutManager = singletonCImpl.gymWorkoutManagerProvider.get();
            instance.likeCommentHelper = singletonCImpl.likeCommentHelperProvider.get();
            instance.mediaEmitter = singletonCImpl.providesMediaEmitterProvider.get();
            instance.mediaUploadManager = singletonCImpl.mediaUploadManagerProvider.get();
            instance.moderationManager = singletonCImpl.provideModerationManagerProvider.get();
            instance.pendingWorkoutManager = singletonCImpl.pendingWorkoutManagerProvider.get();
            instance.pendingWorkoutsDao = singletonCImpl.providePendingWorkoutsDaoProvider.get();
            instance.photoComposerStatHelper = singletonCImpl.photoComposerStatHelperProvider.get();
            instance.premiumManager = singletonCImpl.premiumManagerProvider.get();
            instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
            instance.routeManager = singletonCImpl.providesRouteManagerProvider.get();
            instance.splitsGraphController = singletonCImpl.splitsGraphControllerProvider.get();
            instance.syncDataEmitter = singletonCImpl.providesSyncDataEmitterProvider.get();
            instance.trainingPlanSessionManager = singletonCImpl.provideTrainingPlanSessionManagerProvider.get();
            instance.uacfAuthProvider = singletonCImpl.providesAuthProviderProvider.get();
            instance.userGearManagaer = singletonCImpl.provideUserGearManagerProvider.get();
            instance.userManager = singletonCImpl.provideUserManagerProvider.get();
            instance.voiceSettingsDataSource = singletonCImpl.voiceSettingsDataSourceProvider.get();
            instance.weatherAssociationManager = singletonCImpl.provideWeatherAssociationManagerProvider.get();
            instance.weatherManager = singletonCImpl.provideWeatherManagerProvider.get();
            instance.workoutAttributionHelper = singletonCImpl.workoutAttributionHelperProvider.get();
            instance.workoutConverter = singletonCImpl.workoutConverterProvider.get();
            instance.workoutDataSource = singletonCImpl.workoutDataSourceProvider.get();
            instance.workoutInfoDao = singletonCImpl.provideWorkoutInfoDaoProvider.get();
            instance.workoutManager = singletonCImpl.provideWorkoutManagerProvider.get();
            instance.workoutMemoryCache = singletonCImpl.workoutMemoryCacheProvider.get();
            instance.workoutNameFormat = singletonCImpl.workoutNameFormatProvider.get();
            instance.workoutPhotoUploadEligibilityChecker = singletonCImpl.workoutPhotoUploadEligibilityCheckerProvider.get();
            instance.workoutPhotoUploadScheduler = singletonCImpl.workoutPhotoUploadSchedulerProvider.get();
            instance.workoutPhotosRepository = singletonCImpl.workoutPhotosRepositoryImplProvider.get();
            return (T) instance;
          }

          case 5160: // com.velvadex.android.workout.adapter.WorkoutDetailsSocialBarViewHelper (unscoped)
          return (T) new WorkoutDetailsSocialBarViewHelper(((InputMethodManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.INPUT_METHOD_SERVICE)));

          case 5161: // com.velvadex.android.activity.dashboard.tab.adapter.ModuleViewHolderHelperOld (unscoped)
          return (T) new ModuleViewHolderHelperOld(singletonCImpl.durationFormatProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get());

          case 5162: // com.velvadex.android.activity.dialog.TrainingPlanCreateWarningDialog (unscoped)
          return (T) new TrainingPlanCreateWarningDialog();

          case 5163: // com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder (unscoped)
          return (T) new DynamicPlanProgramsBuilder();

          case 5164: // com.velvadex.android.activity.trainingplan.TrainingPlanWeekdaySelectorController (unscoped)
          {
            TrainingPlanWeekdaySelectorController instance = new TrainingPlanWeekdaySelectorController();
            TrainingPlanWeekdaySelectorController_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            TrainingPlanWeekdaySelectorController_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            return (T) instance;
          }

          case 5165: // com.velvadex.android.cache.WorkoutMemoryCache
          return (T) new WorkoutMemoryCache();

          case 5166: // com.velvadex.android.graphs.splits.SplitsGraphController (unscoped)
          return (T) singletonCImpl.injectSplitsGraphController2(SplitsGraphController_Factory.newInstance());

          case 10550: // com.velvadex.android.workout.MapDetailsController (unscoped, MapDetailsController_Factory)
          {
            MapDetailsController instance = MapDetailsController_Factory.newInstance();
            MapDetailsController_MembersInjector.injectWorkoutManager(instance, singletonCImpl.provideWorkoutManagerProvider.get());
            MapDetailsController_MembersInjector.injectRouteManager(instance, singletonCImpl.providesRouteManagerProvider.get());
            MapDetailsController_MembersInjector.injectUserRouteManager(instance, singletonCImpl.userRoutePreferenceManagerProvider.get());
            MapDetailsController_MembersInjector.injectWorkoutMemoryCache(instance, singletonCImpl.workoutMemoryCacheProvider.get());
            MapDetailsController_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            MapDetailsController_MembersInjector.injectMapDataEmitter(instance, singletonCImpl.providesMapDataEmitterProvider.get());
            return (T) instance;
          }

          case 10800: // com.velvadex.android.workout.WorkoutDetailModelManager (unscoped, WorkoutDetailModelManager_Factory)
          {
            WorkoutDetailModelManager instance = WorkoutDetailModelManager_Factory.newInstance();
            WorkoutDetailModelManager_MembersInjector.injectWorkoutManager(instance, singletonCImpl.provideWorkoutManagerProvider.get());
            WorkoutDetailModelManager_MembersInjector.injectLegacyWorkoutManager(instance, singletonCImpl.workoutManagerProvider.get());
            WorkoutDetailModelManager_MembersInjector.injectPendingWorkoutManager(instance, singletonCImpl.pendingWorkoutManagerProvider.get());
            WorkoutDetailModelManager_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            WorkoutDetailModelManager_MembersInjector.injectRouteManager(instance, singletonCImpl.providesRouteManagerProvider.get());
            WorkoutDetailModelManager_MembersInjector.injectActivityTypeManager(instance, singletonCImpl.providesActivityTypeManagerProvider.get());
            return (T) instance;
          }

          case 10801: // com.velvadex.android.workout.WorkoutAnalysisAdapter (unscoped, WorkoutAnalysisAdapter_Factory)
          {
            WorkoutAnalysisAdapter instance = WorkoutAnalysisAdapter_Factory.newInstance();
            WorkoutAnalysisAdapter_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            WorkoutAnalysisAdapter_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            WorkoutAnalysisAdapter_MembersInjector.injectPremiumManager(instance, singletonCImpl.premiumManagerProvider.get());
            return (T) instance;
          }

          case 10802: // com.velvadex.android.graphs.line.LineGraphData.ElevationData (unscoped)
          return (T) singletonCImpl.injectLineGraphData2(new LineGraphData.ElevationData());

          case 10803: // com.velvadex.android.graphs.line.LineGraphData.SpeedData (unscoped, LineGraphData_SpeedData_Factory)
          return (T) singletonCImpl.injectLineGraphData2(com.velvadex.android.graphs.line.LineGraphData_SpeedData_Factory.newInstance());

          case 10804: // com.velvadex.android.graphs.line.LineGraphData.HeartRateData (unscoped, LineGraphData_HeartRateData_Factory)
          return (T) singletonCImpl.injectLineGraphData2(com.velvadex.android.graphs.line.LineGraphData_HeartRateData_Factory.newInstance());

          case 10805: // com.velvadex.android.graphs.line.LineGraphData.PowerData (unscoped, LineGraphData_PowerData_Factory)
          return (T) singletonCImpl.injectLineGraphData2(com.velvadex.android.graphs.line.LineGraphData_PowerData_Factory.newInstance());

          case 10806: // com.velvadex.android.graphs.line.LineGraphData.CadenceData (unscoped)
          return (T) singletonCImpl.injectLineGraphData2(new LineGraphData.CadenceData());

          case 10807: // com.velvadex.android.graphs.line.LineGraphData.StrideLengthData (unscoped, LineGraphData_StrideLengthData_Factory)
          return (T) singletonCImpl.injectLineGraphData2(com.velvadex.android.graphs.line.LineGraphData_StrideLengthData_Factory.newInstance());

          case 10808: // com.velvadex.android.graphs.line.LineGraphData.GroundContactTimeData (unscoped, LineGraphData_GroundContactTimeData_Factory)
          return (T) singletonCImpl.injectLineGraphData2(com.velvadex.android.graphs.line.LineGraphData_GroundContactTimeData_Factory.newInstance());

          case 10809: // com.velvadex.android.graphs.line.LineGraphData.FootStrikeAngleData (unscoped)
          return (T) singletonCImpl.injectLineGraphData2(new LineGraphData.FootStrikeAngleData());

          case 5167: // com.velvadex.android.gymworkouts.entrypoints.EntryPointPagerAdapter (unscoped)
          {
            EntryPointPagerAdapter instance = new EntryPointPagerAdapter();
            EntryPointPagerAdapter_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            EntryPointPagerAdapter_MembersInjector.injectImageCache(instance, singletonCImpl.providesImageCacheProvider.get());
            return (T) instance;
          }

          case 5168: // com.velvadex.android.map.plugin.google.GoogleMapCameraPlugin (unscoped)
          return (T) new GoogleMapCameraPlugin();

          case 5169: // com.velvadex.android.map.plugin.google.GoogleMapHeatmapPlugin (unscoped)
          return (T) new GoogleMapHeatmapPlugin();

          case 5170: // com.velvadex.android.map.plugin.google.GoogleMapLiveTrackingPlugin (unscoped)
          {
            GoogleMapLiveTrackingPlugin instance = new GoogleMapLiveTrackingPlugin();
            // GoogleMapLiveTrackingPlugin_MembersInjector (its lateinit fields)
            instance.resources = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources();
            return (T) instance;
          }

          case 5171: // com.velvadex.android.map.plugin.google.GoogleMapLocationPlugin (unscoped)
          return (T) new GoogleMapLocationPlugin();

          case 5172: // com.velvadex.android.map.plugin.google.GoogleMapRecordingPlugin (unscoped)
          return (T) new GoogleMapRecordingPlugin();

          case 5173: // com.velvadex.android.map.plugin.google.GoogleMapRoutePlugin (unscoped)
          {
            GoogleMapRoutePlugin instance = new GoogleMapRoutePlugin();
            // GoogleMapRoutePlugin_MembersInjector (its lateinit fields)
            instance.context = singletonCImpl.baseApplication();
            return (T) instance;
          }

          case 5174: // com.velvadex.android.map.plugin.google.GoogleMapRouteTrimPlugin (unscoped)
          return (T) new GoogleMapRouteTrimPlugin();

          case 5175: // com.velvadex.android.record.intro.WhatsNewHelper (unscoped)
          return (T) new WhatsNewHelper(singletonCImpl.baseApplication());

          case 5176: // com.velvadex.android.record.popups.AtlasAutoDetectPopup (unscoped)
          {
            AtlasAutoDetectPopup instance = new AtlasAutoDetectPopup();
            FragmentPopup_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            // AtlasAutoDetectPopup_MembersInjector (its lateinit fields)
            instance.deviceManagerWrapper = singletonCImpl.deviceManagerWrapperProvider.get();
            return (T) instance;
          }

          case 5178: // com.velvadex.android.record.popups.CommunityMetricsPopup (unscoped)
          {
            CommunityMetricsPopup instance = new CommunityMetricsPopup();
            FragmentPopup_MembersInjector.injectPopupSettings(instance, singletonCImpl.popupSettingsProvider.get());
            // CommunityMetricsPopup_MembersInjector (its lateinit fields)
            instance.popupDataEmitter = singletonCImpl.providesPopupDataEmitterProvider.get();
            return (T) instance;
          }

          case 5186: // com.velvadex.android.stats.record.CadenceGaugeItem (unscoped)
          {
            CadenceGaugeItem instance = new CadenceGaugeItem();
            // CadenceGaugeItem_MembersInjector (its lateinit fields)
            instance.cadenceDataEmitter = singletonCImpl.providesCadenceDataEmitterProvider.get();
            instance.recordEmitter = singletonCImpl.providesRecordEmitterProvider.get();
            instance.recordTimer = singletonCImpl.recordTimerProvider.get();
            instance.cadenceFormat = singletonCImpl.cadenceFormatProvider.get();
            instance.formCoachingManager = singletonCImpl.formCoachingManagerProvider.get();
            instance.deviceManagerWrapper = singletonCImpl.deviceManagerWrapperProvider.get();
            instance.formCoachingPreferences = singletonCImpl.formCoachingPreferencesProvider.get();
            instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
            instance.durationFormat = singletonCImpl.durationFormatProvider.get();
            return (T) instance;
          }

          case 5187: // com.velvadex.android.stats.record.CadenceStatItem (unscoped)
          {
            CadenceStatItem instance = new CadenceStatItem();
            // CadenceStatItem_MembersInjector (its lateinit fields)
            instance.cadenceDataEmitter = singletonCImpl.providesCadenceDataEmitterProvider.get();
            instance.cadenceFormat = singletonCImpl.cadenceFormatProvider.get();
            return (T) singletonCImpl.injectRecordStatItem2(instance);
          }

          case 5188: // com.velvadex.android.stats.record.CaloriesStatItem (unscoped)
          {
            CaloriesStatItem instance = new CaloriesStatItem();
            // CaloriesStatItem_MembersInjector (its lateinit fields)
            instance.recordTimer = singletonCImpl.recordTimerProvider.get();
            instance.recordEmitter = singletonCImpl.providesRecordEmitterProvider.get();
            instance.caloriesFormat = singletonCImpl.caloriesFormatProvider.get();
            return (T) singletonCImpl.injectRecordStatItem2(instance);
          }

          case 5189: // com.velvadex.android.stats.record.CoachingTipItem (unscoped)
          {
            CoachingTipItem instance = new CoachingTipItem();
            // CoachingTipItem_MembersInjector (its lateinit fields)
            instance.coachingInsightStorage = singletonCImpl.coachingInsightStorageProvider.get();
            instance.paceSpeedFormat = singletonCImpl.paceSpeedFormatProvider.get();
            instance.dateFormat = singletonCImpl.dateTimeFormatProvider.get();
            instance.percentFormat = singletonCImpl.percentFormatProvider.get();
            instance.recordEmitter = singletonCImpl.providesRecordEmitterProvider.get();
            return (T) singletonCImpl.injectRecordStatItem2(instance);
          }

          case 5190: // com.velvadex.android.stats.record.DistanceStatItem (unscoped)
          {
            DistanceStatItem instance = new DistanceStatItem();
            // DistanceStatItem_MembersInjector (its lateinit fields)
            instance.distanceFormat = singletonCImpl.distanceFormatProvider.get();
            return (T) singletonCImpl.injectRecordStatItem2(instance);
          }

          case 5191: // com.velvadex.android.stats.record.DurationStatItem (unscoped)
          {
            DurationStatItem instance = new DurationStatItem();
            // DurationStatItem_MembersInjector (its lateinit fields)
            instance.recordTimer = singletonCImpl.recordTimerProvider.get();
            instance.recordEmitter = singletonCImpl.providesRecordEmitterProvider.get();
            instance.durationFormat = singletonCImpl.durationFormatProvider.get();
            return (T) singletonCImpl.injectRecordStatItem2(instance);
          }

          case 5192: // com.velvadex.android.stats.record.HeartRateStatItem (unscoped)
          return (T) singletonCImpl.injectRecordStatItem2(new HeartRateStatItem(singletonCImpl.providesHeartRateDataEmitterProvider.get(), singletonCImpl.providesDeviceDataEmitterProvider.get(), singletonCImpl.sensorDataEmitterProvider.get()));

          case 5193: // com.velvadex.android.stats.record.IntensityStatItem (unscoped)
          {
            IntensityStatItem instance = new IntensityStatItem();
            // IntensityStatItem_MembersInjector (its lateinit fields)
            instance.heartRateDataEmitter = singletonCImpl.providesHeartRateDataEmitterProvider.get();
            instance.intensityFormat = singletonCImpl.intensityFormatProvider.get();
            instance.recordTimer = singletonCImpl.recordTimerProvider.get();
            return (T) singletonCImpl.injectRecordStatItem2(instance);
          }

          case 5194: // com.velvadex.android.stats.record.StepsStatItem (unscoped)
          return (T) singletonCImpl.injectRecordStatItem2(new StepsStatItem());

          case 5195: // com.velvadex.android.stats.record.StrideLengthStatItem (unscoped)
          {
            StrideLengthStatItem instance = new StrideLengthStatItem();
            // StrideLengthStatItem_MembersInjector (its lateinit fields)
            instance.strideLengthFormat = singletonCImpl.strideLengthFormatProvider.get();
            instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
            instance.strideLengthDataEmitter = singletonCImpl.providesStrideLengthDataEmitterProvider.get();
            return (T) singletonCImpl.injectRecordStatItem2(instance);
          }

          case 5196: // com.velvadex.android.stats.record.VelocityStatItem (unscoped)
          {
            VelocityStatItem instance = VelocityStatItem_Factory.newInstance();
            // VelocityStatItem_MembersInjector (its lateinit fields)
            VelocityStatItem_MembersInjector.injectRecordTimer(instance, singletonCImpl.recordTimerProvider.get());
            VelocityStatItem_MembersInjector.injectSpeedDataEmitter(instance, singletonCImpl.providesSpeedDataEmitterProvider.get());
            VelocityStatItem_MembersInjector.injectPaceSpeedFormat(instance, singletonCImpl.paceSpeedFormatProvider.get());
            VelocityStatItem_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            VelocityStatItem_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            VelocityStatItem_MembersInjector.injectActivityTypeManagerHelper(instance, singletonCImpl.activityTypeManagerHelperProvider.get());
            return (T) singletonCImpl.injectRecordStatItem2(instance);
          }

          case 5197: // com.velvadex.android.workout.coaching.FormCoachingEligibilityHelper (unscoped)
          {
            FormCoachingEligibilityHelper instance = new FormCoachingEligibilityHelper();
            // FormCoachingEligibilityHelper_MembersInjector (its lateinit fields)
            instance.workoutAttributionHelper = singletonCImpl.workoutAttributionHelperProvider.get();
            return (T) instance;
          }

          case 5198: // io.uacf.studio.playback.StudioPlayback (StudioPlayback_Factory)
          {
            StudioPlayback instance = StudioPlayback_Factory.newInstance();
            StudioPlayback_MembersInjector.injectStudioManager(instance, singletonCImpl.studioManagerProvider.get());
            StudioPlayback_MembersInjector.injectPlaybackCoordinator(instance, singletonCImpl.providesStudioPlaybackCoordinatorProvider.get());
            StudioPlayback_MembersInjector.injectPlaybackManager(instance, singletonCImpl.playbackManagerProvider.get());
            StudioPlayback_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            StudioPlayback_MembersInjector.injectPlaybackDataEmitter(instance, singletonCImpl.providesPlaybackDataEmitterProvider.get());
            StudioPlayback_MembersInjector.injectHeartRateDataEmitter(instance, singletonCImpl.providesHeartRateDataEmitterProvider.get());
            StudioPlayback_MembersInjector.injectDeviceDataEmitter(instance, singletonCImpl.providesDeviceDataEmitterProvider.get());
            StudioPlayback_MembersInjector.injectStudioSystemCoordinator(instance, singletonCImpl.providesStudioSystemCoordinatorProvider.get());
            StudioPlayback_MembersInjector.injectAtlasProducer(instance, singletonCImpl.providesAtlasProducerProvider.get());
            return (T) instance;
          }

          case 5199: // com.velvadex.android.activity.format.IntensityFormat (unscoped, IntensityFormat_Factory)
          {
            IntensityFormat instance = IntensityFormat_Factory.newInstance();
            BaseFormat_MembersInjector.injectApplicationContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            BaseFormat_MembersInjector.injectRes(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getResources());
            BaseFormat_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            BaseFormat_MembersInjector.injectUserCreationModelManager(instance, singletonCImpl.userCreationModelManagerProvider.get());
            return (T) instance;
          }

          case 5201: // io.uacf.studio.playback.PlaybackManager (unscoped, PlaybackManager_Factory)
          {
            PlaybackManager instance = PlaybackManager_Factory.newInstance();
            PlaybackManager_MembersInjector.injectStudioSystemCoordinator(instance, singletonCImpl.providesStudioSystemCoordinatorProvider.get());
            PlaybackManager_MembersInjector.injectHeartRateDataEmitter(instance, singletonCImpl.providesHeartRateDataEmitterProvider.get());
            return (T) instance;
          }

          case 5202: // unnamed.TrainingPlanDynamicManager (config.module.ApplicationModule#provideTrainingPlanDynamicManager)
          return (T) singletonCImpl.applicationModule.provideTrainingPlanDynamicManager(singletonCImpl.provideUaProviderProvider.get());

          case 5203: // unnamed.TrainingPlanRecurringManager (config.module.ApplicationModule#provideTrainingPlanRecurringManager)
          return (T) singletonCImpl.applicationModule.provideTrainingPlanRecurringManager(singletonCImpl.provideUaProviderProvider.get());

          case 5204: // com.velvadex.android.dal.settings.SettingsDatabase (config.module.ApplicationModule#provideSettingsDatabase; Room's builder, as the workout database's case)
          return (T) singletonCImpl.applicationModule.provideSettingsDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.feedPreferencesStoreProvider.get());

          case 5205: // unnamed.VoiceSettingsDao (config.module.ApplicationModule#provideVoiceSettingsDao)
          return (T) singletonCImpl.applicationModule.provideVoiceSettingsDao(singletonCImpl.provideSettingsDatabaseProvider.get());

          case 5206: // unnamed.GearSettingsDao (config.module.ApplicationModule#provideGearSettingsDao)
          return (T) singletonCImpl.applicationModule.provideGearSettingsDao(singletonCImpl.provideSettingsDatabaseProvider.get());

          case 5207: // unnamed.CoachingSettingsDao (config.module.ApplicationModule#provideCoachingSettingsDao)
          return (T) singletonCImpl.applicationModule.provideCoachingSettingsDao(singletonCImpl.provideSettingsDatabaseProvider.get());

          case 5208: // unnamed.FeedbackSettingsDao (config.module.ApplicationModule#provideFeedbackSettingsDao)
          return (T) singletonCImpl.applicationModule.provideFeedbackSettingsDao(singletonCImpl.provideSettingsDatabaseProvider.get());

          case 5209: // com.velvadex.android.activity.device.atlas.ShoeFirmwareIntegrationCallback (config.module.ApplicationModule#provideAtlasFirmwareIntegrationCallback)
          return (T) singletonCImpl.applicationModule.provideAtlasFirmwareIntegrationCallback(singletonCImpl.atlasFirmwareUpdateManagerProvider.get(), singletonCImpl.provideLatestFirmwareDataProvider.get(), singletonCImpl.recordTimerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 5210: // com.velvadex.android.analytics.RecordQualityAnalyticsCoordinator (config.module.ApplicationModule#providesRecordQualityAnalyticsCoordinator)
          return (T) ApplicationModule_ProvidesRecordQualityAnalyticsCoordinatorFactory.providesRecordQualityAnalyticsCoordinator(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.recordTimerProvider.get(), singletonCImpl.providesActivityTypeManagerProvider.get(), singletonCImpl.voiceSettingsDataSourceProvider.get(), singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.permissionsManagerProvider.get(), singletonCImpl.hwSensorControllerProvider.get(), singletonCImpl.analyticsManagerProvider.get(), singletonCImpl.providesRecordQualityDataEmitterProvider.get(), singletonCImpl.baseApplication(), singletonCImpl.providesConnectivityManagerProvider.get(), singletonCImpl.providesLocationDataEmitterProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.systemSettingsProvider.get(), singletonCImpl.providesRecordEmitterProvider.get());

          case 5211: // com.velvadex.android.device.BluetoothBroadcastReceiver (config.module.ApplicationModule#providesBluetoothBroadcastReceiver)
          return (T) ApplicationModule.providesBluetoothBroadcastReceiver(singletonCImpl.baseApplication());

          case 5212: // com.velvadex.android.dataconsumer.consumers.SensorDataConsumer (config.module.ApplicationModule#sensorDataConsumer)
          return (T) singletonCImpl.applicationModule.sensorDataConsumer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.sensorDataEmitterProvider.get());

          case 5213: // com.velvadex.android.device.atlas.AtlasDataEmitter (config.module.ApplicationModule#providesAtlasDataEmitter)
          return (T) singletonCImpl.applicationModule.providesAtlasDataEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

          case 5214: // com.velvadex.android.dataconsumer.consumers.AtlasDataConsumer (config.module.ApplicationModule#providesAtlasDataConsumer)
          return (T) singletonCImpl.applicationModule.providesAtlasDataConsumer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesAtlasDataEmitterProvider.get());

          case 5215: // com.velvadex.android.common.MfpApiManager (config.module.ApplicationModule#provideMfpApiManager, which calls the module's own provideRemoteConnectionInternalManager, provideMyFitnessPal and provideUserManager)
          return (T) singletonCImpl.applicationModule.provideMfpApiManager(singletonCImpl.provideUaProviderProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5216: // unnamed.PlaybackDataEmitter (io.uacf.studio.di.StudioModule#providesPlaybackDataEmitter)
          return (T) singletonCImpl.studioModule.providesPlaybackDataEmitter(singletonCImpl.provideDispatcherProviderProvider.get());

          case 5217: // com.ua.zenvenix.gear.GearManager (config.module.ApplicationModule#provideGearManager)
          return (T) singletonCImpl.applicationModule.provideGearManager(singletonCImpl.provideUaProviderProvider.get());

          case 5218: // unnamed.UserGearManager (config.module.ApplicationModule#provideUserGearManager)
          return (T) singletonCImpl.applicationModule.provideUserGearManager(singletonCImpl.provideUaProviderProvider.get());

          case 5219: // unnamed.LiveTrackingManager (config.module.ApplicationModule#provideLiveTrackingManager)
          return (T) singletonCImpl.applicationModule.provideLiveTrackingManager(singletonCImpl.provideUaProviderProvider.get());

          case 5220: // unnamed.RecordQualityDataEmitter (io.uacf.studio.di.StudioModule#providesRecordQualityDataEmitter)
          return (T) singletonCImpl.studioModule.providesRecordQualityDataEmitter();

          case 5221: // unnamed.StudioUploadManager (config.module.ApplicationModule#providesStudioUploadManager)
          return (T) ApplicationModule_ProvidesStudioUploadManagerFactory.providesStudioUploadManager(singletonCImpl.applicationModule, singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), singletonCImpl.provideUrlBuilderProvider.get());

          case 5222: // unnamed.ChallengesManager (config.module.ApplicationModule#providesChallengesManager (its ChallengesManagerImpl is ChallengesApiClient))
          return (T) singletonCImpl.applicationModule.providesChallengesManager(singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), singletonCImpl.provideUrlBuilderProvider.get());

          case 5223: // unnamed.TrainingPlanOfferingManager (config.module.ApplicationModule#providesTrainingOfferingManager)
          return (T) ApplicationModule_ProvidesTrainingOfferingManagerFactory.providesTrainingOfferingManager(singletonCImpl.applicationModule, singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), singletonCImpl.provideUrlBuilderProvider.get());

          case 5224: // com.velvadex.android.device.fota.ShoeFirmwareUpdateData (config.module.ApplicationModule#provideLatestFirmwareData)
          return (T) ApplicationModule.provideLatestFirmwareData(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5225: // unnamed.FitnessSessionServiceSdk (config.module.ApplicationModule#providesFitnessSessionServiceSdk)
          return (T) ApplicationModule_ProvidesFitnessSessionServiceSdkFactory.providesFitnessSessionServiceSdk(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesOkHttpClientProvider.get(), singletonCImpl.providesAuthProviderProvider.get(), singletonCImpl.providesUasdkConfigProvider.get());

          case 5226: // unnamed.StudioTapeStorage (com.velvadex.android.config.module.AppStudioModule#providesStudioTapeStorage)
          return (T) singletonCImpl.appStudioModule.providesStudioTapeStorage(singletonCImpl.baseApplication(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 5227: // unnamed.HeartRateProducer (io.uacf.studio.di.StudioModule#providesUaHeartRateProducer)
          return (T) singletonCImpl.studioModule.providesUaHeartRateProducer(singletonCImpl.providesStudioSystemCoordinatorProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesHeartRateDataEmitterProvider.get(), singletonCImpl.providesStudioEventQueueCoordinatorProvider.get());

          case 5228: // unnamed.EventQueueTimestampTracker (io.uacf.studio.di.StudioModule#providesStudioEventQueueCoordinator)
          return (T) singletonCImpl.studioModule.providesStudioEventQueueCoordinator(singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5229: // unnamed.StudioSystemCoordinator (com.velvadex.android.config.module.AppStudioModule#providesStudioSystemCoordinator)
          return (T) singletonCImpl.appStudioModule.providesStudioSystemCoordinator(singletonCImpl.activityTypeManagerHelperProvider.get(), singletonCImpl.recordTimerProvider.get(), singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.calorieCalculatorProvider.get(), singletonCImpl.ntpSystemTimeProvider.get());

          case 5230: // unnamed.TotalWorkoutTimeProcessor (io.uacf.studio.di.StudioModule#providesTotalWorkoutTimeProcessor)
          return (T) singletonCImpl.studioModule.providesTotalWorkoutTimeProcessor();

          case 5231: // com.velvadex.android.studio.storage.TimeSeriesMonitor (io.uacf.studio.di.StudioModule#providesTimeSeriesMonitor)
          return (T) singletonCImpl.studioModule.providesTimeSeriesMonitor(singletonCImpl.providesStudioSystemCoordinatorProvider.get(), singletonCImpl.providesTimeSeriesWriterProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 5232: // unnamed.TimeSeriesWriter (com.velvadex.android.config.module.AppStudioModule#providesTimeSeriesWriter)
          return (T) singletonCImpl.appStudioModule.providesTimeSeriesWriter(singletonCImpl.workoutDataSourceProvider.get());

          case 5233: // unnamed.StudioStorage (com.velvadex.android.config.module.AppStudioModule#providesStudioStorage)
          return (T) singletonCImpl.appStudioModule.providesStudioStorage(singletonCImpl.autoPauseSettingStorageProvider.get(), singletonCImpl.recordStatsStorageProvider.get());

          case 5234: // unnamed.StudioDeviceCoordinator (com.velvadex.android.config.module.AppStudioModule#providesStudioDeviceCoordinator)
          return (T) singletonCImpl.appStudioModule.providesStudioDeviceCoordinator(singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.selectedGearManagerProvider.get());

          case 5235: // unnamed.StudioAnalytics (com.velvadex.android.config.module.AppStudioModule#providesStudioAnalytics)
          return (T) singletonCImpl.appStudioModule.providesStudioAnalytics(singletonCImpl.selectedGearManagerProvider.get(), singletonCImpl.deviceManagerWrapperProvider.get(), singletonCImpl.recordAnalyticsManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get());

          case 5236: // io.uacf.studio.Studio (config.module.ApplicationModule#providesStudio (its executor wrapped as kotlinx.coroutines' dispatcher))
          return (T) ApplicationModule_ProvidesStudioFactory.providesStudio(singletonCImpl.applicationModule, singletonCImpl.studioClockProvider.get(), singletonCImpl.studioTapeProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 5237: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesStrideLengthAggregator)
          return (T) singletonCImpl.studioModule.providesStrideLengthAggregator();

          case 5238: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesStrideCadenceAggregator)
          return (T) singletonCImpl.studioModule.providesStrideCadenceAggregator();

          case 5239: // unnamed.StudioSession (io.uacf.studio.di.StudioModule#providesStepsActivityTypeSelectedFilter)
          return (T) singletonCImpl.studioModule.providesStepsActivityTypeSelectedFilter(singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5240: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesStaleGPSAggregator)
          return (T) singletonCImpl.studioModule.providesStaleGPSAggregator();

          case 5241: // unnamed.StaleEventQueueProducer (io.uacf.studio.di.StudioModule#providesStaleEventQueueProducer)
          return (T) singletonCImpl.studioModule.providesStaleEventQueueProducer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesStudioEventQueueCoordinatorProvider.get());

          case 5242: // unnamed.StaleEventQueueMonitor (io.uacf.studio.di.StudioModule#providesStaleEventQueueMonitor)
          return (T) singletonCImpl.studioModule.providesStaleEventQueueMonitor(singletonCImpl.providesRecordQualityDataEmitterProvider.get());

          case 5243: // unnamed.StaleDataFilter (io.uacf.studio.di.StudioModule#providesEventQueueStaleFilter)
          return (T) singletonCImpl.studioModule.providesEventQueueStaleFilter(singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5244: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesStaleEventAggregator)
          return (T) singletonCImpl.studioModule.providesStaleEventAggregator();

          case 5245: // com.velvadex.android.studio.location.SpeedProcessor (io.uacf.studio.di.StudioModule#providesSpeedProcessor)
          return (T) singletonCImpl.studioModule.providesSpeedProcessor();

          case 5246: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesSpeedForUserInterfaceAggregator)
          return (T) singletonCImpl.studioModule.providesSpeedForUserInterfaceAggregator();

          case 5247: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesSpeedForTimeSeriesAggregator)
          return (T) singletonCImpl.studioModule.providesSpeedForTimeSeriesAggregator();

          case 5248: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesSpeedAggregator)
          return (T) singletonCImpl.studioModule.providesSpeedAggregator();

          case 5249: // com.velvadex.android.studio.system.SourceLogMonitor (io.uacf.studio.di.StudioModule#providesSourceLogMonitor)
          return (T) singletonCImpl.studioModule.providesSourceLogMonitor(singletonCImpl.providesEventLogHarnessProvider.get());

          case 5250: // unnamed.WorkoutFileHarness (io.uacf.studio.di.StudioModule#providesEventLogHarness)
          return (T) singletonCImpl.studioModule.providesEventLogHarness(singletonCImpl.providesStudioSystemCoordinatorProvider.get(), singletonCImpl.providesLogHarnessCoordinatorProvider.get());

          case 5251: // unnamed.LogHarnessCoordinator (com.velvadex.android.config.module.AppStudioModule#providesLogHarnessCoordinator)
          return (T) singletonCImpl.appStudioModule.providesLogHarnessCoordinator(singletonCImpl.baseApplication());

          case 5252: // unnamed.ShoeNotConnectedFilter (io.uacf.studio.di.StudioModule#providesShoeNotConnectedFilter)
          return (T) singletonCImpl.studioModule.providesShoeNotConnectedFilter(singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5253: // unnamed.StudioSession (io.uacf.studio.di.StudioModule#providesShoeActivityTypeSelectedFilter)
          return (T) singletonCImpl.studioModule.providesShoeActivityTypeSelectedFilter(singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5254: // unnamed.RawLocationMonitor (io.uacf.studio.di.StudioModule#providesRawLocationMonitor)
          return (T) singletonCImpl.studioModule.providesRawLocationMonitor(singletonCImpl.providesLocationDataEmitterProvider.get());

          case 5255: // unnamed.PedometerProducer (io.uacf.studio.di.StudioModule#providesPedometerProducer)
          return (T) singletonCImpl.studioModule.providesPedometerProducer((SensorManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.SENSOR_SERVICE), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesPlaybackDataEmitterProvider.get(), singletonCImpl.providesStudioSystemCoordinatorProvider.get(), singletonCImpl.providesStudioEventQueueCoordinatorProvider.get());

          case 5256: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesPedometerAggregator)
          return (T) singletonCImpl.studioModule.providesPedometerAggregator();

          case 5257: // unnamed.PaceMonitor (io.uacf.studio.di.StudioModule#providesPaceMonitor)
          return (T) singletonCImpl.studioModule.providesPaceMonitor(singletonCImpl.providesSpeedDataEmitterProvider.get(), singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5258: // com.velvadex.android.studio.location.NegativeTimeProcessor (io.uacf.studio.di.StudioModule#providesNegativeTimeFilterV2)
          return (T) singletonCImpl.studioModule.providesNegativeTimeFilterV2(singletonCImpl.providesStudioLocationCoordinatorProvider.get());

          case 5259: // unnamed.StudioLocationCoordinator (com.velvadex.android.config.module.AppStudioModule#providesStudioLocationCoordinator)
          return (T) singletonCImpl.appStudioModule.providesStudioLocationCoordinator(singletonCImpl.gpsStatsStorageProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get());

          case 5260: // unnamed.MinimumHorizontalAccuracyFilterV2 (io.uacf.studio.di.StudioModule#providesMinimumHorizontalAccuracyFilterV2)
          return (T) singletonCImpl.studioModule.providesMinimumHorizontalAccuracyFilterV2(singletonCImpl.providesStudioLocationCoordinatorProvider.get());

          case 5261: // unnamed.PointSkipper (io.uacf.studio.di.StudioModule#providesLocationWarmUpFilter)
          return (T) singletonCImpl.studioModule.providesLocationWarmUpFilter();

          case 5262: // unnamed.LocationProducer (io.uacf.studio.di.StudioModule#providesLocationProducer)
          return (T) singletonCImpl.studioModule.providesLocationProducer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesLocationDataEmitterProvider.get(), singletonCImpl.providesStudioSystemCoordinatorProvider.get(), singletonCImpl.providesStudioEventQueueCoordinatorProvider.get());

          case 5263: // com.velvadex.android.studio.locationV2.LocationNanValueFilter (io.uacf.studio.di.StudioModule#providesLocationNanValueFilter)
          return (T) singletonCImpl.studioModule.providesLocationNanValueFilter();

          case 5264: // unnamed.StudioRecordingSession (io.uacf.studio.di.StudioModule#providesLifecycleIsRecordingFilter)
          return (T) singletonCImpl.studioModule.providesLifecycleIsRecordingFilter(singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5265: // com.velvadex.android.studio.system.LifecycleIsNotPausedFilter (io.uacf.studio.di.StudioModule#providesLifecycleIsNotPausedFilter)
          return (T) singletonCImpl.studioModule.providesLifecycleIsNotPausedFilter(singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5266: // unnamed.PointSkipper (io.uacf.studio.di.StudioModule#providesKalmanWarmUpFilter)
          return (T) singletonCImpl.studioModule.providesKalmanWarmUpFilter();

          case 5267: // unnamed.KalmanProcessor (io.uacf.studio.di.StudioModule#providesKalmanProcessorV2)
          return (T) singletonCImpl.studioModule.providesKalmanProcessorV2(singletonCImpl.providesKalmanFilterProvider.get());

          case 5268: // unnamed.KalmanFilter (io.uacf.studio.di.StudioModule#providesKalmanFilter)
          return (T) singletonCImpl.studioModule.providesKalmanFilter();

          case 5269: // unnamed.KalmanMaximumSpeedProcessor (io.uacf.studio.di.StudioModule#providesKalmanMaximumSpeedProcessor)
          return (T) singletonCImpl.studioModule.providesKalmanMaximumSpeedProcessor(singletonCImpl.providesStudioLocationCoordinatorProvider.get());

          case 5270: // unnamed.IntervalProducer (io.uacf.studio.di.StudioModule#providesIntervalProducer)
          return (T) singletonCImpl.studioModule.providesIntervalProducer(singletonCImpl.providesStudioSystemCoordinatorProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesStudioEventQueueCoordinatorProvider.get());

          case 5271: // com.velvadex.android.studio.device.heart.IntensityProcessor (io.uacf.studio.di.StudioModule#providesIntensityProcessor)
          return (T) singletonCImpl.studioModule.providesIntensityProcessor(singletonCImpl.providesStudioDeviceCoordinatorProvider.get());

          case 5272: // com.velvadex.android.studio.location.HorizontalAccuracyStorageMonitor (io.uacf.studio.di.StudioModule#providesHorizontalAccuracyStorageLocationMonitor)
          return (T) singletonCImpl.studioModule.providesHorizontalAccuracyStorageLocationMonitor(singletonCImpl.providesLocationDataEmitterProvider.get());

          case 5273: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesHorizontalAccuracyAggregator)
          return (T) singletonCImpl.studioModule.providesHorizontalAccuracyAggregator();

          case 5274: // unnamed.HeartRateSampleProcessor (io.uacf.studio.di.StudioModule#providesHeartRateValidityFilter)
          return (T) singletonCImpl.studioModule.providesHeartRateValidityFilter();

          case 5275: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesHeartRateAggregator)
          return (T) singletonCImpl.studioModule.providesHeartRateAggregator();

          case 5276: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesGroundContactTimeAggregator)
          return (T) singletonCImpl.studioModule.providesGroundContactTimeAggregator();

          case 5277: // unnamed.StaleDataFilter (io.uacf.studio.di.StudioModule#providesGpsStaleFilter)
          return (T) singletonCImpl.studioModule.providesGpsStaleFilter(singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5278: // com.velvadex.android.studio.util.MedianProcessor (io.uacf.studio.di.StudioModule#providesGaitCoachingMedianProcessor)
          return (T) singletonCImpl.studioModule.providesGaitCoachingMedianProcessor(singletonCImpl.providesFormCoachingStateStorageProvider.get());

          case 5279: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesFootStrikeAngleAggregator)
          return (T) singletonCImpl.studioModule.providesFootStrikeAngleAggregator();

          case 5280: // unnamed.FilteredLocationMonitor (io.uacf.studio.di.StudioModule#providesFilteredLocationMonitor)
          return (T) singletonCImpl.studioModule.providesFilteredLocationMonitor(singletonCImpl.providesLocationDataEmitterProvider.get());

          case 5281: // com.velvadex.android.studio.energy.EnergyProcessor (io.uacf.studio.di.StudioModule#providesEnergyFromSpeedProcessor)
          return (T) singletonCImpl.studioModule.providesEnergyFromSpeedProcessor(singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5282: // unnamed.CalorieMonitor (io.uacf.studio.di.StudioModule#providesEnergyMonitor)
          return (T) singletonCImpl.studioModule.providesEnergyMonitor(singletonCImpl.providesCoreStudioDataEmitterProvider.get());

          case 5283: // com.velvadex.android.studio.location.DistanceMovingAverageForSpeedProcessor (io.uacf.studio.di.StudioModule#providesDistanceMovingAverageForSpeedProcessor)
          return (T) singletonCImpl.studioModule.providesDistanceMovingAverageForSpeedProcessor(singletonCImpl.providesStudioLocationCoordinatorProvider.get());

          case 5284: // com.velvadex.android.studio.location.DistanceMovingAverageForAutoPauseSpeedProcessor (io.uacf.studio.di.StudioModule#providesDistanceMovingAverageForAutoPauseSpeedProcessor)
          return (T) singletonCImpl.studioModule.providesDistanceMovingAverageForAutoPauseSpeedProcessor();

          case 5285: // unnamed.MetricQuery (io.uacf.studio.di.StudioModule#providesDistanceAggregator)
          return (T) singletonCImpl.studioModule.providesDistanceAggregator();

          case 5286: // unnamed.DataTableMonitor (io.uacf.studio.di.StudioModule#providesDataTableMonitor)
          return (T) singletonCImpl.studioModule.providesDataTableMonitor(singletonCImpl.providesEventLogHarnessProvider.get());

          case 5287: // com.velvadex.android.studio.device.heart.CurrentHeartRateMonitor (io.uacf.studio.di.StudioModule#providesCurrentHeartRateMonitor)
          return (T) singletonCImpl.studioModule.providesCurrentHeartRateMonitor(singletonCImpl.providesHeartRateDataEmitterProvider.get(), singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5288: // unnamed.StudioSessionLogger (io.uacf.studio.di.StudioModule#providesControlProducer)
          return (T) singletonCImpl.studioModule.providesControlProducer(singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5289: // unnamed.CadenceVoiceFeedbackMonitor (io.uacf.studio.di.StudioModule#providesCadenceVoiceFeedbackMonitor)
          return (T) singletonCImpl.studioModule.providesCadenceVoiceFeedbackMonitor(singletonCImpl.providesCadenceDataEmitterProvider.get());

          case 5290: // com.velvadex.android.studio.gaitcoaching.CadenceTimeDeltaProcessor (io.uacf.studio.di.StudioModule#providesCadenceTimeDeltaProcessor)
          return (T) singletonCImpl.studioModule.providesCadenceTimeDeltaProcessor();

          case 5291: // unnamed.CadenceTargetRangeProcessor (io.uacf.studio.di.StudioModule#providesCadenceTargetRangeProcessor)
          return (T) singletonCImpl.studioModule.providesCadenceTargetRangeProcessor(singletonCImpl.providesStudioFormCoachingCoordinatorProvider.get(), singletonCImpl.providesFormCoachingStateStorageProvider.get());

          case 5292: // unnamed.StudioFormCoachingCoordinator (com.velvadex.android.config.module.AppStudioModule#providesStudioFormCoachingCoordinator)
          return (T) singletonCImpl.appStudioModule.providesStudioFormCoachingCoordinator(singletonCImpl.formCoachingHelperProvider.get(), singletonCImpl.formCoachingPreferencesProvider.get());

          case 5293: // unnamed.FormCoachingStateMachine (io.uacf.studio.di.StudioModule#providesCadenceStateProcessor)
          return (T) singletonCImpl.studioModule.providesCadenceStateProcessor(singletonCImpl.providesFormCoachingStateStorageProvider.get());

          case 5294: // unnamed.CadenceTimeInRangeProcessor (io.uacf.studio.di.StudioModule#providesCadencePercentInRangeProcessor)
          return (T) singletonCImpl.studioModule.providesCadencePercentInRangeProcessor();

          case 5295: // com.velvadex.android.studio.gaitcoaching.CadenceMessageProcessor (io.uacf.studio.di.StudioModule#providesCadenceMessageProcessor)
          return (T) singletonCImpl.studioModule.providesCadenceMessageProcessor(singletonCImpl.formCoachingPreferencesProvider.get());

          case 5296: // com.velvadex.android.studio.gaitcoaching.CadenceAcceptableRangeProcessor (io.uacf.studio.di.StudioModule#providesCadenceAcceptableRangeProcessor)
          return (T) singletonCImpl.studioModule.providesCadenceAcceptableRangeProcessor();

          case 5297: // unnamed.HeartRateProducer (io.uacf.studio.di.StudioModule#providesBleHeartRateProducer)
          return (T) singletonCImpl.studioModule.providesBleHeartRateProducer(singletonCImpl.providesStudioSystemCoordinatorProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesHeartRateDataEmitterProvider.get(), singletonCImpl.providesStudioEventQueueCoordinatorProvider.get());

          case 5298: // unnamed.AtlasProducer (io.uacf.studio.di.StudioModule#providesAtlasProducer)
          return (T) singletonCImpl.studioModule.providesAtlasProducer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesStudioSystemCoordinatorProvider.get(), singletonCImpl.providesDeviceDataEmitterProvider.get(), singletonCImpl.providesStudioEventQueueCoordinatorProvider.get());

          case 5299: // com.velvadex.android.studio.util.MedianProcessor (io.uacf.studio.di.StudioModule#providesAtlasMedianProcessor)
          return (T) singletonCImpl.studioModule.providesAtlasMedianProcessor();

          case 5300: // unnamed.StudioLocationEmitter (io.uacf.studio.di.StudioModule#providesActivityTypeNotLocationAwareFilter)
          return (T) singletonCImpl.studioModule.providesActivityTypeNotLocationAwareFilter(singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5301: // com.velvadex.android.studio.system.ActivityTypeLocationAwareFilter (io.uacf.studio.di.StudioModule#providesActivityTypeLocationAwareFilter)
          return (T) singletonCImpl.studioModule.providesActivityTypeLocationAwareFilter(singletonCImpl.providesStudioSystemCoordinatorProvider.get());

          case 5302: // unnamed.AccelerometerProducer (io.uacf.studio.di.StudioModule#providesAccelerometerProducer)
          return (T) singletonCImpl.studioModule.providesAccelerometerProducer((SensorManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.SENSOR_SERVICE), singletonCImpl.providesStudioSystemCoordinatorProvider.get(), singletonCImpl.providesStudioEventQueueCoordinatorProvider.get());

          case 5303: // io.uacf.studio.StudioManager (its @Inject constructor and StudioManager_MembersInjector)
          {
            StudioManager instance = new StudioManager();
            StudioManager_MembersInjector.injectAccelerometerProducer(instance, singletonCImpl.providesAccelerometerProducerProvider.get());
            StudioManager_MembersInjector.injectActivityTypeLocationAwareFilterProvider(instance, singletonCImpl.providesActivityTypeLocationAwareFilterProvider);
            StudioManager_MembersInjector.injectActivityTypeNotLocationAwareFilterProvider(instance, singletonCImpl.providesActivityTypeNotLocationAwareFilterProvider);
            StudioManager_MembersInjector.injectAtlasMedianProcessor(instance, singletonCImpl.providesAtlasMedianProcessorProvider.get());
            StudioManager_MembersInjector.injectAtlasProducer(instance, singletonCImpl.providesAtlasProducerProvider.get());
            StudioManager_MembersInjector.injectBleHeartRateProducer(instance, singletonCImpl.providesBleHeartRateProducerProvider.get());
            StudioManager_MembersInjector.injectCadenceAcceptableRangeProcessor(instance, singletonCImpl.providesCadenceAcceptableRangeProcessorProvider.get());
            StudioManager_MembersInjector.injectCadenceDataEmitter(instance, singletonCImpl.providesCadenceDataEmitterProvider.get());
            StudioManager_MembersInjector.injectCadenceMessageProcessor(instance, singletonCImpl.providesCadenceMessageProcessorProvider.get());
            StudioManager_MembersInjector.injectCadencePercentInRangeProcessor(instance, singletonCImpl.providesCadencePercentInRangeProcessorProvider.get());
            StudioManager_MembersInjector.injectCadenceStateProcessor(instance, singletonCImpl.providesCadenceStateProcessorProvider.get());
            StudioManager_MembersInjector.injectCadenceTargetRangeProcessor(instance, singletonCImpl.providesCadenceTargetRangeProcessorProvider.get());
            StudioManager_MembersInjector.injectCadenceTimeDeltaProcessor(instance, singletonCImpl.providesCadenceTimeDeltaProcessorProvider.get());
            StudioManager_MembersInjector.injectCadenceVoiceFeedbackMonitor(instance, singletonCImpl.providesCadenceVoiceFeedbackMonitorProvider.get());
            StudioManager_MembersInjector.injectControlProducer(instance, singletonCImpl.providesControlProducerProvider.get());
            StudioManager_MembersInjector.injectCoreStudioDataEmitter(instance, singletonCImpl.providesCoreStudioDataEmitterProvider.get());
            StudioManager_MembersInjector.injectCurrentHeartRateMonitor(instance, singletonCImpl.providesCurrentHeartRateMonitorProvider.get());
            StudioManager_MembersInjector.injectDataTableMonitor(instance, singletonCImpl.providesDataTableMonitorProvider.get());
            StudioManager_MembersInjector.injectDeviceDataEmitter(instance, singletonCImpl.providesDeviceDataEmitterProvider.get());
            StudioManager_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            StudioManager_MembersInjector.injectDistanceAggregator(instance, singletonCImpl.providesDistanceAggregatorProvider.get());
            StudioManager_MembersInjector.injectDistanceMovingAverageForAutoPauseSpeedProcessor(instance, singletonCImpl.providesDistanceMovingAverageForAutoPauseSpeedProcessorProvider.get());
            StudioManager_MembersInjector.injectDistanceMovingAverageForSpeedProcessor(instance, singletonCImpl.providesDistanceMovingAverageForSpeedProcessorProvider.get());
            StudioManager_MembersInjector.injectEnergyMonitor(instance, singletonCImpl.providesEnergyMonitorProvider.get());
            StudioManager_MembersInjector.injectEnergyProcessor(instance, singletonCImpl.providesEnergyFromSpeedProcessorProvider.get());
            StudioManager_MembersInjector.injectEventLogHarness(instance, singletonCImpl.providesEventLogHarnessProvider.get());
            StudioManager_MembersInjector.injectFilteredLocationMonitor(instance, singletonCImpl.providesFilteredLocationMonitorProvider.get());
            StudioManager_MembersInjector.injectFootStrikeAngleAggregator(instance, singletonCImpl.providesFootStrikeAngleAggregatorProvider.get());
            StudioManager_MembersInjector.injectGaitCoachingMedianProcessor(instance, singletonCImpl.providesGaitCoachingMedianProcessorProvider.get());
            StudioManager_MembersInjector.injectGpsStaleFilter(instance, singletonCImpl.providesGpsStaleFilterProvider.get());
            StudioManager_MembersInjector.injectGpsStatsStorage(instance, singletonCImpl.gpsStatsStorageProvider.get());
            StudioManager_MembersInjector.injectGroundContactTimeAggregator(instance, singletonCImpl.providesGroundContactTimeAggregatorProvider.get());
            StudioManager_MembersInjector.injectHeartRateAggregator(instance, singletonCImpl.providesHeartRateAggregatorProvider.get());
            StudioManager_MembersInjector.injectHeartRateDataEmitter(instance, singletonCImpl.providesHeartRateDataEmitterProvider.get());
            StudioManager_MembersInjector.injectHeartRateValidationFilter(instance, singletonCImpl.providesHeartRateValidityFilterProvider.get());
            StudioManager_MembersInjector.injectHorizontalAccuracyAggregator(instance, singletonCImpl.providesHorizontalAccuracyAggregatorProvider.get());
            StudioManager_MembersInjector.injectHorizontalAccuracyStorageMonitor(instance, singletonCImpl.providesHorizontalAccuracyStorageLocationMonitorProvider.get());
            StudioManager_MembersInjector.injectIntensityProcessor(instance, singletonCImpl.providesIntensityProcessorProvider.get());
            StudioManager_MembersInjector.injectIntervalProducer(instance, singletonCImpl.providesIntervalProducerProvider.get());
            StudioManager_MembersInjector.injectKalmanMaximumSpeedProcessor(instance, singletonCImpl.providesKalmanMaximumSpeedProcessorProvider.get());
            StudioManager_MembersInjector.injectKalmanProcessor(instance, singletonCImpl.providesKalmanProcessorV2Provider.get());
            StudioManager_MembersInjector.injectKalmanWarmUpFilter(instance, singletonCImpl.providesKalmanWarmUpFilterProvider.get());
            StudioManager_MembersInjector.injectLifecycleIsNotPausedFilterProvider(instance, singletonCImpl.providesLifecycleIsNotPausedFilterProvider);
            StudioManager_MembersInjector.injectLifecycleIsRecordingFilterProvider(instance, singletonCImpl.providesLifecycleIsRecordingFilterProvider);
            StudioManager_MembersInjector.injectLocationDataEmitter(instance, singletonCImpl.providesLocationDataEmitterProvider.get());
            StudioManager_MembersInjector.injectLocationNanValueFilter(instance, singletonCImpl.providesLocationNanValueFilterProvider.get());
            StudioManager_MembersInjector.injectLocationProducer(instance, singletonCImpl.providesLocationProducerProvider.get());
            StudioManager_MembersInjector.injectLocationWarmUpFilter(instance, singletonCImpl.providesLocationWarmUpFilterProvider.get());
            StudioManager_MembersInjector.injectMinimumHorizontalAccuracyFilterV2(instance, singletonCImpl.providesMinimumHorizontalAccuracyFilterV2Provider.get());
            StudioManager_MembersInjector.injectNegativeTimeFilter(instance, singletonCImpl.providesNegativeTimeFilterV2Provider.get());
            StudioManager_MembersInjector.injectPaceMonitor(instance, singletonCImpl.providesPaceMonitorProvider.get());
            StudioManager_MembersInjector.injectPedometerAggregator(instance, singletonCImpl.providesPedometerAggregatorProvider.get());
            StudioManager_MembersInjector.injectPedometerProducer(instance, singletonCImpl.providesPedometerProducerProvider.get());
            StudioManager_MembersInjector.injectRawLocationMonitor(instance, singletonCImpl.providesRawLocationMonitorProvider.get());
            StudioManager_MembersInjector.injectRecordQualityDataEmitter(instance, singletonCImpl.providesRecordQualityDataEmitterProvider.get());
            StudioManager_MembersInjector.injectShoeActivityTypeSelectedFilter(instance, singletonCImpl.providesShoeActivityTypeSelectedFilterProvider.get());
            StudioManager_MembersInjector.injectShoeNotConnectedFilterProvider(instance, singletonCImpl.providesShoeNotConnectedFilterProvider);
            StudioManager_MembersInjector.injectSourceLogMonitor(instance, singletonCImpl.providesSourceLogMonitorProvider.get());
            StudioManager_MembersInjector.injectSpeedAggregator(instance, singletonCImpl.providesSpeedAggregatorProvider.get());
            StudioManager_MembersInjector.injectSpeedDataEmitter(instance, singletonCImpl.providesSpeedDataEmitterProvider.get());
            StudioManager_MembersInjector.injectSpeedForTimeSeriesAggregator(instance, singletonCImpl.providesSpeedForTimeSeriesAggregatorProvider.get());
            StudioManager_MembersInjector.injectSpeedForUserInterfaceAggregator(instance, singletonCImpl.providesSpeedForUserInterfaceAggregatorProvider.get());
            StudioManager_MembersInjector.injectSpeedProcessor(instance, singletonCImpl.providesSpeedProcessorProvider.get());
            StudioManager_MembersInjector.injectStaleEventAggregator(instance, singletonCImpl.providesStaleEventAggregatorProvider.get());
            StudioManager_MembersInjector.injectStaleEventQueueCoordinator(instance, singletonCImpl.providesStudioEventQueueCoordinatorProvider.get());
            StudioManager_MembersInjector.injectStaleEventQueueFilter(instance, singletonCImpl.providesEventQueueStaleFilterProvider.get());
            StudioManager_MembersInjector.injectStaleEventQueueMonitor(instance, singletonCImpl.providesStaleEventQueueMonitorProvider.get());
            StudioManager_MembersInjector.injectStaleEventQueueProducer(instance, singletonCImpl.providesStaleEventQueueProducerProvider.get());
            StudioManager_MembersInjector.injectStaleGpsAggregator(instance, singletonCImpl.providesStaleGPSAggregatorProvider.get());
            StudioManager_MembersInjector.injectStepsActivityTypeSelectedFilter(instance, singletonCImpl.providesStepsActivityTypeSelectedFilterProvider.get());
            StudioManager_MembersInjector.injectStrideCadenceAggregator(instance, singletonCImpl.providesStrideCadenceAggregatorProvider.get());
            StudioManager_MembersInjector.injectStrideLengthAggregator(instance, singletonCImpl.providesStrideLengthAggregatorProvider.get());
            StudioManager_MembersInjector.injectStrideLengthDataEmitter(instance, singletonCImpl.providesStrideLengthDataEmitterProvider.get());
            StudioManager_MembersInjector.injectStudio(instance, singletonCImpl.providesStudioProvider.get());
            StudioManager_MembersInjector.injectStudioAnalytics(instance, singletonCImpl.providesStudioAnalyticsProvider.get());
            StudioManager_MembersInjector.injectStudioDeviceCoordinator(instance, singletonCImpl.providesStudioDeviceCoordinatorProvider.get());
            StudioManager_MembersInjector.injectStudioStorage(instance, singletonCImpl.providesStudioStorageProvider.get());
            StudioManager_MembersInjector.injectStudioSystemCoordinator(instance, singletonCImpl.providesStudioSystemCoordinatorProvider.get());
            StudioManager_MembersInjector.injectTimeSeriesMonitor(instance, singletonCImpl.providesTimeSeriesMonitorProvider.get());
            StudioManager_MembersInjector.injectTotalWorkoutTimeProcessor(instance, singletonCImpl.providesTotalWorkoutTimeProcessorProvider.get());
            StudioManager_MembersInjector.injectUaHeartRateProducer(instance, singletonCImpl.providesUaHeartRateProducerProvider.get());
            return (T) instance;
          }

          case 5304: // com.velvadex.android.graphs.splits.SplitsGraphData.TimeHeaderData (its _Factory)
          return (T) singletonCImpl.injectSplitsGraphData2(SplitsGraphData_TimeHeaderData_Factory.newInstance());

          case 5305: // com.velvadex.android.graphs.splits.SplitsGraphData.DistanceHeaderData (its _Factory)
          return (T) singletonCImpl.injectSplitsGraphData2(SplitsGraphData_DistanceHeaderData_Factory.newInstance());

          case 5306: // com.velvadex.android.graphs.splits.SplitsGraphData.PaceData (its _Factory)
          return (T) singletonCImpl.injectSplitsGraphData2(SplitsGraphData_PaceData_Factory.newInstance());

          case 5307: // com.velvadex.android.graphs.splits.SplitsGraphData.StrideLengthData (its _Factory)
          return (T) singletonCImpl.injectSplitsGraphData2(SplitsGraphData_StrideLengthData_Factory.newInstance());

          case 5308: // com.velvadex.android.graphs.splits.SplitsGraphData.CadenceData (its _Factory)
          return (T) singletonCImpl.injectSplitsGraphData2(SplitsGraphData_CadenceData_Factory.newInstance());

          case 5309: // com.velvadex.android.graphs.splits.SplitsGraphData.HeartRateData (its _Factory)
          return (T) singletonCImpl.injectSplitsGraphData2(SplitsGraphData_HeartRateData_Factory.newInstance());

          case 5310: // com.velvadex.android.graphs.splits.SplitsGraphData.GroundContactTimeSplitsData (its _Factory)
          return (T) singletonCImpl.injectSplitsGraphData2(SplitsGraphData_GroundContactTimeSplitsData_Factory.newInstance());

          case 5311: // com.velvadex.android.graphs.splits.SplitsGraphData.FootStrikeAngleSplitsData (its _Factory)
          return (T) singletonCImpl.injectSplitsGraphData2(SplitsGraphData_FootStrikeAngleSplitsData_Factory.newInstance());

          case 5312: // com.velvadex.android.graphs.splits.SplitsGraphData.PowerSplitsData (its _Factory)
          return (T) singletonCImpl.injectSplitsGraphData2(SplitsGraphData_PowerSplitsData_Factory.newInstance());

          case 5313: // com.velvadex.android.graphs.splits.SplitsGraphData.ElevationData (its _Factory)
          return (T) singletonCImpl.injectSplitsGraphData2(SplitsGraphData_ElevationData_Factory.newInstance());

          case 5314: // unnamed.ImageLoader (the image loads go to ImageCache, as BaseRecyclerAdapter.MyImageLoader does)
          {
            final ImageCache imageCache = singletonCImpl.providesImageCacheProvider.get();
            return (T) new ImageLoader() {
              @Override
              public ImageCache getCache() {
                return imageCache;
              }

              @Override
              public void loadImage(ImageView imageView, String imageUrl) {
                imageCache.loadImage(imageView, imageUrl);
              }

              @Override
              public void loadImage(ImageView imageView, int id) {
                imageCache.loadImage(imageView, id);
              }

              @Override
              public void loadImage(ImageView imageView, String imageUrl, int placeHolder) {
                imageCache.loadImage(imageView, imageUrl, placeHolder, placeHolder, null);
              }

              @Override
              public void loadImageRoundedCorners(ImageView imageView, String imageUrl, int radius, int cornersMask) {
                imageCache.loadRoundedCornerImage(imageView, imageUrl, radius);
              }
            };
          }

          case 5315: // unnamed.GaitCoachingManager (config.module.ApplicationModule#providesGaitCoachingManager (its GaitCoachingManagerImpl is GaitInsightClient))
          return (T) ApplicationModule_ProvidesGaitCoachingManagerFactory.providesGaitCoachingManager(singletonCImpl.applicationModule, singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), singletonCImpl.provideUrlBuilderProvider.get());

          case 5316: // com.velvadex.android.trainingplan.TrainingPlanDatabase (config.module.ApplicationModule#providesTrainingPlanDatabase (its DatabaseFactory builder is Room's))
          return (T) ApplicationModule_ProvidesTrainingPlanDatabaseFactory.providesTrainingPlanDatabase(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5317: // com.ua.zenvenix.actigraphy.datasource.DataSourceManager (config.module.ApplicationModule#provideDataSourceManager)
          return (T) singletonCImpl.applicationModule.provideDataSourceManager(singletonCImpl.provideUaProviderProvider.get());

          case 5318: // com.velvadex.android.activity.feed.ModerationHelper (config.module.ApplicationModule#providesModerationHelper)
          return (T) ApplicationModule_ProvidesModerationHelperFactory.providesModerationHelper(singletonCImpl.applicationModule);

          case 5319: // com.velvadex.android.dataconsumer.consumers.TrainingPlanConsumer (config.module.ApplicationModule#providesTrainingPlanConsumer)
          return (T) ApplicationModule_ProvidesTrainingPlanConsumerFactory.providesTrainingPlanConsumer(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesTrainingPlanDataEmitterProvider.get());

          case 5320: // com.velvadex.android.record.finish.PostSaveContentManager (config.module.ApplicationModule#providesPostSaveContentManager)
          return (T) ApplicationModule_ProvidesPostSaveContentManagerFactory.providesPostSaveContentManager(singletonCImpl.applicationModule, singletonCImpl.baseApplication(), singletonCImpl.postWorkoutContentManagerProvider.get(), singletonCImpl.selectedGearManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.challengeInterstitialManagerProvider.get(), singletonCImpl.providesGoogleAdsManagerProvider.get());

          case 5321: // com.velvadex.android.ui.UIDataEmitter (config.module.ApplicationModule#providesUIDataEmitter)
          return (T) ApplicationModule_ProvidesUIDataEmitterFactory.providesUIDataEmitter(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get());

          case 5322: // com.velvadex.android.workout.photos.WorkoutPhotoDeleteHelper (config.module.ApplicationModule#providesWorkoutPhotoDeleteHelper)
          return (T) singletonCImpl.applicationModule.providesWorkoutPhotoDeleteHelper();

          case 5323: // unnamed.TosManager (config.module.ApplicationModule#providesTosManager)
          return (T) ApplicationModule_ProvidesTosManagerFactory.providesTosManager(singletonCImpl.applicationModule, singletonCImpl.provideUaProviderProvider.get());

          case 5324: // unnamed.TrainingPlanProgramManager (config.module.ApplicationModule#provideTrainingPlanProgramManager)
          return (T) singletonCImpl.applicationModule.provideTrainingPlanProgramManager(singletonCImpl.provideUaProviderProvider.get());

          case 5325: // com.velvadex.android.dataconsumer.consumers.MapConsumer (config.module.ApplicationModule#providesMapConsumer)
          return (T) ApplicationModule_ProvidesMapConsumerFactory.providesMapConsumer(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesMapDataEmitterProvider.get());

          case 5326: // com.velvadex.android.dataconsumer.consumers.PermissionDataConsumer (config.module.ApplicationModule#providesPermissionDataConsumer)
          return (T) ApplicationModule_ProvidesPermissionDataConsumerFactory.providesPermissionDataConsumer(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.permissionsManagerProvider.get());

          case 5327: // com.velvadex.android.map.data.MapDataEmitter (config.module.ApplicationModule#providesMapDataEmitter)
          return (T) ApplicationModule_ProvidesMapDataEmitterFactory.providesMapDataEmitter(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get());

          case 5328: // com.velvadex.android.remote.wear.WearDataEmitter (config.module.ApplicationModule#providesWearDataEmitter)
          return (T) ApplicationModule_ProvidesWearDataEmitterFactory.providesWearDataEmitter(singletonCImpl.applicationModule, singletonCImpl.provideDispatcherProviderProvider.get());

          case 6400: // com.velvadex.android.remote.wear.WearManager (WearManager_Factory)
          return (T) WearManager_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.provideHearRateZoneManagerProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get(), singletonCImpl.recordSettingsStorageProvider.get(), singletonCImpl.recordTimerProvider.get(), singletonCImpl.remoteManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.providesHeartRateDataEmitterProvider.get(), singletonCImpl.providesSpeedDataEmitterProvider.get(), singletonCImpl.providesCoreStudioDataEmitterProvider.get(), singletonCImpl.authenticationManagerProvider.get(), singletonCImpl.providesRecordEmitterProvider.get(), singletonCImpl.providesWearDataEmitterProvider.get());

          case 5329: // unnamed.AttachmentComposer (config.module.ApplicationModule#providesAttachmentCompositionManager)
          return (T) singletonCImpl.applicationModule.providesAttachmentCompositionManager(singletonCImpl.provideUaProviderProvider.get());

          case 5330: // unnamed.DynamicPlanDao (config.module.ApplicationModule#provideDynamicPlanDao)
          return (T) singletonCImpl.applicationModule.provideDynamicPlanDao(singletonCImpl.providesTrainingPlanDatabaseProvider.get());

          case 5331: // unnamed.InsightConfigManager (config.module.ApplicationModule#providesInsightConfigManager)
          return (T) ApplicationModule_ProvidesInsightConfigManagerFactory.providesInsightConfigManager(singletonCImpl.applicationModule, singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), singletonCImpl.provideUrlBuilderProvider.get());

          case 5332: // unnamed.ModerationManager (config.module.ApplicationModule#provideModerationManager)
          return (T) singletonCImpl.applicationModule.provideModerationManager(singletonCImpl.provideUaProviderProvider.get());

          case 5333: // unnamed.RecurringPlanDao (config.module.ApplicationModule#provideRecurringPlanDao)
          return (T) singletonCImpl.applicationModule.provideRecurringPlanDao(singletonCImpl.providesTrainingPlanDatabaseProvider.get());

          case 5334: // unnamed.RouteManager (config.module.ApplicationModule#providesRouteManager)
          return (T) ApplicationModule_ProvidesRouteManagerFactory.providesRouteManager(singletonCImpl.applicationModule, singletonCImpl.provideUaProviderProvider.get());

          case 5335: // unnamed.TrainingPlanProgramCategoriesManager (config.module.ApplicationModule#providesTrainingPlanProgramCategoriesManager)
          return (T) ApplicationModule_ProvidesTrainingPlanProgramCategoriesManagerFactory.providesTrainingPlanProgramCategoriesManager(singletonCImpl.applicationModule, singletonCImpl.providesAuthenticatedRetrofitClientProvider.get(), singletonCImpl.provideUrlBuilderProvider.get());

          case 5336: // unnamed.TrainingPlanSessionDao (config.module.ApplicationModule#provideTrainingPlanSessionDao)
          return (T) singletonCImpl.applicationModule.provideTrainingPlanSessionDao(singletonCImpl.providesTrainingPlanDatabaseProvider.get());

          case 5337: // unnamed.WeatherAssociationManager (config.module.ApplicationModule#provideWeatherAssociationManager)
          return (T) singletonCImpl.applicationModule.provideWeatherAssociationManager(singletonCImpl.provideUaProviderProvider.get());

          case 5338: // unnamed.WeatherManager (config.module.ApplicationModule#provideWeatherManager)
          return (T) singletonCImpl.applicationModule.provideWeatherManager(singletonCImpl.provideUaProviderProvider.get());

          case 5339: // unnamed.PlaybackCoordinator (com.velvadex.android.config.module.AppStudioModule#providesStudioPlaybackCoordinator)
          return (T) singletonCImpl.appStudioModule.providesStudioPlaybackCoordinator(singletonCImpl.gpsStatusManagerProvider.get(), singletonCImpl.recordManagerProvider.get(), singletonCImpl.locationProviderProvider.get());

          case 7000: // com.velvadex.android.common.ActivityFeedStorage (@Singleton)
          return (T) new ActivityFeedStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 7504: // com.velvadex.android.trainingplan.RoutinesRepository
          {
            RoutinesRepository instance = new RoutinesRepository();
            instance.fitnessSessionServiceSdk = singletonCImpl.providesFitnessSessionServiceSdkProvider.get();
            return (T) instance;
          }

          case 7600: // unnamed.FriendshipManager (config.module.ApplicationModule#provideFriendshipManager)
          return (T) singletonCImpl.applicationModule.provideFriendshipManager(singletonCImpl.provideUaProviderProvider.get());

          case 7601: // unnamed.GroupManager (config.module.ApplicationModule#providesGroupManager)
          return (T) ApplicationModule_ProvidesGroupManagerFactory.providesGroupManager(singletonCImpl.applicationModule, singletonCImpl.provideUaProviderProvider.get());

          case 7602: // unnamed.GroupInviteManager (config.module.ApplicationModule#providesGroupInviteManager)
          return (T) ApplicationModule_ProvidesGroupInviteManagerFactory.providesGroupInviteManager(singletonCImpl.applicationModule, singletonCImpl.provideUaProviderProvider.get());

          case 7603: // unnamed.GroupUserManager (config.module.ApplicationModule#providesGroupUserManager)
          return (T) ApplicationModule_ProvidesGroupUserManagerFactory.providesGroupUserManager(singletonCImpl.applicationModule, singletonCImpl.provideUaProviderProvider.get());

          case 7604: // unnamed.GroupLeaderboardManager (config.module.ApplicationModule#provideGroupLeaderBoardManager)
          return (T) singletonCImpl.applicationModule.provideGroupLeaderBoardManager(singletonCImpl.provideUaProviderProvider.get());

          case 7605: // com.ua.zenvenix.internal.brandchallenge.BrandChallengeManager (config.module.ApplicationModule#provideBrandChallengeManager)
          return (T) singletonCImpl.applicationModule.provideBrandChallengeManager(singletonCImpl.provideUaProviderProvider.get());

          case 7606: // com.velvadex.android.activity.feed.FeedRepository (unscoped)
          return (T) new FeedRepository(singletonCImpl.provideActivityStoryManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.pendingWorkoutManagerProvider.get(), singletonCImpl.workoutConverterProvider.get(), singletonCImpl.workoutDataSourceProvider.get(), singletonCImpl.providesActivityTypeManagerProvider.get(), singletonCImpl.provideWorkoutManagerProvider.get(), singletonCImpl.provideFriendshipManagerProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.provideUserProfilePictureManagerProvider.get(), singletonCImpl.providesGroupUserManagerProvider.get(), singletonCImpl.providesFitnessSessionServiceSdkProvider.get(), singletonCImpl.providesAuthProviderProvider.get(), singletonCImpl.rolloutManagerProvider.get(), singletonCImpl.provideModerationManagerProvider.get(), singletonCImpl.providesRouteManagerProvider.get(), singletonCImpl.workoutInfoMemoryCacheProvider.get(), singletonCImpl.workoutMemoryCacheProvider.get(), singletonCImpl.recentlyDeletedWorkoutRepositoryProvider.get(), singletonCImpl.providesWorkoutPhotoDeleteHelperProvider.get());

          case 7607: // com.velvadex.android.activity.challenge.ChallengesRepository (unscoped)
          return (T) new ChallengesRepository(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.provideUserManagerProvider.get(), singletonCImpl.providesGroupManagerProvider.get(), singletonCImpl.provideBrandChallengeManagerProvider.get(), singletonCImpl.uaExceptionHandlerProvider.get(), singletonCImpl.providesGroupInviteManagerProvider.get(), singletonCImpl.providesGroupUserManagerProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get(), singletonCImpl.provideFriendshipManagerProvider.get(), singletonCImpl.provideGroupLeaderBoardManagerProvider.get(), new UserManagerHelper(singletonCImpl.provideUserManagerProvider.get()), singletonCImpl.providesActivityTypeManagerProvider.get());
          case 8200: // com.velvadex.android.activity.livetracking.LiveTrackingSharedPrefManager (@Singleton)
          {
            com.velvadex.android.activity.livetracking.LiveTrackingSharedPrefManager instance = new com.velvadex.android.activity.livetracking.LiveTrackingSharedPrefManager();
            instance.appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            return (T) instance;
          }

          case 8201: // com.velvadex.android.activity.livetracking.LiveTrackingRepository (@Singleton)
          {
            com.velvadex.android.activity.livetracking.LiveTrackingRepository instance = new com.velvadex.android.activity.livetracking.LiveTrackingRepository();
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            instance.liveTrackingManager = singletonCImpl.provideLiveTrackingManagerProvider.get();
            instance.liveTrackingSharedPrefManager = singletonCImpl.liveTrackingSharedPrefManagerProvider.get();
            instance.userManager = singletonCImpl.provideUserManagerProvider.get();
            return (T) instance;
          }

          case 8202: // com.velvadex.android.activity.map.GoogleMapController (unscoped)
          {
            com.velvadex.android.activity.map.GoogleMapController instance = com.velvadex.android.activity.map.GoogleMapController_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            com.velvadex.android.activity.map.GoogleMapController_MembersInjector.injectLocationManager(instance, singletonCImpl.locationManagerProvider.get());
            com.velvadex.android.activity.map.GoogleMapController_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProviderProvider.get());
            return (T) instance;
          }

          case 8600: // com.velvadex.android.activity.dialog.PremiumNagDialog (unscoped)
          return (T) new com.velvadex.android.activity.dialog.PremiumNagDialog();

          case 8601: // com.velvadex.android.premium.PremiumUpgradeFragmentController (unscoped)
          {
            com.velvadex.android.premium.PremiumUpgradeFragmentController instance = com.velvadex.android.premium.PremiumUpgradeFragmentController_Factory.newInstance();
            com.velvadex.android.premium.PremiumUpgradeFragmentController_MembersInjector.injectAdapter(instance, singletonCImpl.premiumUpgradeRecyclerAdapterProvider.get());
            com.velvadex.android.premium.PremiumUpgradeFragmentController_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            com.velvadex.android.premium.PremiumUpgradeFragmentController_MembersInjector.injectPremiumUpgradeModelManager(instance, singletonCImpl.premiumUpgradeModelManagerProvider.get());
            return (T) instance;
          }

          case 8602: // com.velvadex.android.premium.PremiumUpgradeRecyclerAdapter (unscoped)
          {
            com.velvadex.android.premium.PremiumUpgradeRecyclerAdapter instance = new com.velvadex.android.premium.PremiumUpgradeRecyclerAdapter();
            BaseRecyclerAdapter_MembersInjector.injectImageCache(instance, singletonCImpl.providesImageCacheProvider.get());
            return (T) instance;
          }

          case 8603: // com.velvadex.android.premium.model.PremiumUpgradeModelManager (unscoped)
          {
            com.velvadex.android.premium.model.PremiumUpgradeModelManager instance = com.velvadex.android.premium.model.PremiumUpgradeModelManager_Factory.newInstance();
            com.velvadex.android.premium.model.PremiumUpgradeModelManager_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            com.velvadex.android.premium.model.PremiumUpgradeModelManager_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            return (T) instance;
          }
          case 7900: // unnamed.RemoteConnectionTypeManager (config.module.ApplicationModule#provideRemoteConnectionTypeManager)
          return (T) singletonCImpl.applicationModule.provideRemoteConnectionTypeManager(singletonCImpl.provideUaProviderProvider.get());

          case 7901: // com.velvadex.android.activity.device.connection.ConnectionAdapter (unscoped)
          {
            ConnectionAdapter instance = ConnectionAdapter_Factory.newInstance();
            BaseRecyclerAdapter_MembersInjector.injectImageCache(instance, singletonCImpl.providesImageCacheProvider.get());
            ConnectionAdapter_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            ConnectionAdapter_MembersInjector.injectHwSensorManager(instance, singletonCImpl.hwSensorManagerProvider.get());
            ConnectionAdapter_MembersInjector.injectHwSensorController(instance, singletonCImpl.hwSensorControllerProvider.get());
            ConnectionAdapter_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            ConnectionAdapter_MembersInjector.injectDeviceManagerWrapper(instance, singletonCImpl.deviceManagerWrapperProvider.get());
            ConnectionAdapter_MembersInjector.injectSHealthConnectManager(instance, singletonCImpl.sHealthConnectManagerProvider.get());
            ConnectionAdapter_MembersInjector.injectHealthConnectManager(instance, singletonCImpl.healthConnectManagerProvider.get());
            ConnectionAdapter_MembersInjector.injectRolloutManager(instance, singletonCImpl.rolloutManagerProvider.get());
            ConnectionAdapter_MembersInjector.injectAppsDevicesPhotoHelper(instance, new AppsDevicesPhotoHelper());
            return (T) instance;
          }

          case 7902: // com.velvadex.android.activity.device.connection.ConnectionRepository (unscoped)
          return (T) new ConnectionRepository(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.provideRemoteConnectionTypeManagerProvider.get(), singletonCImpl.provideRemoteConnectionManagerProvider.get(), singletonCImpl.provideMfpApiManagerProvider.get());


          case 7700: // unnamed.NavigationEventBus (the app's one bus)
          return (T) new NavigationEventBus();

          case 10653: // com.velvadex.android.dataprivacy.SignupGdprIsoCodeProvider (unnamed.GdprIsoCodeSource)
          return (T) com.velvadex.android.dataprivacy.SignupGdprIsoCodeProvider_Factory.newInstance(singletonCImpl.dataPrivacyConsentsManagerProvider.get(), singletonCImpl.userCreationModelManagerProvider.get());

          case 10654: // com.velvadex.android.dataprivacy.SignupConsentAcceptanceStore (unnamed.ConsentAcceptanceStore)
          return (T) com.velvadex.android.dataprivacy.SignupConsentAcceptanceStore_Factory.newInstance(singletonCImpl.userCreationModelManagerProvider.get());

          case 10655: // com.pelritor.privacy.data.datasource.UacfPrivacyDataSource (PrivacyDataModule#bindPrivacyDataSource)
          return (T) com.pelritor.privacy.data.datasource.UacfPrivacyDataSource_Factory.newInstance(singletonCImpl.providesUacfConsentServiceSdkProvider.get(), singletonCImpl.provideUacfUserIdentitySdkProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.signupGdprIsoCodeProvider.get(), singletonCImpl.signupConsentAcceptanceStoreProvider.get(), singletonCImpl.provideFeatureLoggerProvider.get());

          case 10656: // com.pelritor.privacy.data.repository.PrivacyRepositoryImpl (PrivacyDataModule#bindPrivacyRepository)
          return (T) com.pelritor.privacy.data.repository.PrivacyRepositoryImpl_Factory.newInstance(singletonCImpl.bindPrivacyDataSourceProvider.get(), singletonCImpl.provideFeatureLoggerProvider.get());

          case 10750: // com.velvadex.android.social.ShareStoryPrivacyListener (config.module.ApplicationModule#providesShareStoryPrivacyListener)
          return (T) ApplicationModule_ProvidesShareStoryPrivacyListenerFactory.providesShareStoryPrivacyListener(singletonCImpl.applicationModule);

          case 10751: // com.velvadex.android.social.bridge.WorkoutPrivacyGatewayImpl (WorkoutShareBridgeModule#bindWorkoutPrivacyGateway)
          return (T) com.velvadex.android.social.bridge.WorkoutPrivacyGatewayImpl_Factory.newInstance(singletonCImpl.provideWorkoutManagerProvider.get(), singletonCImpl.provideActivityStoryManagerProvider.get(), singletonCImpl.shareStoryPrivacyListenerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 10752: // com.velvadex.android.social.bridge.AddPhotoGatewayImpl (WorkoutShareBridgeModule#bindAddPhotoGateway)
          return (T) com.velvadex.android.social.bridge.AddPhotoGatewayImpl_Factory.newInstance(singletonCImpl.provideWorkoutManagerProvider.get(), singletonCImpl.workoutPhotoUploadEligibilityCheckerProvider.get(), singletonCImpl.workoutPhotoUploadSchedulerProvider.get(), singletonCImpl.providesMediaEmitterProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 10753: // com.velvadex.android.social.bridge.ShareAnalyticsImpl (WorkoutShareBridgeModule#bindShareAnalytics)
          return (T) com.velvadex.android.social.bridge.ShareAnalyticsImpl_Factory.newInstance(singletonCImpl.analyticsManagerProvider.get());

          case 10754: // com.velvadex.android.social.bridge.ShareBrandingImpl (WorkoutShareBridgeModule#bindShareBranding)
          return (T) com.velvadex.android.social.bridge.ShareBrandingImpl_Factory.newInstance(singletonCImpl.appConfig());

          case 10755: // com.velvadex.android.social.bridge.ShareUrlBuilderImpl (WorkoutShareBridgeModule#bindShareUrlBuilder)
          return (T) com.velvadex.android.social.bridge.ShareUrlBuilderImpl_Factory.newInstance(singletonCImpl.appConfig());

          case 10756: // com.velvadex.android.social.bridge.SocialSharingVersionGateImpl (WorkoutShareBridgeModule#bindSocialSharingVersionGate)
          return (T) com.velvadex.android.social.bridge.SocialSharingVersionGateImpl_Factory.newInstance(singletonCImpl.rolloutManagerProvider.get());

          case 10852: // com.velvadex.android.record.finish.photos.PrivacyUpdateSignalImpl (WorkoutPhotosBridgeModule#bindPrivacyUpdateSignal)
          return (T) com.velvadex.android.record.finish.photos.PrivacyUpdateSignalImpl_Factory.newInstance(singletonCImpl.shareStoryPrivacyListenerProvider.get());

          case 10853: // com.velvadex.android.record.finish.photos.WorkoutHeaderGatewayImpl (WorkoutPhotosBridgeModule#bindWorkoutHeaderGateway)
          return (T) com.velvadex.android.record.finish.photos.WorkoutHeaderGatewayImpl_Factory.newInstance(singletonCImpl.provideWorkoutManagerProvider.get(), singletonCImpl.providesActivityTypeManagerProvider.get(), singletonCImpl.workoutNameFormatProvider.get(), singletonCImpl.dateTimeFormatProvider.get(), singletonCImpl.activityTypeManagerHelperProvider.get());

          case 10854: // com.velvadex.android.record.finish.photos.LikeCommentGatewayImpl (WorkoutPhotosBridgeModule#bindLikeCommentGateway)
          return (T) com.velvadex.android.record.finish.photos.LikeCommentGatewayImpl_Factory.newInstance(singletonCImpl.likeCommentHelperProvider.get());

          case 10855: // com.velvadex.android.record.finish.photos.PhotoViewerAnalyticsImpl (WorkoutPhotosBridgeModule#bindPhotoViewerAnalytics)
          return (T) com.velvadex.android.record.finish.photos.PhotoViewerAnalyticsImpl_Factory.newInstance(singletonCImpl.analyticsManagerProvider.get());

          case 10860: { // com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderManager (its @Inject constructor; the jump test store is AtlasJumpTestManager's one instance)
            com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderManager instance = new com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderManager();
            com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderManager_MembersInjector.injectMembers(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.ntpSystemTimeProvider.get(), singletonCImpl.deviceManagerWrapperProvider.get(), com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager.getInstance(), singletonCImpl.atlasFirmwareUpdateManagerProvider.get());
            return (T) instance;
          }

          case 7701: // com.velvadex.android.navigation.RecordNavigationController (RecordNavigationModule)
          return (T) RecordNavigationController_Factory.newInstance(singletonCImpl.providesActivityTypeManagerProvider.get(), singletonCImpl.provideDispatcherProviderProvider.get());

          case 7702: // com.velvadex.android.navigation.SettingsNavigationController (SettingsNavigationModule)
          return (T) SettingsNavigationController_Factory.newInstance();

          case 7703: // com.velvadex.android.navigation.AppNavigationController (the modules' controllers as its feature controllers)
          {
            Set<NavigationController<NavigationDestination>> featureControllers = new LinkedHashSet<>();
            featureControllers.add((NavigationController) singletonCImpl.recordNavigationControllerProvider.get());
            featureControllers.add((NavigationController) singletonCImpl.settingsNavigationControllerProvider.get());
            return (T) AppNavigationController_Factory.newInstance(singletonCImpl.navigationEventBusProvider.get(), featureControllers, singletonCImpl.supportManagerProvider.get(), singletonCImpl.webViewUrlBuilderProvider.get());
          }

          case 7704: // com.velvadex.android.navigation.NavigationActivityTracker
          return (T) NavigationActivityTracker_Factory.newInstance(singletonCImpl.appNavigationControllerProvider.get());

          case 7705: // com.velvadex.android.analytics.AnalyticsToolController
          return (T) new AnalyticsToolController();

          case 7706: // com.velvadex.android.analytics.AnalyticsLogHarness
          return (T) new AnalyticsLogHarness();

          case 7707: // com.velvadex.android.voice.FormCoachingOverlayController (unscoped)
          {
            FormCoachingOverlayController instance = new FormCoachingOverlayController();
            instance.dispatcherProvider = singletonCImpl.provideDispatcherProviderProvider.get();
            instance.recordEmitter = singletonCImpl.providesRecordEmitterProvider.get();
            instance.recordTimer = singletonCImpl.recordTimerProvider.get();
            instance.coreStudioDataEmitter = singletonCImpl.providesCoreStudioDataEmitterProvider.get();
            instance.voiceFeedbackDebugCache = singletonCImpl.voiceFeedbackDebugCacheProvider.get();
            return (T) instance;
          }

          case 7708: // com.velvadex.android.support.ZendeskAuthTask (unscoped)
          {
            ZendeskAuthTask instance = new ZendeskAuthTask(singletonCImpl.provideDispatcherProviderProvider.get());
            instance.zendeskAuthManager = singletonCImpl.providesZendeskAuthManagerProvider.get();
            instance.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
            instance.userManager = singletonCImpl.provideUserManagerProvider.get();
            return (T) instance;
          }
          case 7300: // com.velvadex.android.activity.navigationdrawer.NavigationDrawerMenuAdapter
          {
            NavigationDrawerMenuAdapter instance = NavigationDrawerMenuAdapter_Factory.newInstance();
            NavigationDrawerMenuAdapter_MembersInjector.injectUserManager(instance, singletonCImpl.provideUserManagerProvider.get());
            NavigationDrawerMenuAdapter_MembersInjector.injectUserProfilePhotoHack(instance, singletonCImpl.userProfilePhotoHackProvider.get());
            NavigationDrawerMenuAdapter_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerProvider.get());
            return (T) instance;
          }

          case 7301: // com.velvadex.android.dataconsumer.consumers.AuthConsumer (config.module.ApplicationModule#authConsumer)
          return (T) singletonCImpl.applicationModule.authConsumer(singletonCImpl.provideDispatcherProviderProvider.get(), singletonCImpl.authenticationManagerProvider.get(), singletonCImpl.providesUserDataEmitterProvider.get());

          case 8400: // com.velvadex.android.commands.deeplink.DeepLinkRoutesProvider (unscoped, as its routers)
          return (T) DeepLinkRoutesProvider_Factory.create(
            ActivityFeedRouter::new,
            AtlasConnectRouter::new,
            ChallengesRouter::new,
            ConnectRouter::new,
            ConnectTypeRouter::new,
            FriendChallengeCreateRouter::new,
            FriendChallengeJoinRouter::new,
            FriendChallengeViewRouter::new,
            FriendChallengesMineRouter::new,
            FriendsRouter::new,
            LinkRouter::new,
            LiveTrackingRouter::new,
            MvpRouter::new,
            NutritionRouter::new,
            PersonalGoalsCreateRouter::new,
            AtlasDetailRouter::new,
            RecordRouter::new,
            StoreRouter::new,
            FeedStoryItemRouter::new,
            TrainingSessionRouter::new,
            PersonalGoalsDetailsRouter::new,
            PersonalGoalsRouter::new,
            ProfileRouter::new,
            () -> {
              ProfileEditRouter router = new ProfileEditRouter();
              router.userManager = singletonCImpl.provideUserManagerProvider.get();
              return router;
            },
            RouteDetailsRouter::new,
            RoutesBookmarkedRouter::new,
            RoutesMineRouter::new,
            RoutesRouter::new,
            SettingsRouter::new,
            TrainingSessionsRouter::new,
            WorkoutCommentsRouter::new,
            WorkoutLogRouter::new,
            WorkoutsRouter::new,
            CourseRouter::new,
            PurchaseRouter::new,
            DeleteAccountRouter::new,
            InsightsRouter::new,
            () -> {
              ExploreRoutinesRouter router = new ExploreRoutinesRouter();
              router.authManager = singletonCImpl.authenticationManagerProvider.get();
              router.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
              return router;
            },
            () -> {
              DeprecatedRoutineRouter router = new DeprecatedRoutineRouter();
              router.authManager = singletonCImpl.authenticationManagerProvider.get();
              router.branchManager = singletonCImpl.branchManagerProvider.get();
              router.rolloutManager = singletonCImpl.rolloutManagerProvider.get();
              return router;
            },
            RoutineRouter::new,
            () -> {
              ContactSupportRouter router = new ContactSupportRouter();
              router.authManager = singletonCImpl.authenticationManagerProvider.get();
              return router;
            },
            BrandChallengeDetailsRouter::new,
            BrandChallengeRouter::new,
            ExploreFeedRouter::new,
            FriendsFeedRouter::new,
            MeFeedRouter::new,
            ChallengeHistoryRouter::new,
            DashboardRouter::new,
            PromoOfferRouter::new).get();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
