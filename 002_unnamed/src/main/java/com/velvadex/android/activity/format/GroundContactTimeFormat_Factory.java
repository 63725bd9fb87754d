/*
 * Supplies GroundContactTimeFormat objects for Dagger. create stores four raw providers, and get
 * builds a bare instance with newInstance, then assigns the application context, Resources, user
 * manager and user-creation model manager inherited from BaseFormat. Each provider result is cast
 * when read, so a provider of the wrong type fails only at get time, with ClassCastException.
 * Providers are asked once per get call, so sharing depends on them.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import javax.inject.Provider;
import unnamed.UserManager2;
import dagger.internal.Factory;

public final class GroundContactTimeFormat_Factory implements Factory<GroundContactTimeFormat> {
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Private; the providers are stored but not called, and the factory is obtained only through
   * create.
   */
  private GroundContactTimeFormat_Factory(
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
  public GroundContactTimeFormat get() {
    // The object exists before any field is set, so its constructor runs without the injected
    // values.
    GroundContactTimeFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(
        instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    return instance;
  }

  public static GroundContactTimeFormat_Factory create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
    return new GroundContactTimeFormat_Factory(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider);
  }

  /**
   * Returns an instance with no fields injected; use get for one with its inherited fields filled.
   */
  public static GroundContactTimeFormat newInstance() {
    return new GroundContactTimeFormat();
  }
}
