/*
 * Applies provider values to a StrideLengthFormat that already exists. create stores five
 * providers, and injectMembers reads each one once: four values go to the
 * BaseFormat_MembersInjector methods and the fifth goes to this class's own injectUserManager.
 * StrideLengthFormat_Factory.get() calls that same static injectUserManager, so both ways of
 * building set the subclass field the same way.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class StrideLengthFormat_MembersInjector implements MembersInjector<StrideLengthFormat> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  /**
   * Feeds only the subclass field, while userManagerProvider above goes to the base-class step.
   */
  private final Provider<UserManager2> userManagerProvider2;

  /**
   * Private, so only create calls it, passing both UserManager2 providers in this same order.
   */
  private StrideLengthFormat_MembersInjector(Provider<Context> applicationContextProvider, Provider<Resources> resProvider, Provider<UserManager2> userManagerProvider, Provider<UserCreationModelManager> userCreationModelManagerProvider, Provider<UserManager2> userManagerProvider2) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.userManagerProvider2 = userManagerProvider2;
  }

  @Override
  public void injectMembers(StrideLengthFormat instance) {
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    // Runs after the base-class steps, which matches the order in the factory's get().
    injectUserManager(instance, userManagerProvider2.get());
  }

  public static MembersInjector<StrideLengthFormat> create(Provider<Context> applicationContextProvider, Provider<Resources> resProvider, Provider<UserManager2> userManagerProvider, Provider<UserCreationModelManager> userCreationModelManagerProvider, Provider<UserManager2> userManagerProvider2) {
    return new StrideLengthFormat_MembersInjector(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider, userManagerProvider2);
  }

  /**
   * Assigns the package-private field directly, which compiles only because this class is in
   * StrideLengthFormat's package. A null argument is stored as it is.
   */
  public static void injectUserManager(StrideLengthFormat instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }
}
