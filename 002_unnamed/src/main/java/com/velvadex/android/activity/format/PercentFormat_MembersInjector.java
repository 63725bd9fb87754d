/*
 * Fills the inherited BaseFormat fields of a PercentFormat that already exists, from four
 * providers held by the injector. injectMembers calls the four static BaseFormat_MembersInjector
 * setters in turn, asking each provider for a fresh value. PercentFormat has no injected fields of
 * its own, so this class offers no extra static setters.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class PercentFormat_MembersInjector implements MembersInjector<PercentFormat> {
  /**
   * Raw Provider fields: the values are cast to Context, Resources, UserManager2 and
   * UserCreationModelManager in injectMembers, where a wrong type throws ClassCastException.
   */
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Private; create is the only entry point and the constructor only stores the providers.
   */
  private PercentFormat_MembersInjector(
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
   * Argument order must follow the constructor, since the compiler cannot tell these raw Providers
   * apart.
   */
  public static MembersInjector<PercentFormat> create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
      return new PercentFormat_MembersInjector(
          applicationContextProvider, 
          resProvider, 
          userManagerProvider, 
          userCreationModelManagerProvider);
  }

  /**
   * Only the four inherited fields are written here; any other state of the instance is left
   * unchanged.
   */
  @Override
  public void injectMembers(PercentFormat instance) {
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
  }
}
