/*
 * Constructs IntensityFormat objects for dagger by calling newInstance and then injecting the four
 * inherited BaseFormat fields from the providers stored by create. The format method shown on
 * IntensityFormat reads none of those fields, yet get fills all four on every instance because the
 * injection covers everything inherited from BaseFormat.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class IntensityFormat_Factory implements Factory<IntensityFormat> {
  /**
   * Each provider is read once per get call; create is the only way to supply them because the
   * constructor is private.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private IntensityFormat_Factory(
      Provider<Context> applicationContextProvider,
      Provider<Resources> resProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  /**
   * Order is construct, then context, resources, user manager and user creation model manager; an
   * exception from a provider discards the partly injected object.
   */
  @Override
  public IntensityFormat get() {
    IntensityFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    return instance;
  }

  public static IntensityFormat_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<Resources> resProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    return new IntensityFormat_Factory(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }

  public static IntensityFormat newInstance() {
    return new IntensityFormat();
  }
}
