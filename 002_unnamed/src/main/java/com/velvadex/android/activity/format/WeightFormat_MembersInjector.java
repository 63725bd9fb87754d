package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Sets the BaseFormat members on an existing WeightFormat.
 */
public final class WeightFormat_MembersInjector implements MembersInjector<WeightFormat> {
  private final Provider2<Context> applicationContextProvider;

  private final Provider2<Resources> resProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<UserCreationModelManager> userCreationModelManagerProvider;

  /**
   * Only reachable through create(). The providers are stored as given.
   */
  private WeightFormat_MembersInjector(Provider2<Context> applicationContextProvider, Provider2<Resources> resProvider, Provider2<UserManager2> userManagerProvider, Provider2<UserCreationModelManager> userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  @Override
  public void injectMembers(WeightFormat instance) {
    // The order matches WeightFormat_Factory.get().
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
  }

  public static MembersInjector<WeightFormat> create(Provider2<Context> applicationContextProvider, Provider2<Resources> resProvider, Provider2<UserManager2> userManagerProvider, Provider2<UserCreationModelManager> userCreationModelManagerProvider) {
    return new WeightFormat_MembersInjector(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }
}
