package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Sets the BaseFormat members on an existing WindSpeedFormat.
 */
public final class WindSpeedFormat_MembersInjector implements MembersInjector<WindSpeedFormat> {
  private final Provider2<Context> applicationContextProvider;

  private final Provider2<Resources> resProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<UserCreationModelManager> userCreationModelManagerProvider;

  /**
   * Only reachable through create(). The providers are stored as given.
   */
  private WindSpeedFormat_MembersInjector(Provider2<Context> applicationContextProvider, Provider2<Resources> resProvider, Provider2<UserManager2> userManagerProvider, Provider2<UserCreationModelManager> userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  @Override
  public void injectMembers(WindSpeedFormat instance) {
    // The order matches WindSpeedFormat_Factory.get().
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
  }

  public static MembersInjector<WindSpeedFormat> create(Provider2<Context> applicationContextProvider, Provider2<Resources> resProvider, Provider2<UserManager2> userManagerProvider, Provider2<UserCreationModelManager> userCreationModelManagerProvider) {
    return new WindSpeedFormat_MembersInjector(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }
}
