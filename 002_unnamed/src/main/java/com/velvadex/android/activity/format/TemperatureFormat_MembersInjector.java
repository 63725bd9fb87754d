/*
 * Supplies an existing TemperatureFormat with values instead of constructing one. create keeps
 * four providers, and each injectMembers call reads every provider once and passes the result to
 * the matching BaseFormat_MembersInjector method. It follows the same order as
 * TemperatureFormat_Factory.get(), so either way of building gives the same steps.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class TemperatureFormat_MembersInjector implements MembersInjector<TemperatureFormat> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  /**
   * Private, so create is the only way in; each argument must line up with the field it fills.
   */
  private TemperatureFormat_MembersInjector(Provider<Context> applicationContextProvider, Provider<Resources> resProvider, Provider<UserManager2> userManagerProvider, Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  @Override
  public void injectMembers(TemperatureFormat instance) {
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
  }

  public static MembersInjector<TemperatureFormat> create(Provider<Context> applicationContextProvider, Provider<Resources> resProvider, Provider<UserManager2> userManagerProvider, Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    return new TemperatureFormat_MembersInjector(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }
}
