/*
 * Fills the inherited BaseFormat fields of a RepetitionsFormat that already exists, from four
 * stored providers. injectMembers calls the four BaseFormat_MembersInjector setters in turn,
 * taking a fresh value from each provider. RepetitionsFormat has no injected fields of its own, so
 * this class adds no static setters.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class RepetitionsFormat_MembersInjector implements MembersInjector<RepetitionsFormat> {
  /**
   * Raw Provider fields; injectMembers casts each value to its field type, and a mismatch throws
   * ClassCastException there.
   */
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Private; create is the only entry point, and nothing is fetched from a provider at
   * construction.
   */
  private RepetitionsFormat_MembersInjector(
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
   * Keep the argument order the same as the constructor's; raw Provider parameters cannot be told
   * apart by the compiler.
   */
  public static MembersInjector<RepetitionsFormat> create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider) {
      return new RepetitionsFormat_MembersInjector(
          applicationContextProvider, 
          resProvider, 
          userManagerProvider, 
          userCreationModelManagerProvider);
  }

  @Override
  public void injectMembers(RepetitionsFormat instance) {
    // Only inherited fields exist to set, so these four calls are the whole injection for this
    // type.
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
  }
}
