/*
 * Sets the two injectable fields of an existing ScreenOnManager, either through an instance
 * holding two providers, via injectMembers, or through static setters that the factory calls
 * directly. Provider results are cast to Context and RecordSettingsStorage, so a provider of
 * another type fails with ClassCastException at injection time.
 */
package com.velvadex.android.device;

import android.content.Context;

import com.velvadex.android.record.prefs.RecordSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenOnManager_MembersInjector implements MembersInjector<ScreenOnManager> {
  private final Provider testContextProvider;

  private final Provider recordSettingsStorageProvider;

  private ScreenOnManager_MembersInjector(Provider testContextProvider, Provider recordSettingsStorageProvider) {
    this.testContextProvider = testContextProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
  }

  /**
   * Fetches from each provider on every call, so injecting the same instance twice can replace its
   * fields with different objects.
   */
  @Override
  public void injectMembers(ScreenOnManager instance) {
    injectTestContext(instance, (Context) testContextProvider.get());
    injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
  }

  public static MembersInjector<ScreenOnManager> create(Provider testContextProvider, Provider recordSettingsStorageProvider) {
    return new ScreenOnManager_MembersInjector(testContextProvider, recordSettingsStorageProvider);
  }

  public static void injectTestContext(ScreenOnManager instance, Context testContext) {
    instance.testContext = testContext;
  }

  public static void injectRecordSettingsStorage(ScreenOnManager instance, RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }
}
