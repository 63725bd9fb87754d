/*
 * Fills the four inherited BaseFormat fields on an IntensityFormat that was constructed without
 * the factory. It holds the same providers as IntensityFormat_Factory and calls the same
 * BaseFormat_MembersInjector setters, keeping both injection paths consistent; the set of fields
 * is fixed in this class, so it covers only these four.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class IntensityFormat_MembersInjector implements MembersInjector<IntensityFormat> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private IntensityFormat_MembersInjector(
      Provider<Context> applicationContextProvider,
      Provider<Resources> resProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  /**
   * Does not create the object; the caller passes it in, and every provider is asked for a value
   * on each call before its setter runs.
   */
  @Override
  public void injectMembers(IntensityFormat instance) {
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
  }

  /**
   * Exposes the injector only through the MembersInjector interface, built with the four providers
   * in constructor order.
   */
  public static MembersInjector<IntensityFormat> create(
      Provider<Context> applicationContextProvider,
      Provider<Resources> resProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    return new IntensityFormat_MembersInjector(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }
}
