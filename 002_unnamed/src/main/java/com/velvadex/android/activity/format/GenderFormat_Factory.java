/*
 * Builds GenderFormat objects for Dagger. GenderFormat's constructor is empty and it declares no
 * fields, so get constructs one through newInstance and then fills only the four BaseFormat fields
 * from the providers stored by create. Each raw provider result is cast to Context, Resources,
 * UserManager2 or UserCreationModelManager as it is read. Every get call asks each provider once.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import javax.inject.Provider;
import unnamed.UserManager2;
import dagger.internal.Factory;

public final class GenderFormat_Factory implements Factory<GenderFormat> {
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Private; the providers are kept as passed and not called until get.
   */
  private GenderFormat_Factory(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  @Override
  public GenderFormat get() {
    // Injection happens after construction, so nothing in the constructor can see these values.
    GenderFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(
        instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    return instance;
  }

  public static GenderFormat_Factory create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
    return new GenderFormat_Factory(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider);
  }

  /**
   * Gives a GenderFormat whose inherited fields are still unset, because no provider is consulted
   * here.
   */
  public static GenderFormat newInstance() {
    return new GenderFormat();
  }
}
