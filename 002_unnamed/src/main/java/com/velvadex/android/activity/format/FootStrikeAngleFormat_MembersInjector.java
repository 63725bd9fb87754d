/*
 * Fills the four inherited BaseFormat fields of an existing FootStrikeAngleFormat from providers
 * captured by create. Each injectMembers call reads every provider once, casts the raw result and
 * passes it to the matching BaseFormat_MembersInjector helper. The order and the set of fields
 * match FootStrikeAngleFormat_Factory.get, so both routes leave an object in the same injected
 * state.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class FootStrikeAngleFormat_MembersInjector
    implements MembersInjector<FootStrikeAngleFormat> {
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Private, so callers use create; no provider is called until injectMembers.
   */
  private FootStrikeAngleFormat_MembersInjector(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  @Override
  public void injectMembers(FootStrikeAngleFormat instance) {
    // Calling this more than once replaces every field with the providers' current results; a
    // ClassCastException partway through leaves the earlier fields already set.
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(
        instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
  }

  public static MembersInjector<FootStrikeAngleFormat> create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
    return new FootStrikeAngleFormat_MembersInjector(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider);
  }
}
