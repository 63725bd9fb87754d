/*
 * Builds StrideLengthFormat objects. create stores five providers, and each get() makes a new
 * object through newInstance and passes four provider values to the BaseFormat_MembersInjector
 * methods. It then passes the fifth value to StrideLengthFormat_MembersInjector.injectUserManager,
 * which sets the subclass's own userManager field. Two of the providers have the type
 * UserManager2: userManagerProvider feeds the base-class step and userManagerProvider2 feeds the
 * subclass field.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class StrideLengthFormat_Factory implements Factory<StrideLengthFormat> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  /**
   * Read only in get(), where its value becomes the subclass's userManager field.
   */
  private final Provider<UserManager2> userManagerProvider2;

  /**
   * Private and reached only through create, which passes the arguments in the same order.
   */
  private StrideLengthFormat_Factory(Provider<Context> applicationContextProvider, Provider<Resources> resProvider, Provider<UserManager2> userManagerProvider, Provider<UserCreationModelManager> userCreationModelManagerProvider, Provider<UserManager2> userManagerProvider2) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.userManagerProvider2 = userManagerProvider2;
  }

  @Override
  public StrideLengthFormat get() {
    StrideLengthFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    // Runs last, after all the base-class steps. It reads its own provider separately from the one
    // used at the base step, so the two fields receive whatever each provider returns.
    StrideLengthFormat_MembersInjector.injectUserManager(instance, userManagerProvider2.get());
    return instance;
  }

  /**
   * Argument order matters because two parameters share the type Provider<UserManager2>. Swapping
   * them compiles without error.
   */
  public static StrideLengthFormat_Factory create(Provider<Context> applicationContextProvider, Provider<Resources> resProvider, Provider<UserManager2> userManagerProvider, Provider<UserCreationModelManager> userCreationModelManagerProvider, Provider<UserManager2> userManagerProvider2) {
    return new StrideLengthFormat_Factory(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider, userManagerProvider2);
  }

  /**
   * The constructor body is empty, so nothing from the providers is set until get() or the members
   * injector applies it.
   */
  public static StrideLengthFormat newInstance() {
    return new StrideLengthFormat();
  }
}
