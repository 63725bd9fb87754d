package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import unnamed.Provider2;
import unnamed.UserManager2;
import unnamed.z44;

/**
 * Builds DurationSpeedFormat instances by constructing first and then field-injecting the base
 * class members and the two formatter members.
 */
public final class DurationSpeedFormat_Factory implements z44 {
  private final Provider2 applicationContextProvider;

  private final Provider2 resProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 userCreationModelManagerProvider;

  private final Provider2 durationProvider;

  private final Provider2 speedProvider;

  /**
   * The providers are held unresolved and are queried again on every get() call, so the scope of
   * each provider decides sharing.
   */
  private DurationSpeedFormat_Factory(
      Provider2 applicationContextProvider,
      Provider2 resProvider,
      Provider2 userManagerProvider,
      Provider2 userCreationModelManagerProvider,
      Provider2 durationProvider,
      Provider2 speedProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.durationProvider = durationProvider;
    this.speedProvider = speedProvider;
  }

  /**
   * The four base class fields are set before the duration and speed fields; each call builds and
   * fills a new instance.
   */
  @Override
  public DurationSpeedFormat get() {
    DurationSpeedFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(
        instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    DurationSpeedFormat_MembersInjector.injectDuration(instance, (DurationFormat) durationProvider.get());
    DurationSpeedFormat_MembersInjector.injectSpeed(instance, (PaceSpeedFormat) speedProvider.get());
    return instance;
  }

  public static DurationSpeedFormat_Factory create(
      Provider2 applicationContextProvider,
      Provider2 resProvider,
      Provider2 userManagerProvider,
      Provider2 userCreationModelManagerProvider,
      Provider2 durationProvider,
      Provider2 speedProvider) {
    return new DurationSpeedFormat_Factory(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider,
        durationProvider,
        speedProvider);
  }

  /**
   * This creates a bare instance with no fields injected; callers must inject the fields
   * themselves.
   */
  public static DurationSpeedFormat newInstance() {
    return new DurationSpeedFormat();
  }
}
