/*
 * Builds DurationSpeedFormat objects for Dagger. create stores six providers, and each get call
 * constructs a bare instance through newInstance, then fills the four BaseFormat fields and the
 * duration and speed fields from those providers, in that order. The providers are raw types, so
 * each value is cast where it is used. A provider yielding the wrong type fails with
 * ClassCastException only when get runs, not at create. Every get call asks each provider once, so
 * whether values are shared across instances is up to the providers.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import javax.inject.Provider;
import unnamed.UserManager2;
import dagger.internal.Factory;

public final class DurationSpeedFormat_Factory implements Factory<DurationSpeedFormat> {
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  private final Provider durationProvider;

  private final Provider speedProvider;

  /**
   * Private, so factories come only from create; it stores the providers without calling them, so
   * nothing is resolved until get.
   */
  private DurationSpeedFormat_Factory(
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
  public DurationSpeedFormat get() {
    // Fields are assigned only after the constructor returns, so the DurationSpeedFormat
    // constructor cannot rely on any injected value.
    DurationSpeedFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(
        instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    // Goes through the static helpers of DurationSpeedFormat_MembersInjector, which assign the
    // package-private duration and speed fields directly.
    DurationSpeedFormat_MembersInjector.injectDuration(instance, (DurationFormat) durationProvider.get());
    DurationSpeedFormat_MembersInjector.injectSpeed(instance, (PaceSpeedFormat) speedProvider.get());
    return instance;
  }

  public static DurationSpeedFormat_Factory create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider,
      Provider durationProvider,
      Provider speedProvider) {
    return new DurationSpeedFormat_Factory(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider,
        durationProvider,
        speedProvider);
  }

  /**
   * Constructs with no injection at all; an object obtained only this way has its inherited and
   * own fields still unset.
   */
  public static DurationSpeedFormat newInstance() {
    return new DurationSpeedFormat();
  }
}
