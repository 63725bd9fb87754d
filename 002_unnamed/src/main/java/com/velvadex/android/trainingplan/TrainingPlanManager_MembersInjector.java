/*
 * Sets the ten field dependencies of a TrainingPlanManager that already exists. It does this
 * either through injectMembers, using stored providers, or through the static inject methods,
 * which TrainingPlanManager_Factory calls right after constructing a manager. Each static method
 * is one direct field assignment, so the target fields must be non-final and reachable from this
 * package. injectMembers resolves each provider once per call and assigns them in a fixed order.
 * The four constructor dependencies are not touched here.
 */
package com.velvadex.android.trainingplan;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.TrainingPlanDynamicManager;
import unnamed.TrainingPlanOfferingManager;
import unnamed.TrainingPlanRecurringManager;
import unnamed.TrainingPlanSessionManager;
import unnamed.UserManager2;

/**
 * Implements Dagger's MembersInjector for TrainingPlanManager, covering only the injected fields
 * and never the constructor arguments.
 */
public final class TrainingPlanManager_MembersInjector implements MembersInjector<TrainingPlanManager> {
  /**
   * Providers are held unresolved. Every injectMembers call asks each of them again, so injecting
   * the same manager twice can replace a field with a new object if the provider returns one.
   */
  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  private final Provider<TrainingPlanSessionManager> tpSessionManagerProvider;

  private final Provider<TrainingPlanDynamicManager> trainingPlanDynamicManagerProvider;

  private final Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider;

  private final Provider<TrainingPlanOfferingManager> trainingPlanOfferingManagerProvider;

  /**
   * Fills the voiceSettingsDataSource field, which is separate from the voice settings object the
   * TrainingPlanManager constructor receives.
   */
  private final Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider;

  /**
   * Likewise fills only the coachingSettingsDataSource field, never the constructor's coaching
   * settings argument.
   */
  private final Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider;

  /**
   * The constructor is private so construction goes through create. It stores the providers and
   * resolves none of them.
   */
  private TrainingPlanManager_MembersInjector(Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<TrainingPlanSessionManager> tpSessionManagerProvider,
      Provider<TrainingPlanDynamicManager> trainingPlanDynamicManagerProvider,
      Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider,
      Provider<TrainingPlanOfferingManager> trainingPlanOfferingManagerProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider,
      Provider<UserManager2> userManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider) {
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.tpSessionManagerProvider = tpSessionManagerProvider;
    this.trainingPlanDynamicManagerProvider = trainingPlanDynamicManagerProvider;
    this.trainingPlanRecurringManagerProvider = trainingPlanRecurringManagerProvider;
    this.trainingPlanOfferingManagerProvider = trainingPlanOfferingManagerProvider;
    this.voiceSettingsDataSourceProvider = voiceSettingsDataSourceProvider;
    this.coachingSettingsDataSourceProvider = coachingSettingsDataSourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.trainingPlanDataEmitterProvider = trainingPlanDataEmitterProvider;
  }

  /**
   * Returns the MembersInjector interface type. Every parameter has a distinct type, so passing
   * providers out of order fails to compile rather than wiring a field to the wrong dependency.
   */
  public static MembersInjector<TrainingPlanManager> create(
      Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<TrainingPlanSessionManager> tpSessionManagerProvider,
      Provider<TrainingPlanDynamicManager> trainingPlanDynamicManagerProvider,
      Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider,
      Provider<TrainingPlanOfferingManager> trainingPlanOfferingManagerProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider,
      Provider<UserManager2> userManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider) {
    return new TrainingPlanManager_MembersInjector(mmfSystemTimeProvider, tpSessionManagerProvider, trainingPlanDynamicManagerProvider, trainingPlanRecurringManagerProvider, trainingPlanOfferingManagerProvider, voiceSettingsDataSourceProvider, coachingSettingsDataSourceProvider, userManagerProvider, analyticsManagerProvider, trainingPlanDataEmitterProvider);
  }

  /**
   * Overwrites all ten fields on each call, including any values set earlier. The order matches
   * TrainingPlanManager_Factory.get, so providers with side effects on resolution see the same
   * sequence on both paths.
   */
  @Override
  public void injectMembers(TrainingPlanManager instance) {
    injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
    injectTpSessionManager(instance, tpSessionManagerProvider.get());
    injectTrainingPlanDynamicManager(instance, trainingPlanDynamicManagerProvider.get());
    injectTrainingPlanRecurringManager(instance, trainingPlanRecurringManagerProvider.get());
    injectTrainingPlanOfferingManager(instance, trainingPlanOfferingManagerProvider.get());
    injectVoiceSettingsDataSource(instance, voiceSettingsDataSourceProvider.get());
    injectCoachingSettingsDataSource(instance, coachingSettingsDataSourceProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectTrainingPlanDataEmitter(instance, trainingPlanDataEmitterProvider.get());
  }

  /**
   * Static so TrainingPlanManager_Factory can reuse it with a value it has already resolved. It
   * stores the argument exactly as given.
   */
  public static void injectMmfSystemTime(TrainingPlanManager instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  /**
   * Same pattern as the other setters: one assignment, no return value, and the caller decides
   * when it happens relative to construction.
   */
  public static void injectTpSessionManager(TrainingPlanManager instance,
      TrainingPlanSessionManager tpSessionManager) {
    instance.tpSessionManager = tpSessionManager;
  }

  public static void injectTrainingPlanDynamicManager(TrainingPlanManager instance,
      TrainingPlanDynamicManager trainingPlanDynamicManager) {
    instance.trainingPlanDynamicManager = trainingPlanDynamicManager;
  }

  public static void injectTrainingPlanRecurringManager(TrainingPlanManager instance,
      TrainingPlanRecurringManager trainingPlanRecurringManager) {
    instance.trainingPlanRecurringManager = trainingPlanRecurringManager;
  }

  public static void injectTrainingPlanOfferingManager(TrainingPlanManager instance,
      TrainingPlanOfferingManager trainingPlanOfferingManager) {
    instance.trainingPlanOfferingManager = trainingPlanOfferingManager;
  }

  public static void injectVoiceSettingsDataSource(TrainingPlanManager instance,
      VoiceSettingsDataSource voiceSettingsDataSource) {
    instance.voiceSettingsDataSource = voiceSettingsDataSource;
  }

  public static void injectCoachingSettingsDataSource(TrainingPlanManager instance,
      CoachingSettingsDataSource coachingSettingsDataSource) {
    instance.coachingSettingsDataSource = coachingSettingsDataSource;
  }

  /**
   * The parameter type is UserManager2 while the field is named userManager, so that field must be
   * declared to accept UserManager2.
   */
  public static void injectUserManager(TrainingPlanManager instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectAnalyticsManager(TrainingPlanManager instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Last in the injection order, so during injectMembers this field still holds its earlier value
   * while the other nine are being set.
   */
  public static void injectTrainingPlanDataEmitter(TrainingPlanManager instance,
      TrainingPlanDataEmitter trainingPlanDataEmitter) {
    instance.trainingPlanDataEmitter = trainingPlanDataEmitter;
  }
}
