/*
 * Builds RepetitionsFormat objects for Dagger. get creates one with the no-argument constructor,
 * then fills the four BaseFormat fields from the stored providers. Because RepetitionsFormat
 * declares no injected fields, the base setters are the entire injection. create is the only way
 * to obtain a factory, and newInstance gives an object whose base fields are still unset.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class RepetitionsFormat_Factory implements Factory<RepetitionsFormat> {
  /**
   * Raw Provider: get() casts its value, so a provider of the wrong type fails with
   * ClassCastException at that point.
   */
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Private; the factory comes only from create, and the providers are not called until get.
   */
  private RepetitionsFormat_Factory(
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
   * Nothing is injected here; use get, or inject the base fields separately, before relying on
   * them.
   */
  public static RepetitionsFormat newInstance() {
    return new RepetitionsFormat();
  }

  @Override
  public RepetitionsFormat get() {
    // A new object is created and every provider asked again on each call; no instance is cached.
    RepetitionsFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    return instance;
  }

  /**
   * These raw Providers must be passed in constructor order; a swap compiles and only fails at the
   * casts in get.
   */
  public static RepetitionsFormat_Factory create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
      return new RepetitionsFormat_Factory(
          applicationContextProvider, 
          resProvider, 
          userManagerProvider, 
          userCreationModelManagerProvider);
  }
}
