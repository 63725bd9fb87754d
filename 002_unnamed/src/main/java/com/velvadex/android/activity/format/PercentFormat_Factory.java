/*
 * Builds PercentFormat objects for Dagger. get creates one with the no-argument constructor and
 * then fills the four BaseFormat fields from the providers held here. PercentFormat declares no
 * injected fields of its own, so the base setters are the whole injection step. create is the only
 * way to obtain a factory, and newInstance gives a bare object with nothing injected.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class PercentFormat_Factory implements Factory<PercentFormat> {
  /**
   * A raw Provider, so the value from get() is cast in get() below; a wrong type shows up there as
   * ClassCastException.
   */
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Private; create supplies the providers, and none of them is called until get runs.
   */
  private PercentFormat_Factory(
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
   * The returned object has its BaseFormat fields unset; a caller using this alone must inject
   * them before the object relies on them.
   */
  public static PercentFormat newInstance() {
    return new PercentFormat();
  }

  @Override
  public PercentFormat get() {
    // Each get call builds a new object and asks each provider again, so no instance is cached by
    // this factory.
    PercentFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    return instance;
  }

  /**
   * The four arguments are raw Providers of different contents; passing them in another order
   * compiles but fails at the casts in get.
   */
  public static PercentFormat_Factory create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
      return new PercentFormat_Factory(
          applicationContextProvider, 
          resProvider, 
          userManagerProvider, 
          userCreationModelManagerProvider);
  }
}
