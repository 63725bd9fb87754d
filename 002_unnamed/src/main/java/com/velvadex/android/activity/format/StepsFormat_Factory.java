/*
 * Builds StepsFormat objects for Dagger. create stores four providers. Each get() call makes a new
 * formatter through newInstance, then reads every provider once and passes each value to the
 * matching BaseFormat_MembersInjector method. The factory holds nothing besides the providers, so
 * get() can be called any number of times and each call yields a separate object.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class StepsFormat_Factory implements Factory<StepsFormat> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  /**
   * Private, so create is the only way to get a factory; it passes the four providers straight
   * through in this order.
   */
  private StepsFormat_Factory(Provider<Context> applicationContextProvider, Provider<Resources> resProvider, Provider<UserManager2> userManagerProvider, Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  @Override
  public StepsFormat get() {
    // The object exists before any provider is read, so if a provider throws, the exception
    // escapes and this instance is never returned.
    StepsFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    return instance;
  }

  public static StepsFormat_Factory create(Provider<Context> applicationContextProvider, Provider<Resources> resProvider, Provider<UserManager2> userManagerProvider, Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    return new StepsFormat_Factory(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }

  /**
   * Runs only the constructor; a caller that uses this in place of get() receives no provider
   * values.
   */
  public static StepsFormat newInstance() {
    return new StepsFormat();
  }
}
