/*
 * Fills the injectable fields of a DurationSpeedFormat that was constructed elsewhere. It uses the
 * same order as the factory: the four inherited BaseFormat values first, then duration and speed.
 * create captures six raw providers, and each injectMembers call reads every provider once and
 * casts the result, so a mismatched provider surfaces as a ClassCastException at injection time.
 * The static injectDuration and injectSpeed helpers let DurationSpeedFormat_Factory set the two
 * fields without holding an injector.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class DurationSpeedFormat_MembersInjector
    implements MembersInjector<DurationSpeedFormat> {
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  private final Provider durationProvider;

  private final Provider speedProvider;

  /**
   * Private, so create is the only way in; the providers are kept unevaluated until injectMembers.
   */
  private DurationSpeedFormat_MembersInjector(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider,
      Provider durationProvider,
      Provider speedProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.durationProvider = durationProvider;
    this.speedProvider = speedProvider;
  }

  @Override
  public void injectMembers(DurationSpeedFormat instance) {
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(
        instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    // Assigns the fields directly instead of calling injectDuration and injectSpeed; both paths
    // end in the same assignments.
    instance.duration = (DurationFormat) durationProvider.get();
    instance.speed = (PaceSpeedFormat) speedProvider.get();
  }

  public static MembersInjector<DurationSpeedFormat> create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider,
      Provider durationProvider,
      Provider speedProvider) {
    return new DurationSpeedFormat_MembersInjector(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider,
        durationProvider,
        speedProvider);
  }

  /**
   * Overwrites any earlier value; a null argument is stored as is, with no check.
   */
  public static void injectDuration(DurationSpeedFormat instance, DurationFormat duration) {
    instance.duration = duration;
  }

  public static void injectSpeed(DurationSpeedFormat instance, PaceSpeedFormat speed) {
    instance.speed = speed;
  }
}
