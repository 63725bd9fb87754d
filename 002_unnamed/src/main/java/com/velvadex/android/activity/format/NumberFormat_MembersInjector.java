/*
 * Sets the four inherited BaseFormat fields on a NumberFormat that already exists, using the same
 * providers and the same BaseFormat_MembersInjector setters as NumberFormat_Factory, so an object
 * built by newInstance and then passed here ends up injected the same way the factory's get leaves
 * it.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class NumberFormat_MembersInjector implements MembersInjector<NumberFormat> {
  /**
   * The four providers are supplied once through create and reused for every injectMembers call.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private NumberFormat_MembersInjector(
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
   * Asks each provider for a value on every call and hands it to the matching setter; the first
   * provider that throws stops the remaining assignments.
   */
  @Override
  public void injectMembers(NumberFormat instance) {
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
  }

  public static MembersInjector<NumberFormat> create(
      Provider<Context> applicationContextProvider,
      Provider<Resources> resProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    return new NumberFormat_MembersInjector(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }
}
