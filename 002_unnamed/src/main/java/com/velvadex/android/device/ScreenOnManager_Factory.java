/*
 * Builds ScreenOnManager objects for dependency injection: create stores two providers, and each
 * get call constructs a fresh instance with the no-argument constructor, then fills its two fields
 * through the members injector's static setters. The factory caches nothing, so every get returns
 * a new object and asks both providers again.
 */
package com.velvadex.android.device;

import android.content.Context;

import com.velvadex.android.record.prefs.RecordSettingsStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenOnManager_Factory implements Factory {
  private final Provider testContextProvider;

  private final Provider recordSettingsStorageProvider;

  private ScreenOnManager_Factory(Provider testContextProvider, Provider recordSettingsStorageProvider) {
    this.testContextProvider = testContextProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
  }

  @Override
  public ScreenOnManager get() {
    // Field injection has to follow construction because the constructor takes no arguments and
    // sets no fields.
    ScreenOnManager instance = newInstance();
    ScreenOnManager_MembersInjector.injectTestContext(instance, (Context) testContextProvider.get());
    ScreenOnManager_MembersInjector.injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    return instance;
  }

  public static ScreenOnManager_Factory create(Provider testContextProvider, Provider recordSettingsStorageProvider) {
    return new ScreenOnManager_Factory(testContextProvider, recordSettingsStorageProvider);
  }

  public static ScreenOnManager newInstance() {
    return new ScreenOnManager();
  }
}
