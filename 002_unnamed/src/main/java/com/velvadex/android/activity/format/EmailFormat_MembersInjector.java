/*
 * Sets the four inherited BaseFormat fields on an EmailFormat built elsewhere by passing each
 * provider's cast result to BaseFormat_MembersInjector. It holds the same four providers as
 * EmailFormat_Factory and injects in the same order, so an object filled here ends up with the
 * same fields set as one from the factory. Providers are read once per injectMembers call and not
 * at creation.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class EmailFormat_MembersInjector implements MembersInjector<EmailFormat> {
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  private EmailFormat_MembersInjector(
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
   * A provider that returns the wrong type fails with ClassCastException at this point, after any
   * earlier fields in the sequence have already been set.
   */
  @Override
  public void injectMembers(EmailFormat instance) {
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(
        instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
  }

  /**
   * The four providers must be passed in this order, because each one is later cast to the type of
   * the matching field.
   */
  public static MembersInjector<EmailFormat> create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
    return new EmailFormat_MembersInjector(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider);
  }
}
