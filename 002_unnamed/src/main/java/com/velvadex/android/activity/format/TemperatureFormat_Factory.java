/*
 * Builds TemperatureFormat objects for Dagger. create stores four providers, and each get() makes
 * a new object through newInstance. It then reads every provider once and hands each value to the
 * matching BaseFormat_MembersInjector method. No other state is kept, so every get() call returns
 * a separate, fully supplied formatter.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class TemperatureFormat_Factory implements Factory<TemperatureFormat> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  /**
   * Private, so create is the only way to get a factory, and the parameter order is fixed by that
   * call.
   */
  private TemperatureFormat_Factory(Provider<Context> applicationContextProvider, Provider<Resources> resProvider, Provider<UserManager2> userManagerProvider, Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  @Override
  public TemperatureFormat get() {
    // Construction comes before any provider is read. If one throws, this instance is dropped and
    // the exception reaches the caller.
    TemperatureFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    return instance;
  }

  public static TemperatureFormat_Factory create(Provider<Context> applicationContextProvider, Provider<Resources> resProvider, Provider<UserManager2> userManagerProvider, Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    return new TemperatureFormat_Factory(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }

  /**
   * Runs only the empty constructor; using this in place of get() gives an object with none of the
   * provider values.
   */
  public static TemperatureFormat newInstance() {
    return new TemperatureFormat();
  }
}
