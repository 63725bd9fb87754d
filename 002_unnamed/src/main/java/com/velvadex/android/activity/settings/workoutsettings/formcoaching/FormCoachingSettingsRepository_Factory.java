/*
 * Creates FormCoachingSettingsRepository instances by calling its no-argument constructor and then
 * filling four fields from providers. get() reads each provider once per call and hands the value
 * to the matching static setter on FormCoachingSettingsRepository_MembersInjector. The
 * repository's dependencies therefore arrive through field assignment rather than through its
 * constructor.
 */
package com.velvadex.android.activity.settings.workoutsettings.formcoaching;

import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.formcoaching.FormCoachingPreferences;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.FormCoachingStateStorage;
import javax.inject.Provider;

public final class FormCoachingSettingsRepository_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider voiceSettingsDataSourceProvider;

  private final Provider formCoachingPreferencesProvider;

  private final Provider studioFormCoachingStateStorgeProvider;

  private FormCoachingSettingsRepository_Factory(
      Provider dispatcherProvider,
      Provider voiceSettingsDataSourceProvider,
      Provider formCoachingPreferencesProvider,
      Provider studioFormCoachingStateStorgeProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.voiceSettingsDataSourceProvider = voiceSettingsDataSourceProvider;
    this.formCoachingPreferencesProvider = formCoachingPreferencesProvider;
    this.studioFormCoachingStateStorgeProvider = studioFormCoachingStateStorgeProvider;
  }

  @Override
  public FormCoachingSettingsRepository get() {
    // The instance starts with all four injected fields unset; only the calls that follow assign
    // them.
    FormCoachingSettingsRepository instance = newInstance();
    // The four injections run in fixed order: dispatcher, voice settings source, preferences, then
    // state storage. A provider value of the wrong type throws ClassCastException at its cast and
    // leaves the later fields unset.
    FormCoachingSettingsRepository_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    FormCoachingSettingsRepository_MembersInjector.injectVoiceSettingsDataSource(instance, (VoiceSettingsDataSource) voiceSettingsDataSourceProvider.get());
    FormCoachingSettingsRepository_MembersInjector.injectFormCoachingPreferences(instance, (FormCoachingPreferences) formCoachingPreferencesProvider.get());
    FormCoachingSettingsRepository_MembersInjector.injectStudioFormCoachingStateStorge(instance, (FormCoachingStateStorage) studioFormCoachingStateStorgeProvider.get());
    return instance;
  }

  public static FormCoachingSettingsRepository_Factory create(
      Provider dispatcherProvider,
      Provider voiceSettingsDataSourceProvider,
      Provider formCoachingPreferencesProvider,
      Provider studioFormCoachingStateStorgeProvider) {
    return new FormCoachingSettingsRepository_Factory(dispatcherProvider, voiceSettingsDataSourceProvider, formCoachingPreferencesProvider, studioFormCoachingStateStorgeProvider);
  }

  /**
   * Returns a repository with no dependencies injected; a caller using this directly must set the
   * fields itself.
   */
  public static FormCoachingSettingsRepository newInstance() {
    return new FormCoachingSettingsRepository();
  }
}
