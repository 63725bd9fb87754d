/*
 * Fills the four dependency fields of an existing FormCoachingSettingsRepository. An injector made
 * by create() keeps four providers; on injectMembers it reads each one once and assigns the value
 * through the static inject methods. FormCoachingSettingsRepository_Factory also calls those
 * static methods directly, setting the same fields right after it constructs the repository.
 */
package com.velvadex.android.activity.settings.workoutsettings.formcoaching;

import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.formcoaching.FormCoachingPreferences;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import unnamed.FormCoachingStateStorage;
import javax.inject.Provider;

public final class FormCoachingSettingsRepository_MembersInjector implements MembersInjector<FormCoachingSettingsRepository> {
  private final Provider dispatcherProvider;

  private final Provider voiceSettingsDataSourceProvider;

  private final Provider formCoachingPreferencesProvider;

  private final Provider studioFormCoachingStateStorgeProvider;

  private FormCoachingSettingsRepository_MembersInjector(
      Provider dispatcherProvider,
      Provider voiceSettingsDataSourceProvider,
      Provider formCoachingPreferencesProvider,
      Provider studioFormCoachingStateStorgeProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.voiceSettingsDataSourceProvider = voiceSettingsDataSourceProvider;
    this.formCoachingPreferencesProvider = formCoachingPreferencesProvider;
    this.studioFormCoachingStateStorgeProvider = studioFormCoachingStateStorgeProvider;
  }

  /**
   * Returns the injector typed as MembersInjector; the constructor is private, so this is the only
   * way to obtain one.
   */
  public static MembersInjector<FormCoachingSettingsRepository> create(
      Provider dispatcherProvider,
      Provider voiceSettingsDataSourceProvider,
      Provider formCoachingPreferencesProvider,
      Provider studioFormCoachingStateStorgeProvider) {
    return new FormCoachingSettingsRepository_MembersInjector(dispatcherProvider, voiceSettingsDataSourceProvider, formCoachingPreferencesProvider, studioFormCoachingStateStorgeProvider);
  }

  @Override
  public void injectMembers(FormCoachingSettingsRepository instance) {
    // Each get() result is cast from the raw provider. A mismatched type throws ClassCastException
    // and stops injection, leaving the remaining fields as they were.
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    injectVoiceSettingsDataSource(instance, (VoiceSettingsDataSource) voiceSettingsDataSourceProvider.get());
    injectFormCoachingPreferences(instance, (FormCoachingPreferences) formCoachingPreferencesProvider.get());
    injectStudioFormCoachingStateStorge(instance, (FormCoachingStateStorage) studioFormCoachingStateStorgeProvider.get());
  }

  /**
   * Writes the field directly, so the repository's field must be visible within this package;
   * calling it again overwrites the previous value.
   */
  public static void injectDispatcherProvider(FormCoachingSettingsRepository instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectVoiceSettingsDataSource(FormCoachingSettingsRepository instance,
      VoiceSettingsDataSource voiceSettingsDataSource) {
    instance.voiceSettingsDataSource = voiceSettingsDataSource;
  }

  public static void injectFormCoachingPreferences(FormCoachingSettingsRepository instance,
      FormCoachingPreferences formCoachingPreferences) {
    instance.formCoachingPreferences = formCoachingPreferences;
  }

  /**
   * Sets the FormCoachingStateStorage field. Like the other setters it does no null check, so a
   * null argument is stored as is.
   */
  public static void injectStudioFormCoachingStateStorge(FormCoachingSettingsRepository instance,
      FormCoachingStateStorage studioFormCoachingStateStorge) {
    instance.studioFormCoachingStateStorge = studioFormCoachingStateStorge;
  }
}
