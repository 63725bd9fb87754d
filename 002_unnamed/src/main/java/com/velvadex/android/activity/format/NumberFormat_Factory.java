/*
 * Produces NumberFormat objects for dagger: create captures four providers, and each get call
 * constructs a NumberFormat through newInstance and then injects its inherited context, resources,
 * user manager and user creation model manager fields through BaseFormat_MembersInjector.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class NumberFormat_Factory implements Factory<NumberFormat> {
  /**
   * Each provider is asked for a value once per get call, in declaration order.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private NumberFormat_Factory(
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
   * Injection follows construction, so nothing injected is available to the NumberFormat
   * constructor; an exception from any provider leaves the object unreturned.
   */
  @Override
  public NumberFormat get() {
    NumberFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    return instance;
  }

  public static NumberFormat_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<Resources> resProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    return new NumberFormat_Factory(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }

  /**
   * Builds a bare NumberFormat with no fields injected by this method; callers that need the
   * inherited fields set must inject them separately, for example through
   * NumberFormat_MembersInjector.
   */
  public static NumberFormat newInstance() {
    return new NumberFormat();
  }
}
