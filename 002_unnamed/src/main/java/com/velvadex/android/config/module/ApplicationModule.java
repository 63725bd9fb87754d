/*
 * Wires the application's Dagger object graph: one module whose @Provides methods either build a
 * service or look it up for injection. Networking starts at a single OkHttpClient with header and
 * logging interceptors. That client feeds a gzip-compressing copy, the authenticated and
 * unauthenticated Retrofit clients, UacfSdkConfig, and the consent and fitness-session SDK
 * builders. Most domain managers are not constructed here; they are read from getters on
 * CustomUaProviderImpl or GzipUaProviderImpl. The Room databases are built here so their DAOs can
 * be handed out as separate bindings. Emitter and consumer pairs share the DispatcherProvider and
 * one scoped emitter instance, and each scoped method body runs once per component.
 */
package com.velvadex.android.config.module;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velvadex.android.R;
import com.velvadex.android.activity.core.ExternalActivityLaunchManager;
import com.velvadex.android.activity.device.atlas.ShoeFirmwareIntegrationCallback;
import com.velvadex.android.activity.device.heartrate.HrDeviceStateStorageImpl;
import com.velvadex.android.activity.feed.ActivityFeedSyncEmitter;
import com.velvadex.android.activity.feed.FeedPreferencesStore;
import com.velvadex.android.activity.feed.ModerationHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.RecordQualityAnalyticsCoordinator;
import com.velvadex.android.analytics.UacfSessionTracker;
import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.auth.ClientId;
import com.velvadex.android.auth.UacfAppId;
import com.velvadex.android.common.CustomUrlBuilder;
import com.velvadex.android.common.GzipUaProviderImpl;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MfpApiManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.RequestHeadersHttpInterceptor;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.common.battery.BatteryOptimizationManager;
import com.velvadex.android.common.log.MmfLoggerHttpInterceptor;
import com.velvadex.android.config.AppStateManager;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.CoreAppDataEmitter;
import com.velvadex.android.config.CustomAuthenticationProviderImpl;
import com.velvadex.android.config.CustomUaProviderImpl;
import com.velvadex.android.config.CustomUrlBuilderProviderImpl;
import com.velvadex.android.config.ForceUpdate;
import com.velvadex.android.config.NetworkConnectionStatusProviderImpl;
import com.velvadex.android.config.UacfSdkConfig;
import com.velvadex.android.config.environment.EnvironmentAlignmentHelper;
import com.velvadex.android.consent.DidomiAuthProviderImpl;
import com.velvadex.android.dal.notificationsettings.NotificationSettingsDatabase;
import com.velvadex.android.dal.notificationsettings.NotificationSettingsStore;
import com.velvadex.android.dal.settings.SettingsDatabase;
import com.velvadex.android.dal.settings.heartratezone.HrZonesSettingsStorageImpl;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.dal.workouts.RecentlyDeletedWorkoutsDatabase;
import com.velvadex.android.dal.workouts.WorkoutDatabase;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter;
import com.velvadex.android.dataconsumer.consumers.ActivityFeedSyncConsumer;
import com.velvadex.android.dataconsumer.consumers.AtlasDataConsumer;
import com.velvadex.android.dataconsumer.consumers.AuthConsumer;
import com.velvadex.android.dataconsumer.consumers.CoreAppDataConsumer;
import com.velvadex.android.dataconsumer.consumers.DeviceDataConsumer;
import com.velvadex.android.dataconsumer.consumers.MapConsumer;
import com.velvadex.android.dataconsumer.consumers.PendingWorkoutConsumer;
import com.velvadex.android.dataconsumer.consumers.PermissionDataConsumer;
import com.velvadex.android.dataconsumer.consumers.RecordConsumer;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.dataconsumer.consumers.SensorDataConsumer;
import com.velvadex.android.dataconsumer.consumers.SyncDataConsumer;
import com.velvadex.android.dataconsumer.consumers.TrainingPlanConsumer;
import com.velvadex.android.device.BluetoothBroadcastReceiver;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasDataEmitter;
import com.velvadex.android.device.atlas.AtlasGearCreationTask;
import com.velvadex.android.device.atlas.ShoeOobeGearCreationCallback;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.android.device.atlas.firmware.FileDigestUtil;
import com.velvadex.android.device.fota.ShoeFirmwareUpdateData;
import com.velvadex.android.device.managers.ConnectionStateManager;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.map.data.MapDataEmitter;
import com.velvadex.android.media.MediaEmitter;
import com.velvadex.android.messaging.CloudMessagingManager;
import com.velvadex.android.messaging.onesignal.OneSignalIAMManager;
import com.velvadex.android.messaging.onesignal.OneSignalManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.finish.ChallengeInterstitialManager;
import com.velvadex.android.record.finish.GoogleAdsManager;
import com.velvadex.android.record.finish.PostSaveContentManager;
import com.velvadex.android.record.popups.PopupDataEmitter;
import com.velvadex.android.record.popups.PopupSettings;
import com.velvadex.android.record.popups.content.PostWorkoutContentManager;
import com.velvadex.android.remote.wear.WearDataEmitter;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.SensorDataEmitter;
import com.velvadex.android.social.ShareStoryPrivacyListener;
import com.velvadex.android.sync.engine.MmfSyncEngineDelegate;
import com.velvadex.android.sync.engine.MmfSyncGroup;
import com.velvadex.android.sync.engine.MmfSyncScheduler;
import com.velvadex.android.sync.engine.MmfSyncSchedulerDelegate;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.sync.shealth.data.SHealthDataEmitter;
import com.velvadex.android.trainingplan.TrainingPlanDatabase;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter;
import com.velvadex.android.ui.UIDataEmitter;
import com.velvadex.android.user.UserDataEmitter;
import com.velvadex.android.user.UserPreferredLanguageHelper;
import com.velvadex.android.versionstatus.VersionStatusManager;
import com.velvadex.android.workout.photos.WorkoutPhotoDeleteHelper;
import com.myfitnesspal.android.sdk.MyFitnessPal;

import dagger.Module;
import dagger.Provides;

import io.uacf.studio.Studio;
import io.uacf.studio.storage.StudioTape;
import io.uacf.studio.time.StudioClock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import io.uacf.identity.sdk.UacfUserSessionIdentitySdk;
import unnamed.ChallengesManager;
import unnamed.PageAssociationManager;
import com.android.billingclient.api.BillingClient;
import unnamed.RecentActivityDao;
import kotlinx.coroutines.ExecutorsKt;
import unnamed.GroupUserManager;
import unnamed.CommunityMetricsManager;
import unnamed.GaitCoachingManager;
import unnamed.TrainingPlanRecurringManager;
import unnamed.CommunityMetricsManagerImpl;
import unnamed.WeatherManager;
import unnamed.RecentlyDeletedDao;
import unnamed.GaitInsightClient;
import com.fennora.sync.engine.SyncEngine;
import unnamed.FitnessSessionServiceSdk;
import unnamed.ServerApiUrlBuilder;
import unnamed.ChallengesApiClient;
import unnamed.TosManager;
import unnamed.ServerEnvironmentManager;
import unnamed.WorkoutManager2;
import com.ua.dalnelia.DeviceCallback;
import unnamed.ServiceContract;
import unnamed.RetrofitClient;
import com.android.billingclient.api.PendingPurchasesParams;
import unnamed.ServerEnvironmentManagerImpl;
import unnamed.UnauthenticatedRetrofitClient;
import com.ua.dalnelia.ui.connection.ConnectionStateProvider;
import unnamed.FeedbackSettingsDao;
import unnamed.UserGearManager;
import unnamed.FitnessSessionServiceFactory;
import com.fennora.sync.engine.SyncEngineImpl;
import unnamed.FitnessSessionServiceRegistry;
import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import unnamed.StudioUploadManager;
import unnamed.ZendeskAuthManager;
import unnamed.ConfigurationSdk;
import unnamed.ZendeskAuthManagerImpl;
import unnamed.FilemobileCredentialManager;
import unnamed.DynamicPlanDao;
import unnamed.SponsorCampaignManager;
import unnamed.TrainingPlanSessionDao;
import unnamed.RouteGeniusManager;
import unnamed.UserGoalManager;
import unnamed.StudioUploader;
import unnamed.RemoteConnectionInternalManager;
import unnamed.UacfVariantSdk;
import unnamed.GroupInviteManager;
import unnamed.DidomiAuthManager;
import unnamed.GoogleMapsService;
import io.uacf.identity.sdk.UacfTokenIdentitySdk;
import unnamed.DidomiAuthManagerImpl;
import unnamed.HeartRateZonesManager;
import unnamed.UserGoalProgressManager;
import unnamed.ActivityTypeManager;
import unnamed.CoachingSettingsDao;
import unnamed.SupportSessionUploadManager;
import unnamed.DidomiAuthProvider;
import androidx.room.RoomDatabase;
import androidx.room.Room;
import unnamed.UserStatsManager;
import unnamed.PageManager;
import unnamed.FriendshipManager;
import unnamed.ConsentServiceSdk;
import unnamed.TrainingPlanSessionManager;
import unnamed.HrDeviceStateStorage;
import unnamed.ConsentServiceSdkFactory;
import unnamed.GaitCoachingTestApi;
import unnamed.RemoteConnectionManager;
import unnamed.SupportSessionUploadManagerImpl;
import com.fennora.identity.sdk.model.UacfUserAccountDomain;
import io.uacf.identity.sdk.UacfVerifierIdentitySdk;
import unnamed.RouteManager;
import unnamed.TrainingPlanOfferingManager;
import unnamed.ConsentsApplication;
import unnamed.GaitCoachingTestRepository;
import com.ua.zenvenix.internal.brandchallenge.BrandChallengeManager;
import unnamed.NotificationRegistrationManager;
import unnamed.TrainingPlanOfferingManagerImpl;
import unnamed.RecurringPlanDao;
import io.uacf.core.auth.UacfAuthProvider;
import unnamed.GroupLeaderboardManager;
import unnamed.InsightConfigManager;
import unnamed.TimeSeriesDao;
import unnamed.ActigraphyManager;
import unnamed.InsightConfigManagerImpl;
import unnamed.TrainingPlanProgramCategoriesManager;
import unnamed.RouteCoursesManager;
import unnamed.TrainingPlanProgramCategoriesManagerImpl;
import unnamed.HrZonesSettingsStorage;
import unnamed.RouteCoursesManagerImpl;
import unnamed.EmailMarketingManager;
import unnamed.NotificationSettingsDao;
import com.ua.zenvenix.internal.promotional.PromotionalManager;
import unnamed.VersionStatusApi;
import unnamed.VoiceSettingsDao;
import unnamed.RecordQualityDataEmitter;
import unnamed.PendingWorkoutPhotoUriDao;
import unnamed.GearSettingsDao;
import unnamed.RemoteConnectionTypeManager;
import unnamed.FeatureLogger;
import unnamed.DispatcherProvider;
import unnamed.PremiumStatusManager;
import unnamed.WeatherAssociationManager;
import unnamed.FeatureProvider;
import unnamed.DeviceDataEmitter;
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCallback;
import unnamed.NotificationSubscriptionManager;
import unnamed.VersionStatusRepository;
import unnamed.TrainingPlanProgramManager;
import okio.BufferedSource;
import okio.Okio;
import unnamed.ModerationManager;
import unnamed.WorkoutInfoDao;
import unnamed.LocationDataEmitter;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareManager;
import unnamed.PremiumStatusApi;
import unnamed.TrainingPlanWorkoutStatsManager;
import unnamed.ActivityStoryManager;
import unnamed.AttachmentComposer;
import unnamed.ByteArrayDataSource;
import io.uacf.identity.sdk.UacfPasswordIdentitySdk;
import unnamed.UserIdentitySdk;
import unnamed.TrainingPlanDynamicManager;
import unnamed.ProfilePhotoManager;
import unnamed.GroupManager;
import com.ua.zenvenix.gear.GearManager;
import unnamed.LiveTrackingManager;
import unnamed.UserManager2;
import unnamed.PendingWorkoutsDao;

@Module
public class ApplicationModule {

    /**
     * Unscoped binding that downcasts the injected Context. It only works when the graph's Context
     * is the BaseApplication object itself; any other Context fails with ClassCastException when
     * injected. Many providers below take BaseApplication, so they all rest on this precondition.
     */
    @Provides
    public static BaseApplication provideBaseApplication(Context context) {
        return (BaseApplication) context;
    }

    /**
     * Builds a second UA provider whose requests go through a gzip-compressing client. It takes
     * UserManager2, which provideUserManager reads from CustomUaProviderImpl. Dagger therefore
     * constructs CustomUaProviderImpl, and runs its initUserManager step, before this provider can
     * exist.
     */
    @Provides
    @Singleton
    public static GzipUaProviderImpl provideGzipUaProvider(BaseApplication application, CustomUrlBuilder customBuilder, ClientId clientId, OkHttpClient okHttpClient, AuthenticationManager authenticationManager, UserManager2 userManager2) {
        // newBuilder() derives a client from the shared singleton, keeping its interceptors,
        // timeouts, cache and connection pool, and leaves the shared client unchanged. The gzip
        // interceptor is appended after the header and logging interceptors. Application
        // interceptors run in insertion order, so the logging interceptor sees each request before
        // it is compressed.
        final OkHttpClient gzipClient = okHttpClient.newBuilder()
                .addInterceptor(new unnamed.GzipRequestInterceptor(okhttp3.MediaType.get("application/json")))
                .build();

        // Only the derived gzip client reaches the provider; the injected okHttpClient serves
        // purely as the template for it.
        return new GzipUaProviderImpl(application, customBuilder, clientId, gzipClient, authenticationManager, userManager2);
    }

    /**
     * Reads the bundled firmware image from a raw resource into memory once and wraps it as
     * ShoeFirmwareUpdateData. provideAtlasFirmwareIntegrationCallback takes that data as its
     * latest firmware.
     */
    @Provides
    @Singleton
    public static ShoeFirmwareUpdateData provideLatestFirmwareData(Context context) {
        // Both resources are declared in the try header, so they close in reverse order, buffered
        // source first and raw stream second, whether the read succeeds or throws.
        try (final InputStream rawFirmwareStream = context.getResources().openRawResource(
                R.raw.ua_footpod1310);
             final BufferedSource firmwareSource = Okio.buffer(Okio.source(rawFirmwareStream))) {
            // The names list and the firmware list are parallel: the name at index 0 belongs to
            // the byte blob at index 0. Both come from Collections.singletonList, so they are
            // immutable one-element lists. Adding another image would mean building both lists
            // differently, keeping the same index pairing.
            final List<String> rawFirmwareNames = Collections.singletonList("ua_footpod_1_3_10");

            final ByteArrayDataSource firmware = new ByteArrayDataSource();
            // readByteArray drains the whole resource into the data field, so the complete image
            // stays in memory for as long as the singleton lives.
            firmware.data = firmwareSource.readByteArray();
            final List<ByteArrayDataSource> rawFirmwares = Collections.<ByteArrayDataSource> singletonList(firmware);

            return new ShoeFirmwareUpdateData(rawFirmwareNames, rawFirmwares, true);
        } catch (IOException ioex) {
            // A failed read is only logged and the method returns null. The method is not marked
            // @Nullable, so Dagger rejects that null with a NullPointerException when a dependent
            // such as the firmware integration callback is injected.
            MmfLogger.error("Could not read firmware from resource");
            return null;
        }
    }

    /**
     * Creates the main UA provider; most of the getter-based bindings below read their managers
     * from it.
     */
    @Provides
    @Singleton
    public static CustomUaProviderImpl provideUaProvider(BaseApplication application, CustomUrlBuilder customUrlBuilder, ClientId clientId, OkHttpClient okHttpClient, AuthenticationManager authenticationManager) {
        final CustomUaProviderImpl customUaProvider = new CustomUaProviderImpl(application, customUrlBuilder, clientId, okHttpClient, authenticationManager);
        // The provider's user manager is handed to AuthenticationManager before the provider is
        // returned into the graph. Any class that receives CustomUaProviderImpl, or a manager read
        // from it, therefore finds AuthenticationManager already linked to that user manager.
        authenticationManager.initUserManager(customUaProvider.getUserManager());
        return customUaProvider;
    }

    /**
     * Built against the application object. The scope gives one receiver instance that is shared
     * across the app.
     */
    @Provides
    @Singleton
    public static BluetoothBroadcastReceiver providesBluetoothBroadcastReceiver(BaseApplication application) {
        return new BluetoothBroadcastReceiver(application);
    }

    @Provides
    @Singleton
    public static TrainingPlanSettings providesTrainingPlanSettings(BaseApplication application) {
        // Exposes TrainingPlanSettings.getInstance(application) to the graph rather than
        // constructing a new object. Code that calls getInstance directly and code that injects
        // the settings both go through the same accessor.
        return TrainingPlanSettings.getInstance(application);
    }

    /**
     * Consumer paired with the scoped ActivityFeedSyncEmitter below. This consumer and every other
     * injector of that emitter receive the one shared instance.
     */
    @Provides
    @Singleton
    public ActivityFeedSyncConsumer activityFeedSyncConsumer(DispatcherProvider dispatcherProvider, ActivityFeedSyncEmitter activityFeedSyncEmitter) {
        return new ActivityFeedSyncConsumer(dispatcherProvider, activityFeedSyncEmitter);
    }

    /**
     * Needs only the DispatcherProvider. Being scoped, it is the single emitter handed to
     * ActivityFeedSyncConsumer.
     */
    @Provides
    @Singleton
    public ActivityFeedSyncEmitter activityFeedSyncEmitter(DispatcherProvider dispatcherProvider) {
        return new ActivityFeedSyncEmitter(dispatcherProvider);
    }

    /**
     * Joins AuthenticationManager with the shared UserDataEmitter. Unlike most emitters in this
     * module, that emitter is built without a DispatcherProvider.
     */
    @Provides
    @Singleton
    public AuthConsumer authConsumer(DispatcherProvider dispatcherProvider, AuthenticationManager authenticationManager, UserDataEmitter userDataEmitter) {
        return new AuthConsumer(dispatcherProvider, authenticationManager, userDataEmitter);
    }

    /**
     * Dagger matches parameters by type, so this method lists the emitter first even though the
     * constructor takes the dispatcher first.
     */
    @Provides
    @Singleton
    public CoreAppDataConsumer coreAppDataConsumer(CoreAppDataEmitter coreAppDataEmitter, DispatcherProvider dispatcherProvider) {
        return new CoreAppDataConsumer(dispatcherProvider, coreAppDataEmitter);
    }

    @Provides
    @Singleton
    public ActigraphyManager provideActigraphyManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getActigraphyManager();
    }

    /**
     * Taken from the gzip provider, which was built with the compressing client, unlike the
     * managers read from CustomUaProviderImpl.
     */
    @Provides
    @Singleton
    public ActivityStoryManager provideActivityStoryManager(GzipUaProviderImpl gzipUaProvider) {
        return gzipUaProvider.getActivityStoryManager();
    }

    /**
     * Depends on provideLatestFirmwareData, so the first request for this callback triggers
     * reading the whole raw firmware resource. It also shares the RecordTimer singleton with
     * RecordQualityAnalyticsCoordinator.
     */
    @Provides
    @Singleton
    public ShoeFirmwareIntegrationCallback provideAtlasFirmwareIntegrationCallback(AtlasFirmwareUpdateManager atlasFirmwareUpdateManager, ShoeFirmwareUpdateData latestFirmwareData, RecordTimer recordTimer, DispatcherProvider dispatcherProvider) {
        return new ShoeFirmwareIntegrationCallback(atlasFirmwareUpdateManager, latestFirmwareData, recordTimer, dispatcherProvider);
    }

    /**
     * Binds the AtlasOobeGearCallback interface to ShoeOobeGearCreationCallback. The task arrives
     * as a Provider<AtlasGearCreationTask>, so the callback obtains a task through get() when it
     * needs one instead of receiving one at construction. The AtlasDataEmitter passed in is the
     * same scoped instance that AtlasDataConsumer receives.
     */
    @Provides
    @Singleton
    public AtlasOobeGearCallback provideAtlasOobeGearCallback(DeviceManagerWrapper deviceManagerWrapper, Provider<AtlasGearCreationTask> atlasGearCreationTaskProvider, GearManager gearManager, AnalyticsManager analyticsManager, AtlasDataEmitter atlasDataEmitter) {
        return new ShoeOobeGearCreationCallback(deviceManagerWrapper, atlasGearCreationTaskProvider, gearManager, analyticsManager, atlasDataEmitter);
    }

    /**
     * Brand challenge manager read from the main UA provider.
     */
    @Provides
    @Singleton
    public BrandChallengeManager provideBrandChallengeManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getBrandChallengeManager();
    }

    /**
     * Reads the DAO from the scoped SettingsDatabase. Requesting any settings DAO therefore builds
     * that database and, before it, the FeedPreferencesStore its migrations need.
     */
    @Provides
    @Singleton
    public CoachingSettingsDao provideCoachingSettingsDao(SettingsDatabase settingsDatabase) {
        return settingsDatabase.getCoachingSettingsDao();
    }

    /**
     * Data source manager read from the main UA provider.
     */
    @Provides
    @Singleton
    public DataSourceManager provideDataSourceManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getDataSourceManager();
    }

    /**
     * Device firmware manager read from the main UA provider; distinct from the Atlas firmware
     * update manager used by the shoe callback.
     */
    @Provides
    @Singleton
    public DeviceFirmwareManager provideDeviceFirmwareManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getDeviceFirmwareManager();
    }

    /**
     * The training plan DAOs all come from the one TrainingPlanDatabase built by
     * providesTrainingPlanDatabase.
     */
    @Provides
    @Singleton
    public DynamicPlanDao provideDynamicPlanDao(TrainingPlanDatabase trainingPlanDatabase) {
        return trainingPlanDatabase.dynamicPlanDao();
    }

    /**
     * Email marketing manager read from the main UA provider.
     */
    @Provides
    @Singleton
    public EmailMarketingManager provideEmailMarketingManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getEmailMarketingManager();
    }

    /**
     * Feedback settings DAO from the shared SettingsDatabase.
     */
    @Provides
    @Singleton
    public FeedbackSettingsDao provideFeedbackSettingsDao(SettingsDatabase settingsDatabase) {
        return settingsDatabase.getFeedbackSettingsDao();
    }

    /**
     * Constructed with no arguments and scoped, so every injector shares one FileDigestUtil.
     */
    @Provides
    @Singleton
    public FileDigestUtil provideFileDigestUtil() {
        return new FileDigestUtil();
    }

    /**
     * Filemobile credential manager read from the main UA provider.
     */
    @Provides
    @Singleton
    public FilemobileCredentialManager provideFilemobileCredentialManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getFilemobileCredentialManager();
    }

    /**
     * Friendship manager read from the main UA provider.
     */
    @Provides
    @Singleton
    public FriendshipManager provideFriendshipManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getFriendshipManager();
    }

    /**
     * GearManager from the main UA provider; the OOBE gear callback above injects this binding.
     */
    @Provides
    @Singleton
    public GearManager provideGearManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getGearManager();
    }

    /**
     * Gear settings DAO from the shared SettingsDatabase.
     */
    @Provides
    @Singleton
    public GearSettingsDao provideGearSettingsDao(SettingsDatabase settingsDatabase) {
        return settingsDatabase.getGearSettingsDao();
    }

    /**
     * Group leaderboard manager read from the main UA provider.
     */
    @Provides
    @Singleton
    public GroupLeaderboardManager provideGroupLeaderBoardManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getGroupLeaderboardManager();
    }

    /**
     * Heart-rate zones manager read from the main UA provider; local zone settings are stored
     * separately through HrZonesSettingsStorage.
     */
    @Provides
    @Singleton
    public HeartRateZonesManager provideHearRateZoneManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getHeartRateZonesManager();
    }

    /**
     * Exposed under the ServiceContract type although it is read from
     * getInternalTokenCredentialManager. Injectors must ask for ServiceContract to receive the
     * token credential manager.
     */
    @Provides
    @Singleton
    public ServiceContract provideInternalTokenCredentialManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getInternalTokenCredentialManager();
    }

    /**
     * Live tracking manager read from the main UA provider.
     */
    @Provides
    @Singleton
    public LiveTrackingManager provideLiveTrackingManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getLiveTrackingManager();
    }

    /**
     * Its dependencies come from direct calls to this module's own provider methods rather than
     * from injected parameters, so Dagger's scoping does not apply to them. provideMyFitnessPal()
     * runs its constructor again here. The other two calls read the same provider getters as the
     * corresponding scoped bindings.
     */
    @Provides
    @Singleton
    public MfpApiManager provideMfpApiManager(CustomUaProviderImpl customUaProvider, Context context) {
        return new MfpApiManager(context, provideRemoteConnectionInternalManager(customUaProvider), provideMyFitnessPal(), provideUserManager(customUaProvider));
    }

    /**
     * Moderation manager read from the main UA provider; ModerationHelper is a separate, locally
     * constructed binding.
     */
    @Provides
    @Singleton
    public ModerationManager provideModerationManager(CustomUaProviderImpl customUaProvider){
        return customUaProvider.getModerationManager();
    }

    @Provides
    @Singleton
    public MyFitnessPal provideMyFitnessPal() {
        // The MyFitnessPal client is created with the fixed identifier "velvadex".
        return new MyFitnessPal("velvadex");
    }

    /**
     * DAO read from the scoped notification settings database.
     */
    @Provides
    @Singleton
    public NotificationSettingsDao provideNotificationSettingsDao(NotificationSettingsDatabase notificationSettingsDatabase) {
        return notificationSettingsDatabase.getNotificationSettingsDao();
    }

    /**
     * Room.databaseBuilder only configures the database; notification_settings.db is opened lazily
     * on first DAO use. Only the migration from version 1 to 2 is registered. Opening a file at
     * another older version, or raising the schema version without adding a migration here, makes
     * Room throw instead of upgrading.
     */
    @Provides
    @Singleton
    public NotificationSettingsDatabase provideNotificationSettingsDatabase(Context applicationContext) {
        RoomDatabase.Builder<NotificationSettingsDatabase> dbBuilder = Room.databaseBuilder(applicationContext, NotificationSettingsDatabase.class, "notification_settings.db");
        dbBuilder.addMigrations(NotificationSettingsDatabase.Companion.getMIGRATION_1_2());
        return dbBuilder.build();
    }

    /**
     * Combines subscription management, cloud messaging and the local notification DAO.
     * OneSignalManager takes this store, so building OneSignalManager also builds the notification
     * database.
     */
    @Provides
    @Singleton
    public NotificationSettingsStore provideNotificationSettingsStore(NotificationSubscriptionManager notificationSubscriptionManager, CloudMessagingManager cloudMessagingManager, NotificationSettingsDao notificationSettingsDao, DispatcherProvider dispatcherProvider) {
        return new NotificationSettingsStore(notificationSubscriptionManager, cloudMessagingManager, notificationSettingsDao, dispatcherProvider);
    }

    /**
     * Page association manager read from the main UA provider.
     */
    @Provides
    @Singleton
    public PageAssociationManager providePageAssociationManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getPageAssociationManager();
    }

    /**
     * Bound as PageManager although the value comes from the getPageSuperManager getter.
     */
    @Provides
    @Singleton
    public PageManager providePageManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getPageSuperManager();
    }

    /**
     * The workout DAOs all share one WorkoutDatabase. Requesting any of them builds workout.db
     * with its legacy migrations and recent-activity callback.
     */
    @Provides
    @Singleton
    public PendingWorkoutPhotoUriDao providePendingWorkoutPhotoUriDao(WorkoutDatabase workoutDatabase) {
        return workoutDatabase.getPendingWorkoutPhotoUriDao();
    }

    /**
     * Pending workouts DAO from the shared WorkoutDatabase.
     */
    @Provides
    @Singleton
    public PendingWorkoutsDao providePendingWorkoutsDao(WorkoutDatabase workoutDatabase) {
        return workoutDatabase.getPendingWorkoutDao();
    }

    /**
     * Promotional manager read from the main UA provider.
     */
    @Provides
    @Singleton
    public PromotionalManager providePromotionalManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getPromotionalManager();
    }

    /**
     * Recent activity DAO from the shared WorkoutDatabase, whose build step registers the
     * recent-activity callback.
     */
    @Provides
    @Singleton
    public RecentActivityDao provideRecentActivityDao(WorkoutDatabase workoutDatabase) {
        return workoutDatabase.getRecentActivityDao();
    }

    /**
     * DAO from the separate database that holds recently deleted workouts.
     */
    @Provides
    @Singleton
    public RecentlyDeletedDao provideRecentlyDeletedDao(RecentlyDeletedWorkoutsDatabase recentlyDeletedWorkoutsDatabase) {
        return recentlyDeletedWorkoutsDatabase.getRecentlyDeletedDao();
    }

    /**
     * No migrations are registered, so changing the RecentlyDeletedWorkoutsDatabase schema version
     * makes Room throw when it opens an existing file, unless a migration is added here. The file
     * name string fixes which file on disk is used. Changing it opens a new, empty database and
     * leaves the old file in place.
     */
    @Provides
    @Singleton
    public RecentlyDeletedWorkoutsDatabase provideRecentlyDeletedWorkoutsDatabase(Context applicationContext) {
        RoomDatabase.Builder<RecentlyDeletedWorkoutsDatabase> dbBuilder = Room.databaseBuilder(applicationContext, RecentlyDeletedWorkoutsDatabase.class, "recentltyDeletedworkout.db");
        return dbBuilder.build();
    }

    @Provides
    @Singleton
    public RecurringPlanDao provideRecurringPlanDao(TrainingPlanDatabase trainingPlanDatabase) {
        // Recurring plan DAO from the shared TrainingPlanDatabase.
        return trainingPlanDatabase.recurringPlanDao();
    }

    /**
     * provideMfpApiManager also calls this method directly, outside Dagger's scoping.
     */
    @Provides
    @Singleton
    public RemoteConnectionInternalManager provideRemoteConnectionInternalManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getRemoteConnectionInternalManager();
    }

    /**
     * Remote connection manager read from the main UA provider.
     */
    @Provides
    @Singleton
    public RemoteConnectionManager provideRemoteConnectionManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getRemoteConnectionManager();
    }

    /**
     * Remote connection type manager read from the main UA provider.
     */
    @Provides
    @Singleton
    public RemoteConnectionTypeManager provideRemoteConnectionTypeManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getRemoteConnectionTypeManager();
    }

    /**
     * The legacy migrations are constructed with FeedPreferencesStore, so Dagger resolves that
     * store before the database. As with the other databases, the file is opened, and migrations
     * run, only on first access.
     */
    @Provides
    @Singleton
    public SettingsDatabase provideSettingsDatabase(Context applicationContext, FeedPreferencesStore feedPreferencesStore) {
        RoomDatabase.Builder<SettingsDatabase> dbBuilder = Room.databaseBuilder(applicationContext, SettingsDatabase.class, "settings.db");
        dbBuilder.addMigrations(SettingsDatabase.buildLegacyMigrations(feedPreferencesStore));
        return dbBuilder.build();
    }

    /**
     * Sponsor campaign manager read from the main UA provider.
     */
    @Provides
    @Singleton
    public SponsorCampaignManager provideSponsorCampaignManager(CustomUaProviderImpl customUaProvider) {
        return customUaProvider.getSponsorCampaignManager();
    }

    @Provides
    @Singleton
    public TimeSeriesDao provideTimeSeriesDao(WorkoutDatabase workoutDatabase) {
        // Time series DAO from the shared WorkoutDatabase.
        return workoutDatabase.getTimeSeriesDao();
    }

    @Provides
    @Singleton
    public TrainingPlanDynamicManager provideTrainingPlanDynamicManager(CustomUaProviderImpl customUaProvider) {
        // Dynamic training plan manager read from the main UA provider.
        return customUaProvider.getTrainingPlanDynamicManager();
    }

    @Provides
    @Singleton
    public TrainingPlanProgramManager provideTrainingPlanProgramManager(CustomUaProviderImpl customUaProvider) {
        // Read through getTrainingPlanTrainingPlanProgramManager, whose name differs from this
        // binding's.
        return customUaProvider.getTrainingPlanTrainingPlanProgramManager();
    }

    @Provides
    @Singleton
    public TrainingPlanRecurringManager provideTrainingPlanRecurringManager(CustomUaProviderImpl customUaProvider) {
        // Recurring training plan manager read from the main UA provider.
        return customUaProvider.getTrainingPlanRecurringManager();
    }

    @Provides
    @Singleton
    public TrainingPlanSessionDao provideTrainingPlanSessionDao(TrainingPlanDatabase trainingPlanDatabase) {
        // Training plan session DAO from the shared TrainingPlanDatabase.
        return trainingPlanDatabase.trainingPlanSessionDao();
    }

    @Provides
    @Singleton
    public TrainingPlanSessionManager provideTrainingPlanSessionManager(CustomUaProviderImpl customUaProvider) {
        // Training plan session manager read from the main UA provider.
        return customUaProvider.getTrainingPlanSessionManager();
    }

    @Provides
    @Singleton
    public TrainingPlanWorkoutStatsManager provideTrainingPlanWorkoutStatsManager(CustomUaProviderImpl customUaProvider) {
        // Workout stats manager read through the doubled-prefix getter on the main UA provider.
        return customUaProvider.getTrainingPlanTrainingPlanWorkoutStatsManager();
    }

    /**
     * The SDK bindings that call create methods on UacfSdkConfig read a config whose whole setup
     * chain has already run. providesUasdkConfig returns only after that chain finishes.
     */
    @Provides
    @Singleton
    public ConfigurationSdk provideUacfConfigurationSdk(UacfSdkConfig uacfSdkConfig) {
        return uacfSdkConfig.createConfigurationSdk();
    }

    @Provides
    @Singleton
    public UacfPasswordIdentitySdk provideUacfPasswordIdentitySdk(UacfSdkConfig uacfSdkConfig) {
        // Password identity SDK created from the configured UacfSdkConfig.
        return uacfSdkConfig.createPasswordIdentitySdk();
    }

    @Provides
    @Singleton
    public UacfSessionTracker provideUacfSessionTracker(BaseApplication application) {
        // Session tracker built on the application object, shared app-wide by scope.
        return new UacfSessionTracker(application);
    }

    @Provides
    @Singleton
    public UacfTokenIdentitySdk provideUacfTokenIdentitySdk(UacfSdkConfig uacfSdkConfig) {
        // Token identity SDK created from the configured UacfSdkConfig.
        return uacfSdkConfig.createTokenIdentitySdk();
    }

    @Provides
    @Singleton
    public UserIdentitySdk provideUacfUserIdentitySdk(UacfSdkConfig uacfSdkConfig) {
        // Bound as UserIdentitySdk, created from the configured UacfSdkConfig.
        return uacfSdkConfig.createUserIdentitySdk();
    }

    @Provides
    @Singleton
    public UacfUserSessionIdentitySdk provideUacfUserSessionIdentitySdk(UacfSdkConfig uacfSdkConfig) {
        // User session identity SDK created from the configured UacfSdkConfig.
        return uacfSdkConfig.createUserSessionIdentitySdk();
    }

    @Provides
    @Singleton
    public UacfVerifierIdentitySdk provideUacfVerifierIdentitySdk(UacfSdkConfig uacfSdkConfig) {
        // Verifier identity SDK created from the configured UacfSdkConfig.
        return uacfSdkConfig.createVerifierIdentitySdk();
    }

    @Provides
    @Singleton
    public CustomUrlBuilder provideUrlBuilder(UacfSdkConfig uacfSdkConfig) {
        // One CustomUrlBuilder built from the SDK config. Each REST manager below wraps it in its
        // own CustomUrlBuilderProviderImpl, but all of those wrappers share this instance.
        return new CustomUrlBuilder(uacfSdkConfig);
    }

    @Provides
    @Singleton
    public UserGearManager provideUserGearManager(CustomUaProviderImpl customUaProvider) {
        // User gear manager read from the main UA provider.
        return customUaProvider.getUserGearManager();
    }

    @Provides
    @Singleton
    public UserGoalManager provideUserGoalManager(CustomUaProviderImpl customUaProvider) {
        // User goal manager read from the main UA provider.
        return customUaProvider.getUserGoalManager();
    }

    @Provides
    @Singleton
    public UserGoalProgressManager provideUserGoalProgressManager(CustomUaProviderImpl customUaProvider) {
        // User goal progress manager read from the main UA provider.
        return customUaProvider.getUserGoalProgressManager();
    }

    @Provides
    @Singleton
    public UserManager2 provideUserManager(CustomUaProviderImpl customUaProvider) {
        // The gzip provider, GoogleAdsManager, OneSignalManager and PostSaveContentManager inject
        // this binding. Resolving it is what forces CustomUaProviderImpl and its
        // AuthenticationManager wiring to happen first.
        return customUaProvider.getUserManager();
    }

    @Provides
    @Singleton
    public ProfilePhotoManager provideUserProfilePictureManager(CustomUaProviderImpl customUaProvider) {
        // Bound as ProfilePhotoManager, read from getUserProfilePhotoManager.
        return customUaProvider.getUserProfilePhotoManager();
    }

    @Provides
    @Singleton
    public UserStatsManager provideUserStatsManager(CustomUaProviderImpl customUaProvider) {
        // User stats manager read from the main UA provider.
        return customUaProvider.getUserStatsManager();
    }

    @Provides
    @Singleton
    public VoiceSettingsDao provideVoiceSettingsDao(SettingsDatabase settingsDatabase) {
        // Voice settings DAO from the shared SettingsDatabase.
        return settingsDatabase.getVoiceSettingsDao();
    }

    @Provides
    @Singleton
    public WeatherAssociationManager provideWeatherAssociationManager(CustomUaProviderImpl customUaProvider) {
        // Weather association manager read from the main UA provider.
        return customUaProvider.getWeatherAssociationManager();
    }

    @Provides
    @Singleton
    public WeatherManager provideWeatherManager(CustomUaProviderImpl customUaProvider) {
        // Weather manager read from the main UA provider.
        return customUaProvider.getWeatherManager();
    }

    @Provides
    @Singleton
    public WorkoutDatabase provideWorkoutDatabase(Context applicationContext) {
        RoomDatabase.Builder<WorkoutDatabase> dbBuilder = Room.databaseBuilder(applicationContext, WorkoutDatabase.class, "workout.db");
        // The legacy migrations are registered before build(), so an older
        // workout.db on the device can be upgraded when it is opened.
        dbBuilder.addMigrations(WorkoutDatabase.buildLegacyMigrations());
        // The callback comes from a static factory on WorkoutDatabase that takes the Context. Room
        // invokes registered callbacks when the database is created or opened, which happens
        // lazily on first access rather than in this method.
        RoomDatabase.Callback recentActivityCallback = WorkoutDatabase.addRecentActivityCallback(applicationContext);
        dbBuilder.addCallback(recentActivityCallback);
        return dbBuilder.build();
    }

    @Provides
    @Singleton
    public WorkoutInfoDao provideWorkoutInfoDao(WorkoutDatabase workoutDatabase) {
        // Workout info DAO from the shared WorkoutDatabase.
        return workoutDatabase.getWorkoutInfoDao();
    }

    @Provides
    @Singleton
    public ActivityTypeManager providesActivityTypeManager(GzipUaProviderImpl gzipUaProvider) {
        // Taken from the gzip provider; RecordQualityAnalyticsCoordinator injects this binding.
        return gzipUaProvider.getActivityTypeManager();
    }

    @Provides
    @Singleton
    public AtlasDataConsumer providesAtlasDataConsumer(DispatcherProvider dispatcherProvider, AtlasDataEmitter atlasDataEmitter) {
        // Consumer paired with the scoped AtlasDataEmitter, which the OOBE gear callback also
        // receives.
        return new AtlasDataConsumer(dispatcherProvider, atlasDataEmitter);
    }

    @Provides
    @Singleton
    public AtlasDataEmitter providesAtlasDataEmitter(DispatcherProvider dispatcherProvider) {
        // Single Atlas emitter shared by AtlasDataConsumer and the OOBE gear callback.
        return new AtlasDataEmitter(dispatcherProvider);
    }

    @Provides
    @Singleton
    public AttachmentComposer providesAttachmentCompositionManager(CustomUaProviderImpl customUaProvider) {
        // Bound as AttachmentComposer, read from the provider's getAttachmentCompositionManger
        // getter.
        return customUaProvider.getAttachmentCompositionManger();
    }

    @Provides
    @Singleton
    public UacfAuthProvider providesAuthProvider(UacfSdkConfig uacfSdkConfig) {
        // One auth provider generated by the config. The fitness-session SDK, the consent SDK and
        // the sync scheduler delegate all share it.
        return uacfSdkConfig.generateUacfAuthProvider();
    }

    @Provides
    @Singleton
    public RetrofitClient providesAuthenticatedRetrofitClient(final AuthenticationManager authenticationManager, OkHttpClient okHttpClient, Context context) {
        // Authenticated Retrofit client: AuthenticationManager is wrapped in
        // CustomAuthenticationProviderImpl, and network status comes from a new
        // NetworkConnectionStatusProviderImpl over the Context. Every REST manager below that
        // takes RetrofitClient shares this one instance and its underlying OkHttpClient.
        return new RetrofitClient(new CustomAuthenticationProviderImpl(authenticationManager), okHttpClient, new NetworkConnectionStatusProviderImpl(context));
    }

    @Provides
    @Singleton
    public BatteryOptimizationManager providesBatteryOptimizationManager(BaseApplication application, SystemSettings systemSettings, PopupSettings popupSettings, DispatcherProvider dispatcherProvider) {
        // Battery optimization manager built from system and popup settings; shared by scope.
        return new BatteryOptimizationManager(application, systemSettings, popupSettings, dispatcherProvider);
    }

    @Provides
    @Singleton
    public BillingClient.Builder providesBillingClientBuilder(Context context) {
        // Provides the builder rather than a built BillingClient, so each consumer calls build()
        // itself. The builder is a singleton, so changes one consumer makes to it remain visible
        // to the next consumer.
        BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(context);
        // The Play Billing library requires enablePendingPurchases before build(). Pending
        // purchases are enabled here for one-time products only.
        billingClientBuilder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        return billingClientBuilder;
    }

    @Provides
    @Singleton
    public ChallengesManager providesChallengesManager(RetrofitClient retrofitClient, CustomUrlBuilder customUrlBuilder) {
        // Binds the ChallengesManager interface to the REST implementation ChallengesApiClient. It
        // shares the authenticated client and gets its own wrapper around the shared URL builder.
        return new ChallengesApiClient(retrofitClient, new CustomUrlBuilderProviderImpl(customUrlBuilder));
    }

    @Provides
    @Singleton
    public CommunityMetricsManager providesCommunityMetricsManager(RetrofitClient retrofitClient, CustomUrlBuilder customUrlBuilder) {
        // Community metrics interface bound to its REST implementation on the authenticated
        // client.
        return new CommunityMetricsManagerImpl(retrofitClient, new CustomUrlBuilderProviderImpl(customUrlBuilder));
    }

    /**
     * The same ConnectionStateManager singleton is exposed as DeviceCallback. Callbacks
     * and state readers share one object.
     */
    @Provides
    @Singleton
    public DeviceCallback providesConnectionStateCallback(ConnectionStateManager connectionStateManager) {
        return connectionStateManager;
    }

    /**
     * Plain construction. This one instance is also returned as DeviceCallback and
     * ConnectionStateProvider, so all three bindings resolve to the same object; replacing it here
     * changes all three.
     */
    @Provides
    @Singleton
    public ConnectionStateManager providesConnectionStateManager() {
        return new ConnectionStateManager();
    }

    @Provides
    @Singleton
    public ConnectionStateProvider providesConnectionStateProvider(ConnectionStateManager connectionStateManager) {
        // Same scoped ConnectionStateManager, exposed for readers of connection state.
        return connectionStateManager;
    }

    @Provides
    @Singleton
    public CoreAppDataEmitter providesCoreAppDataEmitter(DispatcherProvider dispatcherProvider) {
        // Core app emitter; CoreAppDataConsumer receives this same scoped instance.
        return new CoreAppDataEmitter(dispatcherProvider);
    }

    @Provides
    @Singleton
    public DeviceDataConsumer providesDeviceDataConsumer(DispatcherProvider dispatcherProvider, DeviceDataEmitter deviceDataEmitter) {
        // Device data consumer over the shared DeviceDataEmitter.
        return new DeviceDataConsumer(dispatcherProvider, deviceDataEmitter);
    }

    @Provides
    @Singleton
    public DidomiAuthManager providesDidomiAuthManager(RetrofitClient retrofitClient, ServerApiUrlBuilder serverApiUrlBuilder) {
        // Didomi auth uses ServerApiUrlBuilder for its URLs, unlike the managers built on
        // CustomUrlBuilder.
        return new DidomiAuthManagerImpl(retrofitClient, serverApiUrlBuilder);
    }

    @Provides
    @Singleton
    public DidomiAuthProvider providesDidomiAuthProvider(DidomiAuthManager didomiAuthManager, FeatureLogger featureLogger) {
        // Wraps the Didomi auth manager together with a FeatureLogger behind the
        // DidomiAuthProvider interface.
        return new DidomiAuthProviderImpl(didomiAuthManager, featureLogger);
    }

    @Provides
    @Singleton
    public FeatureProvider providesFeatureManager(CustomUaProviderImpl customUaProvider) {
        // Bound as FeatureProvider, read from getFeatureManager.
        return customUaProvider.getFeatureManager();
    }

    @Provides
    @Singleton
    public FirebaseAnalytics providesFirebaseAnalytics(Context context) {
        // Firebase Analytics singleton exposed for injection.
        return FirebaseAnalytics.getInstance(context);
    }

    @Provides
    @Singleton
    public FirebaseCrashlytics providesFirebaseCrashlytics() {
        // FirebaseCrashlytics.getInstance() reads the default FirebaseApp, so Firebase must
        // already be initialized when this binding is first resolved.
        return FirebaseCrashlytics.getInstance();
    }

    @Provides
    @Singleton
    public FirebaseMessaging providesFirebaseMessaging() {
        FirebaseMessaging firebaseMessaging;
        // Lookup of the messaging instance is serialized on the FirebaseMessaging class monitor.
        // The default app hands out its messaging component.
        synchronized (FirebaseMessaging.class) {
            // FirebaseApp.getInstance() throws IllegalStateException if the default app has not
            // been initialized, so this binding must not be resolved before Firebase starts.
            firebaseMessaging = FirebaseApp.getInstance().get(FirebaseMessaging.class);
        }
        return firebaseMessaging;
    }

    @Provides
    @Singleton
    public FitnessSessionServiceSdk providesFitnessSessionServiceSdk(Context context, OkHttpClient okHttpClient, UacfAuthProvider authProvider, UacfSdkConfig uacfSdkConfig) {
        // The builder gets the app id and the Context, and init() is called. Only after that are
        // the auth provider, device-id provider, BFF environment and shared OkHttpClient attached.
        // The order follows that sequence.
        FitnessSessionServiceFactory.Builder builder = new FitnessSessionServiceFactory.Builder();

        builder.setAppId(UacfAppId.getUacfAppId());
        builder.setContext(context);
        builder.init();

        builder.setAuthProvider(authProvider);
        builder.setDeviceIdProvider(uacfSdkConfig.getDeviceIdProvider());
        builder.setMobileBffEnvironment(uacfSdkConfig.getMobileBffEnvironment());
        builder.setHttpClient(okHttpClient);
        // The built service is stored in the static FitnessSessionServiceRegistry and then read
        // back. Code that reaches the registry directly and code that injects this binding
        // therefore get the same object. As a scoped method it runs once per component.
        FitnessSessionServiceRegistry.setInstance(builder.build());
        return FitnessSessionServiceRegistry.getInstance();
    }

    @Provides
    @Singleton
    public ForceUpdate providesForceUpdate(BaseApplication application, VersionStatusManager versionStatusManager, RolloutManager rolloutManager, UacfVariantSdk uacfVariantSdk, DispatcherProvider dispatcherProvider) {
        // Builds ForceUpdate from the application, the version-status manager, which runs on the
        // unauthenticated client, and the rollout manager.
        return new ForceUpdate(application, versionStatusManager, rolloutManager, dispatcherProvider);
    }

    @Provides
    @Singleton
    public GaitCoachingManager providesGaitCoachingManager(RetrofitClient retrofitClient, CustomUrlBuilder customUrlBuilder) {
        // GaitCoachingManager is bound to the GaitInsightClient implementation on the
        // authenticated client.
        return new GaitInsightClient(retrofitClient, new CustomUrlBuilderProviderImpl(customUrlBuilder));
    }

    @Provides
    @Singleton
    public GaitCoachingTestApi providesGaitCoachingTestManager(RetrofitClient retrofitClient, CustomUrlBuilder customUrlBuilder) {
        // GaitCoachingTestApi is bound to GaitCoachingTestRepository, again with its own
        // URL-builder wrapper.
        return new GaitCoachingTestRepository(retrofitClient, new CustomUrlBuilderProviderImpl(customUrlBuilder));
    }

    @Provides
    @Singleton
    public GoogleAdsManager providesGoogleAdsManager(BaseApplication application, RolloutManager rolloutManager, UserManager2 userManager, PremiumManager premiumManager, AnalyticsManager analyticsManager, UacfSdkConfig uacfSdkConfig) {
        // Ads manager combining rollout, user, premium and analytics state; PostSaveContentManager
        // injects it.
        return new GoogleAdsManager(application, rolloutManager, userManager, premiumManager, analyticsManager, uacfSdkConfig);
    }

    @Provides
    @Singleton
    public GroupInviteManager providesGroupInviteManager(CustomUaProviderImpl customUaProvider) {
        // Group invite manager read from the main UA provider.
        return customUaProvider.getGroupInviteManager();
    }

    @Provides
    @Singleton
    public GroupManager providesGroupManager(CustomUaProviderImpl customUaProvider) {
        // Group manager read from the main UA provider.
        return customUaProvider.getGroupManager();
    }

    @Provides
    @Singleton
    public GroupUserManager providesGroupUserManager(CustomUaProviderImpl customUaProvider) {
        // Group user manager read from the main UA provider.
        return customUaProvider.getGroupUserManager();
    }

    @Provides
    @Singleton
    public HrDeviceStateStorage providesHrDeviceStateStorage(BaseApplication application) {
        // Interface bound to the Impl class that is built on the application object.
        return new HrDeviceStateStorageImpl(application);
    }

    @Provides
    @Singleton
    public HrZonesSettingsStorage providesHrZonesSettingsStorage(BaseApplication application) {
        // Heart-rate zone settings storage built on the application object, kept apart from the
        // server-side HeartRateZonesManager.
        return new HrZonesSettingsStorageImpl(application);
    }

    @Provides
    @Singleton
    public ImageCache providesImageCache(BaseApplication application) {
        // Image cache built on the application object and shared by scope.
        return new ImageCache(application);
    }

    @Provides
    @Singleton
    public InsightConfigManager providesInsightConfigManager(RetrofitClient retrofitClient, CustomUrlBuilder customUrlBuilder) {
        // Insight config interface bound to its REST implementation on the authenticated client.
        return new InsightConfigManagerImpl(retrofitClient, new CustomUrlBuilderProviderImpl(customUrlBuilder));
    }

    @Provides
    @Singleton
    public MapConsumer providesMapConsumer(DispatcherProvider dispatcherProvider, MapDataEmitter mapDataEmitter) {
        // Map consumer paired with the scoped MapDataEmitter.
        return new MapConsumer(dispatcherProvider, mapDataEmitter);
    }

    @Provides
    @Singleton
    public MapDataEmitter providesMapDataEmitter(DispatcherProvider dispatcherProvider) {
        // Single map emitter shared with MapConsumer.
        return new MapDataEmitter(dispatcherProvider);
    }

    @Provides
    @Singleton
    public MediaEmitter providesMediaEmitter(DispatcherProvider dispatcherProvider) {
        // Media emitter on the shared DispatcherProvider.
        return new MediaEmitter(dispatcherProvider);
    }

    @Provides
    @Singleton
    public ModerationHelper providesModerationHelper() {
        // No-argument helper, scoped to a single shared instance.
        return new ModerationHelper();
    }

    @Provides
    @Singleton
    public NotificationRegistrationManager providesNotificationRegistrationManager(CustomUaProviderImpl customUaProvider) {
        // Notification registration manager read from the main UA provider.
        return customUaProvider.getNotificationRegistrationManager();
    }

    @Provides
    @Singleton
    public NotificationSubscriptionManager providesNotificationSubscriptionManager(CustomUaProviderImpl customUaProvider) {
        // Subscription manager from the main UA provider; NotificationSettingsStore is built on
        // top of it.
        return customUaProvider.getNotificationSubscriptionManager();
    }

    @Provides
    @Singleton
    public OkHttpClient providesOkHttpClient(Context context, RequestHeadersHttpInterceptor requestHeadersHttpInterceptor, MmfLoggerHttpInterceptor mmfLoggerHttpInterceptor) {
        // Root HTTP client of the graph: the gzip client, both Retrofit clients, UacfSdkConfig,
        // CustomUaProviderImpl and the consent and fitness-session SDKs are all built on it.
        // Interceptors run in insertion order, so the logging interceptor sees requests after the
        // header interceptor has run. Connect and write time out at 20 s; reads time out at 40 s.
        // A server that accepts the connection but then stays silent for more than 40 s fails the
        // call.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(requestHeadersHttpInterceptor)
                .addInterceptor(mmfLoggerHttpInterceptor)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);

        // When the cache directory is null, no cache is attached and responses are not stored on
        // disk.
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            File httpCacheDir = new File(cacheDir, "http_cache");
            // The cache lives in the http_cache folder under the cache directory and is capped at
            // 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB). OkHttp evicts entries to stay under
            // that limit.
            builder.cache(new Cache(httpCacheDir, 10 * 1024 * 1024));
        }

        return builder.build();
    }

    @Provides
    @Singleton
    public OneSignalIAMManager providesOneSignalIAMManager(AnalyticsManager analyticsManager, BaseApplication application, ExternalActivityLaunchManager externalActivityLaunchManager, DispatcherProvider dispatcherProvider) {
        // In-app message manager; OneSignalManager receives this same scoped instance.
        return new OneSignalIAMManager(analyticsManager, application, externalActivityLaunchManager, dispatcherProvider);
    }

    @Provides
    @Singleton
    public OneSignalManager providesOneSignalManager(BaseApplication application, UserManager2 userManager, PermissionsManager permissionsManager, NotificationSettingsStore notificationSettingsStore, AnalyticsManager analyticsManager, OneSignalIAMManager oneSignalIAMManager, DispatcherProvider dispatcherProvider, NotificationManager notificationManager) {
        // OneSignalManager combines the IAM manager above with NotificationSettingsStore and
        // permissions. The constructor takes notificationManager before dispatcherProvider, the
        // reverse of this method's parameters, which Dagger matches by type.
        return new OneSignalManager(application, userManager, permissionsManager, notificationSettingsStore, analyticsManager, oneSignalIAMManager, notificationManager, dispatcherProvider);
    }

    @Provides
    @Singleton
    public PendingWorkoutConsumer providesPendingWorkoutConsumer(DispatcherProvider dispatcherProvider, PendingWorkoutDataEmitter pendingWorkoutDataEmitter) {
        // Pending workout consumer paired with the scoped PendingWorkoutDataEmitter.
        return new PendingWorkoutConsumer(dispatcherProvider, pendingWorkoutDataEmitter);
    }

    @Provides
    @Singleton
    public PendingWorkoutDataEmitter providesPendingWorkoutDataEmitter(DispatcherProvider dispatcherProvider) {
        // Single pending workout emitter, shared with PendingWorkoutConsumer.
        return new PendingWorkoutDataEmitter();
    }

    @Provides
    @Singleton
    public PermissionDataConsumer providesPermissionDataConsumer(DispatcherProvider dispatcherProvider, PermissionsManager permissionDataEmitter) {
        // The scoped PermissionsManager is passed into the consumer's emitter role.
        return new PermissionDataConsumer(dispatcherProvider, permissionDataEmitter);
    }

    @Provides
    @Singleton
    public PopupDataEmitter providesPopupDataEmitter(DispatcherProvider dispatcherProvider) {
        // Popup emitter on the shared DispatcherProvider.
        return new PopupDataEmitter(dispatcherProvider);
    }

    @Provides
    @Singleton
    public PostSaveContentManager providesPostSaveContentManager(BaseApplication application, PostWorkoutContentManager postWorkoutContentManager, SelectedGearManager selectedGearManager, UserManager2 userManager, ChallengeInterstitialManager challengeInterstitialManager, GoogleAdsManager googleAdsManager) {
        // Combines post-workout content, selected gear, user, challenge interstitials and the ads
        // manager into one post-save manager.
        return new PostSaveContentManager(application, postWorkoutContentManager, selectedGearManager, userManager, challengeInterstitialManager, googleAdsManager);
    }

    @Provides
    @Singleton
    public PremiumStatusManager providesPremiumStatusManager(RetrofitClient retrofitClient, ServerApiUrlBuilder serverApiUrlBuilder) {
        // PremiumStatusManager is bound to the PremiumStatusApi implementation, which uses
        // ServerApiUrlBuilder for its URLs.
        return new PremiumStatusApi(retrofitClient, serverApiUrlBuilder);
    }

    @Provides
    @Singleton
    public RecordConsumer providesRecordConsumer(DispatcherProvider dispatcherProvider, RecordEmitter recordEmitter) {
        // Record consumer paired with the scoped RecordEmitter.
        return new RecordConsumer(dispatcherProvider, recordEmitter);
    }

    @Provides
    @Singleton
    public RecordEmitter providesRecordEmitter(DispatcherProvider dispatcherProvider) {
        // Single RecordEmitter, shared by RecordConsumer and RecordQualityAnalyticsCoordinator.
        return new RecordEmitter(dispatcherProvider);
    }

    @Provides
    @Singleton
    public RecordQualityAnalyticsCoordinator providesRecordQualityAnalyticsCoordinator(DispatcherProvider dispatcherProvider, RecordTimer recordTimer, ActivityTypeManager activityTypeManager, VoiceSettingsDataSource voiceSettingsStore, DeviceManagerWrapper deviceManagerWrapper, PermissionsManager permissionsManager, HwSensorController hwSensorController, AnalyticsManager analyticsManager, RecordQualityDataEmitter recordSource, BaseApplication application, ConnectivityManager connectivityManager, LocationDataEmitter locationDataEmitter, AppStateManager appStateManager, SystemSettings systemSettings, RecordEmitter recordEmitter) {
        // Aggregates the record timer, device, sensor, location, permission, connectivity and
        // app-state sources with the shared RecordEmitter. Building it pulls in every one of these
        // bindings at once.
        return new RecordQualityAnalyticsCoordinator(dispatcherProvider, recordTimer, activityTypeManager, voiceSettingsStore, deviceManagerWrapper, permissionsManager, hwSensorController, analyticsManager, recordSource, application, connectivityManager, locationDataEmitter, appStateManager, systemSettings, recordEmitter);
    }

    @Provides
    @Singleton
    public RouteCoursesManager providesRouteCoursesManager(RetrofitClient retrofitClient, CustomUrlBuilder customUrlBuilder) {
        // Route courses interface bound to its REST implementation on the authenticated client.
        return new RouteCoursesManagerImpl(retrofitClient, new CustomUrlBuilderProviderImpl(customUrlBuilder));
    }

    @Provides
    @Singleton
    public RouteGeniusManager providesRouteGeniusManager(RetrofitClient retrofitClient) {
        // RouteGeniusManager is implemented by GoogleMapsService, which receives only the
        // authenticated client and no URL builder.
        return new GoogleMapsService(retrofitClient);
    }

    @Provides
    @Singleton
    public RouteManager providesRouteManager(CustomUaProviderImpl customUaProvider) {
        // Route manager read from the main UA provider.
        return customUaProvider.getRouteManager();
    }

    @Provides
    @Singleton
    public ServerApiUrlBuilder providesServerApiUrlBuilder(BaseApplication application) {
        // One ServerApiUrlBuilder, shared by the Didomi, premium status, support session and
        // Zendesk managers.
        return new ServerApiUrlBuilder(application);
    }

    @Provides
    @Singleton
    public ServerEnvironmentManager providesServerEnvironmentManager(RetrofitClient retrofitClient) {
        // Server environment manager on the authenticated client.
        return new ServerEnvironmentManagerImpl(retrofitClient);
    }

    @Provides
    @Singleton
    public ShareStoryPrivacyListener providesShareStoryPrivacyListener() {
        // No-argument listener, scoped to a single shared instance.
        return new ShareStoryPrivacyListener();
    }

    @Provides
    @Singleton
    public Studio providesStudio(StudioClock studioClock, StudioTape studioTape, DispatcherProvider dispatcherProvider) {
        // Studio runs its work on a dedicated single-thread executor
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // ExecutorsKt.from turns the executor into a coroutine dispatcher. Studio's coroutine work
        // therefore runs on that one thread, one task at a time, with the injected StudioClock as
        // its clock.
        Studio studio = new Studio(studioClock, ExecutorsKt.from(executorService));
        // The tape is attached before the instance is returned, so injectors never receive a
        // Studio that has no tape set.
        studio.setTape(studioTape);
        return studio;
    }

    @Provides
    @Singleton
    public StudioUploadManager providesStudioUploadManager(RetrofitClient retrofitClient, CustomUrlBuilder customUrlBuilder) {
        // StudioUploadManager is bound to StudioUploader on the authenticated client.
        return new StudioUploader(retrofitClient, new CustomUrlBuilderProviderImpl(customUrlBuilder));
    }

    @Provides
    @Singleton
    public SupportSessionUploadManager providesSupportSessionUploadManager(RetrofitClient retrofitClient, ServerApiUrlBuilder serverApiUrlBuilder) {
        // Support session uploads go through the authenticated client, with URLs from
        // ServerApiUrlBuilder.
        return new SupportSessionUploadManagerImpl(retrofitClient, serverApiUrlBuilder);
    }

    @Provides
    @Singleton
    public SyncDataConsumer providesSyncDataConsumer(DispatcherProvider dispatcherProvider, SyncDataEmitter syncDataEmitter) {
        // Sync consumer over the shared SyncDataEmitter; the sync scheduler also takes this
        // consumer.
        return new SyncDataConsumer(dispatcherProvider, syncDataEmitter);
    }

    @Provides
    @Singleton
    public SyncDataEmitter providesSyncDataEmitter(DispatcherProvider dispatcherProvider) {
        // Single sync emitter shared with SyncDataConsumer.
        return new SyncDataEmitter(dispatcherProvider);
    }

    @Provides
    @Singleton
    public SyncEngine<MmfSyncGroup> providesSyncEngine(Context context, MmfSyncEngineDelegate syncEngineDelegate) {
        // SyncEngineImpl is typed to MmfSyncGroup and built with the Context and
        // MmfSyncEngineDelegate.
        return new SyncEngineImpl<>(context, syncEngineDelegate);
    }

    @Provides
    @Singleton
    public MmfSyncScheduler providesSyncScheduler(MmfSyncSchedulerDelegate syncSchedulerDelegate, SyncDataConsumer syncDataConsumer) {
        // Last link of the sync chain: the engine feeds the scheduler delegate, which also
        // receives the auth provider, and that delegate feeds this scheduler together with
        // SyncDataConsumer. Resolving the scheduler builds the whole chain.
        return new MmfSyncScheduler(syncSchedulerDelegate, syncDataConsumer);
    }

    @Provides
    @Singleton
    public MmfSyncSchedulerDelegate providesSyncSchedulerDelegate(SyncEngine<MmfSyncGroup> syncEngine, UacfAuthProvider authProvider) {
        // Scheduler delegate built over the scoped SyncEngine and the shared auth provider.
        return new MmfSyncSchedulerDelegate(syncEngine, authProvider);
    }

    @Provides
    @Singleton
    public TosManager providesTosManager(CustomUaProviderImpl customUaProvider) {
        // Terms-of-service manager read from the main UA provider.
        return customUaProvider.getTosManager();
    }

    @Provides
    @Singleton
    public TrainingPlanOfferingManager providesTrainingOfferingManager(RetrofitClient retrofitClient, CustomUrlBuilder customUrlBuilder) {
        // Training plan offering interface bound to its REST implementation.
        return new TrainingPlanOfferingManagerImpl(retrofitClient, new CustomUrlBuilderProviderImpl(customUrlBuilder));
    }

    @Provides
    @Singleton
    public TrainingPlanConsumer providesTrainingPlanConsumer(DispatcherProvider dispatcherProvider, TrainingPlanDataEmitter trainingPlanDataEmitter) {
        // Training plan consumer paired with the scoped TrainingPlanDataEmitter.
        return new TrainingPlanConsumer(dispatcherProvider, trainingPlanDataEmitter);
    }

    @Provides
    @Singleton
    public TrainingPlanDataEmitter providesTrainingPlanDataEmitter(DispatcherProvider dispatcherProvider) {
        // Single training plan emitter shared with TrainingPlanConsumer.
        return new TrainingPlanDataEmitter(dispatcherProvider);
    }

    @Provides
    @Singleton
    public TrainingPlanDatabase providesTrainingPlanDatabase(Context applicationContext) {
        // training_plan.db has no migrations registered, so any schema version change needs one
        // added here or Room throws on opening an existing file.
        RoomDatabase.Builder<TrainingPlanDatabase> dbBuilder = Room.databaseBuilder(applicationContext, TrainingPlanDatabase.class, "training_plan.db");
        return dbBuilder.build();
    }

    @Provides
    @Singleton
    public TrainingPlanProgramCategoriesManager providesTrainingPlanProgramCategoriesManager(RetrofitClient retrofitClient, CustomUrlBuilder customUrlBuilder) {
        // Program categories interface bound to its REST implementation.
        return new TrainingPlanProgramCategoriesManagerImpl(retrofitClient, new CustomUrlBuilderProviderImpl(customUrlBuilder));
    }

    @Provides
    @Singleton
    public UIDataEmitter providesUIDataEmitter(DispatcherProvider dispatcherProvider) {
        // UI emitter on the shared DispatcherProvider.
        return new UIDataEmitter(dispatcherProvider);
    }

    @Provides
    @Singleton
    public ConsentServiceSdk providesUacfConsentServiceSdk(Context context, OkHttpClient okHttpClient, UacfAuthProvider authProvider, UacfSdkConfig uacfSdkConfig, UserPreferredLanguageHelper userPreferredLanguageHelper) {
        ConsentServiceSdkFactory.Builder builder = new ConsentServiceSdkFactory.Builder(context);

        // As with the fitness-session SDK, the app id is set and init() is called before the auth,
        // device-id, owner, brand, environment and HTTP settings are applied.
        builder.setAppId(UacfAppId.getUacfAppId());
        builder.init();

        builder.setAuthProvider(authProvider);
        builder.setDeviceIdProvider(uacfSdkConfig.getDeviceIdProvider());
        // Owner and brand are fixed constants rather than values taken from the config.
        builder.setOwner(UacfUserAccountDomain.MMF);
        builder.setBrand(ConsentsApplication.MMF);
        builder.setEnvironment(uacfSdkConfig.getConsentsApiEnvironment());
        builder.setHttpClient(okHttpClient);

        // Fall back to English when the device language is not supported
        if (userPreferredLanguageHelper.findPreferredLanguage(Locale.getDefault()) != null)
            builder.setLocale(Locale.getDefault());
        else
            builder.setLocale(Locale.ENGLISH);

        return builder.build();
    }

    @Provides
    @Singleton
    public UacfSdkConfig providesUasdkConfig(BaseApplication application, ClientId clientId, OkHttpClient okHttpClient, EnvironmentAlignmentHelper environmentProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        // Setup runs as a fixed chain: identity, then variant, then configuration, then thumbprint
        // UI, each call returning the config for the next. The scoped result is what every create
        // method and generateUacfAuthProvider binding reads. AnalyticsManager arrives as a
        // Provider, so it is obtained only when the config calls get(), not while the config is
        // being built.
        return new UacfSdkConfig(application, clientId, okHttpClient, environmentProvider, analyticsManagerProvider).setupUacfIdentitySdk().setupUacfVariantSdk().setupUacfConfigurationSdk().setupUacfThumbprintUiSdk();
    }

    @Provides
    @Singleton
    public UnauthenticatedRetrofitClient providesUnauthenticatedRetrofitClient(OkHttpClient okHttpClient, Context context) {
        // Retrofit client with no authentication provider, sharing the root OkHttpClient; only the
        // version-status repository takes it here.
        return new UnauthenticatedRetrofitClient(okHttpClient, new NetworkConnectionStatusProviderImpl(context));
    }

    @Provides
    @Singleton
    public UacfVariantSdk providesVariantSdk(UacfSdkConfig uacfSdkConfig) {
        // Variant SDK created from the configured UacfSdkConfig.
        return uacfSdkConfig.createVariantSdk();
    }

    @Provides
    @Singleton
    public VersionStatusApi providesVersionStatus(UnauthenticatedRetrofitClient unauthenticatedRetrofitClient, CustomUrlBuilder customUrlBuilder) {
        // VersionStatusApi is bound to VersionStatusRepository on the unauthenticated client.
        return new VersionStatusRepository(unauthenticatedRetrofitClient, new CustomUrlBuilderProviderImpl(customUrlBuilder));
    }

    @Provides
    @Singleton
    public VersionStatusManager providesVersionStatusManager(VersionStatusApi versionStatus) {
        // Wraps the version-status API; ForceUpdate receives this manager.
        return new VersionStatusManager(versionStatus);
    }

    @Provides
    @Singleton
    public WearDataEmitter providesWearDataEmitter(DispatcherProvider dispatcherProvider) {
        // Wear emitter on the shared DispatcherProvider.
        return new WearDataEmitter(dispatcherProvider);
    }

    @Provides
    @Singleton
    public WorkoutManager2 providesWorkoutManager(GzipUaProviderImpl gzipUaProvider) {
        // Workout manager taken from the gzip provider rather than the main UA provider.
        return gzipUaProvider.getWorkoutManager();
    }

    @Provides
    @Singleton
    public WorkoutPhotoDeleteHelper providesWorkoutPhotoDeleteHelper() {
        // No-argument helper, scoped to a single shared instance.
        return new WorkoutPhotoDeleteHelper();
    }

    @Provides
    @Singleton
    public ZendeskAuthManager providesZendeskAuthManager(RetrofitClient retrofitClient, ServerApiUrlBuilder serverApiUrlBuilder) {
        // Zendesk auth uses the authenticated client, with URLs from ServerApiUrlBuilder.
        return new ZendeskAuthManagerImpl(retrofitClient, serverApiUrlBuilder);
    }

    @Provides
    @Singleton
    public SHealthDataEmitter sHealthDataEmitter() {
        // Built without a DispatcherProvider, unlike most emitters here.
        return new SHealthDataEmitter();
    }

    @Provides
    @Singleton
    public SensorDataConsumer sensorDataConsumer(DispatcherProvider dispatcherProvider, SensorDataEmitter sensorDataEmitter) {
        // Sensor consumer paired with the scoped SensorDataEmitter.
        return new SensorDataConsumer(dispatcherProvider, sensorDataEmitter);
    }

    @Provides
    @Singleton
    public SensorDataEmitter sensorDataEmitter(DispatcherProvider dispatcherProvider) {
        // Single sensor emitter shared with SensorDataConsumer.
        return new SensorDataEmitter(dispatcherProvider);
    }

    @Provides
    @Singleton
    public UserDataEmitter userDataEmitter() {
        // No-argument emitter; AuthConsumer receives this same scoped instance.
        return new UserDataEmitter();
    }
}
