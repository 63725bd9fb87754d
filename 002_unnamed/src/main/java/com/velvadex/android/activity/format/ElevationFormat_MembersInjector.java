/*
 * Injects the four inherited BaseFormat fields into an ElevationFormat that already exists,
 * reading each stored provider once per injectMembers call. ElevationFormat declares no injectable
 * fields of its own, so this injector passes every value to BaseFormat_MembersInjector. create is
 * the only way to obtain one, and the providers are not consulted until injection runs.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class ElevationFormat_MembersInjector implements MembersInjector<ElevationFormat> {
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Private, so callers go through create; it keeps the four providers as given.
   */
  private ElevationFormat_MembersInjector(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  /**
   * Uses the same order as ElevationFormat_Factory.get; calling it again replaces all four fields
   * with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ElevationFormat instance) {
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(
        instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
  }

  public static MembersInjector<ElevationFormat> create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
    return new ElevationFormat_MembersInjector(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider);
  }
}
