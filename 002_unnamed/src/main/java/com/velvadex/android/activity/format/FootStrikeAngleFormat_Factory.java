package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import unnamed.Provider2;
import unnamed.UserManager2;
import unnamed.z44;

/**
 * Builds FootStrikeAngleFormat instances with only the four inherited BaseFormat fields injected.
 */
public final class FootStrikeAngleFormat_Factory implements z44 {
  private final Provider2 applicationContextProvider;

  private final Provider2 resProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 userCreationModelManagerProvider;

  /**
   * The providers are stored unresolved and are queried on each get() call.
   */
  private FootStrikeAngleFormat_Factory(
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
   * Construction happens before injection, so the fields are null inside the constructor and are
   * set here in a fixed order.
   */
  @Override
  public FootStrikeAngleFormat get() {
    FootStrikeAngleFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(
        instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    return instance;
  }

  public static FootStrikeAngleFormat_Factory create(
      Provider2 applicationContextProvider,
      Provider2 resProvider,
      Provider2 userManagerProvider,
      Provider2 userCreationModelManagerProvider) {
    return new FootStrikeAngleFormat_Factory(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider);
  }

  /**
   * The instance returned here has no fields injected.
   */
  public static FootStrikeAngleFormat newInstance() {
    return new FootStrikeAngleFormat();
  }
}
