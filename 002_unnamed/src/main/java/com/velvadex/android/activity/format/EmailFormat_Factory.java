package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import unnamed.Provider2;
import unnamed.UserManager2;
import unnamed.z44;

/**
 * Builds EmailFormat instances with only the four inherited BaseFormat fields injected.
 */
public final class EmailFormat_Factory implements z44 {
  private final Provider2 applicationContextProvider;

  private final Provider2 resProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 userCreationModelManagerProvider;

  /**
   * The providers are kept unresolved and are queried again on each get() call.
   */
  private EmailFormat_Factory(
      Provider2 applicationContextProvider,
      Provider2 resProvider,
      Provider2 userManagerProvider,
      Provider2 userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  /**
   * The instance is constructed first and its fields are filled afterwards, so the constructor
   * cannot rely on any of them.
   */
  @Override
  public EmailFormat get() {
    EmailFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(
        instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    return instance;
  }

  public static EmailFormat_Factory create(
      Provider2 applicationContextProvider,
      Provider2 resProvider,
      Provider2 userManagerProvider,
      Provider2 userCreationModelManagerProvider) {
    return new EmailFormat_Factory(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider);
  }

  /**
   * This returns an uninjected instance; the base class fields remain null until they are
   * injected.
   */
  public static EmailFormat newInstance() {
    return new EmailFormat();
  }
}
