/*
 * Fills the fragment's injected fields from ten providers. The constructor and create only store
 * the providers. injectMembers calls get on each provider and assigns the results. It first sets
 * the six fields inherited from the base fragment through BaseFragment_MembersInjector, then the
 * fragment's own four fields. The static inject methods each set one field and can be called on
 * their own.
 */
package com.velvadex.android.activity.coaching;

import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.voice.VoiceFeedbackManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injector for a single fragment type; the instance it receives must already exist, because only
 * fields are assigned and no constructor is called.
 */
public final class CoachingTrainingPlanIntervalSetupFragment_MembersInjector implements MembersInjector<CoachingTrainingPlanIntervalSetupFragment> {
  /**
   * Providers for the base fragment's fields. get is called on each one per injectMembers call, so
   * whether instances are shared depends on how each provider is bound.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<InboxBellMenu> bellIconManagerProvider;

  /**
   * Providers for the four fields declared in the fragment itself.
   */
  private final Provider<VoiceSettingsDataSource> voiceSettingsDatasourceProvider;

  private final Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<VoiceFeedbackManager> voiceFeedbackManagerProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until injectMembers runs.
   */
  public CoachingTrainingPlanIntervalSetupFragment_MembersInjector(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> bellIconManagerProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDatasourceProvider,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<VoiceFeedbackManager> voiceFeedbackManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.voiceSettingsDatasourceProvider = voiceSettingsDatasourceProvider;
    this.coachingSettingsDataSourceProvider = coachingSettingsDataSourceProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.voiceFeedbackManagerProvider = voiceFeedbackManagerProvider;
  }

  /**
   * Static factory with the same parameters as the constructor; callers must keep the argument
   * order, because several providers differ only in their type parameter.
   */
  public static MembersInjector<CoachingTrainingPlanIntervalSetupFragment> create(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> bellIconManagerProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDatasourceProvider,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<VoiceFeedbackManager> voiceFeedbackManagerProvider) {
    // Returns the injector as a MembersInjector, so callers depend only on injectMembers.
    return new CoachingTrainingPlanIntervalSetupFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, voiceSettingsDatasourceProvider, coachingSettingsDataSourceProvider, durationFormatProvider, voiceFeedbackManagerProvider);
  }

  /**
   * Assigns the field directly, which works because the fragment declares it without private in
   * the same package. The annotation records the fully qualified field name.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.coaching.CoachingTrainingPlanIntervalSetupFragment.coachingSettingsDataSource")
  public static void injectCoachingSettingsDataSource(
      CoachingTrainingPlanIntervalSetupFragment instance,
      CoachingSettingsDataSource coachingSettingsDataSource) {
    instance.coachingSettingsDataSource = coachingSettingsDataSource;
  }

  /**
   * Sets the formatter that updatedCoachSettings uses to display the frequency.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.coaching.CoachingTrainingPlanIntervalSetupFragment.durationFormat")
  public static void injectDurationFormat(
      CoachingTrainingPlanIntervalSetupFragment instance, DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  /**
   * Sets the manager that the sample button uses to play feedback.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.coaching.CoachingTrainingPlanIntervalSetupFragment.voiceFeedbackManager")
  public static void injectVoiceFeedbackManager(
      CoachingTrainingPlanIntervalSetupFragment instance, VoiceFeedbackManager voiceFeedbackManager) {
    instance.voiceFeedbackManager = voiceFeedbackManager;
  }

  /**
   * Sets the data source that the resume task refreshes for the voice settings.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.coaching.CoachingTrainingPlanIntervalSetupFragment.voiceSettingsDatasource")
  public static void injectVoiceSettingsDatasource(
      CoachingTrainingPlanIntervalSetupFragment instance,
      VoiceSettingsDataSource voiceSettingsDatasource) {
    instance.voiceSettingsDatasource = voiceSettingsDatasource;
  }

  /**
   * Runs every assignment in a fixed order, so a fragment passed here has all ten fields set once
   * it returns.
   */
  @Override
  public void injectMembers(CoachingTrainingPlanIntervalSetupFragment instance) {
    // Base-fragment fields are delegated to that class's injector rather than assigned here.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, bellIconManagerProvider.get());
    // The fragment's own fields are set last through the static methods above, one provider call
    // each.
    injectVoiceSettingsDatasource(instance, voiceSettingsDatasourceProvider.get());
    injectCoachingSettingsDataSource(instance, coachingSettingsDataSourceProvider.get());
    injectDurationFormat(instance, durationFormatProvider.get());
    injectVoiceFeedbackManager(instance, voiceFeedbackManagerProvider.get());
  }
}
