/*
 * Builds HeartRateFormat objects for dagger: create stores four providers, and each get call
 * constructs a new instance through newInstance and then fills its inherited BaseFormat fields by
 * pulling one value from each provider. Construction always comes before injection, so the
 * inherited fields are set only after the no-argument constructor has returned.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class HeartRateFormat_Factory implements Factory<HeartRateFormat> {
  /**
   * Each provider is consulted once per get call, in declaration order; whether repeated calls
   * hand back the same object depends on the provider passed to create.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private HeartRateFormat_Factory(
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
   * If any provider throws, the exception propagates and the partly injected instance is never
   * returned.
   */
  @Override
  public HeartRateFormat get() {
    HeartRateFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    return instance;
  }

  public static HeartRateFormat_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<Resources> resProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    return new HeartRateFormat_Factory(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }

  public static HeartRateFormat newInstance() {
    return new HeartRateFormat();
  }
}
