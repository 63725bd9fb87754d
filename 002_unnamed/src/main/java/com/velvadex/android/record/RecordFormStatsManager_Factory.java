/*
 * Builds RecordFormStatsManager objects that have one dependency, a FormCoachingStateStorage. On
 * every get call that value is pulled from the stored provider. It is set through
 * RecordFormStatsManager_MembersInjector after the no-argument constructor has run.
 */
package com.velvadex.android.record;

import dagger.internal.Factory;
import unnamed.FormCoachingStateStorage;
import javax.inject.Provider;

public final class RecordFormStatsManager_Factory implements Factory<RecordFormStatsManager> {
  private final Provider studioFormCoachingStateStorageProvider;

  private RecordFormStatsManager_Factory(
      Provider studioFormCoachingStateStorageProvider) {
    this.studioFormCoachingStateStorageProvider = studioFormCoachingStateStorageProvider;
  }

  @Override
  public RecordFormStatsManager get() {
    RecordFormStatsManager instance = newInstance();
    // The raw provider yields Object, so the value is cast, and a null result is stored as null
    // without complaint.
    RecordFormStatsManager_MembersInjector.injectStudioFormCoachingStateStorage(instance, (FormCoachingStateStorage) studioFormCoachingStateStorageProvider.get());
    return instance;
  }

  public static RecordFormStatsManager_Factory create(
      Provider studioFormCoachingStateStorageProvider) {
    return new RecordFormStatsManager_Factory(studioFormCoachingStateStorageProvider);
  }

  public static RecordFormStatsManager newInstance() {
    return new RecordFormStatsManager();
  }
}
