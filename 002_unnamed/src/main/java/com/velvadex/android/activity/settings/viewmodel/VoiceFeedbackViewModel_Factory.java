/*
 * Builds VoiceFeedbackViewModel instances for Dagger. The three providers are kept from
 * construction, get() resolves each one and forwards the values to newInstance, and create is the
 * static entry point that wraps the providers in a new factory.
 */
package com.velvadex.android.activity.settings.viewmodel;

import com.velvadex.android.activity.settings.SettingsRepository;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.trainingplan.TrainingPlanSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceFeedbackViewModel_Factory implements Factory<VoiceFeedbackViewModel> {
  private final Provider<SettingsRepository> settingsRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TrainingPlanSettings> trainingPlanSettingsProvider;

  public VoiceFeedbackViewModel_Factory(Provider<SettingsRepository> settingsRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TrainingPlanSettings> trainingPlanSettingsProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
    this.eventBusProvider = eventBusProvider;
    this.trainingPlanSettingsProvider = trainingPlanSettingsProvider;
  }

  @Override
  public VoiceFeedbackViewModel get() {
    // Resolution happens on every call in the order repository, event bus, training plan settings,
    // so whether instances are shared depends on the providers' scoping.
    return newInstance(settingsRepoProvider.get(), eventBusProvider.get(), trainingPlanSettingsProvider.get());
  }

  public static VoiceFeedbackViewModel_Factory create(
      Provider<SettingsRepository> settingsRepoProvider, Provider<EventBus> eventBusProvider,
      Provider<TrainingPlanSettings> trainingPlanSettingsProvider) {
    return new VoiceFeedbackViewModel_Factory(settingsRepoProvider, eventBusProvider, trainingPlanSettingsProvider);
  }

  /**
   * Builds the view model directly from resolved values, passing them to the constructor in the
   * same order.
   */
  public static VoiceFeedbackViewModel newInstance(SettingsRepository settingsRepo,
      EventBus eventBus, TrainingPlanSettings trainingPlanSettings) {
    return new VoiceFeedbackViewModel(settingsRepo, eventBus, trainingPlanSettings);
  }
}
