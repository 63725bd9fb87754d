/*
 * Injects the four inherited BaseFormat fields into an existing NameFormat, mirroring what
 * NameFormat_Factory does after construction. Because NameFormat declares no injected fields,
 * every assignment is delegated to the BaseFormat_MembersInjector setters.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class NameFormat_MembersInjector implements MembersInjector<NameFormat> {
  /**
   * Kept for the injector's lifetime; injectMembers asks each one for a value whenever it runs.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private NameFormat_MembersInjector(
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
   * The caller supplies the target object; each provider is queried in turn and its value handed
   * to the matching setter, stopping at the first provider that throws.
   */
  @Override
  public void injectMembers(NameFormat instance) {
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
  }

  /**
   * Typed as the MembersInjector interface; with the constructor private, this is the only entry
   * point.
   */
  public static MembersInjector<NameFormat> create(
      Provider<Context> applicationContextProvider,
      Provider<Resources> resProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    return new NameFormat_MembersInjector(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }
}
