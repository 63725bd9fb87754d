/*
 * Builds PowerFormat objects for Dagger. get creates one with the no-argument constructor, then
 * fills the four BaseFormat fields from the providers held here. PowerFormat declares no injected
 * fields of its own, so nothing beyond the base setters is called. create is the only way to
 * obtain a factory, and newInstance gives an object with no fields injected.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class PowerFormat_Factory implements Factory<PowerFormat> {
  /**
   * Raw Provider: the value is cast in get() below, where a wrong type fails with
   * ClassCastException.
   */
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Private; create passes in the providers, and none of them is called before get.
   */
  private PowerFormat_Factory(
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
   * The object comes back with res and the other base fields unset, so its label methods would
   * fail until injection has run.
   */
  public static PowerFormat newInstance() {
    return new PowerFormat();
  }

  @Override
  public PowerFormat get() {
    // Each call makes a new PowerFormat and asks every provider again; this factory caches
    // nothing.
    PowerFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    return instance;
  }

  /**
   * The four raw Providers must come in constructor order; a swap compiles and breaks only at the
   * casts in get.
   */
  public static PowerFormat_Factory create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
      return new PowerFormat_Factory(
          applicationContextProvider, 
          resProvider, 
          userManagerProvider, 
          userCreationModelManagerProvider);
  }
}
