/*
 * Fills the injectable fields of a PaceSpeedFormat that already exists, using six providers held
 * by the injector. injectMembers first sets the four fields that PaceSpeedFormat inherits from
 * BaseFormat, through BaseFormat_MembersInjector's static setters. It then assigns the two
 * PaceSpeedFormat fields directly. The two static inject methods set those subclass fields one at
 * a time from values the caller already holds. Each injectMembers call asks every provider for a
 * value again, so whether instances share objects depends on how the providers are scoped.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class PaceSpeedFormat_MembersInjector implements MembersInjector<PaceSpeedFormat> {
  /**
   * The providers are raw types, so each get() result is cast in injectMembers; a provider that
   * yields the wrong type fails there with ClassCastException, not at construction.
   */
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider recordSettingsStorageProvider;

  /**
   * Private, so instances come only from create; the constructor just stores the providers and
   * calls none of them.
   */
  private PaceSpeedFormat_MembersInjector(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordSettingsStorageProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
  }

  /**
   * All six parameters share the raw Provider type, so swapping two arguments still compiles and
   * only fails later, when injectMembers casts the values; keep the order matching the
   * constructor.
   */
  public static MembersInjector<PaceSpeedFormat> create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordSettingsStorageProvider) {
      return new PaceSpeedFormat_MembersInjector(
          applicationContextProvider, 
          resProvider, 
          userManagerProvider, 
          userCreationModelManagerProvider, 
          activityTypeManagerHelperProvider, 
          recordSettingsStorageProvider);
  }

  @Override
  public void injectMembers(PaceSpeedFormat instance) {
    // The four inherited fields go through the same BaseFormat_MembersInjector calls that every
    // format injector in this package makes, before the subclass fields are set.
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    // Plain field assignment works because activityTypeManagerHelper and recordSettingsStorage are
    // reachable from this class in the same package.
    instance.activityTypeManagerHelper = (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get();
    instance.recordSettingsStorage = (RecordSettingsStorage) recordSettingsStorageProvider.get();
  }

  /**
   * Sets only this one field, with the caller's value; no provider is consulted and the other
   * fields are left as they are.
   */
  public static void injectActivityTypeManagerHelper(PaceSpeedFormat instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  /**
   * Like the method above, this writes only recordSettingsStorage and touches no provider.
   */
  public static void injectRecordSettingsStorage(PaceSpeedFormat instance, RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }
}
