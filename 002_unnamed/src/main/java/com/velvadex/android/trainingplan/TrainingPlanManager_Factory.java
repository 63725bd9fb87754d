/*
 * Builds TrainingPlanManager objects for dependency injection in two stages: it holds fourteen
 * providers, passes four of them to the TrainingPlanManager constructor through newInstance, then
 * hands the other ten to the static setters of TrainingPlanManager_MembersInjector. Callers get a
 * factory through create, which only stores the providers. Each later get call resolves every
 * provider once and returns a newly built manager. Voice and coaching settings each arrive through
 * two distinct providers, one for the constructor and one for the field. Whether the manager ends
 * up with the same object in both places depends on what those providers return.
 */
package com.velvadex.android.trainingplan;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.TrainingPlanDynamicManager;
import unnamed.TrainingPlanOfferingManager;
import unnamed.TrainingPlanRecurringManager;
import unnamed.TrainingPlanSessionManager;
import unnamed.UserManager2;

/**
 * Implements Dagger's Factory, so get is the single entry point that yields a fully wired
 * TrainingPlanManager: constructed first, then field-injected.
 */
public final class TrainingPlanManager_Factory implements Factory<TrainingPlanManager> {
  /**
   * Resolved only inside get and passed as the first constructor argument; the same provider
   * objects live for the whole life of this factory.
   */
  private final Provider<BaseApplication> appContextProvider;

  /**
   * Feeds only the constructor argument; the voiceSettingsDataSource field is filled from
   * voiceSettingsDataSourceProvider2 instead.
   */
  private final Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider;

  private final Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * This provider and the nine after it feed field setters rather than the constructor, and get
   * resolves them in this declaration order.
   */
  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  private final Provider<TrainingPlanSessionManager> tpSessionManagerProvider;

  private final Provider<TrainingPlanDynamicManager> trainingPlanDynamicManagerProvider;

  private final Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider;

  private final Provider<TrainingPlanOfferingManager> trainingPlanOfferingManagerProvider;

  /**
   * Has the same type as voiceSettingsDataSourceProvider but is kept separately; its value is
   * written to the manager's field after construction.
   */
  private final Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider2;

  /**
   * Counterpart of coachingSettingsDataSourceProvider for the field; a different object here means
   * the manager holds two coaching settings sources.
   */
  private final Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider2;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider;

  /**
   * The constructor is private, so instances come only from create. It only stores the providers
   * and calls no get, so no dependency is resolved while the factory is being wired.
   */
  private TrainingPlanManager_Factory(Provider<BaseApplication> appContextProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<TrainingPlanSessionManager> tpSessionManagerProvider,
      Provider<TrainingPlanDynamicManager> trainingPlanDynamicManagerProvider,
      Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider,
      Provider<TrainingPlanOfferingManager> trainingPlanOfferingManagerProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider2,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider2,
      Provider<UserManager2> userManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider) {
    this.appContextProvider = appContextProvider;
    this.voiceSettingsDataSourceProvider = voiceSettingsDataSourceProvider;
    this.coachingSettingsDataSourceProvider = coachingSettingsDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.tpSessionManagerProvider = tpSessionManagerProvider;
    this.trainingPlanDynamicManagerProvider = trainingPlanDynamicManagerProvider;
    this.trainingPlanRecurringManagerProvider = trainingPlanRecurringManagerProvider;
    this.trainingPlanOfferingManagerProvider = trainingPlanOfferingManagerProvider;
    this.voiceSettingsDataSourceProvider2 = voiceSettingsDataSourceProvider2;
    this.coachingSettingsDataSourceProvider2 = coachingSettingsDataSourceProvider2;
    this.userManagerProvider = userManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.trainingPlanDataEmitterProvider = trainingPlanDataEmitterProvider;
  }

  /**
   * Builds a new manager on every call. The constructor runs first with four resolved
   * dependencies, and the ten fields are set only after it returns. Code in the
   * TrainingPlanManager constructor therefore cannot rely on any of them being assigned.
   */
  @Override
  @SuppressWarnings("unchecked")
  public TrainingPlanManager get() {
    // Java evaluates the arguments left to right, so these four providers are resolved in this
    // order, before any field provider.
    TrainingPlanManager instance = newInstance(appContextProvider.get(), voiceSettingsDataSourceProvider.get(), coachingSettingsDataSourceProvider.get(), dispatcherProvider.get());
    TrainingPlanManager_MembersInjector.injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
    TrainingPlanManager_MembersInjector.injectTpSessionManager(instance, tpSessionManagerProvider.get());
    TrainingPlanManager_MembersInjector.injectTrainingPlanDynamicManager(instance, trainingPlanDynamicManagerProvider.get());
    TrainingPlanManager_MembersInjector.injectTrainingPlanRecurringManager(instance, trainingPlanRecurringManagerProvider.get());
    TrainingPlanManager_MembersInjector.injectTrainingPlanOfferingManager(instance, trainingPlanOfferingManagerProvider.get());
    // The second voice settings provider is resolved here, independently of the one used for the
    // constructor on the line above.
    TrainingPlanManager_MembersInjector.injectVoiceSettingsDataSource(instance, voiceSettingsDataSourceProvider2.get());
    TrainingPlanManager_MembersInjector.injectCoachingSettingsDataSource(instance, coachingSettingsDataSourceProvider2.get());
    TrainingPlanManager_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    TrainingPlanManager_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    TrainingPlanManager_MembersInjector.injectTrainingPlanDataEmitter(instance, trainingPlanDataEmitterProvider.get());
    // This class keeps no reference to the result, so a second get call constructs and injects
    // another manager.
    return instance;
  }

  /**
   * Parameters are positional, and two pairs share a type (the two voice settings providers and
   * the two coaching settings providers). Swapping either pair still compiles but sends the
   * constructor's value to the field and the field's value to the constructor.
   */
  public static TrainingPlanManager_Factory create(Provider<BaseApplication> appContextProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<TrainingPlanSessionManager> tpSessionManagerProvider,
      Provider<TrainingPlanDynamicManager> trainingPlanDynamicManagerProvider,
      Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider,
      Provider<TrainingPlanOfferingManager> trainingPlanOfferingManagerProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider2,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider2,
      Provider<UserManager2> userManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider) {
    return new TrainingPlanManager_Factory(appContextProvider, voiceSettingsDataSourceProvider, coachingSettingsDataSourceProvider, dispatcherProvider, mmfSystemTimeProvider, tpSessionManagerProvider, trainingPlanDynamicManagerProvider, trainingPlanRecurringManagerProvider, trainingPlanOfferingManagerProvider, voiceSettingsDataSourceProvider2, coachingSettingsDataSourceProvider2, userManagerProvider, analyticsManagerProvider, trainingPlanDataEmitterProvider);
  }

  /**
   * Runs the constructor only, with no field injection. A caller using this directly must also
   * apply the TrainingPlanManager_MembersInjector setters, or the ten injected fields are left
   * unset by this path.
   */
  public static TrainingPlanManager newInstance(BaseApplication appContext,
      VoiceSettingsDataSource voiceSettingsDataSource,
      CoachingSettingsDataSource coachingSettingsDataSource, DispatcherProvider dispatcherProvider) {
    return new TrainingPlanManager(appContext, voiceSettingsDataSource, coachingSettingsDataSource, dispatcherProvider);
  }
}
