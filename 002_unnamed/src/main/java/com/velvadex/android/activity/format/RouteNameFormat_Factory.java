/*
 * Builds RouteNameFormat objects for Dagger, using six providers. get creates the object with the
 * no-argument constructor and fills the four BaseFormat fields through BaseFormat_MembersInjector.
 * It then sets activityTypeManager and activityTypeManagerHelper through
 * RouteNameFormat_MembersInjector's static setters. Both of those fields must be set before
 * getNamePresentTense runs: the one-argument form calls activityTypeManager, and the two-argument
 * form calls the helper whenever a type is given. newInstance returns an object with all six
 * fields unset.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.registration.UserCreationModelManager;

import unnamed.ActivityTypeManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * Builds a RouteNameFormat with the base fields and its two activity-type fields.
 */
public final class RouteNameFormat_Factory implements Factory<RouteNameFormat> {
  /**
   * Raw Provider fields; get() casts each value, so a provider of the wrong type fails with
   * ClassCastException there.
   */
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * activityTypeManager is used to look up a workout's type by id.
   */
  private final Provider activityTypeManagerProvider;

  /**
   * activityTypeManagerHelper is used to turn that type into a localized name.
   */
  private final Provider activityTypeManagerHelperProvider;

  /**
   * Private; create supplies the six providers, and none is called until get.
   */
  private RouteNameFormat_Factory(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider,
      Provider activityTypeManagerProvider,
      Provider activityTypeManagerHelperProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
  }

  /**
   * Nothing is injected here; calling a naming method on this bare object would hit null fields.
   */
  public static RouteNameFormat newInstance() {
    return new RouteNameFormat();
  }

  @Override
  public RouteNameFormat get() {
    // Each call makes a new instance and asks all six providers again; this factory caches
    // nothing.
    RouteNameFormat instance = newInstance();
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    // These static setters assign the fields directly, so get and
    // RouteNameFormat_MembersInjector.injectMembers leave an instance in the same state.
    RouteNameFormat_MembersInjector.injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    RouteNameFormat_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    return instance;
  }

  /**
   * All six parameters are raw Providers, so a swapped pair, such as the two activity-type
   * providers, compiles and then fails at a cast in get.
   */
  public static RouteNameFormat_Factory create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider,
      Provider activityTypeManagerProvider,
      Provider activityTypeManagerHelperProvider) {
      return new RouteNameFormat_Factory(
          applicationContextProvider, 
          resProvider, 
          userManagerProvider, 
          userCreationModelManagerProvider, 
          activityTypeManagerProvider, 
          activityTypeManagerHelperProvider);
  }
}
