/*
 * Fills in an ActivityTypeManagerHelper that already exists. create wraps the two providers, and
 * injectMembers takes one value from each provider and passes it to a static setter. Those setters
 * can also be called directly with a value already at hand.
 */
package com.velvadex.android.dal.workouts.pending;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets ActivityTypeManagerHelper's package-private @Inject fields, in their declared order, from the held providers.
 */
public final class ActivityTypeManagerHelper_MembersInjector implements MembersInjector<ActivityTypeManagerHelper> {
  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  private ActivityTypeManagerHelper_MembersInjector(Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider) {
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
  }

  public static MembersInjector<ActivityTypeManagerHelper> create(Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider) {
    return new ActivityTypeManagerHelper_MembersInjector(mmfSystemTimeProvider, recordSettingsStorageProvider);
  }

  @Override
  public void injectMembers(ActivityTypeManagerHelper instance) {
    // Each injectMembers call asks both providers again, so whether instances share one time
    // source or settings store depends on the providers' scope.
    injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
    injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
  }

  public static void injectMmfSystemTime(ActivityTypeManagerHelper instance, MmfSystemTime mmfSystemTime) {
    // This writes the field directly, so the field must stay non-private and in this package.
    instance.mmfSystemTime = mmfSystemTime;
  }

  public static void injectRecordSettingsStorage(ActivityTypeManagerHelper instance, RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }
}
