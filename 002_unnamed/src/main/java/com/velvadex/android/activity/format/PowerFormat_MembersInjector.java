/*
 * Fills the inherited BaseFormat fields of a PowerFormat that already exists, from four providers.
 * injectMembers calls the four BaseFormat_MembersInjector setters in turn, asking each provider
 * for a fresh value. PowerFormat has no injected fields of its own, so no extra static setters
 * exist here.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class PowerFormat_MembersInjector implements MembersInjector<PowerFormat> {
  /**
   * Raw Provider fields; injectMembers casts each value to its field type, and a mismatch throws
   * ClassCastException there.
   */
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Private; only create builds an injector, and the constructor just stores the providers.
   */
  private PowerFormat_MembersInjector(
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
   * Argument order must match the constructor, because the compiler cannot tell these raw
   * Providers apart.
   */
  public static MembersInjector<PowerFormat> create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
      return new PowerFormat_MembersInjector(
          applicationContextProvider, 
          resProvider, 
          userManagerProvider, 
          userCreationModelManagerProvider);
  }

  @Override
  public void injectMembers(PowerFormat instance) {
    // res is among these four fields, and the label methods of PowerFormat depend on it.
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
  }
}
