package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Builds NameFormat with its no-argument constructor and then sets the inherited BaseFormat fields
 * from their providers.
 */
public final class NameFormat_Factory implements Factory<NameFormat> {
  private final Provider2<Context> applicationContextProvider;

  private final Provider2<Resources> resProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<UserCreationModelManager> userCreationModelManagerProvider;

  private NameFormat_Factory(
      Provider2<Context> applicationContextProvider,
      Provider2<Resources> resProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<UserCreationModelManager> userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  @Override
  public NameFormat get() {
    // Injection follows construction, so injected fields are unset while the constructor runs.
    NameFormat instance = newInstance();
    // Each get() resolves every provider again, so instances are shared only if the providers
    // cache.
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    return instance;
  }

  /**
   * The providers are kept as given and are not resolved until get() is called.
   */
  public static NameFormat_Factory create(
      Provider2<Context> applicationContextProvider,
      Provider2<Resources> resProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<UserCreationModelManager> userCreationModelManagerProvider) {
    return new NameFormat_Factory(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }

  public static NameFormat newInstance() {
    return new NameFormat();
  }
}
