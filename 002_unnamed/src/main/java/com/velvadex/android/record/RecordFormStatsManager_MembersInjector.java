/*
 * Sets the single FormCoachingStateStorage field of an existing RecordFormStatsManager. The value
 * comes either from the provider kept by create, when injectMembers is called, or directly from
 * the static setter's argument, as the factory passes it.
 */
package com.velvadex.android.record;

import dagger.MembersInjector;

import unnamed.FormCoachingStateStorage;
import javax.inject.Provider;

public final class RecordFormStatsManager_MembersInjector implements MembersInjector<RecordFormStatsManager> {
  private final Provider studioFormCoachingStateStorageProvider;

  private RecordFormStatsManager_MembersInjector(
      Provider studioFormCoachingStateStorageProvider) {
    this.studioFormCoachingStateStorageProvider = studioFormCoachingStateStorageProvider;
  }

  @Override
  public void injectMembers(RecordFormStatsManager instance) {
    // Reads the provider again on each call, so a second call replaces the field with the
    // provider's current result.
    injectStudioFormCoachingStateStorage(instance, (FormCoachingStateStorage) studioFormCoachingStateStorageProvider.get());
  }

  public static MembersInjector<RecordFormStatsManager> create(
      Provider studioFormCoachingStateStorageProvider) {
    return new RecordFormStatsManager_MembersInjector(studioFormCoachingStateStorageProvider);
  }

  public static void injectStudioFormCoachingStateStorage(
      RecordFormStatsManager instance,
      FormCoachingStateStorage studioFormCoachingStateStorage) {
    // The field is written from this class, so it cannot be private in RecordFormStatsManager.
    instance.studioFormCoachingStateStorage = studioFormCoachingStateStorage;
  }
}
