/*
 * Injects the four inherited BaseFormat fields into a GenderFormat that was constructed elsewhere,
 * reading each stored provider once per injectMembers call and casting its raw result. Since
 * GenderFormat adds no injectable fields, every assignment goes through
 * BaseFormat_MembersInjector. The order matches GenderFormat_Factory.get.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class GenderFormat_MembersInjector implements MembersInjector<GenderFormat> {
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Private, so create is the only way in; the providers stay unevaluated until injection.
   */
  private GenderFormat_MembersInjector(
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
   * A wrong-typed provider raises ClassCastException here, leaving any fields assigned before it
   * in place; repeated calls overwrite all four.
   */
  @Override
  public void injectMembers(GenderFormat instance) {
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(
        instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
  }

  public static MembersInjector<GenderFormat> create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
    return new GenderFormat_MembersInjector(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider);
  }
}
