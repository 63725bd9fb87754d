/*
 * Creates ElevationFormat objects for Dagger by constructing one with its no-argument constructor
 * and then filling the four inherited BaseFormat fields from stored providers. create captures
 * providers for the application context, Resources, the user manager and the user-creation model
 * manager. get reads each provider once per call and casts the raw result to the expected type.
 * ElevationFormat's formatting methods read res, so an instance returned by newInstance alone is
 * not ready for formatSafe, getUnits or getLabelWithUnit.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import javax.inject.Provider;
import unnamed.UserManager2;
import dagger.internal.Factory;

public final class ElevationFormat_Factory implements Factory<ElevationFormat> {
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Only stores the providers; none of them is consulted until get is called.
   */
  private ElevationFormat_Factory(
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
   * The casts are what tie each raw provider to a field. Passing providers to create in the wrong
   * order compiles, but it fails here with ClassCastException.
   */
  @Override
  public ElevationFormat get() {
    ElevationFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(
        instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    return instance;
  }

  public static ElevationFormat_Factory create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
    return new ElevationFormat_Factory(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider);
  }

  public static ElevationFormat newInstance() {
    return new ElevationFormat();
  }
}
