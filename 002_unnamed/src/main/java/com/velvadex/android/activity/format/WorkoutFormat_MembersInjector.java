/*
 * Fills the dependency fields of an already-built WorkoutFormat from four Dagger providers. The
 * providers are stored by create and read only when injectMembers runs, which calls get on each in
 * turn and hands the values to the setters in BaseFormat_MembersInjector, so every field set here
 * belongs to the base class.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class WorkoutFormat_MembersInjector implements MembersInjector<WorkoutFormat> {
  /**
   * The providers are raw types, so the casts in injectMembers are checked only at run time, and a
   * provider that yields the wrong type fails there with a ClassCastException.
   */
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  private WorkoutFormat_MembersInjector(Provider applicationContextProvider, Provider resProvider, Provider userManagerProvider, Provider userCreationModelManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  public static MembersInjector<WorkoutFormat> create(Provider applicationContextProvider, Provider resProvider, Provider userManagerProvider, Provider userCreationModelManagerProvider) {
    return new WorkoutFormat_MembersInjector(applicationContextProvider, resProvider, userManagerProvider, userCreationModelManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutFormat instance) {
    // Each call asks the providers again, so whether two injected objects share a value depends on
    // how each provider is scoped.
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
  }
}
