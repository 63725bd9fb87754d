/*
 * Fills the injectable fields of an already constructed VoiceFeedbackManager from a fixed set of
 * javax Providers. The constructor is private, so create is the only way to build the injector; it
 * captures one Provider per dependency. injectMembers later pulls a value from each Provider and
 * passes it to the matching public static inject method, which writes one field. The static
 * methods can also be called without an injector, as VoiceFeedbackQueue_Factory does with its own
 * injector. Injection has to finish before anything reads these fields, such as the
 * VoiceSettingsRetriever constructor, which reads the manager's dispatcherProvider at once.
 */
package com.velvadex.android.voice;

import android.content.Context;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.FeedbackSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dataconsumer.consumers.RecordConsumer;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.formcoaching.FormCoachingPreferences;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.CoachingInsightStorage;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.record.prefs.RecordTimerStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.studio.config.StudioDataConsumer;
import com.velvadex.android.time.NtpSystemTime;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.DispatcherProvider;
import unnamed.HeartRateZonesManager;
import unnamed.TrainingPlanSessionManager;
import unnamed.UserManager2;

/**
 * Holds Providers rather than values, so nothing is resolved until injectMembers runs. One
 * injector can fill any number of managers, and each manager receives whatever the Providers
 * return at that moment.
 */
public final class VoiceFeedbackManager_MembersInjector implements MembersInjector<VoiceFeedbackManager> {
  /**
   * Resolved once per injectMembers call. The resulting Context is the one VoiceSettingsRetriever
   * passes to TrainingPlanSettings.getInstance when it looks up the current training plan session.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NtpSystemTime> ntpSystemTimeProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<UserManager2> userManagerProvider;

  /**
   * Unlike every other field here, this Provider is never called by the injector. It is handed to
   * the manager unresolved, so the manager decides when, and how often, to obtain a
   * MyVoiceInstance.
   */
  private final Provider<MyVoiceInstance> myVoiceInstanceProvider;

  private final Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider;

  private final Provider<FeedbackSettingsDataSource> feedbackSettingsDataSourceProvider;

  private final Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider;

  /**
   * Its resolved value is later cast to TrainingPlanSessionManagerImpl by VoiceSettingsRetriever,
   * so this Provider has to yield that implementation whenever training plan coaching is used.
   */
  private final Provider<TrainingPlanSessionManager> tpSessionManagerProvider;

  private final Provider<VoiceFeedbackQueue> voiceFeedbackQueueProvider;

  private final Provider<RecordStatsStorage> recordStatsStorageProvider;

  private final Provider<RecordTimerStorage> recordTimerStorageProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  private final Provider<CadenceFormat> cadenceFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<VoiceFeedbackDebugCache> voiceFeedbackDebugCacheProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<FormCoachingPreferences> formCoachingPreferencesProvider;

  private final Provider<CoachingInsightStorage> coachingInsightStorageProvider;

  /**
   * This field is the javax Provider, even though the manager's own field of the same name holds
   * the resolved value. injectMembers calls get() on it and stores the resulting
   * DispatcherProvider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<StudioDataConsumer> studioDataConsumerProvider;

  private final Provider<RecordConsumer> recordConsumerProvider;

  private final Provider<HeartRateZonesManager> heartRateZonesManagerProvider;

  /**
   * Stores the Providers without checks. A null Provider is accepted here; for every field except
   * myVoiceInstanceProvider it fails with a NullPointerException only later, when injectMembers
   * calls get() on it. The parameter order must match the argument order in create, the only
   * caller.
   */
  private VoiceFeedbackManager_MembersInjector(Provider<Context> contextProvider,
      Provider<NtpSystemTime> ntpSystemTimeProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<MyVoiceInstance> myVoiceInstanceProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider<FeedbackSettingsDataSource> feedbackSettingsDataSourceProvider,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider,
      Provider<TrainingPlanSessionManager> tpSessionManagerProvider,
      Provider<VoiceFeedbackQueue> voiceFeedbackQueueProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<RecordTimerStorage> recordTimerStorageProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<CadenceFormat> cadenceFormatProvider,
      Provider<StrideLengthFormat> strideLengthFormatProvider,
      Provider<VoiceFeedbackDebugCache> voiceFeedbackDebugCacheProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<FormCoachingPreferences> formCoachingPreferencesProvider,
      Provider<CoachingInsightStorage> coachingInsightStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StudioDataConsumer> studioDataConsumerProvider,
      Provider<RecordConsumer> recordConsumerProvider,
      Provider<HeartRateZonesManager> heartRateZonesManagerProvider) {
    this.contextProvider = contextProvider;
    this.ntpSystemTimeProvider = ntpSystemTimeProvider;
    this.analyticsProvider = analyticsProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.userManagerProvider = userManagerProvider;
    this.myVoiceInstanceProvider = myVoiceInstanceProvider;
    this.voiceSettingsDataSourceProvider = voiceSettingsDataSourceProvider;
    this.feedbackSettingsDataSourceProvider = feedbackSettingsDataSourceProvider;
    this.coachingSettingsDataSourceProvider = coachingSettingsDataSourceProvider;
    this.tpSessionManagerProvider = tpSessionManagerProvider;
    this.voiceFeedbackQueueProvider = voiceFeedbackQueueProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.recordTimerStorageProvider = recordTimerStorageProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.cadenceFormatProvider = cadenceFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.voiceFeedbackDebugCacheProvider = voiceFeedbackDebugCacheProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.formCoachingPreferencesProvider = formCoachingPreferencesProvider;
    this.coachingInsightStorageProvider = coachingInsightStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.studioDataConsumerProvider = studioDataConsumerProvider;
    this.recordConsumerProvider = recordConsumerProvider;
    this.heartRateZonesManagerProvider = heartRateZonesManagerProvider;
  }

  /**
   * Returns a new injector on every call. The result is typed as MembersInjector, so callers
   * depend only on injectMembers and not on the private fields.
   */
  public static MembersInjector<VoiceFeedbackManager> create(
      Provider<Context> contextProvider, Provider<NtpSystemTime> ntpSystemTimeProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RecordTimer> recordTimerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<MyVoiceInstance> myVoiceInstanceProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider<FeedbackSettingsDataSource> feedbackSettingsDataSourceProvider,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider,
      Provider<TrainingPlanSessionManager> tpSessionManagerProvider,
      Provider<VoiceFeedbackQueue> voiceFeedbackQueueProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<RecordTimerStorage> recordTimerStorageProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<CadenceFormat> cadenceFormatProvider,
      Provider<StrideLengthFormat> strideLengthFormatProvider,
      Provider<VoiceFeedbackDebugCache> voiceFeedbackDebugCacheProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<FormCoachingPreferences> formCoachingPreferencesProvider,
      Provider<CoachingInsightStorage> coachingInsightStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StudioDataConsumer> studioDataConsumerProvider,
      Provider<RecordConsumer> recordConsumerProvider,
      Provider<HeartRateZonesManager> heartRateZonesManagerProvider) {
    return new VoiceFeedbackManager_MembersInjector(contextProvider, ntpSystemTimeProvider, analyticsProvider, recordTimerProvider, premiumManagerProvider, activityTypeManagerHelperProvider, userManagerProvider, myVoiceInstanceProvider, voiceSettingsDataSourceProvider, feedbackSettingsDataSourceProvider, coachingSettingsDataSourceProvider, tpSessionManagerProvider, voiceFeedbackQueueProvider, recordStatsStorageProvider, recordTimerStorageProvider, recordSettingsStorageProvider, cadenceFormatProvider, strideLengthFormatProvider, voiceFeedbackDebugCacheProvider, rolloutManagerProvider, deviceManagerWrapperProvider, formCoachingPreferencesProvider, coachingInsightStorageProvider, dispatcherProvider, studioDataConsumerProvider, recordConsumerProvider, heartRateZonesManagerProvider);
  }

  /**
   * Assigns fields one at a time in the listed order, calling each Provider's get() just before
   * the matching assignment. If one get() throws, the fields assigned before it keep their new
   * values and the rest keep what they held, so the manager is left partly filled. Calling this
   * again on the same manager overwrites every field with fresh Provider results.
   */
  @Override
  public void injectMembers(VoiceFeedbackManager instance) {
    // A null instance is only detected here: contextProvider.get() has already run when the first
    // assignment throws a NullPointerException.
    injectContext(instance, contextProvider.get());
    injectNtpSystemTime(instance, ntpSystemTimeProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    // Passes the Provider itself, not the result of get(), so no MyVoiceInstance is created during
    // injection.
    injectMyVoiceInstanceProvider(instance, myVoiceInstanceProvider);
    injectVoiceSettingsDataSource(instance, voiceSettingsDataSourceProvider.get());
    injectFeedbackSettingsDataSource(instance, feedbackSettingsDataSourceProvider.get());
    injectCoachingSettingsDataSource(instance, coachingSettingsDataSourceProvider.get());
    injectTpSessionManager(instance, tpSessionManagerProvider.get());
    injectVoiceFeedbackQueue(instance, voiceFeedbackQueueProvider.get());
    injectRecordStatsStorage(instance, recordStatsStorageProvider.get());
    injectRecordTimerStorage(instance, recordTimerStorageProvider.get());
    injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    injectCadenceFormat(instance, cadenceFormatProvider.get());
    injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    injectVoiceFeedbackDebugCache(instance, voiceFeedbackDebugCacheProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectFormCoachingPreferences(instance, formCoachingPreferencesProvider.get());
    injectCoachingInsightStorage(instance, coachingInsightStorageProvider.get());
    // The DispatcherProvider stored here is what the VoiceSettingsRetriever constructor hands to
    // BaseWorkTask. The retriever must therefore be built only after this line has run for the
    // manager.
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectStudioDataConsumer(instance, studioDataConsumerProvider.get());
    injectRecordConsumer(instance, recordConsumerProvider.get());
    injectHeartRateZonesManager(instance, heartRateZonesManagerProvider.get());
  }

  /**
   * Each static inject method writes straight to the field with no null check, so a null argument
   * is stored as null. The direct write from another class compiles only if the manager's field is
   * not private.
   */
  public static void injectContext(VoiceFeedbackManager instance, Context context) {
    instance.context = context;
  }

  public static void injectNtpSystemTime(VoiceFeedbackManager instance,
      NtpSystemTime ntpSystemTime) {
    instance.ntpSystemTime = ntpSystemTime;
  }

  public static void injectAnalytics(VoiceFeedbackManager instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectRecordTimer(VoiceFeedbackManager instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectPremiumManager(VoiceFeedbackManager instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectActivityTypeManagerHelper(VoiceFeedbackManager instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  /**
   * VoiceSettingsRetriever calls getCurrentUser().getId() on this field when it requests heart
   * rate zones. Inside that request, a failure is caught and logged.
   */
  public static void injectUserManager(VoiceFeedbackManager instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  /**
   * This takes a javax Provider, so the stored field is typed to that interface rather than to
   * Provider.
   */
  public static void injectMyVoiceInstanceProvider(VoiceFeedbackManager instance,
      Provider<MyVoiceInstance> myVoiceInstanceProvider) {
    // When called from injectMembers, the stored Provider is the injector's own field. Every
    // manager filled by one injector therefore shares that same Provider object.
    instance.myVoiceInstanceProvider = myVoiceInstanceProvider;
  }

  public static void injectVoiceSettingsDataSource(VoiceFeedbackManager instance,
      VoiceSettingsDataSource voiceSettingsDataSource) {
    // VoiceSettingsRetriever replaces the manager's voiceSettings with refresh() from this source
    // on each run. It then reads getFormCoachingEnabled from the result.
    instance.voiceSettingsDataSource = voiceSettingsDataSource;
  }

  public static void injectFeedbackSettingsDataSource(VoiceFeedbackManager instance,
      FeedbackSettingsDataSource feedbackSettingsDataSource) {
    // VoiceSettingsRetriever both refreshes from and saves back through this source on each run.
    // Any source stored here has to support both calls.
    instance.feedbackSettingsDataSource = feedbackSettingsDataSource;
  }

  public static void injectCoachingSettingsDataSource(VoiceFeedbackManager instance,
      CoachingSettingsDataSource coachingSettingsDataSource) {
    // The coaching settings refreshed from this source decide which branch the retriever takes:
    // heart rate zone lookup for GOAL_HEART_RATE_ZONE, or training plan lookup for
    // GOAL_TRAINING_PLAN.
    instance.coachingSettingsDataSource = coachingSettingsDataSource;
  }

  public static void injectTpSessionManager(VoiceFeedbackManager instance,
      TrainingPlanSessionManager tpSessionManager) {
    // VoiceSettingsRetriever casts this field to TrainingPlanSessionManagerImpl when a training
    // plan is coached. Any other implementation stored here fails there with a ClassCastException.
    instance.tpSessionManager = tpSessionManager;
  }

  public static void injectVoiceFeedbackQueue(VoiceFeedbackManager instance,
      VoiceFeedbackQueue voiceFeedbackQueue) {
    // Takes an already built queue. Nothing in this injector sets the queue's own fields, so
    // whoever supplies the queue is responsible for that.
    instance.voiceFeedbackQueue = voiceFeedbackQueue;
  }

  public static void injectRecordStatsStorage(VoiceFeedbackManager instance,
      RecordStatsStorage recordStatsStorage) {
    instance.recordStatsStorage = recordStatsStorage;
  }

  public static void injectRecordTimerStorage(VoiceFeedbackManager instance,
      RecordTimerStorage recordTimerStorage) {
    instance.recordTimerStorage = recordTimerStorage;
  }

  public static void injectRecordSettingsStorage(VoiceFeedbackManager instance,
      RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  public static void injectCadenceFormat(VoiceFeedbackManager instance,
      CadenceFormat cadenceFormat) {
    instance.cadenceFormat = cadenceFormat;
  }

  public static void injectStrideLengthFormat(VoiceFeedbackManager instance,
      StrideLengthFormat strideLengthFormat) {
    instance.strideLengthFormat = strideLengthFormat;
  }

  public static void injectVoiceFeedbackDebugCache(VoiceFeedbackManager instance,
      VoiceFeedbackDebugCache voiceFeedbackDebugCache) {
    instance.voiceFeedbackDebugCache = voiceFeedbackDebugCache;
  }

  public static void injectRolloutManager(VoiceFeedbackManager instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectDeviceManagerWrapper(VoiceFeedbackManager instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectFormCoachingPreferences(VoiceFeedbackManager instance,
      FormCoachingPreferences formCoachingPreferences) {
    instance.formCoachingPreferences = formCoachingPreferences;
  }

  public static void injectCoachingInsightStorage(VoiceFeedbackManager instance,
      CoachingInsightStorage coachingInsightStorage) {
    instance.coachingInsightStorage = coachingInsightStorage;
  }

  public static void injectDispatcherProvider(VoiceFeedbackManager instance,
      DispatcherProvider dispatcherProvider) {
    // Sets the value read by the VoiceSettingsRetriever constructor. A retriever built before this
    // call would pass null to BaseWorkTask.
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectStudioDataConsumer(VoiceFeedbackManager instance,
      StudioDataConsumer studioDataConsumer) {
    instance.studioDataConsumer = studioDataConsumer;
  }

  public static void injectRecordConsumer(VoiceFeedbackManager instance,
      RecordConsumer recordConsumer) {
    instance.recordConsumer = recordConsumer;
  }

  public static void injectHeartRateZonesManager(VoiceFeedbackManager instance,
      HeartRateZonesManager heartRateZonesManager) {
    // VoiceSettingsRetriever fetches zones through this manager only when none are cached and the
    // coaching type targets a heart rate zone.
    instance.heartRateZonesManager = heartRateZonesManager;
  }
}
