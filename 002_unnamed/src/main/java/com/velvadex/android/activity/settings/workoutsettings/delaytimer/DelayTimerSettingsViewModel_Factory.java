/*
 * Builds DelayTimerSettingsViewModel instances from one RecordSettingsStorage supplied through a
 * provider. get() fetches the storage and passes it to newInstance.
 */
package com.velvadex.android.activity.settings.workoutsettings.delaytimer;

import com.velvadex.android.record.prefs.RecordSettingsStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DelayTimerSettingsViewModel_Factory implements Factory {
  private final Provider recordSettingsStorageProvider;

  private DelayTimerSettingsViewModel_Factory(Provider recordSettingsStorageProvider) {
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
  }

  @Override
  public DelayTimerSettingsViewModel get() {
    // The raw Provider is cast, so a provider yielding something other than RecordSettingsStorage
    // fails here with ClassCastException.
    return newInstance((RecordSettingsStorage) recordSettingsStorageProvider.get());
  }

  public static DelayTimerSettingsViewModel_Factory create(
      Provider recordSettingsStorageProvider) {
    return new DelayTimerSettingsViewModel_Factory(recordSettingsStorageProvider);
  }

  public static DelayTimerSettingsViewModel newInstance(
      RecordSettingsStorage recordSettingsStorage) {
    // Construction without a provider, usable when the storage is already at hand.
    return new DelayTimerSettingsViewModel(recordSettingsStorage);
  }
}
