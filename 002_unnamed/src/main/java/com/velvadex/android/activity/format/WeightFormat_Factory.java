/*
 * Builds WeightFormat objects for Dagger. create stores four providers, and each get() makes a new
 * object through newInstance, then reads every provider once and passes the values to the
 * BaseFormat_MembersInjector methods in a fixed order. The factory holds only the providers, so
 * repeated get() calls give separate objects.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class WeightFormat_Factory implements Factory<WeightFormat> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  /**
   * Private, so instances come only from create, which keeps the argument order.
   */
  private WeightFormat_Factory(Provider<Context> applicationContextProvider, Provider<Resources> resProvider, Provider<UserManager2> userManagerProvider, Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  @Override
  public WeightFormat get() {
    // The object is created first. A provider that throws afterwards stops get(), and this
    // instance never reaches the caller.
    WeightFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    return instance;
  }

  public static WeightFormat_Factory create(Provider<Context> applicationContextProvider, Provider<Resources> resProvider, Provider<UserManager2> userManagerProvider, Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    return new WeightFormat_Factory(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }

  /**
   * Only the constructor runs here; the provider values are applied in get(), not in this method.
   */
  public static WeightFormat newInstance() {
    return new WeightFormat();
  }
}
