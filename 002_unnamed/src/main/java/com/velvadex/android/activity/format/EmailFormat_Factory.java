/*
 * Produces EmailFormat objects for Dagger. get constructs one through newInstance and then sets
 * the four BaseFormat fields from the providers captured by create, casting each raw provider
 * result to Context, Resources, UserManager2 or UserCreationModelManager. Only inherited fields
 * are injected here. Each get call asks every provider once, so sharing between instances depends
 * on what those providers return.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import javax.inject.Provider;
import unnamed.UserManager2;
import dagger.internal.Factory;

public final class EmailFormat_Factory implements Factory<EmailFormat> {
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Private, so factories come only from create; the providers stay unevaluated until get.
   */
  private EmailFormat_Factory(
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
   * A provider returning the wrong type throws ClassCastException partway through, after the
   * earlier fields of this new instance have already been set.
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
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
    return new EmailFormat_Factory(
        applicationContextProvider,
        resProvider,
        userManagerProvider,
        userCreationModelManagerProvider);
  }

  /**
   * Skips injection entirely, so the inherited fields of the returned object are still unset.
   */
  public static EmailFormat newInstance() {
    return new EmailFormat();
  }
}
